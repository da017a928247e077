/*
 * Signs in as member 101 before each test, waits for the dashboard's lists to fill, then drives
 * them with real touch events and checks which screen opens. A tile either starts another
 * activity, read back from the next started intent, or swaps in a fragment inside MainActivity;
 * that fragment is found by tag and waited on until it is resumed. Requests go to StandIn, whose
 * recorded state some tests read back. settle advances the main looper's clock so posted layouts
 * and short animations finish between steps.
 */
package com.dralatro.apurvadigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.HistoryActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Activity.MoneyTransferActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** The services dashboard: its loads, its tiles and shortcuts, the list picker, search and the offer popup. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Set anew in open before every test, so no activity is shared between tests.
     */
    MainActivity main;

    /** Signs in as member 101 and waits for the utility grid (70 built-in tiles) and the shortcut row. */
    @Before
    public void open() {
        // startApp clears the member fields but not wallet, and GlobalVariable is static. Nulling
        // it here makes the balance wait in the first test pass only once this session's balance
        // has arrived.
        GlobalVariable.wallet = null;
        main = AppTest.signIn();
        // count returns 0 until each list has an adapter, so this poll covers the asynchronous
        // load; the grid must reach exactly 70 items, while the shortcut row only needs one.
        AppTest.waitFor(() -> count(R.id.grid_utilities) == 70 && count(R.id.recyclerView_shortcut_menu) > 0);
        // Lets the first layout passes run, so tiles exist as views before tests look them up by
        // position.
        settle();
    }

    @Test
    public void dashboardLoadsGridShortcutsShapesAndBalance() {
        TextView title = main.findViewById(R.id.txt_utilities_title);
        assertEquals("Utilities", title.getText().toString());
        // Only the utilities section is expected at start; the recharge and travel sections stay
        // hidden.
        assertEquals(View.GONE, main.findViewById(R.id.linear_layout_recharge).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_layout_travel).getVisibility());
        assertEquals("Electricity", titles(R.id.grid_utilities).get(1));
        List<String> shortcuts = titles(R.id.recyclerView_shortcut_menu);
        assertTrue(shortcuts.contains("QR_Code") && shortcuts.contains("About Us"));
        assertFalse(shortcuts.contains("Offers"));
        // Header_Type, the tile shapes and the balance from the stand-in's design data and SMS balance
        AppTest.waitFor(() -> title.getTypeface().getStyle() == Typeface.BOLD
                && GlobalVariable.Shape_main_status.equals("True") && GlobalVariable.wallet != null);
        assertEquals("Reactangle Boarderonly", GlobalVariable.Shape_Utility_status);
        // The expected balance is the integer part of the member's wallet as toBigInteger gives
        // it, so a wallet of 1250.75 must show as "1250".
        assertEquals(StandIn.state().member(GlobalVariable.phone).wallet.toBigInteger().toString(), GlobalVariable.wallet);
    }

    @Test
    public void offerPopupClosesByItsCloseImage() {
        // The popup appears after the dashboard loads, not with it, hence the wait before reading
        // its fields.
        AppTest.waitFor(() -> offer() != null);
        Dialog offer = offer();
        assertEquals("Cashback Offer", ((TextView) offer.findViewById(R.id.txt_title_offer)).getText().toString());
        assertEquals("Valid Upto - 31/12/2030", ((TextView) offer.findViewById(R.id.txt_valid_up)).getText().toString());
        offer.findViewById(R.id.img_close).performClick();
        assertFalse(offer.isShowing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        tap(R.id.grid_utilities, "Money Transfer");
        // Money Transfer starts its own activity, so it is checked through the intent Robolectric
        // recorded rather than by looking for a fragment.
        assertEquals(MoneyTransferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.grid_utilities, "Electricity");
        // Electricity, by contrast, swaps a fragment tagged "Electricity" into MainActivity; the
        // header is read only once that fragment has resumed.
        AppTest.waitFor(() -> resumed("Electricity"));
        assertEquals("Electricity Bill Pay", head());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        tap(R.id.recyclerView_shortcut_menu, "History");
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.recyclerView_shortcut_menu, "Wallet");
        AppTest.waitFor(() -> resumed("Wallet"));
        assertEquals("Wallet", head());
    }

    /** Tiles are looked up by position among the active items: one after the stand-in's inactive shortcut. */
    @Test
    public void shortcutAfterInactiveOneOpensItsOwnScreen() {
        // Add Money only shows a toast with its own title instead of opening a screen.
        tap(R.id.recyclerView_shortcut_menu, "Add Money");
        assertEquals("Add Money", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // If tiles were looked up by position among all items, About Us would open the screen of
        // its neighbour; the header check below catches that.
        tap(R.id.recyclerView_shortcut_menu, "About Us");
        AppTest.waitFor(() -> resumed("About Us"));
        assertEquals("About Us", head());
    }

    @Test
    public void boardPickedFromListLandsInElectricityScreen() {
        tap(R.id.grid_utilities, "Electricity");
        AppTest.waitFor(() -> resumed("Electricity"));
        View screen = fragment("Electricity").getView();
        screen.findViewById(R.id.selectOperator).performClick();
        // The picker is a fragment tagged "CustomList", opened over the Electricity screen.
        AppTest.waitFor(() -> resumed("CustomList"));
        settle();
        screen.findViewById(R.id.selectOperator).performClick(); // asked again while shown: the list is replaced
        AppTest.waitFor(() -> resumed("CustomList"));
        settle();
        RecyclerView list = fragment("CustomList").getView().findViewById(R.id.recyclerView1);
        // Row 0 is the first board in the list; the title check below fixes which board that is.
        list.getChildAt(0).performClick();
        settle();
        // Picking a row closes the list and writes the board's name into the selector.
        assertFalse(resumed("CustomList"));
        assertEquals("Ajmer Vidyut Vitran Nigam Limited (AVVNL)",
                ((TextView) screen.findViewById(R.id.selectOperator)).getText().toString());
        // the board's code goes into the bill request
        ((EditText) screen.findViewById(R.id.numberField)).setText("123456789");
        screen.findViewById(R.id.button1).performClick();
        // The shown name must map to the code BBPSAJVVNL in the request StandIn recorded, together
        // with the typed number, not just display correctly.
        AppTest.waitFor(() -> StandIn.state().bills().stream()
                .anyMatch(b -> b.board.equals("BBPSAJVVNL") && b.kno.equals("123456789")));
    }

    @Test
    public void placeFinderHandsSearchToMainActivity() {
        tap(R.id.grid_utilities, "Bus");
        AppTest.waitFor(() -> resumed("Bus"));
        assertEquals("Bus Ticket Booking", head());
        fragment("Bus").getView().findViewById(R.id.selectSource).performClick();
        AppTest.waitFor(() -> resumed("Search"));
        // The search fragment clears the shared header text to an empty string.
        assertEquals("", head());
    }

    /**
     * Returns 0 when the view or its adapter is missing, so waits can poll safely before the lists
     * load.
     */
    int count(int id) {
        RecyclerView rv = main.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Runs pending layout passes and short animations. */
    static void settle() {
        // Advances the looper clock by 1.5 s and runs every task due within that span, not just
        // those pending right now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** The tile titles of a list, scrolling it to bring each tile on screen. */
    List<String> titles(int id) {
        // Assumes every tile has a txt_title TextView; the title is read after bringing the tile
        // on screen.
        RecyclerView rv = main.findViewById(id);
        List<String> l = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            l.add(((TextView) tile(rv, p).findViewById(R.id.txt_title)).getText().toString());
        }
        return l;
    }

    static View tile(RecyclerView rv, int p) {
        // findViewByPosition is null for a position that is not laid out, so the list scrolls
        // there and settles first. It can still return null if the position lies beyond the
        // adapter.
        if (rv.getLayoutManager().findViewByPosition(p) == null) {
            rv.scrollToPosition(p);
            settle();
        }
        return rv.getLayoutManager().findViewByPosition(p);
    }

    /** Taps the tile with this title as a finger does (down and up on it): the lists act in a touch listener. */
    void tap(int id, String title) {
        AppTest.tap(main.findViewById(id), title);
        // Tapping may start a fragment transaction or animation, so the looper is settled before
        // the caller checks the result.
        settle();
    }

    /** The shown offer popup, or null. */
    static Dialog offer() {
        // Scans every dialog shown so far and returns the first one still showing that contains
        // the offer title view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.txt_title_offer) != null) {
                return d;
            }
        }
        return null;
    }

    Fragment fragment(String tag) {
        // Null when no fragment with this tag has been added.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    boolean resumed(String tag) {
        // False both when the fragment is absent and when it exists but is not resumed yet, which
        // is what the waits need.
        Fragment f = fragment(tag);
        return f != null && f.isResumed();
    }

    String head() {
        // headText is MainActivity's header, which each service fragment sets to its own title.
        return ((TextView) main.findViewById(R.id.headText)).getText().toString();
    }
}
