/*
 * Shows a scan result: the member id, name and profile picture passed in the launching intent's
 * extras, with a back arrow that closes the screen.
 */
package com.dralatro.apurvadigi.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

public class AfterQrScanActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back,img_profile_scan;
    TextView txt_user_name_scan,txt_member_id_scan;
    String str_scan_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_qr_scan);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        img_profile_scan = findViewById(R.id.img_profile_scan);
        txt_user_name_scan = findViewById(R.id.txt_user_name_scan);
        txt_member_id_scan = findViewById(R.id.txt_member_id_scan);

        // The caller must pass extras. getExtras() is used without a null check, so starting this
        // screen with no extras fails here.
        Bundle bundle = getIntent().getExtras();
        String sMemberid = bundle.getString("scan_memberid");
        String sName = bundle.getString("scan_name");
        String sProfileUrl = bundle.getString("scan_profile_url");

        txt_member_id_scan.setText(sMemberid);
        txt_user_name_scan.setText(sName);
        // Picasso loads the profile image in the background and sets it into the view when it
        // arrives.
        Picasso.with(this).load(sProfileUrl).into(img_profile_scan);

        img_back.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Only the back arrow registers this listener, so its id is the only case handled.
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

        }
    }
}
