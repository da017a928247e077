/*
 * Single-shot location reporter. Once started, it connects to the fused location provider in
 * Google Play services, waits for a fix more accurate than 500 metres, sends that fix with stored
 * member data to a server, and then stops itself. onStartCommand uses currentlyProcessingLocation
 * so that a repeated start does not build a second client. onConnected requests high-accuracy
 * updates every second, and onLocationChanged reads the ids and upload URL from shared
 * preferences, disconnects, and calls sendLocationDataToWebsite. The Volley callbacks stop the
 * service whether the request succeeds or fails.
 */
package com.dralatro.apurvadigi.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;

public class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = "LocationService";
    private static int PERMISSION_ACCESS_FINE_LOCATION = 1;

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Set on the first start and never reset in this class, so later starts of the same instance
     * do nothing. A new instance created after stopSelf begins with false again.
     */
    private boolean currentlyProcessingLocation = false;
    String str_IEMI;
    private String defaultUploadWebsite;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!currentlyProcessingLocation) {
            currentlyProcessingLocation = true;
            startTracking();
        }

        return START_NOT_STICKY;
    }

    private void startTracking() {
        Log.d(TAG, "startTracking");

        // Without Play services, no client is built and no fix ever arrives. The service then
        // stays started until something outside stops it.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {

            // The service registers itself for both connection callbacks. connect() is
            // asynchronous, so the work continues in onConnected or onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

            if (!googleApiClient.isConnected() || !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }

        } else {
            Log.e(TAG, "unable to connect to google play services.");
        }
    }

    /**
     * Saves the fix as the next previous location, then sends a GET whose query is appended
     * straight after url. url must therefore already end in '?'. Values are appended as given,
     * with no encoding. Example: url "…/location.aspx?", c_id "7", member_id "42", latitude 12.5,
     * longitude 77.25 and an empty IMEI give
     * "…/location.aspx?ClientIDs=7&memberid=42&latitude=12.5&longitude=77.25&IMEI_No=".
     */
    protected void sendLocationDataToWebsite(Location location, String url, String member_id, String c_id, String Imei_No) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getDefault());
        Date date = new Date(location.getTime());

        SharedPreferences sharedPreferences = LocationService.this.getSharedPreferences("com.example.tracker.gpstracker.prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // grab the Previous Location if available.
        Location previousLocation = null;

        // On the first call no stored fix exists, so the flag is cleared and previousLocation
        // stays null. On later calls the stored coordinates are read, with 0 as the fallback for a
        // missing key.
        if (sharedPreferences.getBoolean("firstTimeGettingPosition", true)) {
            editor.putBoolean("firstTimeGettingPosition", false);
        } else {
            previousLocation = new Location("");
            previousLocation.setLatitude(sharedPreferences.getFloat("previousLatitude", 0));
            previousLocation.setLongitude(sharedPreferences.getFloat("previousLongitude", 0));
        }

        // Store the current location as the previous one.
        editor.putFloat("previousLatitude", (float) location.getLatitude());
        // Coordinates are narrowed to float for storage and keep about seven significant digits.
        // The query below uses the full double values.
        editor.putFloat("previousLongitude", (float) location.getLongitude());
        // apply() updates memory at once and writes to disk asynchronously, so the request below
        // does not wait for the write.
        editor.apply();

        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("ClientIDs=");
        sb.append(c_id);
        sb.append("&memberid=");
        sb.append(member_id);
        sb.append("&latitude=");
        sb.append(location.getLatitude());
        sb.append("&longitude=");
        sb.append(location.getLongitude());
        sb.append("&IMEI_No=");
        sb.append(Imei_No);

        // The request has no body and expects a JSON array in reply. A reply that does not parse
        // as an array goes to the error listener.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, sb.toString(), null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Both outcomes stop the service, so each started run ends after its one
                        // upload attempt.
                        LocationService.this.stopSelf();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LocationService.this.stopSelf();
                    }
                }
        );
        // A new request queue is created for each upload and is not kept in a field.
        RequestQueue queue = Volley.newRequestQueue(LocationService.this);
        queue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onLocationChanged(Location location) {

        // Null fixes are ignored, and updates keep arriving until a fix passes the accuracy check
        // below.
        if (location != null) {
            String id = "", clint_id = "", url_upload = "";

            SharedPreferences sharedPreferences = LocationService.this.getSharedPreferences("com.example.tracker.gpstracker.prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
            try {
                str_IEMI = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                str_IEMI = null; // newer platforms give the device id to system apps only
            }
            // A null ID, whether from the exception or from the platform, becomes "" and all
            // whitespace is removed, so IMEI_No is never the text "null". For example, "12 34"
            // becomes "1234".
            str_IEMI = str_IEMI == null ? "" : str_IEMI.replaceAll("\\s", "");
            String imei_no = str_IEMI;

            // These keys come from the same preferences file as the previous location. A missing
            // key yields "", and the upload is still sent.
            id = sharedPreferences.getString("id", "");
            clint_id = sharedPreferences.getString("clint_id", "");
            url_upload = sharedPreferences.getString("url", "");

            // Accuracy is a radius in metres: a 650 m fix is skipped and the next one awaited,
            // while 40 m passes. A fix with no accuracy reports 0.0 and also passes. Updates stop
            // before sending so that further fixes stop arriving.
            if (location.getAccuracy() < 500.0f) {
                stopLocationUpdates();
                sendLocationDataToWebsite(location, url_upload, id, clint_id, imei_no);
            }
        }
    }

    /**
     * Disconnecting ends the update stream requested in onConnected. Thanks to the null and
     * connected checks, the call does nothing before the client exists or once it is disconnected.
     */
    private void stopLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "onConnected");

        // An interval and fastest interval of 1000 ms at high-accuracy priority deliver fixes
        // about once a second until one is accurate enough.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        try {
            // Without location permission this throws SecurityException, which is only logged. No
            // fixes then arrive, and the service keeps running.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        } catch (SecurityException securityException) {
            Log.e(TAG, "Go into settings and find Gps Tracker app and enable Location.");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed");
        // The service ends here without sending anything; stopLocationUpdates does nothing if the
        // client never connected.
        stopLocationUpdates();
        stopSelf();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logged; the service is not stopped and no upload is made here.
        Log.e(TAG, "GoogleApiClient connection has been suspended.");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
