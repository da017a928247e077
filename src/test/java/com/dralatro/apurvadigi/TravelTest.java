/*
 * Drives the signed-in main activity under Robolectric through the bus, train and flight booking
 * forms that open from the utilities grid, checking what the screen and the booking fragments
 * hold. Each test starts from a fresh sign-in and opens a form by its tile label, then works the
 * form's views by id. Stations are picked through the search list in recyclerView1, which follows
 * the header text. Dates go through the DatePickerDialog that ShadowDialog recorded last. Values
 * the forms keep but do not show are read by reflection from the fragment registered under a tag
 * such as "Bus" or "Search".
 */
package com.dralatro.apurvadigi;

import static com.dralatro.apurvadigi.AppTest.findText;
import static com.dralatro.apurvadigi.AppTest.shown;
import static com.dralatro.apurvadigi.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Model.City_List;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    /**
     * Set anew before each test by signIn; every helper and test works on this activity's views.
     */
    MainActivity main;

    @Before
    public void signIn() {
        main = AppTest.signIn();
    }

    /** Taps the dashboard tile with this label (the grids take taps through a touch listener). */
    static void tapTile(MainActivity main, String label) {
        AppTest.tap(main.findViewById(R.id.grid_utilities), label);
        // Waits until the grid is no longer shown, so the tapped tile's form has replaced it
        // before the caller looks up the form's views.
        waitFor(() -> !shown(main, R.id.grid_utilities));
    }

    static String text(MainActivity main, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the current layout.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static Object field(MainActivity main, String tag, String name) throws Exception {
        // A tag with no fragment gives null here and NullPointerException on the next line; a
        // missing field name throws NoSuchFieldException.
        Object fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // getDeclaredField sees only fields declared on the fragment's own class, not inherited
        // ones.
        Field f = fragment.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(fragment);
    }

    /** Taps a station field, types into the header and taps the listed station; returns to the form. */
    void pickStation(int fieldId, String typed, String station, String... alsoListed) {
        main.findViewById(fieldId).performClick();
        // The list being shown means the station search screen has replaced the form.
        waitFor(() -> shown(main, R.id.recyclerView1));
        ((TextView) main.findViewById(R.id.headText)).setText(typed);
        View list = main.findViewById(R.id.recyclerView1);
        // Waits for the reply rows; every alsoListed name must then be on the list at the same
        // time, showing the typed text matched several stations.
        waitFor(() -> findText(list, station) != null);
        for (String other : alsoListed) {
            assertNotNull(findText(list, other));
        }
        ((View) findText(list, station).getParent()).performClick();
        // The form field reappearing means the pick has been made and the form is back.
        waitFor(() -> shown(main, fieldId));
    }

    static DatePickerDialog openPicker(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // This is whatever dialog Robolectric recorded last, so a click that opens none gives an
        // earlier dialog or null, and a dialog of another kind fails the cast.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    static void pick(DatePickerDialog dialog, Calendar date) {
        dialog.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Confirming through the positive button runs the app's date-set handling, the same as a
        // user tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so the field text is updated before the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String label(Calendar date) {
        // Gives the day without a leading zero, the short English month name and the four-digit
        // year, separated by a comma and a space, which is how the forms label a date.
        return new SimpleDateFormat("d, MMM, yyyy", Locale.ENGLISH).format(date.getTime());
    }

    static void assertWindow(DatePicker picker, long from) {
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(from);
        // Calendar.add clamps to the month's end, so the 31st plus nine months lands on the 30th
        // when that month has 30 days.
        max.add(Calendar.MONTH, 9);
        assertEquals(from, picker.getMinDate());
        assertEquals(max.getTimeInMillis(), picker.getMaxDate());
    }

    @Test
    public void busStationsArePickedFromTheHeaderSearchAndSwapped() throws Exception {
        tapTile(main, "Bus");
        assertEquals("Bus Ticket Booking", text(main, R.id.headText));

        pickStation(R.id.selectSource, "jai", "Jaipur Junction");
        assertEquals("Jaipur Junction", text(main, R.id.selectSource));
        pickStation(R.id.selectDestination, "Mumbai", "Mumbai CST", "Mumbai Central");
        assertEquals("Mumbai CST", text(main, R.id.selectDestination));
        // The fragment stores station codes apart from the shown names; the field names are used
        // as the fragment spells them.
        assertEquals("JP", field(main, "Bus", "sourceId"));
        assertEquals("CSMT", field(main, "Bus", "destinatioId"));

        // Rotate must swap both the shown names and the stored codes.
        main.findViewById(R.id.rotate).performClick();
        assertEquals("Mumbai CST", text(main, R.id.selectSource));
        assertEquals("Jaipur Junction", text(main, R.id.selectDestination));
        assertEquals("CSMT", field(main, "Bus", "sourceId"));
        assertEquals("JP", field(main, "Bus", "destinatioId"));

        // typed key by key: each key sends a request, and the list shows one reply's rows only
        main.findViewById(R.id.selectSource).performClick();
        waitFor(() -> shown(main, R.id.recyclerView1));
        // The three texts are set back to back without waiting, so replies to the earlier queries
        // can still arrive after the last one.
        for (String typed : new String[]{"p", "pa", "pat"}) {
            ((TextView) main.findViewById(R.id.headText)).setText(typed);
        }
        waitFor(() -> findText(main.findViewById(R.id.recyclerView1), "Patna Junction") != null);
        // After the row appears, a further second of wall-clock time passes so that late replies
        // to "p" and "pa" have landed before counting.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        int patna = 0;
        // Patna Junction counted exactly once in the Search fragment's cityLists shows that the
        // list held one reply's rows, not rows added from several replies.
        for (Object row : (List<?>) field(main, "Search", "cityLists")) {
            patna += ((City_List) row).getName().equals("Patna Junction") ? 1 : 0;
        }
        assertEquals(1, patna);
    }

    @Test
    public void busJourneyDateRunsFromTodayToNineMonthsAhead() throws Exception {
        tapTile(main, "Bus");
        Calendar day = Calendar.getInstance();
        assertEquals(label(day), text(main, R.id.doj));

        DatePickerDialog dialog = openPicker(main, R.id.doj);
        long from = dialog.getDatePicker().getMinDate();
        // The window must start at the moment the picker opens, within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - from) < 60000);
        // The nine-month bound is measured from the picker's own minimum, not from a second
        // reading of the clock.
        assertWindow(dialog.getDatePicker(), from);
        // Closed without picking, so the field keeps today's label.
        dialog.dismiss();
        // every month the window reaches is labelled by its short name
        for (int m = 1; m <= 9; m++) {
            day = Calendar.getInstance();
            day.add(Calendar.MONTH, m);
            // The 1st of the month m months ahead always lies inside the window: for m = 9 it is
            // no later than today plus nine months.
            day.set(Calendar.DAY_OF_MONTH, 1);
            // Each pass reopens the picker, so each of the nine months ahead is picked and its
            // label checked in turn.
            pick(openPicker(main, R.id.doj), day);
            assertEquals(label(day), text(main, R.id.doj));
        }
        // a station pick rebuilds the form's view and keeps the picked date
        pickStation(R.id.selectSource, "jai", "Jaipur Junction");
        assertEquals(label(day), text(main, R.id.doj));
        // The fragment's doj keeps the picked date in yyyy-MM-dd form, apart from the shown label.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()), field(main, "Bus", "doj"));
    }

    @Test
    public void busAndTrainSearchWithoutStationsAskForThem() throws Exception {
        tapTile(main, "Bus");
        main.findViewById(R.id.button1).performClick();
        // getError is null when no error is set, so toString would throw; one tap must set both
        // errors.
        assertEquals("Please Select Source", ((TextView) main.findViewById(R.id.selectSource)).getError().toString());
        assertEquals("Please Select Destination", ((TextView) main.findViewById(R.id.selectDestination)).getError().toString());

        // Going back to the dashboard lets the next tile tap find the grid.
        main.onBackPressed();
        tapTile(main, "IRCTC");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        // The date is picked before the station so the station pick can be shown to keep it on the
        // train form too.
        pick(openPicker(main, R.id.doj), day);
        pickStation(R.id.selectSource, "delhi", "New Delhi", "Delhi Junction");
        assertEquals("New Delhi", text(main, R.id.selectSource));
        assertEquals(label(day), text(main, R.id.doj));
        // With no destination picked, rotate leaves the source in place and clears its error, and
        // puts the error only on the empty destination field.
        main.findViewById(R.id.rotate).performClick();
        assertNull(((TextView) main.findViewById(R.id.selectSource)).getError());
        assertEquals("New Delhi", text(main, R.id.selectSource));
        assertEquals("Please Select Destination", ((TextView) main.findViewById(R.id.selectDestination)).getError().toString());
    }

    @Test
    public void trainTabsSwitchTheirPanels() {
        tapTile(main, "IRCTC");
        assertEquals("Train Ticket Booking", text(main, R.id.headText));
        int[] panels = {R.id.linear_layout_train_search, R.id.linear_layout_train_check_pnr, R.id.linear_layout_train_train_status};
        int[] tabs = {R.id.txt_ticket_booking, R.id.txt_check_pnr, R.id.txt_train_status};
        assertTrue(shown(main, panels[0]));
        // The order 1, 2, 0 visits every tab once and ends on booking; after each tap exactly the
        // matching panel must be shown.
        for (int tab : new int[]{1, 2, 0}) {
            main.findViewById(tabs[tab]).performClick();
            for (int p = 0; p < 3; p++) {
                assertEquals(p == tab, shown(main, panels[p]));
            }
        }
    }

    @Test
    public void flightKeepsTravellersAndDatesInRange() {
        tapTile(main, "Flight");
        assertEquals("Flight Ticket Booking", text(main, R.id.headText));

        // adults 1-9, children and infants 0-9
        main.findViewById(R.id.adultMinus).performClick();
        main.findViewById(R.id.childMinus).performClick();
        main.findViewById(R.id.infantMinus).performClick();
        assertEquals("1", text(main, R.id.adult));
        assertEquals("0", text(main, R.id.child));
        assertEquals("0", text(main, R.id.infant));
        // Ten taps from 1 adult and 0 children would pass 9 for both, so a shown 9 proves the plus
        // buttons stop there.
        for (int i = 0; i < 10; i++) {
            main.findViewById(R.id.adultPlus).performClick();
            main.findViewById(R.id.childPlus).performClick();
        }
        main.findViewById(R.id.infantPlus).performClick();
        assertEquals("9", text(main, R.id.adult));
        assertEquals("9", text(main, R.id.child));
        assertEquals("1", text(main, R.id.infant));

        // one way: no return date
        Calendar today = Calendar.getInstance();
        assertEquals(label(today), text(main, R.id.dod));
        // The latest dialog being the same before and after the tap shows that no return-date
        // picker opened in one-way mode.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.doa).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        // round trip: the return starts at the departure and may not precede it
        main.findViewById(R.id.checkRound).performClick();
        assertEquals(label(today), text(main, R.id.doa));
        DatePickerDialog departure = openPicker(main, R.id.dod);
        assertTrue(Math.abs(System.currentTimeMillis() - departure.getDatePicker().getMinDate()) < 60000);
        assertWindow(departure.getDatePicker(), departure.getDatePicker().getMinDate());
        Calendar out = Calendar.getInstance();
        out.add(Calendar.MONTH, 2);
        // Picking a departure two months ahead must also move the return field to the same day.
        pick(departure, out);
        assertEquals(label(out), text(main, R.id.dod));
        assertEquals(label(out), text(main, R.id.doa));
        DatePicker back = openPicker(main, R.id.doa).getDatePicker();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(back.getMinDate());
        // Comparing labels rather than milliseconds checks the day only, so the time of day at
        // which the minimum was set does not matter.
        assertEquals(label(out), label(min));
        assertWindow(back, back.getMinDate());

        main.findViewById(R.id.checkOne).performClick();
        // Back in one-way mode the return field shows its placeholder again.
        assertEquals("DD/MM/YYYY", text(main, R.id.doa));
        assertEquals(R.id.radio1, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        main.findViewById(R.id.radio3).performClick();
        assertEquals(R.id.radio3, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }
}
