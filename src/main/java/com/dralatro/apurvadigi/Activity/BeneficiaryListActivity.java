/*
 * Lists the beneficiaries saved for one customer mobile number and runs the flow that adds a new
 * one. onCreate reads the customer name, mobile number and page type from the launching intent,
 * shows one of two panels, and fills a searchable bank spinner. On the list panel it also fetches
 * the beneficiaries. Adding a beneficiary runs an automatic IFSC lookup, then an optional charged
 * account verification, then AddBenificiary. That call stores a transaction id in GlobalVariable
 * and opens an OTP dialog, and OTPVerify sends that id back. Every network call is a Volley GET
 * whose callbacks run on the UI thread and share the str_* fields and the listItem list behind the
 * RecyclerView adapter.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;
import com.dralatro.apurvadigi.Adapter.BanificiaryListAdapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity handles both panels. It dispatches the back image and all four buttons through a
 * single onClick switch on view id, and it reloads the list through onRefresh when the user swipes
 * down.
 */
public class BeneficiaryListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    ImageView img_back;
    Button btn_add_beneficiary, btn_beneficiary_list, btn_verify_account, btn_next;
    TextInputLayout til_customer_name, til_account_number,til_ifse_code,til_account_holder_name,til_mobile_number;
    TextInputEditText edt_customer_name,edt_account_number, edt_ifse_code, edt_account_holder_name, edt_mobile_number;
    LinearLayout lay_add_beneficiary,lay_beneficiary_list;
    RelativeLayout lay_error_view, lay_spinner;
    SearchableSpinner spinner;
    ArrayAdapter<String> adapter;
    /**
     * Holds the bank names that GetBankList appends and that back the spinner's adapter.
     * GetIFSCDetail looks bank names up by position in this list.
     */
    ArrayList<String> bankName_arr;
    /**
     * This is the same list instance handed to banificiaryListAdapter, so it is changed in place
     * and followed by notifyDataSetChanged. Assigning a new list after onCreate would detach it
     * from the adapter.
     */
    private List<ContactModel> listItem;
    RecyclerView recyclerView_banificiary;
    BanificiaryListAdapter banificiaryListAdapter;

    SwipeRefreshLayout swipeRefreshLayout;

    //Dialog Layout Component
    AlertDialog alertDialog;

    /**
     * Set by the OTP text watcher or the process button just before OTPVerify reads it into the
     * request URL.
     */
    String str_otp;
    /**
     * Form values are captured into these fields when a button is pressed, and the request methods
     * read them from here rather than from the views. That is why AccountVerification and
     * AddBenificiary send what was typed at press time.
     */
    String number = "", customer_name = "", str_account_number = "", str_ifse_code = "",
            str_account_holder_name = "", str_mobile_number = "", str_bank_name = "";
    /**
     * "Beneficiary" (in any case) opens the list panel; any other value opens the add panel.
     */
    String page_type="";

    TextInputEditText inputEditText_otp;
    TextInputLayout inputLayout;
    TextInputLayout inputLayout_otp;
    Button btn_otp_process,btn_otp_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);
        // The layout supplies its own header with img_back, so the action bar is hidden.
        getSupportActionBar().hide();

        img_back = (ImageView)findViewById(R.id.img_back);
        btn_add_beneficiary = (Button)findViewById(R.id.btn_add_beneficiary);
        btn_beneficiary_list = (Button)findViewById(R.id.btn_beneficiary_list);
        btn_verify_account = (Button)findViewById(R.id.btn_verify_account);
        btn_next = (Button)findViewById(R.id.btn_next);

        til_customer_name = (TextInputLayout) findViewById(R.id.til_customer_name);
        til_account_number = (TextInputLayout) findViewById(R.id.til_account_number);
        til_ifse_code = (TextInputLayout) findViewById(R.id.til_ifse_code);
        til_account_holder_name = (TextInputLayout) findViewById(R.id.til_account_holder_name);
        til_mobile_number = (TextInputLayout) findViewById(R.id.til_mobile_number);

        edt_customer_name = (TextInputEditText)findViewById(R.id.edt_customer_name);
        edt_account_number = (TextInputEditText)findViewById(R.id.edt_account_number);
        edt_ifse_code = (TextInputEditText)findViewById(R.id.edt_ifse_code);
        edt_account_holder_name = (TextInputEditText)findViewById(R.id.edt_account_holder_name);
        edt_mobile_number = (TextInputEditText)findViewById(R.id.edt_mobile_number);

        spinner = (SearchableSpinner)findViewById(R.id.spinner);

        lay_add_beneficiary = (LinearLayout) findViewById(R.id.lay_add_beneficiary);
        lay_beneficiary_list = (LinearLayout) findViewById(R.id.lay_beneficiary_list);
        inputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);

        lay_spinner = (RelativeLayout) findViewById(R.id.lay_spinner);
        lay_error_view = (RelativeLayout) findViewById(R.id.lay_error_view);
        recyclerView_banificiary = (RecyclerView) findViewById(R.id.recyclerView_banificiary);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        // The intent must carry all three extras. page_type is dereferenced below without a null
        // check, and number is used in every list request.
        Bundle extras = getIntent().getExtras();
        customer_name = extras.getString("customer_name");
        number = extras.getString("number");
        page_type= extras.getString("page_type");

        // The name and number are also copied into static GlobalVariable fields, which outlive
        // this activity.
        GlobalVariable.mt_customer_name=customer_name;
        GlobalVariable.mt_number = number;

        if (page_type.equalsIgnoreCase("Beneficiary")){
            lay_beneficiary_list.setVisibility(View.VISIBLE);
            // The request runs asynchronously. Its response listener executes on the UI thread
            // after onCreate returns, by which time listItem and the adapter created below already
            // exist.
            GetbenificiaryList(number);
        }else {
            lay_add_beneficiary.setVisibility(View.VISIBLE);
        }

        // The customer name and mobile number come from the intent, and their layouts are disabled
        // so they cannot be edited. btn_next still reads the mobile number back from
        // edt_mobile_number.
        edt_customer_name.setText(customer_name);
        edt_mobile_number.setText(number);
        til_customer_name.setEnabled(false);
        til_mobile_number.setEnabled(false);

        bankName_arr = new ArrayList<>();

        listItem = new ArrayList<>();

        // The bank list is loaded for both panels, so the spinner normally has its adapter before
        // an IFSC lookup tries to select a bank in it.
        GetBankList();

        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        recyclerView_banificiary.setHasFixedSize(true);
        recyclerView_banificiary.setLayoutManager(new LinearLayoutManager(BeneficiaryListActivity.this));
        // The adapter receives the same listItem instance, so later clear/add calls plus
        // notifyDataSetChanged are enough to redraw the rows.
        banificiaryListAdapter = new BanificiaryListAdapter(BeneficiaryListActivity.this,listItem,BeneficiaryListActivity.this);
        recyclerView_banificiary.setAdapter(banificiaryListAdapter);

        img_back.setOnClickListener(this);
        btn_add_beneficiary.setOnClickListener(this);
        btn_beneficiary_list.setOnClickListener(this);
        btn_verify_account.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, int i, final long l) {
                // Whichever happens last wins here: a manual pick in the spinner, or the bank name
                // that GetIFSCDetail writes.
                str_bank_name = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A complete 11-character IFSC code triggers the bank lookup; a shorter one resets the form
        edt_ifse_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the change that brings the text to exactly 11 characters triggers the
                // lookup. Typing the 11th character fires GetIFSCDetail once, and a 12th character
                // does nothing. Deleting back to 10 characters clears the holder name and mobile
                // values and hides the spinner and those two fields. The setText("") in the
                // list-button handler lands in this reset branch too.
                if (charSequence.length() == 11) {
                  GetIFSCDetail();
                } else if (charSequence.length() < 11) {
                    str_account_holder_name = "";
                    str_mobile_number = "";
                    lay_spinner.setVisibility(View.GONE);
                    til_account_holder_name.setVisibility(View.GONE);
                    til_mobile_number.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public void onClick(View view) {
        // Each branch matches one view id registered in onCreate. Views not registered there never
        // reach this switch.
        switch (view.getId()){

            case R.id.img_back:
                finish();
                break;

            case R.id.btn_add_beneficiary:
                lay_add_beneficiary.setVisibility(View.VISIBLE);
                lay_beneficiary_list.setVisibility(View.GONE);
                break;

            // Going back to the list clears every add-form value and field, so a later add starts
            // empty, and then reloads the list from the server.
            case R.id.btn_beneficiary_list:
                lay_add_beneficiary.setVisibility(View.GONE);
                lay_beneficiary_list.setVisibility(View.VISIBLE);

                str_account_number = "";
                str_ifse_code = "";
                str_bank_name = "";
                str_account_holder_name = "";
                str_mobile_number = "";

                edt_account_number.setText("");
                edt_ifse_code.setText("");
                edt_account_holder_name.setText("");
                spinner.setSelection(0);

                // updateData clears listItem before fetching, because GetbenificiaryList only
                // appends.
                updateData(number);

                break;

            // The checks run in order and only the first failing one shows an error. The error
            // state of the other fields is switched off. For example, a filled account number with
            // a 7-character IFSC stops at the 11-digit IFSC message, and the mobile number is not
            // checked. A 9-digit mobile number is rejected only once the account and IFSC checks
            // pass.
            case R.id.btn_next:
                if (GlobalVariable.isNetworkAvailable(this)){
                    // The holder-name and mobile fields are revealed before validation, whatever
                    // its outcome.
                    til_account_holder_name.setVisibility(View.VISIBLE);
                    til_mobile_number.setVisibility(View.VISIBLE);

                    str_account_number = edt_account_number.getText().toString().trim();
                    str_ifse_code = edt_ifse_code.getText().toString().trim();
                    str_mobile_number = edt_mobile_number.getText().toString().trim();

                    if (str_account_number.equalsIgnoreCase("")){
                        til_account_number.setError("Enter Account Number");
                        til_ifse_code.setErrorEnabled(false);
                        til_mobile_number.setErrorEnabled(false);
                        edt_account_holder_name.setFocusable(true);
                    }else if (str_ifse_code.equalsIgnoreCase("")){
                        til_ifse_code.setError("Enter Valid IFSC Code");
                        til_account_number.setErrorEnabled(false);
                        til_mobile_number.setErrorEnabled(false);
                        edt_ifse_code.setFocusable(true);
                    }else if (str_ifse_code.length() < 11){
                        til_ifse_code.setError("Enter 11-Digit IFSC Code");
                        til_account_number.setErrorEnabled(false);
                        til_mobile_number.setErrorEnabled(false);
                        edt_ifse_code.setFocusable(true);
                    }else if (str_mobile_number.equalsIgnoreCase("")){
                        til_mobile_number.setError("Enter Mobile Number");
                        til_account_number.setErrorEnabled(false);
                        til_ifse_code.setErrorEnabled(false);
                        edt_mobile_number.setFocusable(true);
                    }else if (str_mobile_number.length() < 10){
                        til_mobile_number.setError("Enter 10-Digit Mobile Number");
                        til_account_number.setErrorEnabled(false);
                        til_ifse_code.setErrorEnabled(false);
                        edt_mobile_number.setFocusable(true);
                    }else {
                        til_account_number.setErrorEnabled(false);
                        til_ifse_code.setErrorEnabled(false);
                        til_mobile_number.setErrorEnabled(false);
                        AddBenificiary();
                    }
                }else {
                    Toast.makeText(this, "You are Offline.", Toast.LENGTH_SHORT).show();
                }

                break;

            // The same account and IFSC checks as btn_next, without the mobile check. Verification
            // is charged, so a confirmation dialog stands between the checks and the request.
            case R.id.btn_verify_account:
                if (GlobalVariable.isNetworkAvailable(this)){
                    str_account_number = edt_account_number.getText().toString().trim();
                    str_ifse_code = edt_ifse_code.getText().toString().trim();
                    if (str_account_number.equalsIgnoreCase("")){
                        til_account_number.setError("Enter Account Number");
                        til_ifse_code.setErrorEnabled(false);
                        edt_account_holder_name.setFocusable(true);
                    }else if (str_ifse_code.equalsIgnoreCase("")){
                        til_ifse_code.setError("Enter Valid IFSC Code");
                        til_account_number.setErrorEnabled(false);
                        edt_ifse_code.setFocusable(true);
                    }else if (str_ifse_code.length() < 11){
                        til_ifse_code.setError("Enter 11-Digit IFSC Code");
                        til_account_number.setErrorEnabled(false);
                        edt_ifse_code.setFocusable(true);
                    }else {
                        til_account_number.setErrorEnabled(false);
                        til_ifse_code.setErrorEnabled(false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BeneficiaryListActivity.this);
                        builder.setTitle("Conformation!!")
                                .setMessage("Account Verification Charge 4/-");
                        // The button labelled "No" only dismisses the dialog. The one labelled
                        // "Yes", wired as the negative button, is the one that calls
                        // AccountVerification.
                        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AccountVerification();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }else {
                    Toast.makeText(this, "You are Offline.", Toast.LENGTH_SHORT).show();
                }

                break;

        }

    }

    /**
     * Reads the IFSC straight from the field because the text watcher calls this before any button
     * has copied it into str_ifse_code. It shows a transparent custom loader that both callbacks
     * dismiss.
     */
    public void GetIFSCDetail(){

        String ifse_code = edt_ifse_code.getText().toString().trim();
        final ProgressDialog progressDialog = ProgressDialog.show(BeneficiaryListActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://ifsc.example/IFSCVerify/GetIFSCVerifyRequest"
                + "?tokenkey=" + "YOUR_TOKEN_KEY" + "&ifsccode=" + ifse_code,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            // A first object with more than three keys counts as a full match. Its
                            // BANK value is then selected in the spinner by exact string match via
                            // ArrayAdapter.getPosition, which returns -1 when no entry is equal.
                            // The cast relies on GetBankList having already installed an
                            // ArrayAdapter.
                            if (jsonObject.length()>3){
                                lay_spinner.setVisibility(View.VISIBLE);
                                str_bank_name = jsonObject.getString("BANK");
                                spinner.setSelection(((ArrayAdapter<String>)spinner.getAdapter()).getPosition(str_bank_name));
                            }else {
                                // Even without a usable match the spinner is shown, so the user
                                // can pick the bank by hand.
                                lay_spinner.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the loader is closed. The spinner keeps whatever
                // visibility it had.
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryListActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an object of the form details.result[] whose entries each carry bank_name. Names are
     * appended to bankName_arr and the spinner adapter is built once after the loop.
     */
    public void GetBankList() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.allindiaapi.com/HMESevaMoneyTransfer/GetBankList" + "?tokenkey=" + "YOUR_TOKEN_KEY",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject root = new JSONObject(response);
                            JSONObject details = root.getJSONObject("details");
                            JSONArray jsonArray = details.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // The per-entry try means one malformed entry is skipped while the
                                // rest are still added.
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String bankName = jsonObject.getString("bank_name");
                                    bankName_arr.add(bankName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            spinner.setAdapter(new ArrayAdapter<String>(BeneficiaryListActivity.this, android.R.layout.simple_spinner_dropdown_item, bankName_arr));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner still gets an adapter on failure, holding whatever bankName_arr
                // already contains, which is empty on the first load. Later code that casts the
                // spinner's adapter therefore finds one.
                spinner.setAdapter(new ArrayAdapter<String>(BeneficiaryListActivity.this, android.R.layout.simple_spinner_dropdown_item, bankName_arr));
                Toast.makeText(BeneficiaryListActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryListActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Uses the account number and IFSC captured when btn_verify_account was pressed. The response
     * is an array whose first object carries Status, Message and, on success, Name.
     */
    public void AccountVerification(){
        final ProgressDialog progressDialog = ProgressDialog.show(BeneficiaryListActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://payments.example/api/moneyaccountveri.aspx"
                + "?memberid=" + GlobalVariable.id
                + "&tpass=" + GlobalVariable.tpass
                + "&IFSC_Code=" + str_ifse_code
                + "&Account_No=" + str_account_number,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");
                            // Status "True" in any case counts as success. The account holder's
                            // name from the response is filled in and its field is revealed.
                            // Otherwise the server's Message is shown in an error dialog.
                            if (status.equalsIgnoreCase("True")){
                                til_account_holder_name.setVisibility(View.VISIBLE);
                                til_mobile_number.setVisibility(View.VISIBLE);
                                edt_account_holder_name.setText(jsonObject.getString("Name"));
                            }else {
                                GlobalVariable.AwesomeErrorDialog(BeneficiaryListActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The dismiss sits after the try/catch so the loader closes even when
                        // parsing fails.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryListActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the captured IFSC, account number and mobile number. The response's first array object
     * decides between opening the OTP dialog and showing its Message as an error.
     */
    public void AddBenificiary(){
        final ProgressDialog progressDialog = ProgressDialog.show(BeneficiaryListActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://payments.example/api/addbanificially.aspx"
                + "?memberid=" + GlobalVariable.id
                + "&tpass=" + GlobalVariable.tpass
                + "&IFSC_Code=" + str_ifse_code
                + "&Account_No=" + str_account_number
                + "&Mobile_No=" + str_mobile_number,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");
                            if (status.equalsIgnoreCase("True")){
                                // The transaction id is kept in a static field because OTPVerify
                                // sends it back with the OTP. Each successful add overwrites it.
                                GlobalVariable.Trans_id = jsonObject.getString("Trans_id");
                                // The OTP dialog opens before the loader below is dismissed.
                                OTP_Dialog();
                            }else {
                                GlobalVariable.AwesomeErrorDialog(BeneficiaryListActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryListActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the OTP dialog from its own layout and re-binds the OTP view fields on every call.
     * Because it is not cancelable, only the Cancel button or a successful OTP check closes it.
     */
    private void OTP_Dialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.otp_dialog_layout, null);

        inputLayout_otp = (TextInputLayout) promptView.findViewById(R.id.textInputLayout_otp);
        inputEditText_otp = (TextInputEditText) promptView.findViewById(R.id.textInputEditText_otp);
        btn_otp_process = (Button) promptView.findViewById(R.id.btn_otp_process);
        btn_otp_cancel = (Button) promptView.findViewById(R.id.btn_otp_cancel);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setView(promptView);
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();

        // Verify automatically once all 6 OTP digits are entered
        inputEditText_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Auto-submits only when the text is exactly 6 characters long. Typing the 6th
                // digit sends a request and a 7th does not. Deleting one digit and retyping it
                // sends another request.
                if (s.length()==6){
                    str_otp = ""+s;
                    OTPVerify();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_otp_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button submits any non-empty OTP, whatever its length, while the watcher
                // above submits only at exactly 6 characters.
                str_otp = inputEditText_otp.getText().toString();
                if (str_otp.equals("")) {
                    inputLayout_otp.setError("Enter OTP");
                } else {
                    OTPVerify();
                }
            }
        });

        btn_otp_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Sends the mobile number, the stored transaction id and str_otp. Unlike the other loaders
     * this one is made non-cancelable. JsonArrayRequest parses the body itself, so a body that is
     * not a JSON array reaches the error listener rather than the success listener.
     */
    public void OTPVerify(){
        final ProgressDialog progressDialog = ProgressDialog.show(BeneficiaryListActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                "https://payments.example/api/moneyotpcheck.aspx"
                        + "?memberid=" + GlobalVariable.id
                        + "&tpass=" + GlobalVariable.tpass
                        + "&Mobile_No=" + str_mobile_number
                        + "&Transid=" + GlobalVariable.Trans_id
                        + "&otp=" + str_otp,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray result) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = result.getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");
                            // On success both dialog buttons do the same thing: switch to the list
                            // panel, close the OTP dialog and reload the list. On a "False" status
                            // only an error dialog appears and the OTP dialog stays open for
                            // another try.
                            if (status.equalsIgnoreCase("True")){
                                new FancyAlertDialog.Builder(BeneficiaryListActivity.this)
                                        .setTitle("Success")
                                        .setMessage(message)
                                        .setAnimation(Animation.SIDE)
                                        .isCancellable(false)
                                        .setIcon(R.drawable.ic_right, Icon.Visible)
                                        .setBackgroundColor(Color.parseColor("#1b5e20"))  //Don't pass R.color.colorvalue
                                        .setPositiveBtnText("OK")
                                        .setPositiveBtnBackground(Color.parseColor("#1b5e20"))  //Don't pass R.color.colorvalue
                                        .OnPositiveClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                lay_add_beneficiary.setVisibility(View.GONE);
                                                lay_beneficiary_list.setVisibility(View.VISIBLE);
                                                alertDialog.dismiss();
                                                updateData(number);
                                            }
                                        })
                                        .setNegativeBtnText("Cancel")
                                        .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))  //Don't pass R.color.colorvalue
                                        .OnNegativeClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                lay_add_beneficiary.setVisibility(View.GONE);
                                                lay_beneficiary_list.setVisibility(View.VISIBLE);
                                                alertDialog.dismiss();
                                                updateData(number);
                                            }
                                        })
                                        .build();
                            }else {
                                GlobalVariable.AwesomeErrorDialog(BeneficiaryListActivity.this, message);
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
                        // A network or parse failure closes the loader and shows a generic error
                        // toast. The OTP dialog stays open.
                        Toast.makeText(BeneficiaryListActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryListActivity.this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Appends the fetched rows to listItem without clearing it. The onCreate call starts from an
     * empty list, and every reload goes through updateData, which clears it first. Expects
     * details.status, details.message and, when status is "1", a details.beneficiary array.
     */
    public  void GetbenificiaryList(String mobile_number){
        final ProgressDialog progressDialog = ProgressDialog.show(BeneficiaryListActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://payments.example/api/moneytranfer.aspx"
                + "?memberid=" + GlobalVariable.id
                + "&tpass=" + GlobalVariable.tpass
                + "&Mobile_no=" + mobile_number,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every successful response stops the swipe-refresh indicator that
                        // onRefresh started.
                        swipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject details = jsonObject.getJSONObject("details");
                            String status = details.getString("status");
                            String message = details.getString("message");
                            if(status.equalsIgnoreCase("1")){
                                JSONArray jsonArray = details.getJSONArray("beneficiary");
                                // A non-empty array shows the list and hides the error view. Each
                                // entry's name, account number, bank name and IFSC become one
                                // ContactModel row, and a malformed entry is skipped on its own.
                                // An empty array hides both the swipe layout and the whole list
                                // panel and shows the error view instead.
                                if(jsonArray.length()!=0) {
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    lay_error_view.setVisibility(View.GONE);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        try {
                                            JSONObject beneficiary = jsonArray.getJSONObject(i);
                                            ContactModel recyclerModel = new ContactModel();
                                            recyclerModel.setBan_name(beneficiary.getString("beneficiary_name"));
                                            recyclerModel.setBan_account_number(beneficiary.getString("beneficiary_account_no"));
                                            recyclerModel.setBan_bank_name(beneficiary.getString("beneficiary_bank_name"));
                                            recyclerModel.setBan_ifsc_code(beneficiary.getString("beneficiary_ifsc_code"));
                                            listItem.add(recyclerModel);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    banificiaryListAdapter.notifyDataSetChanged();
                                }else  if(jsonArray.length() == 0) {
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                    lay_error_view.setVisibility(View.VISIBLE);
                                    lay_beneficiary_list.setVisibility(View.GONE);
                                }
                            }else {
                                swipeRefreshLayout.setRefreshing(false);
                                GlobalVariable.AwesomeErrorDialog(BeneficiaryListActivity.this, message);
                            }
                        } catch (JSONException e) {
                            swipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryListActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Clearing and notifying before the fetch removes the old rows while the request is in flight.
     * It also keeps GetbenificiaryList's appends from duplicating entries.
     */
    public void updateData(String num) {
        listItem.clear();
        banificiaryListAdapter.notifyDataSetChanged();
        GetbenificiaryList(num);
    }

    /**
     * Keeps the indicator showing until GetbenificiaryList's response listener turns it off, then
     * reloads using the mobile number received from the intent.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        updateData(number);
    }
}
