/*
 * Lists saved beneficiaries and lets the user send money to one of them. Each bind shows one
 * beneficiary and also rebuilds four parallel arrays of names, account numbers, bank names and
 * IFSC codes from the whole list. A row's send button reads those arrays by adapter position and
 * opens a non-cancelable transfer dialog. The dialog's transfer button checks the network and a
 * non-empty amount, then MoneyTransfer sends a GET request with the details in the query string
 * and shows a success or error dialog from the JSON reply. The dialog views, alertDialog and the
 * string fields are shared adapter state, overwritten by each dialog that is opened.
 */
package com.dralatro.apurvadigi.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BanificiaryListAdapter extends RecyclerView.Adapter<BanificiaryListAdapter.ViewHolder> {

    Context mctx;
    private List<ContactModel> list;

    Shimmer shimmer;
    /**
     * Set by Money_Transfer_Dialog and dismissed by MoneyTransfer on success, so the dialog must
     * have been shown before a transfer reply arrives.
     */
    AlertDialog alertDialog;
    TextView txt_bank_name_dialog,txt_ifsc_code_dialog,txt_bank_account_number;
    ShimmerTextView txt_benificiary_name_dialog;
    Button btn_cancel, btn_transfer;
    TextInputEditText edt_amount;
    TextInputLayout til_amount;
    Activity activity;

    String str_name,str_amount;
    /**
     * Parallel arrays indexed by adapter position: index k in each one holds the matching field of
     * list.get(k).
     */
    String [] name,account_number,bank_name,ifsc_code;
    String str_account_number,str_bank_name,str_ifsc_code;

    public BanificiaryListAdapter(Context context, List<ContactModel> list,Activity activity) {

        this.mctx = context;
        this.list = list;
        this.activity=activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mctx).inflate(R.layout.benificiary_list_single_item, parent, false);
        return new ViewHolder(v, mctx, list);
    }

    @Override
    public void onBindViewHolder(final ViewHolder beneficiaryViewHolder, final int i) {


        final ContactModel contactModel = list.get(i);

        Animation animator = AnimationUtils.loadAnimation(mctx, android.R.anim.slide_in_left);
        beneficiaryViewHolder.lay_benificiary_list.startAnimation(animator);

        beneficiaryViewHolder.txt_benificiary_name.setText(contactModel.getBan_name());
        beneficiaryViewHolder.txt_account_number.setText("Account Number : "+contactModel.getBan_account_number());
        beneficiaryViewHolder.txt_bank_name.setText("Bank Name : "+contactModel.getBan_bank_name());
        beneficiaryViewHolder.txt_ifsc_code.setText("IFSC Code : "+contactModel.getBan_ifsc_code());

        // The arrays are rebuilt from the full list on every bind, so they reflect the list as of
        // the latest bind. For example, with three beneficiaries, binding any row fills indexes 0
        // to 2 in all four arrays.
        name = new String[list.size()];
        account_number = new String[list.size()];
        bank_name = new String[list.size()];
        ifsc_code = new String[list.size()];

        for(int k=0;k<list.size();k++) {
            ContactModel beneficiary = list.get(k);
            name[k] = beneficiary.getBan_name();
            account_number[k]=beneficiary.getBan_account_number();
            bank_name[k]=beneficiary.getBan_bank_name();
            ifsc_code[k]=beneficiary.getBan_ifsc_code();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mctx;
        LinearLayout lay_benificiary_list;
        ShimmerTextView txt_benificiary_name;
        Button btn_send_money;
        TextView txt_bank_name, txt_ifsc_code, txt_account_number;
        List<ContactModel> testList;
        Shimmer shimmer;

        public ViewHolder(View itemView, Context context, List<ContactModel> list) {

            super(itemView);

            this.mctx = context;
            this.testList = list;
            lay_benificiary_list = itemView.findViewById(R.id.lay_benificiary_list);
            txt_benificiary_name = itemView.findViewById(R.id.txt_benificiary_name);
            btn_send_money = itemView.findViewById(R.id.btn_send_money);
            txt_bank_name = itemView.findViewById(R.id.txt_bank_name);
            txt_account_number = itemView.findViewById(R.id.txt_account_number);
            txt_ifsc_code = itemView.findViewById(R.id.txt_ifsc_code);

            shimmer = new Shimmer();
            shimmer.start(txt_benificiary_name);

            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder sends the beneficiary it currently shows.
            btn_send_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   int pos = getAdapterPosition();
                    str_name = name[pos];
                    str_account_number = account_number[pos];
                    str_bank_name = bank_name[pos];
                    str_ifsc_code = ifsc_code[pos];
                    Money_Transfer_Dialog(str_name,str_bank_name,str_ifsc_code,str_account_number);
                }
            });

        }


    }
    private void Money_Transfer_Dialog(final String str_name,final String str_bank_name,final String str_ifsc_code,final String str_account_number) {

        // Inflated without a parent because it becomes the content view of an AlertDialog.
        View view = LayoutInflater.from(mctx).inflate(R.layout.money_transfer_dialog_layout, null);

        txt_benificiary_name_dialog = view.findViewById(R.id.txt_benificiary_name_dialog);
        txt_bank_name_dialog = view.findViewById(R.id.txt_bank_name_dialog);
        txt_ifsc_code_dialog = view.findViewById(R.id.txt_ifsc_code_dialog);
        txt_bank_account_number = view.findViewById(R.id.txt_bank_account_number);
        til_amount = view.findViewById(R.id.til_amount);
        edt_amount = view.findViewById(R.id.edt_amount);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_transfer = view.findViewById(R.id.btn_transfer);

        txt_benificiary_name_dialog.setText(str_name);
        txt_bank_account_number.setText("Account Number : "+str_account_number);
        txt_bank_name_dialog.setText("Bank Name : "+str_bank_name);
        txt_ifsc_code_dialog.setText("IFSC Code : "+str_ifsc_code);

        shimmer = new Shimmer();
        shimmer.start(txt_benificiary_name_dialog);

        // setCancelable(false) means neither the back button nor a tap outside closes the dialog.
        // Only the cancel button or a successful transfer dismisses it.
        AlertDialog.Builder alert = new AlertDialog.Builder(mctx);
        alert.setView(view);
        alert.setCancelable(false);
        alertDialog = alert.create();
        alertDialog.show();

        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mctx is cast to Activity here, so the adapter must be created with an Activity
                // context.
                if (GlobalVariable.isNetworkAvailable((Activity)mctx)) {
                str_amount = edt_amount.getText().toString();
                // Only an empty string is rejected; any other text is passed on unchanged as the
                // amount.
                if (str_amount.equals("")){
                    til_amount.setError("Enter Amount");
                } else {
                    // Turning the error off clears a message left by an earlier empty attempt.
                    til_amount.setErrorEnabled(false);
                    MoneyTransfer(str_name,str_amount,str_ifsc_code,str_account_number);
                }
                } else {
                    Toast.makeText(mctx, "You are Offline.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Sends the transfer and reports the outcome. A progress dialog showing the custom loader on a
     * transparent window stays up until the reply or an error arrives, and every path dismisses
     * it. The member id, tpass, customer number and customer name are read from GlobalVariable.
     */
    public void MoneyTransfer(final String str_b_name , String str_amount, String str_ifsc_code, String str_b_account_number) {

        final ProgressDialog progress = ProgressDialog.show(mctx, null, null, true);
        progress.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progress.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only spaces are percent-encoded, and only in the two names: "A B" becomes "A%20B". Every
        // other parameter goes into the query string as given.
        String string_beneficiary_name = str_b_name.replaceAll(" ", "%20");
        String string_customer_name = GlobalVariable.mt_customer_name.replaceAll(" ", "%20");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://payments.example/api/amounttransfer.aspx?memberid=" + GlobalVariable.id
                + "&tpass=" + GlobalVariable.tpass + "&IFSC_Code=" + str_ifsc_code + "&Account_No=" + str_b_account_number +
                "&Mobile_no=" + GlobalVariable.mt_number + "&Amount=" + str_amount + "&Customer_name=" + string_customer_name +
                "&Beneficiary_name=" + string_beneficiary_name,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            progress.dismiss();
                            JSONObject responseJSONObject = new JSONObject(response);

                            //Transfer success.
                            if (responseJSONObject.getString("code").equalsIgnoreCase("200")) {
                                // On success the transfer dialog also closes, and the success
                                // dialog is shown on the Activity passed to the constructor.
                                alertDialog.dismiss();
                                GlobalVariable.AwesomeSuccessDialog(activity, "Money Transfer Success.");
                            }
                            //Error.
                            else {
                                // Any code other than "200" (compared ignoring case) is treated as
                                // a failure, and the reply's status text is shown as the error
                                // message. A missing status key throws JSONException, which is
                                // caught below.
                                String status = responseJSONObject.getString("status");

                                GlobalVariable.AwesomeErrorDialog((Activity) mctx, status);


                            }

                        } catch (JSONException ex) {
                            // Malformed JSON only dismisses the loader and prints the trace. The
                            // user sees no message, and the transfer dialog stays open.
                            progress.dismiss();
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts also just dismiss the loader, leaving the
                        // transfer dialog open for another try.
                        progress.dismiss();
                    }
                }
        );
        // A 15000 ms timeout, 0 retries and a backoff multiplier of 1, so a request that times out
        // is not sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        // A new request queue is created for each transfer.
        RequestQueue requestQueue = Volley.newRequestQueue(mctx);
        requestQueue.add(stringRequest);
    }
}
