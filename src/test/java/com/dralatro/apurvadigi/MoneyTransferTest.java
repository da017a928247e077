/*
 * Checks the money-transfer screens under Robolectric by comparing what they show with the
 * remitters, beneficiaries, transfers and member wallet held in StandIn.state(). A test signs in,
 * opens MoneyTransferActivity from a tile and looks up a remitter by mobile number. An unknown
 * number leads to registration; a known one leads to BeneficiaryListActivity. Each started
 * activity is taken from the shadow's next started intent and built by hand, so these steps must
 * run in order. The package-visible helpers are also used by HistoryTest to make a transfer before
 * it checks the history.
 */
package com.dralatro.apurvadigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.BeneficiaryListActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Activity.Member_Register_Money_Transfer_Activity;
import com.dralatro.apurvadigi.Activity.MoneyTransferActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.StandIn;

/** Money transfer: remitter lookup and registration, beneficiaries (with OTP), transfers. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {

    /**
     * REMITTER is registered with one beneficiary; NEW_REMITTER has no record until the
     * registration test adds one; MEMBER's wallet pays the charges and transfers.
     */
    static final String REMITTER = "9988776655", NEW_REMITTER = "9988776600", MEMBER = "9876543210";

    /**
     * Looking up an unknown number opens registration with the number filled in; after
     * registering, a second lookup shows the customer panel and starts no activity.
     */
    @Test
    public void anUnregisteredRemitterRegistersAndThenLooksUpAsRegistered() {
        MoneyTransferActivity money = openMoneyTransfer(AppTest.signIn(), "Money Transfer");
        Member_Register_Money_Transfer_Activity register = openRegistration(money);
        assertEquals(NEW_REMITTER, text(register, R.id.edt_mobile));

        Spinner states = register.findViewById(R.id.spinner);
        states.performClick();
        AppTest.waitFor(() -> true);
        // The state spinner opens a searchable dialog; its ListView is found inside that dialog,
        // and the Delhi entry is clicked by its text.
        shadowOf(listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())).clickFirstItemContainingText("Delhi");
        AppTest.waitFor(() -> "Delhi".equals(states.getSelectedItem()));
        fill(register, "Ramesh", "Gupta", "New Delhi", "110001", "5 Station Road");
        register.findViewById(R.id.btn_add_member).performClick();
        AppTest.waitFor(() -> dialogSays("Customer Registered Successfully"));
        State.Remitter remitter = StandIn.state().remitter(NEW_REMITTER);
        assertEquals("Ramesh Gupta", remitter.name);
        // The chosen state name is stored as a code, so Delhi becomes "DL".
        assertEquals("DL", remitter.stateCode);
        assertEquals("110001", remitter.pin);

        AppTest.clickDialogButton("OK");
        register.findViewById(R.id.img_back).performClick();
        // Back finishes the registration screen and returns to the money screen for the second
        // lookup.
        assertTrue(register.isFinishing());
        lookUp(money, NEW_REMITTER);
        AppTest.waitFor(() -> AppTest.shown(money, R.id.lay_customer));
        assertEquals("Ramesh Gupta", text(money, R.id.txt_customer_name));
        // No new intent: the registered number stays on this screen rather than opening
        // registration again.
        assertNull(shadowOf(money).getNextStartedActivity());
    }

    @Test
    public void theBeneficiaryListShowsTheRowsRefreshesAndShowsTheErrorViewOnlyWhileEmpty() {
        BeneficiaryListActivity list = openBeneficiaries(AppTest.signIn(), R.id.btn_beneficiary_list);
        AppTest.waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("Neha Sharma", text(row, R.id.txt_benificiary_name));
        assertEquals("Account Number : 123456789012", text(row, R.id.txt_account_number));
        assertEquals("Bank Name : State Bank of India", text(row, R.id.txt_bank_name));
        assertEquals("IFSC Code : SBIN0001234", text(row, R.id.txt_ifsc_code));

        List<State.Beneficiary> kept = StandIn.state().remitter(REMITTER).beneficiaries;
        // The test edits the beneficiary list the state returns for the remitter, and expects the
        // next refresh to come back empty.
        State.Beneficiary neha = kept.remove(0);
        list.onRefresh();
        AppTest.waitFor(() -> AppTest.shown(list, R.id.lay_error_view));
        assertEquals(0, rows(list));

        // one comes back (added elsewhere): the list button shows it again
        kept.add(neha);
        // The list button reloads; with the entry put back, the row returns and the error view
        // hides.
        list.findViewById(R.id.btn_beneficiary_list).performClick();
        AppTest.waitFor(() -> rows(list) == 1);
        assertTrue(AppTest.shown(list, R.id.recyclerView_banificiary));
        assertFalse(AppTest.shown(list, R.id.lay_error_view));
    }

    @Test
    public void aBeneficiaryIsVerifiedAndAddedWithItsOtp() {
        MainActivity main = AppTest.signIn();
        BeneficiaryListActivity list = openBeneficiaries(main, R.id.btn_add_beneficiary);
        assertTrue(AppTest.shown(list, R.id.lay_add_beneficiary));
        // The add form opens with the remitter's name already filled in.
        assertEquals("Amit Sharma", text(list, R.id.edt_customer_name));

        String holder = verifyAccount(list, "987654321098", "HDFC0001234");
        assertEquals("HDFC Bank", ((Spinner) list.findViewById(R.id.spinner)).getSelectedItem());
        // Verifying costs 4.00, as the confirmation in verifyAccount says, so the 5000.00 wallet
        // becomes 4996.00.
        assertEquals(new BigDecimal("4996.00"), StandIn.state().member(MEMBER).wallet);

        Dialog otp = next(list);
        ((EditText) otp.findViewById(R.id.textInputEditText_otp)).setText(StandIn.state().moneyOtp(GlobalVariable.Trans_id));
        AppTest.waitFor(() -> dialogSays("Beneficiary Added Successfully"));
        List<State.Beneficiary> added = StandIn.state().remitter(REMITTER).beneficiaries;
        // The new beneficiary is appended after the existing one, so it sits at index 1.
        assertEquals(2, added.size());
        assertEquals(holder, added.get(1).name);
        assertEquals("987654321098", added.get(1).account);
        assertEquals("HDFC Bank", added.get(1).bank);

        AppTest.clickDialogButton("OK");
        assertTrue(AppTest.shown(list, R.id.lay_beneficiary_list));
        assertFalse(otp.isShowing());
        // After OK, the reloaded list must hold both rows and no dialog may be showing.
        AppTest.waitFor(() -> rows(list) == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(holder, text(row(list, 1), R.id.txt_benificiary_name));
    }

    @Test
    public void twoTransfersFromTheListDebitTheWalletEachWithItsSurcharge() {
        BeneficiaryListActivity list = openBeneficiaries(AppTest.signIn(), R.id.btn_beneficiary_list);
        AppTest.waitFor(() -> rows(list) == 1);
        Dialog amount = openAmountDialog(list);
        assertEquals("Account Number : 123456789012", text(amount.findViewById(R.id.txt_bank_account_number)));

        transfer(amount, "1000");
        AppTest.waitFor(() -> dialogSays("Money Transfer Success."));
        State.Transfer first = lastTransfer();
        assertEquals(new BigDecimal("1000.00"), first.amount);
        assertEquals("Amit Sharma", first.customerName);
        // Each transfer takes the total the state recorded off the wallet; the test reads that
        // total rather than working out the surcharge itself.
        assertEquals(new BigDecimal("5000.00").subtract(first.total), StandIn.state().member(MEMBER).wallet);

        AppTest.clickDialogButton("OK");
        assertFalse(amount.isShowing()); // a sent transfer closes its dialog, so a tap can't send it again
        transfer(openAmountDialog(list), "500");
        // The reference comparison ends the wait only once a new transfer record has been
        // appended.
        AppTest.waitFor(() -> lastTransfer() != first && dialogSays("Money Transfer Success."));
        State.Transfer second = lastTransfer();
        assertEquals(REMITTER, second.remitterMobile);
        assertEquals("Amit Sharma", second.customerName);
        assertEquals(new BigDecimal("5000.00").subtract(first.total).subtract(second.total),
                StandIn.state().member(MEMBER).wallet);
    }

    /**
     * 6000 is above the 5000.00 balance, so the wallet stays the same, but a transfer record with
     * status "Failed" is still added.
     */
    @Test
    public void aTransferAboveTheBalanceIsRefusedWithItsMessage() {
        BeneficiaryListActivity list = openBeneficiaries(AppTest.signIn(), R.id.btn_beneficiary_list);
        AppTest.waitFor(() -> rows(list) == 1);
        int transfers = StandIn.state().transfers().size();
        transfer(openAmountDialog(list), "6000");
        AppTest.waitFor(() -> dialogSays("Insufficient Balance"));
        assertEquals(new BigDecimal("5000.00"), StandIn.state().member(MEMBER).wallet);
        assertEquals("Failed", lastTransfer().status);
        assertEquals(transfers + 1, StandIn.state().transfers().size());
    }

    /**
     * Moving to the list and back to the add form must leave the form working: verification and
     * Next still succeed.
     */
    @Test
    public void afterAVisitToTheListTheAddFormStillSendsAndAWrongOtpIsRefused() {
        BeneficiaryListActivity list = openBeneficiaries(AppTest.signIn(), R.id.btn_beneficiary_list);
        AppTest.waitFor(() -> rows(list) == 1);
        list.findViewById(R.id.btn_add_beneficiary).performClick();
        list.findViewById(R.id.btn_beneficiary_list).performClick();
        AppTest.waitFor(() -> rows(list) == 1);
        list.findViewById(R.id.btn_add_beneficiary).performClick();

        verifyAccount(list, "555566667777", "ICIC0004321");
        Dialog otp = next(list);
        // No error on the mobile field means Next passed its checks.
        assertNull(((TextInputLayout) list.findViewById(R.id.til_mobile_number)).getError());
        String right = StandIn.state().moneyOtp(GlobalVariable.Trans_id);
        ((EditText) otp.findViewById(R.id.textInputEditText_otp)).setText(right.equals("000000") ? "111111" : "000000");
        AppTest.waitFor(() -> dialogSays("Invalid OTP"));
        assertEquals(1, StandIn.state().remitter(REMITTER).beneficiaries.size());
        // A wrong entry adds no beneficiary and leaves the stored OTP unchanged.
        assertEquals(right, StandIn.state().moneyOtp(GlobalVariable.Trans_id));
    }

    @Test
    public void withoutTheBankListTheErrorShowsAndTheBankSpinnerIsEmpty() {
        MoneyTransferActivity money = openMoneyTransfer(AppTest.signIn(), "Money Transfer");
        lookUp(money, REMITTER);
        AppTest.waitFor(() -> AppTest.shown(money, R.id.lay_customer));
        money.findViewById(R.id.btn_add_beneficiary).performClick();
        // The activity is built inside withServerDown so its bank-list request fails; it is
        // returned from the block for the spinner check.
        BeneficiaryListActivity list = AppTest.withServerDown(() -> {
            BeneficiaryListActivity opened = Robolectric.buildActivity(BeneficiaryListActivity.class,
                    shadowOf(money).getNextStartedActivity()).setup().get();
            AppTest.waitFor(() -> ShadowToast.showedToast(opened.getString(R.string.error)));
            return opened;
        });
        assertEquals(0, ((Spinner) list.findViewById(R.id.spinner)).getAdapter().getCount());
    }

    @Test
    public void registrationChecksShowTheirMessagesAndSendNothing() {
        Member_Register_Money_Transfer_Activity register = openRegistration(
                openMoneyTransfer(AppTest.signIn(), "Send Money"));
        // Each row holds first name, last name, city, pin and address, then the expected error;
        // each row has exactly one bad field.
        String[][] cases = {
                {"", "Gupta", "Pune", "411001", "MG Road", "Enter First Name"},
                {"Ramesh", "", "Pune", "411001", "MG Road", "Enter Last Name"},
                {"Ramesh", "Gupta", "", "411001", "MG Road", "Enter City Name"},
                {"Ramesh", "Gupta", "Pune", "", "MG Road", "Enter Pin Code"},
                {"Ramesh", "Gupta", "Pune", "4110", "MG Road", "Enter 6-Digit Pin Code"},
                {"Ramesh", "Gupta", "Pune", "411001", "", "Enter Address"},
        };
        // Runs parallel to cases and names the input layout that should carry each error; the pin
        // layout appears twice, once for an empty pin and once for a four-digit one.
        int[] layouts = {R.id.til_f_name, R.id.til_l_name, R.id.til_city, R.id.til_pin_code, R.id.til_pin_code,
                R.id.til_address};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            fill(register, c[0], c[1], c[2], c[3], c[4]);
            register.findViewById(R.id.btn_add_member).performClick();
            AppTest.waitFor(() -> true);
            // String.valueOf turns a null error into "null", so a missing error fails the
            // comparison instead of throwing.
            assertEquals(c[5], String.valueOf(((TextInputLayout) register.findViewById(layouts[i])).getError()));
        }
        // None of the refused forms registered anything: the new number still has no remitter.
        assertNull(StandIn.state().remitter(NEW_REMITTER));
    }

    /** Taps the dashboard tile or shortcut with this name and starts the MoneyTransferActivity it asks for. */
    static MoneyTransferActivity openMoneyTransfer(MainActivity main, String name) {
        // "Send Money" is looked up in the shortcut row; any other name is looked up in the
        // utilities grid.
        RecyclerView grid = main.findViewById(name.equals("Send Money") ? R.id.recyclerView_shortcut_menu : R.id.grid_utilities);
        AppTest.tap(grid, name);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoneyTransferActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoneyTransferActivity.class, intent).setup().get();
    }

    /** Looks up Amit Sharma and opens the beneficiary screen with the list or add button. */
    static BeneficiaryListActivity openBeneficiaries(MainActivity main, int button) {
        MoneyTransferActivity money = openMoneyTransfer(main, "Money Transfer");
        lookUp(money, REMITTER);
        AppTest.waitFor(() -> AppTest.shown(money, R.id.lay_customer));
        assertEquals("Amit Sharma", text(money, R.id.txt_customer_name));
        money.findViewById(button).performClick();
        return Robolectric.buildActivity(BeneficiaryListActivity.class, shadowOf(money).getNextStartedActivity())
                .setup().get();
    }

    /** The first row's send button; the amount dialog it opens. */
    static Dialog openAmountDialog(BeneficiaryListActivity list) {
        // Only row 0 is used, and the dialog must name that row's beneficiary.
        row(list, 0).findViewById(R.id.btn_send_money).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("Neha Sharma", text(amount.findViewById(R.id.txt_benificiary_name_dialog)));
        return amount;
    }

    /**
     * Fills in the amount and taps transfer; the caller waits for the result.
     */
    static void transfer(Dialog amount, String value) {
        ((EditText) amount.findViewById(R.id.edt_amount)).setText(value);
        amount.findViewById(R.id.btn_transfer).performClick();
    }

    /**
     * The newest transfer is last in the state's list; an empty list would throw here.
     */
    static State.Transfer lastTransfer() {
        List<State.Transfer> all = StandIn.state().transfers();
        return all.get(all.size() - 1);
    }

    private static void lookUp(MoneyTransferActivity money, String mobile) {
        ((EditText) money.findViewById(R.id.edt_mobile_number)).setText(mobile);
        money.findViewById(R.id.btn_search).performClick();
    }

    private static Member_Register_Money_Transfer_Activity openRegistration(MoneyTransferActivity money) {
        lookUp(money, NEW_REMITTER);
        // Peeking leaves the intent in place; it is then taken and checked for the prefilled
        // number.
        AppTest.waitFor(() -> shadowOf(money).peekNextStartedActivity() != null);
        Intent intent = shadowOf(money).getNextStartedActivity();
        assertEquals(NEW_REMITTER, intent.getStringExtra("mobile_number"));
        Member_Register_Money_Transfer_Activity register =
                Robolectric.buildActivity(Member_Register_Money_Transfer_Activity.class, intent).setup().get();
        Spinner states = register.findViewById(R.id.spinner);
        // The state list loads after setup, so the wait wants a non-empty adapter before a test
        // opens the spinner.
        AppTest.waitFor(() -> states.getAdapter() != null && states.getAdapter().getCount() > 0);
        return register;
    }

    private static void fill(Activity a, String first, String last, String city, String pin, String address) {
        ((EditText) a.findViewById(R.id.edt_f_name)).setText(first);
        ((EditText) a.findViewById(R.id.edt_l_name)).setText(last);
        ((EditText) a.findViewById(R.id.edt_city)).setText(city);
        ((EditText) a.findViewById(R.id.edt_pin_code)).setText(pin);
        ((EditText) a.findViewById(R.id.edt_address)).setText(address);
    }

    /** Types account and IFSC (the bank comes from the IFSC), verifies the account; the holder's name. */
    private static String verifyAccount(BeneficiaryListActivity list, String account, String ifsc) {
        Spinner banks = list.findViewById(R.id.spinner);
        // The bank list must be loaded before typing, since the IFSC picks a bank from it.
        AppTest.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0);
        ((EditText) list.findViewById(R.id.edt_account_number)).setText(account);
        ((EditText) list.findViewById(R.id.edt_ifse_code)).setText(ifsc);
        // The bank panel appears once the IFSC is typed.
        AppTest.waitFor(() -> AppTest.shown(list, R.id.lay_spinner));
        list.findViewById(R.id.btn_verify_account).performClick();
        // The charge confirmation is checked at once, with no wait, right after the tap; "Yes"
        // accepts it.
        assertTrue(dialogSays("Account Verification Charge 4/-"));
        AppTest.clickDialogButton("Yes");
        // The verification reply fills the holder name, which is then returned.
        AppTest.waitFor(() -> text(list, R.id.edt_account_holder_name).length() > 0);
        assertTrue(AppTest.shown(list, R.id.til_mobile_number));
        return text(list, R.id.edt_account_holder_name);
    }

    /** Taps Next; the OTP dialog it opens. */
    private static Dialog next(BeneficiaryListActivity list) {
        // Keeping the previous dialog lets the wait tell the new OTP dialog apart from the one
        // that was already latest.
        Dialog before = ShadowDialog.getLatestDialog();
        list.findViewById(R.id.btn_next).performClick();
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText_otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    static int rows(BeneficiaryListActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView_banificiary);
        return rv.getAdapter().getItemCount();
    }

    static View row(BeneficiaryListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.recyclerView_banificiary);
        // Unlike HistoryTest's row, this does not scroll, so the position must already be bound.
        AppTest.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The searchable spinner's list in its dialog. */
    private static ListView listIn(View root) {
        // Depth-first search; the first ListView found is returned, or null when there is none.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean dialogSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requires a showing latest dialog that contains the message text; otherwise false, so
        // waits keep polling.
        return dialog != null && dialog.isShowing() && AppTest.findText(dialog.getWindow().getDecorView(), message) != null;
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(View v) {
        // Fails with an assertion when the id is not found, before the cast is reached.
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }
}
