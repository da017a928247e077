/*
 * A DTH recharge form. The user picks a provider through the host's OpratorTextSelected callback,
 * which must be set before the provider label is tapped; the choice comes back through
 * setFieldData and is kept in oprt and oprtId. The submit tap checks that the consumer ID, the
 * amount and the provider flag are all present, then passes them to Recharge. Recharge sends a
 * single Volley GET and, on a "True" status, clears the form. The isOprt, isId and isAmt flags are
 * shared by onClick, setFieldData, onResume and the response handler.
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
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTHFragment extends Fragment implements View.OnClickListener{

    TextView selectOperator,txt_title;
    TextInputEditText idField,amountField;
    TextInputLayout idLayout,amountLayout;
    /**
     * operator and operatorCode are parallel arrays, so the same index gives a display name and
     * its code; for example, position 4 gives "Tata Sky" and "TS".
     */
    String[] operator = {"Airtel DTH", "BIG TV", "Dish TV", "Sun", "Tata Sky", "Videocon DTH"};
    String[] operatorCode = {"AH","RB", "DT", "SD", "TS", "VD"};
    /**
     * Validity flags. isOprt becomes true only in setFieldData and is cleared by a provider tap or
     * a successful recharge.
     */
    boolean isAmt,isId,isOprt;
    String consumerId,amt,oprtId,oprt;
    /**
     * Time in elapsedRealtime milliseconds of the last submit tap that was accepted, used to drop
     * repeated taps.
     */
    private long mLastClickTime = 0;
    OpratorTextSelected opratorTextSelected;
    LinearLayout linear_layout_dth_1,linear_layout_dth_2;
    Button bt1;

    public DTHFragment() { }

    public void setOpratorTextSelected(OpratorTextSelected opratorTextSelected)
    {
        this.opratorTextSelected = opratorTextSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once and kept in fields. When Dth_main_status equals "True"
        // (ignoring case), colours and texts come from GlobalVariable. Each colour string must be
        // accepted by Color.parseColor, which throws IllegalArgumentException otherwise, and the
        // background of linear_layout_dth_2 must resolve to a GradientDrawable for the cast.
        View view = inflater.inflate(R.layout.fragment_dth, container, false);
        selectOperator = view.findViewById(R.id.selectOperator);
        idField = view.findViewById(R.id.idField);
        amountField = view.findViewById(R.id.amountField);
        idLayout = view.findViewById(R.id.idLayout);
        amountLayout = view.findViewById(R.id.amountLayout);
        txt_title = view.findViewById(R.id.txt_title);
        linear_layout_dth_1 = view.findViewById(R.id.linear_layout_dth_1);
        linear_layout_dth_2 = view.findViewById(R.id.linear_layout_dth_2);
        bt1 = view.findViewById(R.id.button1);


        //condition for the changes in the fragment code
        if (GlobalVariable.Dth_main_status.equalsIgnoreCase("True")) {

            //linear layout1 background
            linear_layout_dth_1.setBackgroundColor(Color.parseColor(GlobalVariable.Dth_bgcolor1));
            //submit button background
            bt1.setBackgroundColor(Color.parseColor((GlobalVariable.Dth_submitbutton_txtbgcolor)));
            //Title text
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Dth_headbottom_txtcolor));
            //submit button text color
            bt1.setTextColor(Color.parseColor(GlobalVariable.Dth_submitbutton_txtcolor));
            //linear layout background
            ((GradientDrawable) (linear_layout_dth_2.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Dth_bgcolor2));

            //For the Text Setting (1)Title Text (2)SubmitButton Text
            txt_title.setText(GlobalVariable.Dth_headbottom_txt);
            bt1.setText(GlobalVariable.Dth_submitbutton_txt);
        }

        // Both views share this fragment's onClick, which branches on the view ID.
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
            // Tapping the provider label clears any earlier choice before the host is asked to
            // show the list, with the header "Provider" and the keyword "DTH". isOprt stays false
            // until setFieldData runs.
            case R.id.selectOperator:
                isOprt = false;
                selectOperator.setError(null);
                selectOperator.setText("Select Provider");
                opratorTextSelected.onDetailsSelected(operator,"Provider","DTH");
                break;

            case R.id.button1:
                // Taps less than 1000 ms after the last accepted one are ignored. For example,
                // after an accepted tap at 5000, a tap at 5600 is dropped and a tap at 6100 goes
                // through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();

                consumerId = idField.getText().toString();
                amt = amountField.getText().toString();

                // Each field is checked on its own, so every missing input shows its error in the
                // same pass. Only an empty string fails, so input made of spaces passes.
                if (consumerId.equals("")) {
                    isId = false;
                    idLayout.setError("Please Enter Consumer ID / Card No.");
                } else {
                    isId = true;
                    idLayout.setErrorEnabled(false);
                }
                if (amt.equals("")) {
                    isAmt = false;
                    amountLayout.setError("Please Enter Amount");
                } else {
                    isAmt = true;
                    amountLayout.setErrorEnabled(false);
                }
                // This only updates the provider error text; the flag keeps its value in both
                // branches.
                if (isOprt) {
                    isOprt = true;
                    selectOperator.setError(null);
                } else {
                    isOprt = false;
                    selectOperator.setError("Select Provider");
                }

                // The circle code is fixed at "19" for every DTH recharge.
                if (isOprt && isAmt && isId) {
                    Recharge(consumerId, oprtId, "19", amt);
                }
                break;
        }
    }

    /**
     * position indexes both parallel arrays, so it must lie between 0 and 5; otherwise an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void setFieldData(int position) {
        oprt = operator[position];
        oprtId = operatorCode[position];
        selectOperator.setText(oprt);
        isOprt = true;
    }

    public interface OpratorTextSelected
    {
        void onDetailsSelected(String[] operator,String header,String keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the chosen provider back onto the label when the fragment resumes, as long as a
        // choice is still held.
        if (isOprt)
            selectOperator.setText(oprt);
    }

    /**
     * Shows a blocking loader, builds the query from GlobalVariable.id, tpass, the operator and
     * circle codes, and the encoded amount and consumer ID, then queues the request. Volley runs
     * both callbacks on the main thread.
     */
    public void Recharge(final String consumerId, final String operatorCode, final String circleCode, final String amount) {

        // An indeterminate dialog with the custom loader layout on a transparent window, so only
        // the loader is visible.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only amount and consumerId go through Uri.encode; the other values are concatenated
        // exactly as they are.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://payments.example/api/recharge.aspx?memberid=" + GlobalVariable.id +
                        "&tpass=" + GlobalVariable.tpass + "&operator_code=" + operatorCode + "&circle_code=" + circleCode +
                        "&amount=" + Uri.encode(amount) + "&mobile_no=" + Uri.encode(consumerId),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // If the fragment is no longer attached, the dialog is closed and the
                        // views and activity are left untouched.
                        if (getActivity() == null) { progressDialog.dismiss(); return; }
                        try {
                            progressDialog.dismiss();
                            // The body must be a JSON array whose first object has "Status" and
                            // "Message". Any parse failure or missing key falls into the
                            // JSONException branch.
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");
                            // On success the host is cast to MainActivity to refresh the wallet
                            // balance, and the fields and flags are cleared so the next submit
                            // needs new input.
                            if (status.equalsIgnoreCase("True")) {
                                GlobalVariable.AwesomeWarningDialog(getActivity(),message);
                                ((MainActivity) getActivity()).GetWalletBalance();
                                isAmt = false;
                                isId = false;
                                isOprt = false;
                                selectOperator.setText("Select Operator");
                                amountField.setText("");
                                idField.setText("");
                                // Qualified because the consumerId parameter hides the field of
                                // the same name.
                                DTHFragment.this.consumerId = "";
                                oprtId = "";
                                amt = "";
                            } else {
                                GlobalVariable.AwesomeErrorDialog(getActivity(),message);
                            }
                        } catch (JSONException e) {
                            // A malformed response only closes the dialog and prints the stack
                            // trace; the user sees no message.
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any network failure or timeout closes the loader and asks the user to try again.
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
            }
        }
        );
        // A 15000 ms timeout, 0 retries and a backoff multiplier of 1, so each request is sent at
        // most once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        // A new RequestQueue is created on every call to Recharge.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }
}
