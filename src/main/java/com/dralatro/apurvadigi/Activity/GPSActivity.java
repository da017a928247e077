/*
 * Offers a way to turn location on: Settings opens the system location settings and closes this
 * screen, and Cancel only closes it.
 */
package com.dralatro.apurvadigi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dralatro.apurvadigi.R;

/** Started by GPSService when GPS is off: offers the system location settings. */
public class GPSActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_gps_settings, btn_gps_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        getSupportActionBar().hide();

        btn_gps_settings = findViewById(R.id.btn_gps_settings);
        btn_gps_cancel = findViewById(R.id.btn_gps_cancel);

        btn_gps_settings.setOnClickListener(this);
        btn_gps_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_gps_settings:
                // Finishing after the launch means returning from system settings does not show
                // this prompt again.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                finish();
                break;

            case R.id.btn_gps_cancel:
                finish();
                break;
        }
    }
}
