/*
 * Finds a member to pay. Scan hands off to an external scanner app through the SCAN intent action,
 * and onActivityResult passes the scanned text to GetScanMember. GetScanMember asks the QR lookup
 * service for the member, and a "True" reply opens AfterQrScanActivity with the member's id, name
 * and picture URL. Nearby opens BluetoothMemberListActivity.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds a member to pay: by scanning the member's QR code with the device's scanner app, or from
 * the nearby members list.
 */
public class ScanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Matches the scanner's reply in onActivityResult.
     */
    private static final int SCAN_REQUEST = 1;

    ImageView img_back;
    Button btn_scan, btn_nearby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        btn_scan = findViewById(R.id.btn_scan);
        btn_nearby = findViewById(R.id.btn_nearby);

        img_back.setOnClickListener(this);
        btn_scan.setOnClickListener(this);
        btn_nearby.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.btn_scan:
                // An installed app must handle this action. Otherwise Android throws
                // ActivityNotFoundException here.
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), SCAN_REQUEST);
                break;

            case R.id.btn_nearby:
                startActivity(new Intent(ScanActivity.this, BluetoothMemberListActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code is ignored. SCAN_RESULT carries the decoded
        // text.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK) {
            GetScanMember(data.getStringExtra("SCAN_RESULT"));
        }
    }

    public void GetScanMember(String qrcode) {
        final ProgressDialog progressDialog = ProgressDialog.show(ScanActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The scanned text is Uri.encoded so spaces or & cannot break the query. For example, "a
        // b&c" is sent as "a%20b%26c".
        String url = ServerUtils.Base_url_Api + ServerUtils.qr_code_URL + "ClientIDs=" + GlobalVariable.client_id
                + "&memberid=" + GlobalVariable.id + "&qrcode=" + Uri.encode(qrcode);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        try {
                            // Only the first object of the reply array is read. Its Status must be
                            // "True" in any letter case, and otherwise its Message is shown.
                            JSONObject jsonObject = response.getJSONObject(0);
                            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                                Intent intent = new Intent(ScanActivity.this, AfterQrScanActivity.class);
                                // A missing Member_id, Name or Profile_image throws before the
                                // activity starts, and the error is only logged.
                                intent.putExtra("scan_memberid", jsonObject.getString("Member_id"));
                                intent.putExtra("scan_name", jsonObject.getString("Name"));
                                intent.putExtra("scan_profile_url", jsonObject.getString("Profile_image"));
                                startActivity(intent);
                            } else {
                                GlobalVariable.AwesomeErrorDialog(ScanActivity.this, jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // A network or HTTP failure closes the loader and toasts R.string.error.
                        Toast.makeText(ScanActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // Each lookup creates a new request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(ScanActivity.this);
        requestQueue.add(request);
    }
}
