/*
 * Collects a landline number, amount and provider, then sends them as a recharge GET request with
 * the operator code, a fixed circle code "19" and the member's id and tpass from GlobalVariable.
 * The provider is picked through the host: tapping the selector clears the current choice and
 * calls TextSelected, and the host later calls setFieldData with the picked index. Submit is
 * debounced, validates all three inputs, and sends only when each passes. A Status of "True" in
 * the first object of the reply's JSON array shows the Message and resets the form; any other
 * status shows it as an error.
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Landline bill form, built like DTHFragment: the host shows the provider list through
 * TextSelected and reports the chosen index back through setFieldData.
 */
public class LandlineFragment extends Fragment implements View.OnClickListener {

    TextView selectOperator, txt_title;
    TextInputEditText numberField, amountField;
    TextInputLayout numberLayout, amountLayout;
    /**
     * operator and operatorCode are parallel arrays, read at the same index by setFieldData.
     */
    String[] operator = {"Airtel Landline", "BSNL Landline", "MTNL Delhi Landline", "MTNL Mumbai Landline", "Reliance Landline", "Tata Docomo Landline"};
    String[] operatorCode = {"ATL", "BSL", "MDL", "MML", "RGL", "TDL"};
    /**
     * Validity of each input, set by the submit checks; isOprt is set only by setFieldData and
     * cleared by a selector tap or a successful recharge.
     */
    boolean isAmt, isNumber, isOprt;
    /**
     * oprtId holds the operator code that Recharge sends; oprt holds the name shown on the
     * selector.
     */
    String number, amt, oprtId, oprt;
    private long mLastClickTime = 0;
    /**
     * Must be set by the host before the selector is tapped, because onClick calls it directly.
     */
    TextSelected textSelected;
    LinearLayout linear_layout_landline_1, linear_layout_landline_2;
    Button bt1;

    public LandlineFragment() { }

    public void setTextSelected(TextSelected textSelected) {
        this.textSelected = textSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landline, container, false);
        selectOperator = view.findViewById(R.id.selectOperator);
        numberField = view.findViewById(R.id.numberField);
        amountField = view.findViewById(R.id.amountField);
        numberLayout = view.findViewById(R.id.numberLayout);
        amountLayout = view.findViewById(R.id.amountLayout);
        txt_title = view.findViewById(R.id.txt_title);
        linear_layout_landline_1 = view.findViewById(R.id.linear_layout_landline_1);
        linear_layout_landline_2 = view.findViewById(R.id.linear_layout_landline_2);
        bt1 = view.findViewById(R.id.button1);

        //condition for the changes in the fragment code
        if (GlobalVariable.Ladline_main_status.equalsIgnoreCase("True")) {

            // Applied only when Ladline_main_status is "True"; every colour string must parse with
            // Color.parseColor, and the background of linear_layout_landline_2 must be a
            // GradientDrawable for the cast below.
            linear_layout_landline_1.setBackgroundColor(Color.parseColor(GlobalVariable.Ladline_bgcolor1));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Ladline_submitbutton_txtbgcolor));
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Ladline_headbottom_txtcolor));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Ladline_submitbutton_txtcolor));
            ((GradientDrawable) (linear_layout_landline_2.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Ladline_bgcolor2));

            txt_title.setText(GlobalVariable.Ladline_headbottom_txt);
            bt1.setText(GlobalVariable.Ladline_submitbutton_txt);
        }

        selectOperator.setOnClickListener(this);
        bt1.setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context); }

    @Override
    public void onDetach() {
        super.onDetach(); }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.selectOperator:
                // The old choice is dropped before the picker opens, so backing out without a pick
                // leaves no provider and the next submit flags the selector.
                isOprt = false;
                selectOperator.setError(null);
                selectOperator.setText("Select Provider");
                textSelected.onDetailsSelected(operator, "Provider", "Landline");
                break;

            case R.id.button1:
                // Taps under 1000 ms after the last accepted one are ignored: with one accepted at
                // 5000, a tap at 5600 is dropped and one at 6100 goes through. elapsedRealtime
                // does not follow wall-clock changes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();

                number = numberField.getText().toString();
                amt = amountField.getText().toString();

                // All three checks run before deciding, so every missing input is marked at once;
                // setErrorEnabled(false) removes an earlier error message.
                if (number.equals("")) {
                    isNumber = false;
                    numberLayout.setError("Please Enter Landline Number");
                } else {
                    isNumber = true;
                    numberLayout.setErrorEnabled(false);
                }
                if (amt.equals("")) {
                    isAmt = false;
                    amountLayout.setError("Please Enter Amount");
                } else {
                    isAmt = true;
                    amountLayout.setErrorEnabled(false);
                }
                if (isOprt) {
                    selectOperator.setError(null);
                } else {
                    selectOperator.setError("Select Provider");
                }

                if (isOprt && isAmt && isNumber) {
                    // The circle code is always "19" for this form.
                    Recharge(number, oprtId, "19", amt);
                }
                break;
        }
    }

    /**
     * position indexes both arrays and is valid from 0 to 5; 1 gives "BSNL Landline" with code
     * "BSL". It writes to selectOperator, so the view must already be created.
     */
    public void setFieldData(int position) {
        oprt = operator[position];
        oprtId = operatorCode[position];
        selectOperator.setText(oprt);
        isOprt = true;
    }

    /**
     * The host gets the provider names, a header and a keyword to show its list, and answers
     * through setFieldData.
     */
    public interface TextSelected
    {
        void onDetailsSelected(String[] operator, String header, String keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A chosen provider's name is written back to the selector on every resume, so the stored
        // choice is what the selector shows.
        if (isOprt)
            selectOperator.setText(oprt);
    }

    /**
     * amount and number are URL-encoded; the operator code, circle code, id and tpass are appended
     * as they are.
     */
    public void Recharge(final String number, final String operatorCode, final String circleCode, final String amount) {

        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://payments.example/api/recharge.aspx?memberid=" + GlobalVariable.id +
                        "&tpass=" + GlobalVariable.tpass + "&operator_code=" + operatorCode + "&circle_code=" + circleCode +
                        "&amount=" + Uri.encode(amount) + "&mobile_no=" + Uri.encode(number),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // A reply that arrives after the fragment has left its activity only
                        // closes the loader, since the dialogs need an activity.
                        if (getActivity() == null) { progressDialog.dismiss(); return; }
                        try {
                            progressDialog.dismiss();
                            // The reply is parsed as a JSON array and only its first object is
                            // read; an empty or non-array body lands in the catch.
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");
                            if (status.equalsIgnoreCase("True")) {
                                GlobalVariable.AwesomeWarningDialog(getActivity(), message);
                                // On success the flags, fields and stored values are cleared, so
                                // another recharge needs the whole form filled again.
                                isAmt = false;
                                isNumber = false;
                                isOprt = false;
                                selectOperator.setText("Select Provider");
                                amountField.setText("");
                                numberField.setText("");
                                LandlineFragment.this.number = "";
                                oprtId = "";
                                amt = "";
                            } else {
                                GlobalVariable.AwesomeErrorDialog(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            // A malformed reply closes the loader and is only logged; the user
                            // sees no message.
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                // A timeout or network failure shows a retry prompt; nothing is resent
                // automatically.
                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
            }
        }
        );
        // A 15 second timeout, zero retries and a backoff multiplier of 1; with no retries Volley
        // sends the recharge only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        // A new queue is created for each recharge request.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }
}
