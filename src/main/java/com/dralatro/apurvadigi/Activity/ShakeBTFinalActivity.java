/*
 * Shows a name and a profile image that arrive as the launching intent's extras "bt_name" and
 * "bt_profile_url", with the action bar hidden; the back arrow is its only control and closes the
 * screen.
 */
package com.dralatro.apurvadigi.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

/** The member picked in the nearby members list. */
public class ShakeBTFinalActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back, img_profile_bt;
    TextView txt_user_name_bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_bt_final);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        img_profile_bt = findViewById(R.id.img_profile_bt);
        txt_user_name_bt = findViewById(R.id.txt_user_name_bt);

        // The launcher must put both extras in the intent; the name is shown exactly as given.
        Bundle bundle = getIntent().getExtras();
        txt_user_name_bt.setText(bundle.getString("bt_name"));
        // Picasso fetches the URL off the main thread, so the image appears after onCreate
        // returns.
        Picasso.with(this).load(bundle.getString("bt_profile_url")).into(img_profile_bt);

        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

        }
    }
}
