/*
 * Looks up a money-transfer customer by mobile number. Search checks the length and calls
 * GetCustomerDetail. A known customer's name is then shown in lay_customer, while an unknown
 * number opens Member_Register_Money_Transfer_Activity. str_number and customer_name, set by the
 * lookup, are what the two beneficiary buttons pass on to BeneficiaryListActivity.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back;
    TextInputLayout til_mobile_number;
    TextInputEditText edt_mobile_number;
    Button btn_search, btn_beneficiary_list, btn_add_beneficiary;
    LinearLayout lay_customer;
    TextView txt_customer_name;

    /**
     * str_number is set on every search. customer_name is set only by a successful lookup and
     * stays null before one.
     */
    String str_number, customer_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        til_mobile_number = findViewById(R.id.til_mobile_number);
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        btn_search = findViewById(R.id.btn_search);
        btn_beneficiary_list = findViewById(R.id.btn_beneficiary_list);
        btn_add_beneficiary = findViewById(R.id.btn_add_beneficiary);
        lay_customer = findViewById(R.id.lay_customer);
        txt_customer_name = findViewById(R.id.txt_customer_name);

        img_back.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        btn_beneficiary_list.setOnClickListener(this);
        btn_add_beneficiary.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.btn_search:
                str_number = edt_mobile_number.getText().toString().trim();
                // Hiding the panel first keeps the previous customer's name from showing during a
                // new search.
                lay_customer.setVisibility(View.GONE);
                // Only a minimum is checked: 9 characters show the error, and 10 or more pass.
                if (str_number.length() < 10) {
                    til_mobile_number.setError("Enter 10-Digit Mobile Number");
                } else {
                    // Disabling the error also removes the earlier error text.
                    til_mobile_number.setErrorEnabled(false);
                    GetCustomerDetail();
                }
                break;

            case R.id.btn_beneficiary_list:
                OpenBeneficiary("Beneficiary");
                break;

            case R.id.btn_add_beneficiary:
                OpenBeneficiary("Add Beneficiary");
                break;
        }
    }

    /**
     * Both buttons open the same activity and differ only in page_type. Values from the latest
     * lookup go with it, and customer_name may be null.
     */
    private void OpenBeneficiary(String page_type) {
        Intent intent = new Intent(MoneyTransferActivity.this, BeneficiaryListActivity.class);
        intent.putExtra("customer_name", customer_name);
        intent.putExtra("number", str_number);
        intent.putExtra("page_type", page_type);
        startActivity(intent);
    }

    public void GetCustomerDetail() {
        final ProgressDialog progressDialog = ProgressDialog.show(MoneyTransferActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The member id and tpass come from GlobalVariable, and the searched number is appended as
        // Mobile_no.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerUtils.Base_url_Api + ServerUtils.customer_detail_URL
                + "memberid=" + GlobalVariable.id
                + "&tpass=" + GlobalVariable.tpass
                + "&Mobile_no=" + str_number,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // The reply must hold a "details" object. A status of "1" marks a
                            // known customer, and any other value opens registration with the
                            // number under "mobile_number".
                            JSONObject details = new JSONObject(response).getJSONObject("details");
                            if (details.getString("status").equalsIgnoreCase("1")) {
                                customer_name = details.getString("customer_name");
                                txt_customer_name.setText(customer_name);
                                lay_customer.setVisibility(View.VISIBLE);
                            } else {
                                Intent intent = new Intent(MoneyTransferActivity.this, Member_Register_Money_Transfer_Activity.class);
                                intent.putExtra("mobile_number", str_number);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure only the loader is closed, and no message is shown.
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(MoneyTransferActivity.this);
        requestQueue.add(stringRequest);
    }
}
