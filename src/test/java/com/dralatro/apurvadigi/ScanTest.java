/*
 * Drives the QR scan, nearby-member and location flows under Robolectric: each test signs in
 * through AppTest, then moves from screen to screen by building each target activity from the
 * intent the previous one issued. openScan, scanned and follow chain together, so a scan test
 * reaches ScanActivity from the dashboard shortcut, hands it a scanner result and inspects the
 * activity it launches. The service tests take the services sign-in started, in their start order,
 * drive them directly and check what StandIn.state() recorded for member 101.
 */
package com.dralatro.apurvadigi;

import static com.dralatro.apurvadigi.AppTest.findText;
import static com.dralatro.apurvadigi.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.AfterQrScanActivity;
import com.dralatro.apurvadigi.Activity.BluetoothMemberListActivity;
import com.dralatro.apurvadigi.Activity.GPSActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Activity.ScanActivity;
import com.dralatro.apurvadigi.Activity.ShakeBTFinalActivity;
import com.dralatro.apurvadigi.Service.GPSService;
import com.dralatro.apurvadigi.Service.LocationService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** QR scan, nearby members, and location tracking. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void scannedMemberCodeShowsThatMember() {
        ScanActivity scan = openScan();
        scanned(scan, "102");
        // peekNextStartedActivity leaves the intent queued so follow can consume it on the next
        // line; the launch only happens after the lookup completes, hence waitFor.
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        AfterQrScanActivity after = follow(scan, AfterQrScanActivity.class);
        assertEquals("102", text(after, R.id.txt_member_id_scan));
        assertEquals("Sita Devi", text(after, R.id.txt_user_name_scan));
        // The back arrow finishes the member screen rather than starting another one.
        after.findViewById(R.id.img_back).performClick();
        assertTrue(after.isFinishing());
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        ScanActivity scan = openScan();
        scanned(scan, "NOT-A-MEMBER");
        // The refusal appears in a dialog, so the condition needs the latest dialog to be showing
        // and to hold the message somewhere in its view tree.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && findText(dialog.getWindow().getDecorView(), "Invalid QR Code") != null;
        });
        // getNextStartedActivity consumes the queue; null proves no member screen was opened for
        // the unknown code.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void tappedNearbyMemberOpensThatMember() {
        ScanActivity scan = openScan();
        // The nearby button leads to the member list, and a row is tapped by its visible text, not
        // by position.
        scan.findViewById(R.id.btn_nearby).performClick();
        BluetoothMemberListActivity list = follow(scan, BluetoothMemberListActivity.class);
        RecyclerView members = list.findViewById(R.id.recyclerView_bt_member);
        AppTest.tap(members, "Raj");
        ShakeBTFinalActivity picked = follow(list, ShakeBTFinalActivity.class);
        assertEquals("Raj", text(picked, R.id.txt_user_name_bt));
        picked.findViewById(R.id.img_back).performClick();
        assertTrue(picked.isFinishing());
    }

    @Test
    public void servicesRunAfterSignInAndAFixReachesTheServer() {
        AppTest.signIn();
        // getNextStartedService pops services in the order they were started, so the GPS service
        // must come first and the tracker second; swapping these two lines would swap the
        // assertions.
        Intent gps = shadowOf(app()).getNextStartedService();
        Intent tracker = shadowOf(app()).getNextStartedService();
        assertEquals(GPSService.class.getName(), gps.getComponent().getClassName());
        assertEquals(LocationService.class.getName(), tracker.getComponent().getClassName());

        // the device's part: its IMEI and a fix from the fused provider
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // Builds the tracker from the intent sign-in sent and runs onStartCommand with flags 0 and
        // start id 1, as the system would after startService.
        LocationService service = Robolectric.buildService(LocationService.class, tracker).create()
                .startCommand(0, 1).get();
        Location fix = new Location("fused");
        fix.setLatitude(26.9124);
        fix.setLongitude(75.7873);
        fix.setAccuracy(20f);
        // Handing the location straight to onLocationChanged skips the platform provider; the
        // service is expected to post it for member 101.
        service.onLocationChanged(fix);

        waitFor(() -> !StandIn.state().locations("101").isEmpty());
        // Each entry is a [latitude, longitude] pair of strings, and the values must come through
        // unchanged, e.g. 26.9124 stays "26.9124".
        List<String[]> sent = StandIn.state().locations("101");
        assertEquals("26.9124", sent.get(0)[0]);
        assertEquals("75.7873", sent.get(0)[1]);

        // a device without a readable id still reports its fix
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        // Same location again with a null device id; a second entry, making the size 2, shows the
        // service still posts without an IMEI.
        service.onLocationChanged(fix);
        waitFor(() -> StandIn.state().locations("101").size() == 2);
    }

    @Test
    public void gpsOffOpensTheLocationPromptWhichOpensTheSettings() {
        AppTest.signIn();
        Intent gps = shadowOf(app()).getNextStartedService();
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);

        // With GPS enabled, starting the GPS service must open no screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildService(GPSService.class, gps).create().startCommand(0, 1);
        assertNull(shadowOf(app()).getNextStartedActivity());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A second instance with start id 2 repeats the check with GPS disabled, which must now
        // launch the prompt activity.
        Robolectric.buildService(GPSService.class, gps).create().startCommand(0, 2);
        Intent prompt = shadowOf(app()).getNextStartedActivity();
        assertEquals(GPSActivity.class.getName(), prompt.getComponent().getClassName());

        GPSActivity activity = Robolectric.buildActivity(GPSActivity.class, prompt).setup().get();
        activity.findViewById(R.id.btn_gps_settings).performClick();
        // The settings button sends the system location-settings action and closes the prompt.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    /** Signs in, taps the dashboard's QR_Code shortcut and follows it to ScanActivity. */
    private static ScanActivity openScan() {
        MainActivity main = AppTest.signIn();
        RecyclerView shortcuts = main.findViewById(R.id.recyclerView_shortcut_menu);
        // The shortcuts are rows of a RecyclerView, so the entry is found by its label text.
        AppTest.tap(shortcuts, "QR_Code");
        return follow(main, ScanActivity.class);
    }

    /** Taps Scan and delivers the scanner app's result for the SCAN intent it was sent. */
    private static void scanned(ScanActivity scan, String text) {
        scan.findViewById(R.id.btn_scan).performClick();
        // The scan button hands off to an external scanner for a result; receiveResult replays the
        // answer against this same request intent, so onActivityResult sees the matching request
        // code.
        Intent request = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
        // The scanned code travels in the SCAN_RESULT extra, as a scanner app returns it.
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** Builds the activity that from started, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Consumes the next started intent, so each call advances past one launch; the class check
        // fails at once if something else was started, and setup() runs the full create-to-resume
        // lifecycle.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView or subclass; a missing id makes the cast yield null and
        // getText throw.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Application app() {
        // The application's shadow records services and activities started outside any single
        // activity, as sign-in's services are.
        return RuntimeEnvironment.getApplication();
    }
}
