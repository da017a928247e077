/*
 * Collects a new member's details for money transfer registration and submits them. The mobile
 * number comes from the caller and is shown read-only. The state choices come from a GET request:
 * the names feed the searchable spinner, and the codes sit in a parallel list indexed by the same
 * position. The add button checks the text fields in a fixed order. Once all checks pass,
 * Member_register sends every field as URL query parameters and shows a success or error dialog
 * from the JSON reply. The state values sent are the ones last stored by the spinner's selection
 * listener.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Member_Register_Money_Transfer_Activity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back;
    TextInputLayout til_mobile_number,til_f_name, til_l_name, til_pin_code, til_city, til_address;
    TextInputEditText edt_mobile, edt_f_name, edt_l_name, edt_pin_code, edt_city, edt_address;
    Button btn_add_member;
    SearchableSpinner spinner;

    /**
     * Parallel lists: state_arr[i] is the name shown at spinner position i and state_code_arr[i]
     * is its code, so both must grow together.
     */
    ArrayList<String> state_arr,state_code_arr;
    /**
     * Holds form values shared by the click handler, the spinner listener and Member_register,
     * which reads them when it builds the request.
     */
    String str_state_name,str_number,str_f_name,str_l_name,str_pin_code,str_city,str_address,str_state_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member__register__money__transfer_);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);

        til_mobile_number = findViewById(R.id.til_mobile_number);
        til_f_name = findViewById(R.id.til_f_name);
        til_l_name = findViewById(R.id.til_l_name);
        til_pin_code = findViewById(R.id.til_pin_code);
        til_city = findViewById(R.id.til_city);
        til_address = findViewById(R.id.til_address);

        edt_mobile = findViewById(R.id.edt_mobile);
        edt_f_name = findViewById(R.id.edt_f_name);
        edt_l_name = findViewById(R.id.edt_l_name);
        edt_pin_code = findViewById(R.id.edt_pin_code);
        edt_city = findViewById(R.id.edt_city);
        edt_address = findViewById(R.id.edt_address);

        btn_add_member = findViewById(R.id.btn_add_member);
        spinner = findViewById(R.id.spinner);

        Bundle bundle = getIntent().getExtras();
        // The caller must supply extras containing mobile_number, because getExtras() is used
        // without a check.
        str_number = bundle.getString("mobile_number");

        // The response arrives later on the main thread, after onCreate returns. The lists created
        // a few lines below therefore already exist when the callback fills them.
        GetStateList();

        edt_mobile.setText(str_number);
        // Disabling the layout stops the passed-in number from being edited. It is the only field
        // not checked on submit.
        til_mobile_number.setEnabled(false);

        state_arr = new ArrayList<>();
        state_code_arr = new ArrayList<>();

        img_back.setOnClickListener(this);
        btn_add_member.setOnClickListener(this);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                str_state_name = adapterView.getItemAtPosition(position).toString();
                // The same position picks the code from the parallel list. For example, choosing
                // the fourth state (position 3) stores state_code_arr.get(3).
                str_state_code = state_code_arr.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.btn_add_member:
                // Values are trimmed, so input made only of spaces counts as empty.
                str_f_name = edt_f_name.getText().toString().trim();
                str_l_name = edt_l_name.getText().toString().trim();
                str_pin_code = edt_pin_code.getText().toString().trim();
                str_city = edt_city.getText().toString().trim();
                str_address = edt_address.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure. That field gets its
                // message and every other field's error is switched off, so only one message shows
                // at a time.
                if (str_f_name.equalsIgnoreCase("")) {
                    til_f_name.setError("Enter First Name");
                    til_l_name.setErrorEnabled(false);
                    til_city.setErrorEnabled(false);
                    til_pin_code.setErrorEnabled(false);
                    til_address.setErrorEnabled(false);
                    edt_f_name.setFocusable(true);

                } else if (str_l_name.equalsIgnoreCase("")) {
                    til_l_name.setError("Enter Last Name");

                    til_f_name.setErrorEnabled(false);
                    til_city.setErrorEnabled(false);
                    til_pin_code.setErrorEnabled(false);
                    til_address.setErrorEnabled(false);
                    edt_l_name.setFocusable(true);

                } else if (str_city.equalsIgnoreCase("")) {
                    til_city.setError("Enter City Name");

                    til_l_name.setErrorEnabled(false);
                    til_f_name.setErrorEnabled(false);
                    til_pin_code.setErrorEnabled(false);
                    til_address.setErrorEnabled(false);
                    edt_city.setFocusable(true);

                } else if (str_pin_code.equalsIgnoreCase("")) {

                    til_pin_code.setError("Enter Pin Code");
                    til_l_name.setErrorEnabled(false);
                    til_city.setErrorEnabled(false);
                    til_f_name.setErrorEnabled(false);
                    til_address.setErrorEnabled(false);
                    edt_pin_code.setFocusable(true);

                } else if (str_pin_code.length() < 6) {

                    // Reached only for a non-empty pin shorter than six characters. For example, a
                    // five-character pin gets this message, because the check is on length alone.
                    til_pin_code.setError("Enter 6-Digit Pin Code");
                    til_l_name.setErrorEnabled(false);
                    til_city.setErrorEnabled(false);
                    til_f_name.setErrorEnabled(false);
                    til_address.setErrorEnabled(false);
                    edt_pin_code.setFocusable(true);

                } else if (str_address.equalsIgnoreCase("")) {
                    til_address.setError("Enter Address");

                    til_l_name.setErrorEnabled(false);
                    til_city.setErrorEnabled(false);
                    til_pin_code.setErrorEnabled(false);
                    til_f_name.setErrorEnabled(false);
                    edt_address.setFocusable(true);

                } else {

                    // All checks passed, so every error is cleared before the request is sent.
                    til_f_name.setErrorEnabled(false);
                    til_l_name.setErrorEnabled(false);
                    til_city.setErrorEnabled(false);
                    til_pin_code.setErrorEnabled(false);
                    til_address.setErrorEnabled(false);

                    Member_register();
                }

                break;
        }
    }

    /**
     * Fetches the state list once. The reply must be an object whose details object holds a result
     * array of entries with state_name and state_code.
     */
    public void GetStateList() {

        String url = "https://www.allindiaapi.com/HMESevaMoneyTransfer/GetStatesList?tokenkey=YOUR_TOKEN_KEY";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject details = jsonObject.getJSONObject("details");
                    JSONArray jsonArray = details.getJSONArray("result");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry has its own try. Both getString calls run before either add,
                        // so a bad entry is skipped whole and the two lists stay aligned.
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String sStateName = object.getString("state_name");
                            String sStateCode = object.getString("state_code");
                            state_arr.add(sStateName);
                            state_code_arr.add(sStateCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is built only after the loop, so the spinner shows nothing until
                    // the whole reply is parsed. If the outer object fails to parse, the spinner
                    // stays empty.
                    ArrayAdapter arrayAdapter  = new ArrayAdapter(Member_Register_Money_Transfer_Activity.this,android.R.layout.simple_spinner_dropdown_item,state_arr);
                    spinner.setAdapter(arrayAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored, which leaves the spinner with no items.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(Member_Register_Money_Transfer_Activity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a non-cancelable loader and sends the form as a GET. The loader is closed in whichever
     * Volley callback runs.
     */
    public void Member_register() {

        ProgressDialog progressDialog = ProgressDialog.show(this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Form values are percent-encoded with Uri.encode, so a space or & in a name or address
        // stays part of that value. The member id and tpass come from GlobalVariable.
        String url = "https://payments.example/api/moneyregistration.aspx?memberid="+ GlobalVariable.id +"&tpass="+GlobalVariable.tpass+"&Mobile_no="+Uri.encode(str_number)+"&firstname="+Uri.encode(str_f_name)+"&lastname="+Uri.encode(str_l_name)+"&Address="+Uri.encode(str_address)+"&City="+Uri.encode(str_city)+"&State_code="+Uri.encode(str_state_code)+"&State_name="+Uri.encode(str_state_name)+"&Pin_code="+Uri.encode(str_pin_code)+"";

        StringRequest getStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The loader is dismissed before parsing, so it closes even when the reply is not
                // valid JSON.
                progressDialog.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    // Only the first array element is read, and it must carry Status and Message
                    // strings.
                    JSONObject object = jsonArray.getJSONObject(0);
                    String status = object.getString("Status");
                    String message = object.getString("Message");

                    // Status is compared without regard to case, so True and TRUE both count as
                    // success. Any other value shows the server's message as an error.
                    if (status.equalsIgnoreCase("True")) {

                        // The success dialog can't be cancelled by tapping outside it. Both button
                        // handlers are empty, so neither button leaves this screen.
                        new FancyAlertDialog.Builder(Member_Register_Money_Transfer_Activity.this)
                                .setTitle("Success")
                                .setMessage(message)
                                .setAnimation(Animation.SIDE)
                                .isCancellable(false)
                                .setIcon(R.drawable.ic_right, Icon.Visible)
                                .setBackgroundColor(Color.parseColor("#1b5e20"))
                                .setPositiveBtnText("OK")
                                .setPositiveBtnBackground(Color.parseColor("#1b5e20"))
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .setNegativeBtnText("Cancel")
                                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .build();
                    } else {

                        GlobalVariable.AwesomeErrorDialog(Member_Register_Money_Transfer_Activity.this, message);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only closes the loader. No message is shown and the
                // form keeps its values.
                progressDialog.dismiss();
            }
        });
        // Each submit creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(getStringRequest);
    }
}
