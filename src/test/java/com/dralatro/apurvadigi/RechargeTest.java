/*
 * Drives the app's recharge and bill-payment screens end to end under Robolectric. Each test signs
 * in through AppTest, opens a screen from the utilities grid, fills and taps its views, then
 * checks three things: the dialogs, the field contents and the records kept by StandIn.state().
 * The recharges(), bills() and member wallets there serve as the ledger that proves a payment went
 * through or was refused. The private helpers wrap each view interaction. They move the clock past
 * the screens' double-tap guard and poll with AppTest.waitFor until asynchronous answers reach the
 * views.
 */
package com.dralatro.apurvadigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dralatro.apurvadigi.Activity.BrowsePlanActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.StandIn;

/** Recharge and bill payment screens, each opened from its dashboard tile after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Mobile number of the member that the no-argument AppTest.signIn() logs in as; its wallet is
     * the one debited in the default tests.
     */
    private static final String RAVI = "9876543210";

    /**
     * Runs before every test and clears shared static GlobalVariable fields, so values left by one
     * test cannot leak into the next.
     */
    @Before
    public void forgetPicks() {
        GlobalVariable.amount = "";
        GlobalVariable.contactPermit = false;
    }

    // ---- the jobs ----

    @Test
    public void prepaidRechargeDetectsOperatorAndCircleAndDebitsTheWallet() {
        // The default member starts each test with 5000.00 in the wallet, which the balance
        // assertions below assume.
        MainActivity main = AppTest.signIn();
        // The tile label is used exactly as the grid shows it, and "Phone" is the fragment tag
        // that openTile waits for.
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        detect(recharge, RAVI);
        type(recharge, R.id.amountField, "199");
        tap(recharge, R.id.button1);
        // The result dialog keeps the title "Waiting" while its message reports success, so both
        // parts are matched.
        AppTest.waitFor(() -> dialogSays("Waiting", "Recharge of Rs. 199.00 to 9876543210 is Successful"));
        // 5000.00 - 199 = 4801.00. BigDecimal.equals is scale-sensitive, so the expected value
        // must carry two decimals.
        assertEquals(new BigDecimal("4801.00"), wallet(RAVI));
        // The operator and circle codes come from the number detection done by detect(), not from
        // anything picked by hand.
        State.Recharge r = last(StandIn.state().recharges());
        assertEquals("AT", r.operatorCode);
        assertEquals("5", r.circleCode);
        // After a successful recharge the number is cleared and the operator goes back to its
        // placeholder.
        assertEquals("", text(recharge, R.id.numberField));
        assertEquals("Select Operator", text(recharge, R.id.selectOperator));
        waitForHeaderBalance(main, "4801.00");
    }

    @Test
    public void postpaidRechargeWithOperatorAndCirclePickedByHand() {
        MainActivity main = AppTest.signIn();
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        // Switches to postpaid before typing, so detection fills only the circle and leaves the
        // operator unset.
        tap(recharge, R.id.post);
        detect(recharge, RAVI);
        assertEquals("Delhi", text(recharge, R.id.selectCircle));
        assertEquals("Select Operator", text(recharge, R.id.selectOperator));
        tap(recharge, R.id.selectOperator);
        pick(main, "Airtel");
        tap(recharge, R.id.selectCircle);
        pick(main, "Chennai");
        type(recharge, R.id.amountField, "299");
        tap(recharge, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Waiting", "Recharge of Rs. 299.00"));
        State.Recharge r = last(StandIn.state().recharges());
        // The hand-picked operator and circle override detection: code "4" replaces the detected
        // "5". The wallet check is 5000.00 - 299 = 4701.00.
        assertEquals("ATP", r.operatorCode);
        assertEquals("4", r.circleCode);
        assertEquals(new BigDecimal("4701.00"), wallet(RAVI));
    }

    @Test
    public void aBrowsedPlanFillsTheAmount() {
        MainActivity main = AppTest.signIn();
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        detect(recharge, RAVI);
        tap(recharge, R.id.planText);
        // Tapping the plan text starts the plan browser with the detected codes as extras, and the
        // test reads that intent back.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("AT", intent.getStringExtra("operator_code"));
        assertEquals("5", intent.getStringExtra("circle_code"));

        // setup() runs create, start and resume on an activity built from the captured intent.
        BrowsePlanActivity plans = Robolectric.buildActivity(BrowsePlanActivity.class, intent).setup().get();
        RecyclerView list = plans.findViewById(R.id.recyclerView_plan);
        AppTest.waitFor(() -> AppTest.findText(list, "\u20B9 199") != null);
        // Climbs two parents from the price text to reach the row holding the select button.
        View row = (View) AppTest.findText(list, "\u20B9 199").getParent().getParent();
        row.findViewById(R.id.txt_select).performClick();
        assertTrue(plans.isFinishing());

        // The test expects the chosen plan amount to appear only after the main activity goes
        // through a pause and resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppTest.waitFor(() -> "199".equals(text(recharge, R.id.amountField)));

        tap(recharge, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Waiting", "Recharge of Rs. 199.00"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // A condition that is already true just lets queued main-thread work run before the next
        // check.
        AppTest.waitFor(() -> true);
        assertEquals("", text(recharge, R.id.amountField));

        // A new number drops the earlier detection, so tapping the plan text starts nothing.
        type(recharge, R.id.numberField, "7700112233");
        AppTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(recharge, R.id.planText);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPickedContactFillsTheNumber() {
        // Registers Contacts under the contacts authority, so the app's query of the picked Uri is
        // answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Uri contact = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1");
        MainActivity main = AppTest.signIn();
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        tap(recharge, R.id.contactImage);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Delivers the permission answer directly to the activity, as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The provider returns the number with a country code and spaces, yet the field is
        // expected to hold the bare ten digits.
        pickContact(main, contact);
        assertEquals(RAVI, text(recharge, R.id.numberField));
        AppTest.waitFor(() -> "Airtel".equals(text(recharge, R.id.selectOperator)));

        main.onBackPressed();
        // The datacard screen's contact picker also fills its number field.
        Fragment datacard = openTile(main, "Datacard", "Datacard");
        tap(datacard, R.id.contactImage);
        pickContact(main, contact);
        assertEquals(RAVI, text(datacard, R.id.numberField));
    }

    @Test
    public void dthRechargeIsSentWithCircle19() {
        MainActivity main = AppTest.signIn();
        Fragment dth = openTile(main, "DTH", "DTH");
        tap(dth, R.id.selectOperator);
        pick(main, "Dish TV");
        type(dth, R.id.idField, "1020304050");
        type(dth, R.id.amountField, "250");
        tap(dth, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Waiting", "Recharge of Rs. 250.00 to 1020304050 is Successful"));
        State.Recharge r = last(StandIn.state().recharges());
        assertEquals("DT", r.operatorCode);
        // DTH recharges are expected to carry circle code "19" whatever operator is picked.
        // 5000.00 - 250 = 4750.00.
        assertEquals("19", r.circleCode);
        assertEquals(new BigDecimal("4750.00"), wallet(RAVI));
        assertEquals("", text(dth, R.id.idField));
        waitForHeaderBalance(main, "4750.00");
    }

    @Test
    public void anElectricityBillIsFetchedPaidAndThenShownAsPaid() {
        MainActivity main = AppTest.signIn();
        Fragment electricity = openTile(main, "Electricity", "Electricity");
        fetchBill(main, electricity, "Ajmer Vidyut Vitran Nigam Limited (AVVNL)", "123456789012");
        // The fetched bill amount is read from the field and must parse as a positive decimal.
        BigDecimal amount = new BigDecimal(text(electricity, R.id.amountField));
        assertTrue(amount.signum() > 0);
        tap(electricity, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Success", "Paid Successfully"));
        assertEquals(new BigDecimal("5000.00").subtract(amount), wallet(RAVI));
        waitForHeaderBalance(main, wallet(RAVI).toString());
        State.Bill bill = last(StandIn.state().bills());
        assertEquals("BBPSAJVVNL", bill.board);
        assertTrue(bill.paid);

        ShadowDialog.getLatestDialog().dismiss();
        fetchBill(main, electricity, "Ajmer Vidyut Vitran Nigam Limited (AVVNL)", "123456789012");
        // Fetching the same consumer again after payment yields 0.00, and paying that shows a
        // not-payable message in the window rather than in a result dialog.
        assertEquals("0.00", text(electricity, R.id.amountField));
        tap(electricity, R.id.button1);
        assertNotNull(AppTest.findText(main.getWindow().getDecorView(),
                "Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ..."));
    }

    @Test
    public void gasAndWaterBillsAreFetchedAndPaid() {
        MainActivity main = AppTest.signIn();
        // Each pair is a tile name, which is also its fragment tag and the bill's recorded type,
        // and a board to pick.
        String[][] screens = {{"Gas", "Indraprasth Gas"}, {"Water", "Delhi Jal Board"}};
        for (String[] screen : screens) {
            Fragment bills = openTile(main, screen[0], screen[0]);
            BigDecimal before = wallet(RAVI);
            fetchBill(main, bills, screen[1], "556677889900");
            BigDecimal amount = new BigDecimal(text(bills, R.id.amountField));
            tap(bills, R.id.button1);
            AppTest.waitFor(() -> dialogSays("Success", "Paid Successfully"));
            // Only the fetched amount leaves the wallet, measured against the balance read just
            // before the fetch.
            assertEquals(before.subtract(amount), wallet(RAVI));
            assertEquals(screen[0], last(StandIn.state().bills()).type);
            ShadowDialog.getLatestDialog().dismiss();
            main.onBackPressed();
        }
        // leaving while a payment is on its way: it is paid, and its answer finds no screen to update
        for (String[] screen : screens) {
            Fragment bills = openTile(main, screen[0], screen[0]);
            fetchBill(main, bills, screen[1], "556000000100");
            // The manual click below bypasses tap(), so the clock is moved past the double-tap
            // guard here.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            // Holding this object's monitor makes any code that synchronizes on the same object
            // wait until the block ends.
            synchronized (StandIn.state()) { // the stand-in answers once the screen has gone
                bills.getView().findViewById(R.id.button1).performClick();
                main.onBackPressed();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its exit animation
            }
            // By now the fragment is detached, so the payment answer arrives with no activity.
            assertNull(bills.getActivity());
            // The payment is still recorded as paid, and no dialog is left showing.
            AppTest.waitFor(() -> last(StandIn.state().bills()).paid && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(screen[0], last(StandIn.state().bills()).type);
        }
    }

    @Test
    public void datacardMetroAndInsurancePickersWork() {
        MainActivity main = AppTest.signIn();
        Fragment datacard = openTile(main, "Datacard", "Datacard");
        tap(datacard, R.id.post);
        tap(datacard, R.id.selectOperator);
        // Postpaid datacard refuses to open the operator list and only shows a toast.
        assertEquals("Service Unavailable at the Moment", ShadowToast.getTextOfLatestToast());
        tap(datacard, R.id.pre);
        tap(datacard, R.id.selectOperator);
        pick(main, "MTS Mbrowse");
        tap(datacard, R.id.selectCircle);
        pick(main, "Assam");
        assertEquals("MTS Mbrowse", text(datacard, R.id.selectOperator));
        assertEquals("Assam", text(datacard, R.id.selectCircle));
        main.onBackPressed();

        Fragment metro = openTile(main, "Metro", "Metro");
        tap(metro, R.id.selectOperator);
        pick(main, "Delhi Metro");
        assertEquals("Delhi Metro", text(metro, R.id.selectOperator));
        main.onBackPressed();

        Fragment insurance = openTile(main, "Insurance", "Insurance");
        assertTrue(insurance.getView().findViewById(R.id.btn_verify).isShown());
    }

    @Test
    public void theCreditCardTileOpensItsScreen() {
        MainActivity main = AppTest.signIn();
        Fragment card = openTile(main, "Creditcard", "CCard");
        assertNotNull(AppTest.findText(card.getView(), "Credit Card Bill Payment"));
    }

    // ---- refusals, checks and the mended slips ----

    @Test
    public void rechargeChecksFieldsAndTheNumberOnScreen() {
        MainActivity main = AppTest.signIn();
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        // Before any number is entered, tapping the plan text shows a prompt instead of starting
        // the browser.
        tap(recharge, R.id.planText);
        assertNotNull(AppTest.findText(main.getWindow().getDecorView(), "Enter Mobile Number, Operator, Circle"));
        tap(recharge, R.id.button1);
        // An empty submit marks all four inputs at once: two layout errors and two TextView
        // errors.
        assertEquals("Invalid Number", error(recharge, R.id.numberLayout));
        assertEquals("Invalid Amount", error(recharge, R.id.amountLayout));
        assertEquals("Select Operator", ((TextView) recharge.getView().findViewById(R.id.selectOperator)).getError());
        assertEquals("Select Circle", ((TextView) recharge.getView().findViewById(R.id.selectCircle)).getError());

        // a shortened number is not sent as the longer one it was
        int sent = StandIn.state().recharges().size();
        detect(recharge, RAVI);
        type(recharge, R.id.amountField, "10");
        // Nine digits typed over a detected ten-digit number must fail validation, not reuse the
        // detected number.
        type(recharge, R.id.numberField, "987654321");
        tap(recharge, R.id.button1);
        assertEquals("Invalid Number", error(recharge, R.id.numberLayout));
        AppTest.waitFor(() -> true);
        // The recharge count is unchanged, so nothing reached the ledger.
        assertEquals(sent, StandIn.state().recharges().size());
    }

    @Test
    public void aRechargeOverTheBalanceIsRefused() {
        // This member's wallet holds 50.00, less than the 199 asked.
        MainActivity main = AppTest.signIn("9123456780", "sita@123");
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        detect(recharge, "9123456780");
        type(recharge, R.id.amountField, "199");
        tap(recharge, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Error", "Insufficient Balance"));
        assertEquals(new BigDecimal("50.00"), wallet("9123456780"));
        // On refusal the number stays in the field.
        assertEquals("9123456780", text(recharge, R.id.numberField));
    }

    @Test
    public void dthEmptyFieldsAreMarked() {
        MainActivity main = AppTest.signIn();
        Fragment dth = openTile(main, "DTH", "DTH");
        tap(dth, R.id.button1);
        assertEquals("Please Enter Consumer ID / Card No.", error(dth, R.id.idLayout));
        assertEquals("Please Enter Amount", error(dth, R.id.amountLayout));
        assertEquals("Select Provider", ((TextView) dth.getView().findViewById(R.id.selectOperator)).getError());
    }

    @Test
    public void billRefusalsUnknownNumberAndLowBalance() {
        MainActivity main = AppTest.signIn("9123456780", "sita@123");
        Fragment electricity = openTile(main, "Electricity", "Electricity");
        tap(electricity, R.id.selectOperator);
        pick(main, "Ajmer Vidyut Vitran Nigam Limited (AVVNL)");
        // A non-numeric consumer number is refused when the bill is fetched, before any payment
        // step.
        type(electricity, R.id.numberField, "12AB");
        tap(electricity, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Error", "Invalid Consumer Number"));
        ShadowDialog.getLatestDialog().dismiss();

        type(electricity, R.id.numberField, "123456789012");
        tap(electricity, R.id.button1);
        // Fetching still succeeds on a low balance; only the payment is refused.
        AppTest.waitFor(() -> "Proceed to Pay Bill".equals(text(electricity, R.id.button1)));
        tap(electricity, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Error", "Insufficient Balance"));
        assertEquals(new BigDecimal("50.00"), wallet("9123456780"));
    }

    @Test
    public void afterABillIsPaidTheBoardMustBePickedAgain() {
        MainActivity main = AppTest.signIn();
        Fragment water = openTile(main, "Water", "Water");
        fetchBill(main, water, "Delhi Jal Board", "556677889900");
        tap(water, R.id.button1);
        AppTest.waitFor(() -> dialogSays("Success", "Paid Successfully"));
        ShadowDialog.getLatestDialog().dismiss();
        int bills = StandIn.state().bills().size();

        // After a payment the provider selection is cleared, so a new fetch stops at the provider
        // error.
        type(water, R.id.numberField, "112233445566");
        tap(water, R.id.button1);
        assertEquals("Select Provider", ((TextView) water.getView().findViewById(R.id.selectOperator)).getError());
        AppTest.waitFor(() -> true);
        // Proves no bill was fetched or recorded.
        assertEquals(bills, StandIn.state().bills().size());
    }

    @Test
    public void anEmptyPermissionAnswerOnlyWarns() {
        MainActivity main = AppTest.signIn();
        Fragment recharge = openTile(main, "Recharhge", "Phone");
        tap(recharge, R.id.contactImage);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Empty permission and result arrays are treated as no grant, and the app only shows a
        // toast.
        main.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        assertEquals("Unable to use this feature without Permission", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Taps a dashboard tile (the grids take taps through their touch listeners) and waits for its screen. */
    private static Fragment openTile(MainActivity main, String name, String tag) {
        // AppTest.tap finds the grid item by its label text.
        AppTest.tap(main.findViewById(R.id.grid_utilities), name);
        AppTest.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            // Requires the fragment to be resumed and its view visible, not merely added, before
            // the test touches it.
            return f != null && f.isResumed() && f.getView().isShown();
        });
        // Looks the fragment up again, since the lambda's local variable is out of reach here.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list picker's view, once it is shown. */
    private static View pickerView(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("CustomList");
        // Returns null until the "CustomList" fragment is resumed, has a view and is visible.
        // pick() uses that null both to wait for the picker to open and to wait for it to close.
        return f != null && f.isResumed() && f.getView() != null && f.getView().isShown() ? f.getView() : null;
    }

    /** Taps the row with this text in the list picker. */
    private static void pick(MainActivity main, String text) {
        // Waits for both the picker and the row text, since the list may fill after the picker
        // appears.
        AppTest.waitFor(() -> pickerView(main) != null && AppTest.findText(pickerView(main), text) != null);
        View row = AppTest.findText(pickerView(main), text);
        // Climbs from the matched text to the ancestor with id cardView1, the view that takes the
        // click.
        while (row.getId() != R.id.cardView1) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Returning only after the picker closes keeps the next tap from landing while it still
        // covers the screen.
        AppTest.waitFor(() -> pickerView(main) == null);
    }

    /** Types a number and waits for the circle (and, prepaid, the operator) the stand-in finds for it. */
    private static void detect(Fragment recharge, String number) {
        type(recharge, R.id.numberField, number);
        // Done once the circle leaves its placeholder text. The operator is not waited on, because
        // postpaid leaves it unset.
        AppTest.waitFor(() -> !"Select Circle".equals(text(recharge, R.id.selectCircle)));
    }

    /** Picks the board, types the customer number and taps "Get Bill". */
    private static void fetchBill(MainActivity main, Fragment bills, String board, String number) {
        tap(bills, R.id.selectOperator);
        pick(main, board);
        type(bills, R.id.numberField, number);
        tap(bills, R.id.button1);
        // The same button fetches and then pays; its label changes once a bill has arrived.
        AppTest.waitFor(() -> "Proceed to Pay Bill".equals(text(bills, R.id.button1)));
    }

    /** Answers the contact picker the fragment started with the given contact. */
    private static void pickContact(MainActivity main, Uri contact) {
        // Takes the next activity started for a result and checks that it is a pick request before
        // answering it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers with RESULT_OK and the contact Uri as the result data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        AppTest.waitFor(() -> true);
    }

    /** A tap after the screens' one-second double-tap guard has passed. */
    private static void tap(Fragment fragment, int id) {
        // Two seconds clears the one-second guard even when taps follow each other directly.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        fragment.getView().findViewById(id).performClick();
        // Lets the click's queued work run before the caller checks the views.
        AppTest.waitFor(() -> true);
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    private static String text(Fragment fragment, int id) {
        // Assumes the view is a TextView; an EditText also qualifies, since it extends TextView.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String error(Fragment fragment, int id) {
        // Null means the layout shows no error.
        CharSequence e = ((TextInputLayout) fragment.getView().findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    private static boolean dialogSays(String title, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False while no dialog exists, the dialog is hidden, or the title text is absent, so
        // waitFor keeps polling.
        if (dialog == null || !dialog.isShowing() || AppTest.findText(dialog.getWindow().getDecorView(), title) == null) {
            return false;
        }
        // The message only needs to appear as a substring, so callers can pass a prefix such as
        // "Recharge of Rs. 299.00".
        return containsText(dialog.getWindow().getDecorView(), message);
    }

    private static boolean containsText(View v, String part) {
        // Checks the view's own text before its children, in a depth-first search.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (containsText(g.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the header to show this wallet balance. */
    private static void waitForHeaderBalance(MainActivity main, String balance) {
        AppTest.waitFor(() -> ("\u20B9 " + balance).contentEquals(
                ((TextView) main.findViewById(R.id.txt_wallet_balance)).getText()));
    }

    private static BigDecimal wallet(String mobile) {
        // Reads the balance from the ledger, not from the screen.
        return StandIn.state().member(mobile).wallet;
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list, so callers use it only after a recharge or bill has been
        // recorded.
        return list.get(list.size() - 1);
    }

    /** One phone contact, as the contacts provider answers the picker's Uri. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with the same row. The row has two values, so the caller's
            // projection must name exactly two columns, number then type, or MatrixCursor rejects
            // it.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"+91 98765 43210", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The tests only query, so the remaining operations return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
