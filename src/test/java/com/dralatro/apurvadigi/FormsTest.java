/*
 * Signs in as member 101 before each test, opens service screens from dashboard tiles through
 * TravelTest.tapTile, and checks their step-by-step forms. walk drives a multi-section form
 * forward with Next and back with Previous. At each step assertStep checks that exactly one
 * section shows, the StateProgressBar agrees, and Previous is disabled only on the first step.
 * Other tests cover fields that appear for one choice, a three-box limit, the AEPS agent lookup
 * for two members, IFSC verification against StandIn data, and the headers of seven more screens.
 * walk and the seven-screen test leave each screen with back, which waits for the utility grid so
 * the next tile can be tapped.
 */
package com.dralatro.apurvadigi;

import static com.dralatro.apurvadigi.AppTest.shown;
import static com.dralatro.apurvadigi.AppTest.waitFor;
import static com.dralatro.apurvadigi.TravelTest.tapTile;
import static com.dralatro.apurvadigi.TravelTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.TextInputLayout;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Utils.ServerUtils;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.romainpiel.shimmer.ShimmerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Reassigned in the AEPS test when a second member signs in, so later lines there act on the
     * new activity.
     */
    MainActivity main;

    @Before
    public void signIn() {
        main = AppTest.signIn();
    }

    void open(String tile, String title) {
        // The header can differ from the tile text: the tile "Pan Card ( NSDL )" opens a screen
        // headed "Pan Card (NSDL)".
        tapTile(main, tile);
        assertEquals(title, text(main, R.id.headText));
    }

    void back() {
        // The wait for the grid ensures the dashboard is back before the next tile is tapped.
        main.onBackPressed();
        waitFor(() -> shown(main, R.id.grid_utilities));
    }

    int state() {
        // State numbers start at 1, which is why assertStep expects k + 1 for section index k.
        return ((StateProgressBar) main.findViewById(R.id.statprogress_bar)).getCurrentStateNumber();
    }

    void click(int id) {
        // performClick runs the listener at once without idling the looper, so assertions right
        // after a click see only its synchronous effects.
        main.findViewById(id).performClick();
    }

    /** Checks that only section k shows, the bar is on state k + 1 and Previous works from step 1 on. */
    void assertStep(int[] sections, int k) {
        assertEquals(k + 1, state());
        for (int s = 0; s < sections.length; s++) {
            // Checks every section: with sections {a, b, c} and k = 1, only b may be shown.
            assertEquals(s == k, shown(main, sections[s]));
        }
        assertEquals(k > 0, main.findViewById(R.id.btn_previous).isEnabled());
    }

    /** Steps through every section to the last and back; send (0: none) shows only on the last step. */
    void walk(String tile, String title, int send, int... sections) {
        open(tile, title);
        // Index of the final section; a form with five sections gives 4.
        int last = sections.length - 1;
        for (int k = 0; k <= last; k++) {
            assertStep(sections, k);
            // With send set to 0, the check is that btn_send stays hidden on every step, the last
            // included. Otherwise the given button must appear on the last step and on no other.
            assertEquals(k == last && send != 0, shown(main, send != 0 ? send : R.id.btn_send));
            // Next may be hidden on the last step; it is clicked only when shown, so the loop
            // never assumes it exists.
            if (shown(main, R.id.btn_next)) {
                click(R.id.btn_next);
            }
        }
        // If Next was still shown and clicked on the last step, the form must not have moved past
        // it.
        assertStep(sections, last);
        // Walks back one step at a time to the first section, checking the bar and the sections at
        // each step.
        for (int k = last - 1; k >= 0; k--) {
            click(R.id.btn_previous);
            assertStep(sections, k);
        }
        back();
    }

    @Test
    public void everyFormStepsThroughItsSectionsWithTheBar() {
        // Short names for the section ids several forms share.
        int personal = R.id.lay_personal_information, address = R.id.lay_address_information,
                other = R.id.lay_other_information, doc = R.id.lay_document, send = R.id.btn_send;
        walk("Cast Certificate", "Cast Certificate", send, personal, address, other, doc);
        walk("Domicile Certificate", "Domicile Certificate", send, personal, address, other, doc);
        walk("Apply Driving Licence", "Apply Driving Licence", send,
                R.id.lay_first_page, personal, R.id.lay_address, other, doc);
        // Food License has three sections, the fewest here; the others have four or five, except
        // Passport and Update Voter with three.
        walk("Food License Enrolment", "Food License Enrolment", send, personal, address, doc);
        walk("Income Certificate", "Income Certificate", send,
                personal, address, R.id.lay_bussiness_information, R.id.lay_income_information, doc);
        // New Voter passes 0 because its send button appears only after the declaration box is
        // ticked, which the declaration test covers.
        walk("New Voter Enrollment", "New Voter Enrollment", 0,
                R.id.lay_first_page, personal, R.id.lay_address, doc, R.id.lay_declaration);
        walk("Pan Card ( NSDL )", "Pan Card (NSDL)", send, R.id.lay_application_information, personal, address,
                R.id.lay_office_address_information, doc);
        walk("Passport", "Passport", send, personal, other, doc);
        walk("Udyog Aadhaar Enrollment", "Udyog Aadhaar Enrollment", send,
                R.id.lay_first_page, R.id.lay_second_page, R.id.lay_third_page, R.id.lay_fourth_page);
        // Update Voter ends with btn_submit instead of btn_send.
        walk("Update Voter", "Update Voter", R.id.btn_submit,
                R.id.lay_check_box_information, personal, R.id.lay_update_doc);
    }

    @Test
    public void domicileResidenceChoiceShowsTheYearField() {
        open("Domicile Certificate", "Domicile Certificate");
        // Two Nexts reach the third section, where the residence choice sits.
        click(R.id.btn_next);
        click(R.id.btn_next);
        assertFalse(shown(main, R.id.til_to_year));
        // Choosing the year option reveals the year field, and choosing the birth option hides it
        // again.
        click(R.id.rb_to_year);
        assertTrue(shown(main, R.id.til_to_year));
        click(R.id.rb_to_birth);
        assertFalse(shown(main, R.id.til_to_year));
    }

    @Test
    public void newVoterDeclarationSwapsNavigationForSend() {
        open("New Voter Enrollment", "New Voter Enrollment");
        // Four Nexts reach the fifth section, the declaration.
        for (int i = 0; i < 4; i++) {
            click(R.id.btn_next);
        }
        // Until the box is ticked, the Previous and Next row shows and send does not; ticking
        // swaps them and unticking swaps them back.
        assertTrue(shown(main, R.id.lay_buttons));
        click(R.id.cb_declaration);
        assertFalse(shown(main, R.id.lay_buttons));
        assertTrue(shown(main, R.id.btn_send));
        click(R.id.cb_declaration);
        assertTrue(shown(main, R.id.lay_buttons));
        assertFalse(shown(main, R.id.btn_send));
    }

    @Test
    public void panCorrectionTypeAsksForThePanNumber() {
        open("Pan Card ( NSDL )", "Pan Card (NSDL)");
        // a new PAN: no correction boxes or PAN number, the AO code is asked on the last step
        assertFalse(shown(main, R.id.lay_checkbox));
        click(R.id.btn_next);
        assertFalse(shown(main, R.id.til_pan_number));
        // One Next plus these three reach the document step of five, where the AO code section
        // shows for a new PAN.
        for (int i = 0; i < 3; i++) {
            click(R.id.btn_next);
        }
        assertTrue(shown(main, R.id.lay_ao));
        // Four Previous presses return to the first step, where the application type spinner sits.
        for (int i = 0; i < 4; i++) {
            click(R.id.btn_previous);
        }

        click(R.id.sp_application_type);
        Dialog types = ShadowDialog.getLatestDialog();
        ListView list = AppTest.find(types.getWindow().getDecorView(), ListView.class);
        // The item text is compared exactly as the spinner holds it.
        assertEquals("Changes or Correction in Existinf PAN Data", list.getItemAtPosition(2));
        // The selection listener's effect may run later, hence the wait for the correction boxes.
        list.performItemClick(null, 2, 2);
        waitFor(() -> shown(main, R.id.lay_checkbox));
        click(R.id.btn_next);
        assertTrue(shown(main, R.id.til_pan_number));
        for (int i = 0; i < 3; i++) {
            click(R.id.btn_next);
        }
        // With the correction type chosen, the last step no longer asks for the AO code.
        assertFalse(shown(main, R.id.lay_ao));
    }

    @Test
    public void updateVoterRefusesAFourthTick() {
        open("Update Voter", "Update Voter");
        int[] boxes = {R.id.cb_name, R.id.cb_dob, R.id.cb_gender, R.id.cb_address};
        for (int box : boxes) {
            click(box);
        }
        // Three ticks are accepted; the fourth is refused with this toast and left unticked.
        assertEquals("You Can Select only 3 at Once.", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_address)).isChecked());
        // a freed slot can be taken
        click(R.id.cb_dob);
        click(R.id.cb_address);
        assertTrue(((CheckBox) main.findViewById(R.id.cb_address)).isChecked());
        // Two Nexts reach the update section, which shows only the parts for the ticked boxes:
        // name, gender and address.
        click(R.id.btn_next);
        click(R.id.btn_next);
        int[] shownSections = {R.id.lay_name_update, R.id.lay_gender_update, R.id.lay_address_update};
        for (int s : shownSections) {
            assertTrue(shown(main, s));
        }
        // dob was unticked and photo never ticked, so both parts stay hidden.
        assertFalse(shown(main, R.id.lay_dob_update));
        assertFalse(shown(main, R.id.lay_photo_update));
    }

    @Test
    public void aepsShowsTheRegisteredAgent() {
        // The member's token as StandIn holds it; the app must have stored it before AEPS is
        // opened, because the agent request carries it.
        String token = StandIn.state().member("9876543210").token;
        waitFor(() -> token.equals(GlobalVariable.token_key));
        open("AEPS (ICICI Bank)", "AEPS (ICICI Bank)");
        waitFor(() -> shown(main, R.id.lay_aeps));
        assertFalse(shown(main, R.id.lay_aeps_agent_registration));
        // Agent id and name come from the agent-detail reply for member 101.
        assertEquals("AEPS0101", text(main, R.id.edt_agent_id));
        assertEquals("Ravi Kumar", text(main, R.id.edt_agent_name_aeps));
        // The request URL ends with the stored token, the signed-in phone number and member id
        // 101.
        assertTrue(ServerUtils.aeps_agent_detail_URL().endsWith("tokenkey=" + token + "&agent_mobile=9876543210&agent_id=101"));

        int[] steps = {R.id.lay_personal_information, R.id.lay_document};
        assertStep(steps, 0);
        // On this two-step form Submit shows only on the last step, where Next is hidden.
        assertFalse(shown(main, R.id.btn_submit));
        click(R.id.btn_next);
        assertStep(steps, 1);
        assertTrue(shown(main, R.id.btn_submit));
        assertFalse(shown(main, R.id.btn_next));
        click(R.id.btn_previous);
        assertStep(steps, 0);
        assertTrue(shown(main, R.id.btn_next));

        // a second member in the same run is asked for their own agent (Sita is not registered)
        main = AppTest.signIn("9123456780", "sita@123");
        // Waits until the static token becomes TK102, so AEPS is not opened while member 101's
        // token is still stored.
        waitFor(() -> "TK102".equals(GlobalVariable.token_key));
        open("AEPS (ICICI Bank)", "AEPS (ICICI Bank)");
        // Sita has no agent record, so the registration form shows in place of the agent details.
        waitFor(() -> shown(main, R.id.lay_aeps_agent_registration));
        assertFalse(shown(main, R.id.lay_aeps));
    }

    @Test
    public void ifscVerifyShowsTheCodesDetailsAndRefusesAnEmptyOrUnknownCode() {
        open("IFSC Verification", "IFSC Verification");
        // With the code field empty, the error is set on the input layout and the details section
        // stays hidden.
        click(R.id.btn_verify);
        assertEquals("Enter Valid IFSC Code", ((TextInputLayout) main.findViewById(R.id.til_ifsc_code)).getError().toString());
        assertFalse(shown(main, R.id.lay_ifsc_detail));

        // Only the bank name and code are checked for this code; the full set of fields is checked
        // with the next one.
        verifyIfsc("HDFC0000999");
        assertEquals("HDFC Bank", text(main, R.id.txt_bank_name));
        assertEquals("HDFC0000999", text(main, R.id.txt_ifsc));
        verifyIfsc("SBIN0001234");
        int[] fields = {R.id.txt_bank_name, R.id.txt_branch_name, R.id.txt_bankcode, R.id.txt_ifsc,
                R.id.txt_address, R.id.txt_city, R.id.txt_district, R.id.txt_state, R.id.txt_contact};
        String[] details = {"State Bank of India", "Udaipur Main Branch", "SBIN", "SBIN0001234", "Main Road, Udaipur",
                "Udaipur", "Udaipur", "Rajasthan", "1800001234"};
        for (int i = 0; i < fields.length; i++) {
            // Each of the nine fields shows the matching value from the reply, in the order both
            // arrays list them.
            assertEquals(details[i], text(main, fields[i]));
        }
        // each field's shimmer starts once it is laid out and sweeps across it (Robolectric ends
        // the endless animation after its first frames)
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : fields) {
            ShimmerTextView field = main.findViewById(id);
            assertTrue(field.isSetUp());
            // The gradient's x position must have reached the field's width, within half a pixel.
            assertEquals(field.getWidth(), field.getGradientX(), 0.5f);
        }

        // An unknown code brings up an error dialog and hides the details, even though the
        // previous lookup had shown them.
        verifyIfsc("ABCD0000001");
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(AppTest.findText(error.getWindow().getDecorView(), "Invalid IFSC Code"));
        assertFalse(shown(main, R.id.lay_ifsc_detail));
    }

    /** Types the code, taps Verify and waits for the reply. */
    void verifyIfsc(String code) {
        ((EditText) main.findViewById(R.id.edt_ifsc_code)).setText(code);
        click(R.id.btn_verify);
        // Relies on Verify showing a progress dialog during the click itself; if none was shown,
        // the wait passes at once.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theSevenNewServiceScreensOpenFromTheirTiles() {
        String[][] screens = {
                {"Check Status of Voter", "Check Voter Status"},
                {"Bank Account Name Verification", "Bank Account Name Verification"},
                {"GST Enrollment", "GST Enrollment"},
                {"Food License Verification", "Food License Verification"},
                {"PAN Card Verification", "PAN Card Verification"},
                {"Pan Card ( UTI )", "Pan Card (UTI)"},
                {"Aadhar Pan Link", "Aadhar Pan Link"}};
        // Each tile's screen must set both the shared header and its own service-name text to the
        // expected title; back then returns to the grid for the next tile.
        for (String[] s : screens) {
            open(s[0], s[1]);
            assertEquals(s[1], text(main, R.id.txt_service_name));
            back();
        }
    }
}
