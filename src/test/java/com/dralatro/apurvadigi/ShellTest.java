/*
 * Exercises the signed-in main screen: header values, the drawer menu and its screens, the offline
 * screen, profile editing, password change and logout. Every test starts from AppTest.signIn and
 * reads the dashboard container through shownIn, so navigation is checked by which fragment type
 * occupies that container and what the header title says. Drawer taps go through openItem, which
 * relies on settle to move the clock and draw frames so the drawer animation completes before the
 * next tap. Server-side effects are read from StandIn.state() records keyed by the member's
 * mobile, and logout returns a built FirstActivity so a test can sign in again.
 */
package com.dralatro.apurvadigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.FirstActivity;
import com.dralatro.apurvadigi.Activity.HistoryActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Fragment.AboutFragment;
import com.dralatro.apurvadigi.Fragment.ChangePasswordFragment;
import com.dralatro.apurvadigi.Fragment.ElectricityFragment;
import com.dralatro.apurvadigi.Fragment.HelpFragment;
import com.dralatro.apurvadigi.Fragment.NoConnectionFragment;
import com.dralatro.apurvadigi.Fragment.ProfileFragment;
import com.dralatro.apurvadigi.Fragment.ServicesFragment;
import com.dralatro.apurvadigi.Fragment.WalletFragment;
import com.dralatro.apurvadigi.Helper.GlobalVariable;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The main shell: header, drawer menu, offline screen, profile, change password, logout. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Mobile number the signed-in member is registered under; StandIn.state().member looks members
     * up by it.
     */
    private static final String MOBILE = "9876543210";

    @Test
    public void headerShowsTheWalletBalanceOverTheDashboard() {
        MainActivity main = AppTest.signIn();
        // The balance arrives after a request, so the test waits until the header reads exactly
        // the currency symbol, a space and the amount with two decimals.
        AppTest.waitFor(() -> "\u20B9 5000.00".equals(text(main, R.id.txt_wallet_balance)));
        // Sign-in also fills static GlobalVariable fields from the server's reply, and the
        // dashboard must be the services fragment.
        assertEquals("4321", GlobalVariable.tpass);
        assertEquals("TK101", GlobalVariable.token_key);
        assertTrue(shownIn(main) instanceof ServicesFragment);
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndBackReturnsToTheDashboard() {
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);

        // Each row holds the menu id, the expected fragment class and the header title; the loop
        // opens each and returns to the dashboard, so every item starts from the same state.
        Object[][] items = {
                {R.id.item2, WalletFragment.class, "Wallet"},
                {R.id.item4, ChangePasswordFragment.class, "Change Password"},
                {R.id.item5, HelpFragment.class, "Help & Support"},
                {R.id.item6, AboutFragment.class, "About Us"},
                {R.id.profile, ProfileFragment.class, "Edit Profile"},
        };
        for (Object[] item : items) {
            openItem(main, (int) item[0]);
            assertTrue(((Class<?>) item[1]).isInstance(shownIn(main)));
            assertEquals(item[2], text(main, R.id.headText));
            // The Help screen's contact links: the email opens a chooser around a SENDTO mail
            // intent, and the phone tap first requests the call permission.
            if (item[1] == HelpFragment.class) {
                main.findViewById(R.id.emailText).performClick();
                Intent chooser = shadowOf(main).getNextStartedActivity();
                // The chooser carries the actual mail intent in EXTRA_INTENT.
                Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                // For a mailto URI the scheme-specific part is the bare address, so this checks
                // the link targets exactly the address shown.
                assertEquals(text(main, R.id.emailText), mail.getData().getSchemeSpecificPart());
                main.findViewById(R.id.phoneText).performClick(); // a call asks for the call permission
                assertEquals(Manifest.permission.CALL_PHONE,
                        shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            }
            // Back from any drawer screen must restore the services fragment and put the app name
            // back in the header.
            main.onBackPressed();
            AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
            assertEquals(GlobalVariable.App_name, text(main, R.id.headText));
        }

        // History is a separate activity rather than a fragment, so it is checked through the
        // started intent.
        openItem(main, R.id.item3);
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // on the dashboard one back only warns; a second one within a second exits
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The clock was moved two seconds first so this press cannot pair with an earlier one; the
        // first press on the dashboard leaves the activity running.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The second press comes at the same clock time, inside the one-second window, so the
        // activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterTheScreenIsRebuiltAScreenOpensAndBackReturnsToTheDashboard() {
        // Builds a fresh MainActivity from the intent sign-in used; recreate() then tears it down
        // and rebuilds it as a configuration change would.
        ActivityController<MainActivity> rotated =
                Robolectric.buildActivity(MainActivity.class, AppTest.signIn().getIntent()).setup();
        AppTest.waitFor(() -> shownIn(rotated.get()) instanceof ServicesFragment);
        MainActivity main = rotated.recreate().get();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        // Tapping Electricity on the rebuilt activity checks that it still swaps fragments,
        // updates the header and that back still returns to the dashboard.
        AppTest.tap(main.findViewById(R.id.grid_utilities), "Electricity");
        AppTest.waitFor(() -> shownIn(main) instanceof ElectricityFragment);
        assertEquals("Electricity Bill Pay", text(main, R.id.headText));
        main.onBackPressed();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        assertEquals(GlobalVariable.App_name, text(main, R.id.headText));
    }

    @Test
    public void offlineShowsTheRetryScreenAndATapBringsTheDashboardBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network before sign-in, so the dashboard comes up on the offline fragment
        // instead of services.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> shownIn(main) instanceof NoConnectionFragment);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // While offline the end-side drawer is locked closed, so the menu cannot be opened.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));

        // A connected Wi-Fi network plus the connectivity broadcast; idling the main looper runs
        // the receiver so the toast exists before the assertion.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet Connected", ShadowToast.getTextOfLatestToast());
        // Tapping the offline view brings back the services fragment, unlocks the drawer and
        // removes the fragment tagged NoNet.
        shownIn(main).getView().performClick();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.END));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("NoNet").isAdded());
    }

    @Test
    public void profileEditIsSavedAndShownAgain() {
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        openItem(main, R.id.profile);
        // The profile form loads from the server, so the name field is awaited before any edit.
        AppTest.waitFor(() -> "Ravi Kumar".equals(text(main, R.id.edt_profile_name)));
        assertEquals(MOBILE, text(main, R.id.txt_profile_mobile));

        ((EditText) main.findViewById(R.id.edt_profile_name)).setText("Ravi K Verma");
        ((EditText) main.findViewById(R.id.edt_profile_email)).setText("ravi.verma@example.com");
        // The saved change must appear on the server record, in the sherLock preferences and,
        // after reopening, in the form fields.
        main.findViewById(R.id.btn_profile_update).performClick();
        AppTest.waitFor(() -> dialogSays("Profile Updated Successfully"));
        assertEquals("Ravi K Verma", StandIn.state().member(MOBILE).name);
        assertEquals("ravi.verma@example.com", StandIn.state().member(MOBILE).email);
        assertEquals("Ravi K Verma", main.getSharedPreferences("sherLock", Context.MODE_PRIVATE).getString("name", null));

        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        // Reopening the profile screen must show the saved name and email.
        openItem(main, R.id.profile);
        AppTest.waitFor(() -> "Ravi K Verma".equals(text(main, R.id.edt_profile_name)));
        assertEquals("ravi.verma@example.com", text(main, R.id.edt_profile_email));
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() {
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        openItem(main, R.id.item4);
        // Arguments are old, new and confirm; success must change the password stored on the
        // server record.
        changePassword(main, "ravi@123", "ravi@456", "ravi@456");
        AppTest.waitFor(() -> dialogSays("Password Changed Successfully"));
        assertEquals("ravi@456", StandIn.state().member(MOBILE).password);

        // After logout the old password gets the invalid banner with nothing launched, while the
        // new one launches MainActivity.
        FirstActivity first = logout(main);
        signInWith(first, "ravi@123");
        AppTest.waitFor(() -> AppTest.findText(first.getWindow().getDecorView(), "Invalid Password") != null);
        assertNull(shadowOf(first).peekNextStartedActivity());
        signInWith(first, "ravi@456");
        AppTest.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newPasswordsThatAreEmptyOrDifferOrAWrongOldOneAreRefused() {
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        openItem(main, R.id.item4);

        // The first two refusals are asserted right after the click with no waiting, so they must
        // come from checks on the screen before any request; only the wrong old password needs a
        // server reply, hence waitFor.
        changePassword(main, "ravi@123", "ravi@456", "ravi@789");
        assertTrue(dialogSays("New Password And Confirm Password Do Not Match"));
        changePassword(main, "ravi@123", "", "");
        assertTrue(dialogSays("Please Enter New Password"));
        changePassword(main, "wrong@1", "ravi@456", "ravi@456");
        AppTest.waitFor(() -> dialogSays("Old Password Is Wrong"));
        // None of the three attempts changed the stored password.
        assertEquals("ravi@123", StandIn.state().member(MOBILE).password);
    }

    @Test
    public void logoutClearsTheMemberAndLandsOnThePhoneScreen() {
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> shownIn(main) instanceof ServicesFragment);
        // The member id is also written to a second preferences file, and logout must clear it
        // there as well as in sherLock.
        assertEquals("101", main.getSharedPreferences("com.example.tracker.gpstracker.prefs", Context.MODE_PRIVATE)
                .getString("id", null));

        FirstActivity first = logout(main);
        assertFalse(main.getSharedPreferences("sherLock", Context.MODE_PRIVATE).getBoolean("isLogged", false));
        assertNull(main.getSharedPreferences("sherLock", Context.MODE_PRIVATE).getString("id", null));
        assertNull(main.getSharedPreferences("com.example.tracker.gpstracker.prefs", Context.MODE_PRIVATE)
                .getString("id", null));
        // Logout ends on the phone-number entry field.
        AppTest.waitFor(() -> AppTest.shown(first, R.id.textInputEditText));
    }

    /** Opens the drawer with the header's menu icon and taps a menu entry. */
    private static void openItem(MainActivity main, int id) {
        main.findViewById(R.id.navIcon).performClick();
        // Settling between the two clicks lets the opening slide finish before the entry is
        // tapped; settling after lets the closing drawer and the screen change complete.
        settle(main);
        main.findViewById(id).performClick();
        settle(main);
    }

    /** Lets the drawer finish sliding: draws frames while the clock moves (nothing else draws here). */
    private static void settle(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor's size, so the decor must already be laid out; a width or
        // height of zero would make createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 50 steps of 20 ms move the clock one second in all, with a draw after each step so
        // animation frames run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        // A final idle runs anything the last frame posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the dashboard's container. */
    private static Fragment shownIn(MainActivity main) {
        // Returns null while the container is empty, so instanceof checks simply read false during
        // waits.
        return main.getSupportFragmentManager().findFragmentById(R.id.uiContainer);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static boolean dialogSays(String message) {
        // True only when the latest dialog is showing and its view tree holds the message; an
        // older dialog behind it is never consulted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && AppTest.findText(dialog.getWindow().getDecorView(), message) != null;
    }

    /**
     * Fills all three fields before the click; empty strings leave a field blank, as the refusal
     * checks need.
     */
    private static void changePassword(MainActivity main, String old, String password, String confirm) {
        ((EditText) main.findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) main.findViewById(R.id.edt_new_password)).setText(password);
        ((EditText) main.findViewById(R.id.edt_confirm_password)).setText(confirm);
        main.findViewById(R.id.btn_change_password).performClick();
    }

    /** Logout from the drawer, confirmed, and the phone screen it starts. */
    private static FirstActivity logout(MainActivity main) {
        openItem(main, R.id.logout);
        // Logout asks for confirmation first, and only Yes proceeds.
        AppTest.clickDialogButton("Yes");
        // peek waits without consuming the intent, then get takes it to build the phone screen.
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
    }

    /** Types the password on the password screen (after the phone screen, the first time) and taps sign in. */
    private static void signInWith(FirstActivity first, String password) {
        // A wrong password leaves the password field showing, so a following call skips the phone
        // step and types straight into it.
        if (!AppTest.shown(first, R.id.editText1)) {
            AppTest.enterPhone(first, MOBILE);
            AppTest.waitFor(() -> AppTest.shown(first, R.id.editText1));
        }
        ((EditText) first.findViewById(R.id.editText1)).setText(password);
        first.findViewById(R.id.button1).performClick();
    }
}
