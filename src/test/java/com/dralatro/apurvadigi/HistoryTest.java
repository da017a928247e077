/*
 * Drives the signed-in app through Robolectric to check the wallet ledger and the three history
 * tabs against the records in StandIn.state(). Each test first makes payments through the real
 * screens, using payElectricityBill, recharge or the MoneyTransferTest helpers, so the state holds
 * fresh entries. It then opens the wallet or history screen and compares row texts with those
 * entries. Each payment helper dismisses its result dialog and presses back, so the next helper
 * starts from the dashboard grid. Date filters go through pickDate, either on the wallet view or
 * inside a filter sheet.
 */
package com.dralatro.apurvadigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.BeneficiaryListActivity;
import com.dralatro.apurvadigi.Activity.HistoryActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Fragment.HistoryBBPSFragment;
import com.dralatro.apurvadigi.Fragment.HistoryMoneyTransferFragment;
import com.dralatro.apurvadigi.Fragment.HistoryRechargeFragment;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.StandIn;

/** The wallet ledger with its filter, and the recharge, money-transfer and bill histories. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * RAVI is the member whose wallet the payments debit and also the number recharged; KNO is the
     * consumer number the electricity bill is fetched for, and it shows in the ledger narration.
     */
    private static final String RAVI = "9876543210", KNO = "123456789012";

    /**
     * Both payments come first so the two newest ledger lines are known: the recharge, made last,
     * is row 0 and the bill is row 1, because the list puts the newest first.
     */
    @Test
    public void theWalletShowsTheNewBalanceAndDebitsAndTheDebitFilterOnlyDebits() {
        MainActivity main = AppTest.signIn();
        BigDecimal bill = payElectricityBill(main);
        recharge(main, "199");
        BigDecimal balance = StandIn.state().member(RAVI).wallet;
        // The balance starts at the 5000.00 this assertion uses, and the bill read off the screen
        // and the 199.00 recharge are both taken off; a bill of 300.00, for example, would leave
        // 4501.00.
        assertEquals(new BigDecimal("5000.00").subtract(bill).subtract(new BigDecimal("199.00")), balance);

        tapDashboard(main, "Wallet");
        // The wallet fragment is found by the same tag tapDashboard waited on; this view is kept
        // and read again after each filter change.
        View wallet = main.getSupportFragmentManager().findFragmentByTag("Wallet").getView();
        // The label is the rupee sign, a space, then the BigDecimal's string, so 4501.00 reads "₹
        // 4501.00"; the wait covers the reply that fills it.
        AppTest.waitFor(() -> ("\u20B9 " + balance).equals(text(wallet, R.id.balance)));
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        // The expected count is read from ledger "101" in the state, so it follows whatever the
        // seed plus these two payments hold rather than a fixed number.
        int entries = StandIn.state().ledger("101").size();
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == entries);
        assertEquals("Recharge 9876543210 Airtel", text(row(rows, 0), R.id.txt_narration));
        assertEquals("- \u20B9 199.00", text(row(rows, 0), R.id.txt_amount));
        assertEquals("Closing Balance: \u20B9 " + balance, text(row(rows, 0), R.id.txt_current_amount));
        assertEquals("Electricity Bill " + KNO, text(row(rows, 1), R.id.txt_narration));
        assertEquals("- \u20B9 " + bill, text(row(rows, 1), R.id.txt_amount));

        wallet.findViewById(R.id.img_filter).performClick();
        AppTest.clickDialogButton("Debit");
        // The expected debit count comes from the state's entries typed "debit"; the next check
        // requires it to be below the full count, which shows the filter drops at least one line.
        long debits = StandIn.state().ledger("101").stream().filter(e -> e.type.equals("debit")).count();
        assertTrue(debits < entries);
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == debits);
        // Every remaining row must carry the debit prefix "- ₹ "; a credit row would fail here.
        for (int i = 0; i < debits; i++) {
            assertTrue(text(row(rows, i), R.id.txt_amount).startsWith("- \u20B9 "));
        }
        assertEquals("Recharge 9876543210 Airtel", text(row(rows, 0), R.id.txt_narration));

        // picked dates filter too, with the type: the seed's debits of 15-20 January 2025, then all its lines
        pickDate(wallet, R.id.lay_from_date, 2025, 0, 15);
        // DatePickerDialog months are zero-based, so 0 is January and 11 is December; the to-date
        // label is not zero-padded and reads "20/1/2025".
        pickDate(wallet, R.id.lay_to_date, 2025, 0, 20);
        assertEquals("20/1/2025", text(wallet, R.id.txt_dot));
        // With the debit filter still on, two lines of that week remain, and the bill row comes
        // above the recharge row, newest first.
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Electricity Bill 210987654321", text(row(rows, 0), R.id.txt_narration));
        assertEquals("Recharge 9876543210 Airtel", text(row(rows, 1), R.id.txt_narration));
        // Switching the type to All keeps the picked dates, so the same week now gives four lines,
        // with the opening balance, the oldest, at the bottom.
        wallet.findViewById(R.id.img_filter).performClick();
        AppTest.clickDialogButton("All");
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("Opening Balance", text(row(rows, 3), R.id.txt_narration));
        // A year with no entries leaves the adapter empty, and the not-found image shows in place
        // of rows.
        pickDate(wallet, R.id.lay_from_date, 2020, 0, 1);
        pickDate(wallet, R.id.lay_to_date, 2020, 11, 31);
        AppTest.waitFor(() -> wallet.findViewById(R.id.img_data_not_found).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Recharging 149 makes that recharge row 0; the list holds three rows, but the summary counts
     * two successful recharges.
     */
    @Test
    public void rechargeHistoryShowsTheRechargeAndADateRangeWithoutItShowsTheEmptyView() {
        MainActivity main = AppTest.signIn();
        recharge(main, "149");
        HistoryActivity history = openHistory(main);
        View page = page(history, HistoryRechargeFragment.class);
        RecyclerView rows = page.findViewById(R.id.recyclerView_money_transfer);
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        View row = row(rows, 0);
        assertEquals(RAVI, text(row, R.id.txt_mobile_number));
        assertEquals("Operator : Airtel", text(row, R.id.txt_operator_name));
        // History rows use the rupee sign U+20A8 and a trailing " /-", unlike the U+20B9 sign on
        // the wallet labels.
        assertEquals("\u20A8 149.00 /-", text(row, R.id.txt_total_Amount));
        assertTrue(row.findViewById(R.id.img_success).isShown());
        assertEquals("Total Recharge : 2", text(page, R.id.txt_total_success_transcation));
        // The success total 348.00 is the sum over the two successful recharges: the 149.00 made
        // here, so the other is 199.00.
        assertEquals("348.00/-", text(page, R.id.txt_total_success));

        // the picked service type is sent too: no postpaid recharge in the range
        filter(page, R.id.btn_fab_recharge, 2025, 2099, R.id.rb_postpaid);
        AppTest.waitFor(() -> page.findViewById(R.id.lay_error_view).isShown());
        // With no choices passed, only the dates change; a range inside 2020 empties the list and
        // brings the summary count to 0.
        filter(page, R.id.btn_fab_recharge, 2020, 2020);
        AppTest.waitFor(() -> page.findViewById(R.id.lay_error_view).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("Total Recharge : 0", text(page, R.id.txt_total_success_transcation));
        // Ends with an offline pull-to-refresh, which must stop the spinner and raise the error
        // toast.
        refreshOffline(history, HistoryRechargeFragment.class);
    }

    /**
     * Tab index 2 is the bill page; after a search from 2025 to 2099, row 0 is the bill paid here
     * and row 1 is another electricity bill.
     */
    @Test
    public void bbpsHistoryShowsThePaidBillWithItsTypeWithinADateRange() {
        MainActivity main = AppTest.signIn();
        BigDecimal bill = payElectricityBill(main);
        HistoryActivity history = openHistory(main);
        selectTab(history, 2);
        View page = page(history, HistoryBBPSFragment.class);
        RecyclerView rows = page.findViewById(R.id.recyclerView_bbps);
        filter(page, R.id.btn_fab_bbps, 2025, 2099);
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View row = row(rows, 0);
        assertEquals(KNO, text(row, R.id.txt_k_number));
        assertEquals("Type : Electricity", text(row, R.id.txt_operator_type));
        assertEquals("\u20A8 " + bill + " /-", text(row, R.id.txt_total_Amount));
        assertEquals("Type : Electricity", text(row(rows, 1), R.id.txt_operator_type));
        // The page total adds the other bill's 845.00 to the one paid here; a 300.00 bill would
        // give "1145.00/-".
        assertEquals(bill.add(new BigDecimal("845.00")) + "/-", text(page, R.id.txt_total_success));
        refreshOffline(history, HistoryBBPSFragment.class);
    }

    /**
     * Makes a 700 transfer with MoneyTransferTest's helpers, then expects tab 1 to list it at row
     * 0 with the client transaction id and total the state recorded.
     */
    @Test
    public void moneyTransferHistoryListsATransferMadeThroughTheAppWithinADateRange() {
        MainActivity main = AppTest.signIn();
        BeneficiaryListActivity list = MoneyTransferTest.openBeneficiaries(main, R.id.btn_beneficiary_list);
        AppTest.waitFor(() -> MoneyTransferTest.rows(list) == 1);
        MoneyTransferTest.transfer(MoneyTransferTest.openAmountDialog(list), "700");
        AppTest.waitFor(() -> MoneyTransferTest.dialogSays("Money Transfer Success."));
        // The state's last transfer is the one just made; its id and total are what the row must
        // show.
        State.Transfer made = MoneyTransferTest.lastTransfer();

        HistoryActivity history = openHistory(main);
        selectTab(history, 1);
        View page = page(history, HistoryMoneyTransferFragment.class);
        RecyclerView rows = page.findViewById(R.id.recyclerView_money_transfer);
        filter(page, R.id.btn_fab, 2025, 2099);
        AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View row = row(rows, 0);
        assertEquals("Neha Sharma", text(row, R.id.txt_benificiary_name));
        assertEquals("Customer Name : Amit Sharma", text(row, R.id.txt_Customer_Name));
        assertEquals("Amount : 700.00", text(row, R.id.txt_Amount));
        assertEquals("Client Transcation Id : " + made.clientTransId, text(row, R.id.txt_Client_trans_id));
        assertEquals("\u20A8 " + made.total + " /-", text(row, R.id.txt_total_Amount));
        assertTrue(row.findViewById(R.id.img_success).isShown());
        // Two transfers fall in the range, this one and one other.
        assertEquals("Total Transcation : 2", text(page, R.id.txt_total_success_transcation));
    }

    /** Electricity tile: picks a board, fetches the bill of KNO and pays it; back on the dashboard. */
    private static BigDecimal payElectricityBill(MainActivity main) {
        Fragment bills = tapDashboard(main, "Electricity");
        // tap moves the clock on first, so this tap comes right after the tile tap without being
        // dropped.
        tap(bills, R.id.selectOperator);
        // The board list is a fragment shown under a tag, and its rows fill after it appears, so
        // the wait needs both the fragment and the board's text.
        AppTest.waitFor(() -> listPicker(main) != null
                && AppTest.findText(listPicker(main), "Ajmer Vidyut Vitran Nigam Limited (AVVNL)") != null);
        View board = AppTest.findText(listPicker(main), "Ajmer Vidyut Vitran Nigam Limited (AVVNL)");
        // findText returns the text view itself; climbing parents up to the view with id cardView1
        // reaches the card that takes the click.
        while (board.getId() != R.id.cardView1) {
            board = (View) board.getParent();
        }
        board.performClick();
        // The picker closing confirms a board was chosen before the number is typed.
        AppTest.waitFor(() -> listPicker(main) == null);
        ((EditText) bills.getView().findViewById(R.id.numberField)).setText(KNO);
        // button1 is pressed twice: first it fetches the bill, then, once its label reads "Proceed
        // to Pay Bill", it pays.
        tap(bills, R.id.button1);
        AppTest.waitFor(() -> "Proceed to Pay Bill".equals(text(bills.getView(), R.id.button1)));
        // The fetch fills the amount field; new BigDecimal(String) keeps its scale, so its string
        // matches the "- ₹ …" ledger text the wallet test builds from it.
        BigDecimal amount = new BigDecimal(text(bills.getView(), R.id.amountField));
        tap(bills, R.id.button1);
        AppTest.waitFor(() -> dialogContains("Paid Successfully"));
        backToDashboard(main);
        return amount;
    }

    /** Recharge tile: Ravi's own number (operator and circle found by the stand-in) for this amount. */
    private static void recharge(MainActivity main, String amount) {
        // The tile name "Recharhge" is matched as written; tapDashboard maps it to the fragment
        // tag "Phone".
        Fragment recharge = tapDashboard(main, "Recharhge");
        ((EditText) recharge.getView().findViewById(R.id.numberField)).setText(RAVI);
        // Typing the number starts an operator lookup; the wait ends when the operator label
        // leaves its "Select Operator" placeholder.
        AppTest.waitFor(() -> !"Select Operator".equals(text(recharge.getView(), R.id.selectOperator)));
        ((EditText) recharge.getView().findViewById(R.id.amountField)).setText(amount);
        tap(recharge, R.id.button1);
        // The expected text appends ".00" to the amount, so callers pass a whole number: "149"
        // must read "Rs. 149.00".
        AppTest.waitFor(() -> dialogContains("Recharge of Rs. " + amount + ".00 to " + RAVI + " is Successful"));
        backToDashboard(main);
    }

    /** The latest dialog is shown and one of its texts contains this. */
    private static boolean dialogContains(String part) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or closed dialog counts as no match, so waits keep polling.
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), part);
    }

    /**
     * Depth-first search: a TextView matches on substring, and a ViewGroup recurses into its
     * children in order; the loop's instanceof test stops at once for other views.
     */
    private static boolean contains(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (contains(((ViewGroup) v).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /** Taps a dashboard tile or shortcut; the fragment it shows, or null when it starts an activity. */
    private static Fragment tapDashboard(MainActivity main, String name) {
        // Only Wallet and History are looked up in the shortcut row; every other name is looked up
        // in the utilities grid.
        boolean shortcut = name.equals("Wallet") || name.equals("History");
        RecyclerView grid = main.findViewById(shortcut ? R.id.recyclerView_shortcut_menu : R.id.grid_utilities);
        AppTest.tap(grid, name);
        String tag = name.equals("Recharhge") ? "Phone" : name;
        // History starts an activity and has no fragment tag to wait on; openHistory takes up the
        // started intent.
        if (name.equals("History")) {
            return null;
        }
        AppTest.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            // Requiring both resumed and shown keeps callers from reading a view that is still
            // being attached.
            return f != null && f.isResumed() && f.getView().isShown();
        });
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void backToDashboard(MainActivity main) {
        // Needs the payment's result dialog as the latest; it is dismissed before back is pressed,
        // and the wait then wants the utilities grid shown again.
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        AppTest.waitFor(() -> main.findViewById(R.id.grid_utilities) != null && main.findViewById(R.id.grid_utilities).isShown());
    }

    private static HistoryActivity openHistory(MainActivity main) {
        tapDashboard(main, "History");
        // Robolectric records the started intent without launching it, so the activity is built
        // from that intent and set up here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    /** Taps the tab at this index. */
    private static void selectTab(HistoryActivity history, int index) {
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        AppTest.waitFor(() -> tabs.getSelectedTabPosition() == index);
    }

    /** The view of the history page of this class, once its first reply has come. */
    private static View page(HistoryActivity history, Class<? extends Fragment> cls) {
        // The page counts as ready once its view is shown and no dialog is showing over it.
        AppTest.waitFor(() -> {
            View v = pageView(history, cls);
            return v != null && v.isShown() && !(ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
        });
        return pageView(history, cls);
    }

    private static View pageView(HistoryActivity history, Class<? extends Fragment> cls) {
        // Fragments are searched by class and the first match wins; null while that page does not
        // exist yet.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Pulls the page to refresh while the server can't be reached: the spinner stops and the error shows. */
    private static void refreshOffline(HistoryActivity history, Class<? extends Fragment> cls) {
        SwipeRefreshLayout swipe = pageView(history, cls).findViewById(R.id.swipeRefreshLayout);
        // withServerDown runs the block while requests fail; the fragment is cast to the refresh
        // listener and its onRefresh called directly.
        AppTest.withServerDown(() -> {
            swipe.setRefreshing(true);
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f)) {
                    ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
                }
            }
            // The spinner turning off signals that the failed reply was handled.
            AppTest.waitFor(() -> !swipe.isRefreshing());
            return null;
        });
        // The latest toast must be exactly the app's error string.
        assertEquals(history.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the page's filter sheet, picks 1 January of one year to 31 December of another, taps the
     *  given choices, searches. */
    private static void filter(View page, int fab, int fromYear, int toYear, int... choices) {
        page.findViewById(fab).performClick();
        AppTest.waitFor(() -> true);
        // The filter sheet is the latest dialog, and its date fields are looked up under its decor
        // view.
        Dialog sheet = ShadowDialog.getLatestDialog();
        pickDate(sheet.getWindow().getDecorView(), R.id.lay_from_date, fromYear, 0, 1);
        pickDate(sheet.getWindow().getDecorView(), R.id.lay_to_date, toYear, 11, 31);
        // The sheet shows a zero-padded day and month, so 2025 gives "01/01/2025", unlike the
        // wallet's unpadded label.
        assertEquals(String.format("01/01/%d", fromYear), text(sheet.findViewById(R.id.txt_dof)));
        assertEquals(String.format("31/12/%d", toYear), text(sheet.findViewById(R.id.txt_dot)));
        // Choices are view ids clicked in order, such as a service-type radio button; passing none
        // is allowed.
        for (int choice : choices) {
            sheet.findViewById(choice).performClick();
        }
        sheet.findViewById(R.id.btn_search).performClick();
        // The sheet closing means the search was sent.
        AppTest.waitFor(() -> !sheet.isShowing());
    }

    /** Picks a date in the picker that the field opens, and waits for a list request it starts. */
    private static void pickDate(View root, int field, int year, int month, int day) {
        root.findViewById(field).performClick();
        // The field's click must leave a DatePickerDialog as the latest dialog, or this cast
        // fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button applies the date, after which the dialog closes.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shown list picker (board list), or null. */
    private static View listPicker(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("CustomList");
        return f != null && f.isResumed() && f.getView() != null && f.getView().isShown() ? f.getView() : null;
    }

    /** A tap after the screens' one-second double-tap guard has passed. */
    private static void tap(Fragment fragment, int id) {
        // Robolectric's clock is moved two seconds, past the one-second guard, so taps made in a
        // row are all taken.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        fragment.getView().findViewById(id).performClick();
        AppTest.waitFor(() -> true);
    }

    private static View row(RecyclerView rows, int position) {
        // Scrolling first gets the row bound, since only bound positions have a view holder.
        rows.scrollToPosition(position);
        AppTest.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
