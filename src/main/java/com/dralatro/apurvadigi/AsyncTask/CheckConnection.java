package com.dralatro.apurvadigi.AsyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.dralatro.apurvadigi.Helper.GlobalVariable;

/**
 * Checks the network on a worker thread and reports the answer on the UI thread, where the
 * listener may commit fragments.
 */
public class CheckConnection extends AsyncTask<Activity, Void, Boolean> {

    OnResult onResult;

    public void setOnResult(OnResult onResult) {
        this.onResult = onResult;
    }

    @Override
    protected Boolean doInBackground(Activity... activities) {
        return GlobalVariable.isNetworkAvailable(activities[0]);
    }

    @Override
    protected void onPostExecute(Boolean isConnected) {
        onResult.connectionResult(isConnected);
    }

    public interface OnResult {
        void connectionResult(Boolean isConnected);
    }
}
