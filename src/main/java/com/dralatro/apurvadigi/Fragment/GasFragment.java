/*
 * Runs a two-step gas bill payment screen. The first press of button1 fetches the bill for the
 * chosen provider and customer number, then fills in the name, due date and amount fields and sets
 * str_button_status to "Second_time". The second press checks the stored bill amount and pays,
 * using the request_id returned by the fetch. Reopening the provider picker or editing the number
 * returns the form to the fetch step. updateLayout records the chosen provider and sets
 * isOperator. Colours and labels come from GlobalVariable when Gas_main_status is "True".
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GasFragment extends Fragment implements View.OnClickListener {
    /**
     * True only after updateLayout has stored a provider. It is cleared when the provider picker
     * is reopened and after a successful payment, and button1 does nothing further while it is
     * false.
     */
    boolean isOperator;
    /**
     * Set through setDetailsFieldSelected. It must be set before the provider view is tapped,
     * because onClick calls it directly.
     */
    DetailsFieldSelected detailsFieldSelected;
    TextView selectOperator,txt_title;
    String operator, operatorID;
    String number, amount;
    boolean isNumber;
    TextInputLayout amountLayout, numberLayout;
    TextInputEditText amountField, numberField;
    Button bt1;
    /**
     * An empty str_button_status means the next press fetches a bill, and "Second_time" means the
     * next press pays. bill_Amount holds the raw amount string from the last successful fetch.
     */
    String str_button_status = "",bill_Amount = "";
    /**
     * Taken from the bill response and sent back with the payment request, which does not carry
     * the amount itself.
     */
    String request_id;
    TextInputLayout customer_name_Layout,due_date_Layout;
    TextInputEditText nameField, dateField;
    LinearLayout linear_layout_gas_1,linear_layout_gas_2;



    public void setDetailsFieldSelected(DetailsFieldSelected detailsFieldSelected) {
        this.detailsFieldSelected = detailsFieldSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gas, container, false);

        selectOperator = view.findViewById(R.id.selectOperator);
        numberLayout = view.findViewById(R.id.numberLayout);
        numberField = view.findViewById(R.id.numberField);
        customer_name_Layout = view.findViewById(R.id.customer_name_Layout);
        due_date_Layout = view.findViewById(R.id.due_date_Layout);
        amountLayout = view.findViewById(R.id.amountLayout);
        nameField = view.findViewById(R.id.nameField);
        dateField = view.findViewById(R.id.dateField);
        amountField = view.findViewById(R.id.amountField);

        txt_title = view.findViewById(R.id.txt_title);

        linear_layout_gas_1 = view.findViewById(R.id.linear_layout_gas_1);
        linear_layout_gas_2 = view.findViewById(R.id.linear_layout_gas_2);
        bt1 = view.findViewById(R.id.button1);

        // The match ignores case. Color.parseColor throws IllegalArgumentException on a colour
        // string it cannot parse.
        if(GlobalVariable.Gas_main_status.equalsIgnoreCase("True")) {

            linear_layout_gas_1.setBackgroundColor(Color.parseColor(GlobalVariable.Gas_bgcolor1));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Gas_submitbutton_txtbgcolor));
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Gas_headbottom_txtcolor));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Gas_submitbutton_txtcolor));

            // The background is cast to GradientDrawable so its fill colour can change while its
            // shape stays. Any other drawable type fails the cast.
            GradientDrawable gradientDrawable = (GradientDrawable) linear_layout_gas_2.getBackground().getCurrent();
            gradientDrawable.setColor(Color.parseColor(GlobalVariable.Gas_bgcolor2));


            txt_title.setText(GlobalVariable.Gas_headbottom_txt);
            bt1.setText(GlobalVariable.Gas_submitbutton_txt);

        }



        // Any edit to the customer number drops a fetched bill. It hides and clears the bill
        // fields and resets the button to "Get Bill" with an empty state, so the next press
        // fetches again instead of paying a bill fetched for another number.
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numberLayout.setErrorEnabled(false);

                amountLayout.setVisibility(View.GONE);
                customer_name_Layout.setVisibility(View.GONE);
                due_date_Layout.setVisibility(View.GONE);


                amountField.setText("");
                nameField.setText("");
                dateField.setText("");


                bt1.setText("Get Bill");
                str_button_status = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        selectOperator.setOnClickListener(this);
        bt1.setOnClickListener(this);
        ((MainActivity) getActivity()).GetWalletBalance();

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Time of the last accepted button1 press, in the elapsedRealtime clock, used for the
     * one-second debounce.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.selectOperator:
                // The provider stays unset until updateLayout runs again. Clearing numberField
                // below also goes through the text watcher, which resets str_button_status.
                isOperator = false;

                selectOperator.setError(null);

                // Asks the host, through the callback, for list id 2.
                detailsFieldSelected.onFieldSelected(2);
                numberField.setText("");


                amountLayout.setVisibility(View.GONE);
                customer_name_Layout.setVisibility(View.GONE);
                due_date_Layout.setVisibility(View.GONE);

                amountField.setText("");
                nameField.setText("");
                dateField.setText("");

                bt1.setText("Get Bill");

                break;


            case R.id.button1:

                // Presses within 1000 ms of the last accepted one are dropped. For example, with
                // the last press at 5000 ms, a press at 5600 gives 600 < 1000 and returns, while a
                // press at 6200 is accepted and becomes the new timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                amount = amountField.getText().toString();
                number = numberField.getText().toString();

                // The provider and number checks both run before either one stops the flow, so
                // both errors can show at once.
                if (!isOperator) {
                    selectOperator.setError("Select Provider");
                }

                if (number.equals("")) {
                    isNumber = false;
                    numberLayout.setError("Please Enter Valid Customer Id./ Operator Id");
                } else {
                    isNumber = true;
                    numberLayout.setErrorEnabled(false);
                }

                if (isOperator && isNumber) {

                    if(str_button_status.equalsIgnoreCase("")){
                        GetBillDetail();
                    }else if(str_button_status.equalsIgnoreCase("Second_time")){


                        // Uses the amount string from the server, not amountField, so edits to the
                        // visible field do not change this check. For example, "0" shows the zero
                        // alert, "-120.50" shows the already-paid alert and "350" calls PayBill.
                        double bamount = Double.parseDouble(bill_Amount);
                        if(bamount == 0) {
                            GlobalVariable.Alerter_Error( getActivity(),"Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
                        }else if(bamount < 0){
                            GlobalVariable.Alerter_Error( getActivity(),"Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
                        }else {
                            PayBill();
                        }

                    }

                }

                break;
        }

    }


    /**
     * operatorID is later sent as board_code in the bill request. Names longer than 20 characters
     * get text size 13, and shorter names leave the current size as it is.
     */
    public void updateLayout(String operator, String operatorID) {
        this.operator = operator;
        this.operatorID = operatorID;
        isOperator = true;

        if(operator.length() > 20){
            selectOperator.setTextSize(13);
        }
        selectOperator.setText(operator);
    }


    public interface DetailsFieldSelected {
        void onFieldSelected(int listId);
    }



    /**
     * Shows a modal loader and sends a GET with the member credentials from GlobalVariable. The
     * response is read as a JSON array whose first object holds Status, plus either the bill
     * details or a Message. Every response path dismisses the loader.
     */
    public void GetBillDetail(){

        final ProgressDialog progressDialog = ProgressDialog.show(getContext(),null,null,true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Only the customer number is URI-encoded, so spaces or '&' in it cannot break the query.
        // The other values are appended as they are.
        String url_get = "https://payments.example/api/bbpsrequest.aspx?memberid="+ GlobalVariable.id+"&tpass="+GlobalVariable.tpass+"" +
                "&kno="+Uri.encode(number)+"&board_code="+operatorID+"";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url_get, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            // Only the first element is read. An empty array throws JSONException,
                            // which is caught below and closes the loader without a message.
                            JSONObject jsonObject = response.getJSONObject(0);

                            String Status = jsonObject.getString("Status");


                            if (Status.equalsIgnoreCase("True")) {

                                str_button_status = "Second_time";
                                bt1.setText("Proceed to Pay Bill");
                                customer_name_Layout.setVisibility(View.VISIBLE);
                                due_date_Layout.setVisibility(View.VISIBLE);
                                amountLayout.setVisibility(View.VISIBLE);

                                nameField.setText(jsonObject.getString("Name"));
                                dateField.setText(jsonObject.getString("Bill_Due_Date"));
                                amountField.setText(jsonObject.getString("Bill_Amount"));


                                // Stored apart from the fields so that the second press of button1
                                // and PayBill have the bill amount and request id.
                                bill_Amount = jsonObject.getString("Bill_Amount");
                                request_id = jsonObject.getString("Request_id");

                                progressDialog.dismiss();

                            } else {
                                progressDialog.dismiss();
                                String sts_msg = jsonObject.getString("Message");
                                GlobalVariable.AwesomeErrorDialog(getActivity(),sts_msg);
                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();

            }
        });

        // Each call builds a new request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonArrayRequest);


    }




    /**
     * Sends the customer number and the request_id from the last fetch, and no amount. On success
     * it refreshes the wallet balance, returns the whole form to its starting state and shows the
     * server message.
     */
    public void PayBill(){

        final ProgressDialog progressDialog = ProgressDialog.show(getContext(),null,null,true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        String url_get = "https://payments.example/api/bbpsbillpay.aspx?memberid="+ GlobalVariable.id+"&tpass="+GlobalVariable.tpass+"" +
                "&kno="+Uri.encode(number)+"&Request_id="+request_id+"";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url_get, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // If the fragment is no longer attached when the reply arrives,
                        // getActivity is null. The loader is closed and the method returns before
                        // the MainActivity cast and the dialogs.
                        if (getActivity() == null) { progressDialog.dismiss(); return; }

                        try {

                            JSONObject jsonObject = response.getJSONObject(0);

                            String Status = jsonObject.getString("Status");


                            if (Status.equalsIgnoreCase("True")) {
                                progressDialog.dismiss();
                                ((MainActivity) getActivity()).GetWalletBalance();

                                amountLayout.setVisibility(View.GONE);
                                customer_name_Layout.setVisibility(View.GONE);
                                due_date_Layout.setVisibility(View.GONE);

                                // Clearing numberField next also fires the text watcher, which
                                // empties str_button_status, so the next press starts with a fresh
                                // fetch.
                                selectOperator.setText("Select Provide");
                                numberField.setText("");

                                amountField.setText("");
                                nameField.setText("");
                                dateField.setText("");

                                bt1.setText("Get Bill");


                                operator = "";
                                operatorID = "";
                                isOperator = false;


                                String sts_msg = jsonObject.getString("Message");
                                GlobalVariable.AwesomeSuccessDialog(getActivity(),sts_msg);



                            } else {
                                progressDialog.dismiss();
                                String sts_msg = jsonObject.getString("Message");
                                GlobalVariable.AwesomeErrorDialog(getActivity(),sts_msg);
                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();

            }
        });

        // The timeout is 15000 ms with 0 retries and a backoff multiplier of 1, so a slow payment
        // request is sent only once and Volley does not resend it.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonArrayRequest);


    }



}
