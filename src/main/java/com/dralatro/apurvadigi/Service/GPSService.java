/*
 * Started service that checks, on each start, whether the GPS and network location providers are
 * enabled, and opens GPSActivity when GPS is off. onStartCommand reads both provider states into
 * fields and then calls startTracking, which branches on the GPS state. The service does not stop
 * itself and does not support binding.
 */
package com.dralatro.apurvadigi.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dralatro.apurvadigi.Activity.GPSActivity;

public class GPSService extends Service {
    LocationManager locationManager;
    boolean gps_status,network_status;

    private static GoogleApiClient mGoogleApiClient;
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    private static final String BROADCAST_ACTION = "android.location.PROVIDERS_CHANGED";
    private static final int REQUEST_CHECK_SETTINGS = 0x1;
    String TAG = "GPSService";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both provider states are read again on every start, so each new startService call
        // reflects the current settings.
        gps_status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        network_status = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.d(TAG, "onStartCommand");

        startTracking();
        // If the system kills the process, the service is not recreated on its own. The check runs
        // again only on the next explicit start.
        return START_NOT_STICKY;

    }

    private void startTracking() {
        if (gps_status == true) {
            Log.d(TAG, "GPS Enable");
        } else if (gps_status == false) {
            Log.d(TAG, "GPS Disable");
            Intent intent = new Intent(GPSService.this, GPSActivity.class);
            // A service has no activity task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. Without that flag, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only by starting it.
        return null;
    }
}
