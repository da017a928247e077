/*
 * Runs a two-step water bill payment. The provider is chosen through the host's TextFieldClicked
 * callback, and the host passes the result back via updateLayout, which stores the name and id.
 * The first button press with an empty str_button_status calls GetBillDetail; that fetches the
 * bill, shows name, due date and amount, stores bill_Amount and request_id, and switches the
 * status to "Second_time". The next press checks that the amount is positive and calls PayBill
 * with that request id. Editing the number or picking a provider again resets the form to the
 * lookup step, and GlobalVariable Water_* values optionally restyle the screen.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class WaterFragment extends Fragment implements View.OnClickListener {
    TextInputLayout numberLayout,customer_name_Layout, due_date_Layout,amountLayout;
    TextInputEditText numberField,amountField,nameField,dateField;
    TextView txt_title,selectOperator;
    /**
     * operator and operatorID are set only through updateLayout; operatorID is sent as board_code
     * in the bill lookup.
     */
    String amount,number,operator,operatorID;
    /**
     * Holds the server's Bill_Amount text, which is parsed as a double when the user presses to
     * pay.
     */
    String bill_Amount = "";
    /**
     * Returned by the bill lookup and sent to the pay endpoint, linking the payment to the bill
     * that was fetched.
     */
    String request_id;
    /**
     * An empty value means the next press looks up the bill; "Second_time" means it pays. The
     * number field's watcher sets it back to empty.
     */
    String str_button_status = "";
    /**
     * isOperator is set by updateLayout and cleared when the provider is picked again or after a
     * successful payment; isNumber is recomputed on each press.
     */
    boolean isOperator,isNumber,isAmount;
    Button bt1;
    LinearLayout linear_layout_water_1,linear_layout_water_2;

    public WaterFragment() {
        // Required empty public constructor
    }

    /**
     * Must be set via setTextFieldClicked before the provider field is tapped, because onClick
     * calls it directly.
     */
    TextFieldClicked textFieldClicked;

    public interface TextFieldClicked{
        /**
         * This fragment passes 3 when the provider field is tapped.
         */
        void onFieldSelected(int position);
    }

    public void setTextFieldClicked(TextFieldClicked textFieldClicked){
        this.textFieldClicked = textFieldClicked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_water, container, false);
        selectOperator = rootView.findViewById(R.id.selectOperator);
        numberLayout = rootView.findViewById(R.id.numberLayout);
        numberField = rootView.findViewById(R.id.numberField);
        customer_name_Layout = rootView.findViewById(R.id.customer_name_Layout);
        due_date_Layout = rootView.findViewById(R.id.due_date_Layout);
        amountLayout = rootView.findViewById(R.id.amountLayout);
        nameField = rootView.findViewById(R.id.nameField);
        dateField = rootView.findViewById(R.id.dateField);
        amountField = rootView.findViewById(R.id.amountField);
        txt_title = rootView.findViewById(R.id.txt_title);
        linear_layout_water_1 = rootView.findViewById(R.id.linear_layout_water_1);
        linear_layout_water_2 = rootView.findViewById(R.id.linear_layout_water_2);
        bt1 = rootView.findViewById(R.id.button1);

        // Theming applies only when the flag is "True" in any case. Every color string must be
        // accepted by Color.parseColor, for example "#1E88E5", and the second layout's background
        // must be a GradientDrawable for the cast.
        if (GlobalVariable.Water_main_status.equalsIgnoreCase("True")){
            linear_layout_water_1.setBackgroundColor(Color.parseColor(GlobalVariable.Water_bgcolor1));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Water_submitbutton_txtbgcolor));
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Water_headbottom_txtcolor));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Water_submitbutton_txtcolor));
            GradientDrawable drawable = (GradientDrawable) linear_layout_water_2.getBackground().getCurrent();
            drawable.setColor(Color.parseColor(GlobalVariable.Water_bgcolor2));
            txt_title.setText(GlobalVariable.Water_headbottom_txt);
            bt1.setText(GlobalVariable.Water_submitbutton_txt);
        }


        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the number invalidates the fetched bill: details are hidden and
                // cleared, the button goes back to "Get Bill", and the status is reset so the next
                // press fetches again.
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
            public void afterTextChanged(Editable editable) {

            }
        });
        selectOperator.setOnClickListener(this);
        bt1.setOnClickListener(this);
        ((MainActivity) getActivity()).GetWalletBalance();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    private long mLastClickTime = 0;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.selectOperator:
                // Picking a provider again clears the flag until the host calls updateLayout. The
                // numberField.setText("") below also fires the watcher, which resets
                // str_button_status.
                isOperator = false;
                selectOperator.setError(null);
                textFieldClicked.onFieldSelected(3);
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
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                amount = amountField.getText().toString();
                number = numberField.getText().toString();
                // A missing provider does not return early, so the number is still checked and
                // both errors can appear together.
                if(!isOperator){
                    selectOperator.setError("Select Provider");
                }
                if(number.equals("")){
                    isNumber = false;
                    numberLayout.setError("Please Enter Valid Customer No./ K Number/ Operator Id");
                }else {
                    isNumber = true;
                    numberLayout.setErrorEnabled(false);
                }
                if(isOperator&&isNumber) {
                    // The same button does two jobs, chosen by str_button_status, which
                    // GetBillDetail sets after a successful lookup.
                    if (str_button_status.equalsIgnoreCase("")) {
                        GetBillDetail();
                    } else if (str_button_status.equalsIgnoreCase("Second_time")) {
                        // The parsed amount picks the outcome: "0" shows the zero-bill alert,
                        // "-120.50" shows the already-paid alert, and "350" goes on to PayBill.
                        if(Double.parseDouble(bill_Amount) == 0){
                            GlobalVariable.Alerter_Error(getActivity(),"Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
                        }else if(Double.parseDouble(bill_Amount) < 0){
                            GlobalVariable.Alerter_Error(getActivity(),"Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
                        }else {
                            PayBill();
                        }
                    }
                }
        }
    }

    /**
     * Called by the host once a provider is chosen. Names longer than 20 characters are drawn at
     * text size 13 so they fit.
     */
    public void updateLayout(String operator, String operatorID){
        this.operator = operator;
        this.operatorID = operatorID;
        isOperator = true;
        if (operator.length()>20){
            selectOperator.setTextSize(13);
        }
        selectOperator.setText(operator);
    }

    /**
     * Reads only the first element of the reply. With Status "True" it moves to the pay step;
     * otherwise it shows the server's Message, and an empty array raises a JSONException that just
     * dismisses the loader.
     */
    public void GetBillDetail(){
        final ProgressDialog progressdialog = ProgressDialog.show(getContext(), null, null,true);
        progressdialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressdialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://recharge-portal.example/api/bbpsrequest.aspx?memberid="+ GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&kno=" + number + "&board_code=" + operatorID, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                        // Switching the status here means the next valid press pays instead of
                        // looking up again.
                        str_button_status = "Second_time";
                        bt1.setText("Proceed to Pay Bill");
                        customer_name_Layout.setVisibility(View.VISIBLE);
                        due_date_Layout.setVisibility(View.VISIBLE);
                        amountLayout.setVisibility(View.VISIBLE);
                        nameField.setText(jsonObject.getString("Name"));
                        dateField.setText(jsonObject.getString("Bill_Due_Date"));
                        // Writing to amountField does not fire numberField's watcher, so the
                        // "Second_time" status set above is kept.
                        amountField.setText(jsonObject.getString("Bill_Amount"));
                        // The amount and request id stored here are what the second press checks
                        // and what PayBill sends.
                        bill_Amount = jsonObject.getString("Bill_Amount");
                        request_id = jsonObject.getString("Request_id");
                        progressdialog.dismiss();
                    } else {
                        progressdialog.dismiss();
                        String msg = jsonObject.getString("Message");
                        GlobalVariable.AwesomeErrorDialog(getActivity(), msg);

                    }
                } catch (JSONException e) {
                    progressdialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressdialog.dismiss();
                Toast.makeText(getContext(),"Please Try Again...",Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Sends the stored request_id with the customer number. On success it refreshes the wallet
     * balance and resets the whole form; clearing numberField also fires the watcher, which sets
     * the status back to the lookup step.
     */
    public void PayBill(){
            final ProgressDialog progressdialog = ProgressDialog.show(getContext(), null, null,true);
            progressdialog.setContentView(R.layout.custom_loader);
            Objects.requireNonNull(progressdialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://recharge-portal.example/api/bbpsbillpay.aspx?memberid="+ GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&kno=" + number + "&Request_id=" + request_id, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // If the fragment is already detached when the reply arrives, only the loader
                    // is dismissed and no view is touched.
                    if (getActivity() == null) { progressdialog.dismiss(); return; }
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                            progressdialog.dismiss();
                            ((MainActivity) getActivity()).GetWalletBalance();
                            amountLayout.setVisibility(View.GONE);
                            customer_name_Layout.setVisibility(View.GONE);
                            due_date_Layout.setVisibility(View.GONE);
                            selectOperator.setText("Select Provide");
                            numberField.setText("");
                            amountField.setText("");
                            nameField.setText("");
                            dateField.setText("");
                            bt1.setText("Get Bill");
                            operator = "";
                            operatorID = "";
                            // Clearing the flag means the user must pick a provider again before
                            // the next bill lookup.
                            isOperator = false;
                            String msg = jsonObject.getString("Message");
                            GlobalVariable.AwesomeSuccessDialog(getActivity(), msg);
                        }
                        else{
                            progressdialog.dismiss();
                            String msg = jsonObject.getString("Message");
                            GlobalVariable.AwesomeErrorDialog(getActivity(),msg);
                        }
                    } catch (JSONException e) {
                        progressdialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressdialog.dismiss();
                    Toast.makeText(getContext(),"Please Try Again...",Toast.LENGTH_SHORT).show();
                }
            });
            // 15-second timeout with zero retries, so the pay request is never sent a second time
            // after a timeout; the backoff multiplier has no effect with zero retries.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
            // A new request queue is created for every payment call.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            requestQueue.add(jsonArrayRequest);
        }
}
