/*
 * Walks the FirstActivity sign-in path end to end: phone entry, the branch to a password or
 * registration screen depending on whether the number exists, password sign-in, the OTP password
 * reset and registration with state and district pickers. Tests start the app fresh through
 * AppTest.startApp, reach a step through passwordScreen or registrationScreen and use waitFor
 * wherever a screen changes only after a server reply. What the server stored is read from
 * StandIn.state(); session state from static GlobalVariable fields and the sherLock preferences.
 */
package com.dralatro.apurvadigi;

import static com.dralatro.apurvadigi.AppTest.enterPhone;
import static com.dralatro.apurvadigi.AppTest.findText;
import static com.dralatro.apurvadigi.AppTest.shown;
import static com.dralatro.apurvadigi.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.FirstActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * One number that already has an account and one that does not, which leads to registration.
     */
    static final String RAVI = "9876543210", NEW = "9000000001";

    @Test
    public void startShowsPhoneScreenAndArmsItAtTenDigits() {
        FirstActivity first = AppTest.startApp().get();
        assertTrue(shown(first, R.id.textInputEditText));
        assertEquals("Welcome", first.getSupportActionBar().getTitle().toString().trim());
        assertFalse(shown(first, R.id.btn_login));
        // The send control appears only at exactly 10 digits: with all ten the button shows and
        // this container holds one child; cutting to nine removes both.
        ViewGroup sendIcon = first.findViewById(R.id.relativeLayout1);
        ((EditText) first.findViewById(R.id.textInputEditText)).setText(RAVI);
        assertTrue(shown(first, R.id.btn_login));
        assertEquals(1, sendIcon.getChildCount());
        ((EditText) first.findViewById(R.id.textInputEditText)).setText(RAVI.substring(0, 9));
        assertFalse(shown(first, R.id.btn_login));
        assertEquals(0, sendIcon.getChildCount());
    }

    @Test
    public void oneEnterOnTheNumberAndOnThePasswordSendsEachOnce() {
        FirstActivity first = AppTest.startApp().get();
        EditText phone = first.findViewById(R.id.textInputEditText);
        phone.setText(RAVI);
        // Counts dialogs shown so far, so each Enter can be checked to add exactly one loading
        // dialog; a second send from the same key press would add two.
        int loaders = ShadowDialog.getShownDialogs().size();
        pressEnter(phone);
        assertEquals(loaders + 1, ShadowDialog.getShownDialogs().size());
        waitFor(() -> shown(first, R.id.editText1));
        EditText password = first.findViewById(R.id.editText1);
        password.setText("ravi@123");
        pressEnter(password);
        assertEquals(loaders + 2, ShadowDialog.getShownDialogs().size());
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
    }

    @Test
    public void registeredNumberOpensPasswordScreen() {
        FirstActivity first = AppTest.startApp().get();
        enterPhone(first, RAVI);
        waitFor(() -> shown(first, R.id.editText1));
        // The password screen echoes back the number entered.
        assertEquals(RAVI, ((TextView) first.findViewById(R.id.phoneEditText)).getText().toString());
    }

    @Test
    public void unregisteredNumberOpensRegistration() {
        FirstActivity first = AppTest.startApp().get();
        enterPhone(first, NEW);
        waitFor(() -> shown(first, R.id.nameField));
        assertEquals(NEW, ((TextView) first.findViewById(R.id.phoneText)).getText().toString());
        // The registration form comes with a banner saying the number is not registered.
        assertNotNull(banner(first, "Mobile Number Not Registor"));
    }

    @Test
    public void wrongPasswordIsRefusedAndStays() {
        FirstActivity first = passwordScreen(RAVI);
        login(first, "wrong@1");
        waitFor(() -> banner(first, "Invalid Password") != null);
        // Nothing is launched and the password field stays showing.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertTrue(shown(first, R.id.editText1));
    }

    @Test
    public void signInOpensMainAndRemembersMember() {
        AppTest.signIn();
        // Sign-in copies the member into static GlobalVariable fields and stores the logged-in
        // flag, id and phone in sherLock.
        assertEquals("101", GlobalVariable.id);
        assertEquals("Ravi Kumar", GlobalVariable.name);
        assertEquals("ravi@example.com", GlobalVariable.email);
        assertEquals(RAVI, GlobalVariable.phone);
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("isLogged", false));
        assertEquals("101", prefs.getString("id", null));
        assertEquals(RAVI, prefs.getString("phone", null));
    }

    @Test
    public void staysSignedInUntilLogout() {
        MainActivity main = AppTest.signIn();
        // Clears the static id so the check below shows a new FirstActivity restores it from
        // preferences, forwards straight to MainActivity and finishes itself.
        GlobalVariable.id = null;
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals("101", GlobalVariable.id);

        main.findViewById(R.id.navIcon).performClick();
        main.findViewById(R.id.logout).performClick();
        AppTest.clickDialogButton("Yes");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Logout removes the isLogged key entirely, so a FirstActivity built from the logout
        // intent stays on the phone screen instead of forwarding.
        assertFalse(prefs().contains("isLogged"));
        FirstActivity afterLogout = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
        assertNull(shadowOf(afterLogout).getNextStartedActivity());
        assertTrue(shown(afterLogout, R.id.textInputEditText));
    }

    @Test
    public void forgotPasswordSetsNewPassword() {
        FirstActivity first = passwordScreen(RAVI);
        first.findViewById(R.id.forgotText).performClick();
        // The reset makes the server record an OTP for this mobile; the test reads it back, types
        // it into the OTP dialog and then the new password into the next dialog.
        waitFor(() -> StandIn.state().otp(RAVI) != null);
        typeInDialog("Enter OTP", StandIn.state().otp(RAVI));
        typeInDialog("New Password", "ravi@456");
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Password Changed Successfully") != null);

        // After the reset the old password is refused and the new one signs in.
        login(first, "ravi@123");
        waitFor(() -> banner(first, "Invalid Password") != null);
        login(first, "ravi@456");
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals("101", GlobalVariable.id);
    }

    @Test
    public void wrongOtpIsRefused() {
        FirstActivity first = passwordScreen(RAVI);
        first.findViewById(R.id.forgotText).performClick();
        // A two-digit code is refused and the stored password stays as it was.
        typeInDialog("Enter OTP", "12");
        waitFor(() -> banner(first, "Invalid OTP") != null);
        assertEquals("ravi@123", StandIn.state().member(RAVI).password);
    }

    @Test
    public void registrationThenSignInAsNewMember() {
        FirstActivity first = registrationScreen();
        // Picking a state, a district, then another state must reset the district, so the first
        // submit is refused with the district prompt and no member is created.
        pick(first, R.id.selectState, "Delhi");
        pick(first, R.id.selectDistrict, "New Delhi");
        pick(first, R.id.selectState, "Maharashtra"); // Delhi's district no longer counts
        fillForm(first);
        waitFor(() -> banner(first, "*Select District") != null);
        assertNull(StandIn.state().member(NEW));
        pick(first, R.id.selectDistrict, "Pune");
        fillForm(first);
        // Successful registration moves to the password screen filled with the new number.
        waitFor(() -> shown(first, R.id.editText1));
        assertEquals(NEW, ((TextView) first.findViewById(R.id.phoneEditText)).getText().toString());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Registration Successful"));
        // The chosen district is stored as the member's city.
        assertEquals("Pune", StandIn.state().member(NEW).city);

        login(first, "asha@123");
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        // The id the server assigned to the new member becomes the session id.
        assertEquals(StandIn.state().member(NEW).id, GlobalVariable.id);
        assertEquals("Asha Verma", GlobalVariable.name);
    }

    @Test
    public void registrationOfARegisteredNumberIsRefused() throws Exception {
        FirstActivity first = registrationScreen();
        pick(first, R.id.selectState, "Delhi");
        pick(first, R.id.selectDistrict, "New Delhi");
        // The number gets registered elsewhere while the form is open.
        try (InputStream in = new URL("https://portal.example/api/registration.aspx?ClientIDs=2&firstname=A&lastname=B"
                + "&state=Delhi&city=New%20Delhi&pincode=110001&mobileno=" + NEW + "&email=a%40b.com&password=x").openStream()) {
            // Reading one byte completes the registration request; its reply is not checked.
            in.read();
        }
        // Submitting now meets a number that already exists, so the form stays open under the
        // already-registered banner.
        fillForm(first);
        waitFor(() -> banner(first, "Mobile Number Already Registered") != null);
        assertTrue(shown(first, R.id.nameField));
    }

    static SharedPreferences prefs() {
        // The preferences file the app keeps its session flag, id and phone in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sherLock", Context.MODE_PRIVATE);
    }

    static View banner(Activity activity, String text) {
        // Searches the whole window, so the text may sit in any view of the activity.
        return findText(activity.getWindow().getDecorView(), text);
    }

    static FirstActivity passwordScreen(String mobile) {
        FirstActivity first = AppTest.startApp().get();
        enterPhone(first, mobile);
        waitFor(() -> shown(first, R.id.editText1));
        return first;
    }

    static FirstActivity registrationScreen() {
        FirstActivity first = AppTest.startApp().get();
        enterPhone(first, NEW);
        waitFor(() -> shown(first, R.id.nameField));
        return first;
    }

    static void pressEnter(EditText field) {
        // A key-down then key-up, as one physical press sends; a handler acting on both would send
        // twice, which the Enter test catches.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static void login(FirstActivity first, String password) {
        ((EditText) first.findViewById(R.id.editText1)).setText(password);
        first.findViewById(R.id.button1).performClick();
    }

    /** Waits for the dialog with this title, types into its field and taps Submit. */
    static void typeInDialog(String title, String text) {
        // The latest dialog must be an AlertDialog whose title matches; contentEquals compares the
        // String to the title CharSequence.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && title.contentEquals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Types into the EditText that AppTest.find returns from the dialog's view tree.
        AppTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        AppTest.clickDialogButton("Submit");
    }

    /** Taps the picker label until its list has loaded, then chooses the row with this text. */
    static void pick(FirstActivity first, int label, String item) {
        // The list loads from the server, so a click may open an empty picker; such a dialog is
        // dismissed and the label clicked again on the next poll until a non-empty list shows.
        waitFor(() -> {
            first.findViewById(label).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : null;
            if (dialog != null && dialog.isShowing() && list != null && list.getCount() > 0) {
                return true;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            return false;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Linear search by row text; clicking a row must copy the choice into the label, checked
        // at once.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (item.equals(dialog.getListView().getItemAtPosition(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                assertEquals(item, ((TextView) first.findViewById(label)).getText().toString());
                return;
            }
        }
        // Reaching here means no row matched, and the test fails naming the missing item.
        throw new AssertionError(item + " not in the picker");
    }

    /**
     * Fills the same valid values every call, so only the state and district choices differ
     * between submits.
     */
    static void fillForm(FirstActivity first) {
        ((EditText) first.findViewById(R.id.nameField)).setText("Asha");
        ((EditText) first.findViewById(R.id.last_nameField)).setText("Verma");
        ((EditText) first.findViewById(R.id.zipField)).setText("411001");
        ((EditText) first.findViewById(R.id.emailField)).setText("asha@example.com");
        ((EditText) first.findViewById(R.id.passField1)).setText("asha@123");
        ((EditText) first.findViewById(R.id.passField2)).setText("asha@123");
        // button1 also submits the registration form.
        first.findViewById(R.id.button1).performClick();
    }
}
