/*
 * Runs a mobile recharge form: the user gives a number, an amount, an operator and a circle, and a
 * valid submit passes them to the host through DetailsSelected.onRechargeProceed. When the number
 * field reaches ten characters, directly or from a picked contact, getOprt looks up operator and
 * circle over the network and fills them in. Otherwise the host is handed a list through
 * onDetailsSelected, and setFieldData turns an index into that list into a name and code, using id
 * as set by the last list click. The flags isOperator, isCircle, isNumber and isAmt gate submit,
 * and isPre picks prepaid or postpaid lists. setDetailsSelected must be called before any click
 * that reaches detailsSelected.
 */
package com.dralatro.apurvadigi.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.dralatro.apurvadigi.Activity.BrowsePlanActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeFragment extends Fragment implements View.OnClickListener {

    TextView selectOperator, selectCircle, planText, txt_title;
    ImageView contactImg;
    /**
     * id records which list was last opened (1 prepaid operators, 2 postpaid operators, 3 circles)
     * so setFieldData knows which arrays an index refers to; type holds the picked contact's phone
     * type column.
     */
    int id, type;
    TextInputEditText numberField, amountField;
    TextInputLayout numberLayout, amountLayout;
    DetailsSelected detailsSelected;
    /**
     * setDetails reads the circle name from temp[1] and the operator name from temp[2], so it
     * needs at least three entries before that call.
     */
    String[] temp;
    /**
     * Validity flags checked together on submit; each is set true only when its value is filled
     * and cleared whenever that value is reset.
     */
    boolean isCircle, isOperator, isNumber, isAmt;
    /**
     * Chosen operator and circle display names and their codes; oprtID and crcleId are what
     * onRechargeProceed receives.
     */
    String crcle, oprt, crcleId, oprtID;
    String amount, number;

    TextView pre, post;
    /**
     * True while the prepaid tab is active; it decides which operator list is offered and whether
     * a looked-up operator is applied.
     */
    boolean isPre;
    Button bt1;
    LinearLayout linear_layout_recharge_1,linear_layout_recharge_2,linear_layout_recharge_3,linear_layout_recharge_4;
    /**
     * Results of the last successful lookup in getOprt, passed to the plan browser; the names
     * start empty, which is what the plan click tests for.
     */
    String find_Operator = "",find_Operatorcode = "",find_Circle = "",find_Circlecode = "";

    public void setDetailsSelected(DetailsSelected detailsSelected) {
        this.detailsSelected = detailsSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        pre = (TextView) view.findViewById(R.id.pre);
        post = (TextView) view.findViewById(R.id.post);
        selectOperator = view.findViewById(R.id.selectOperator);
        selectCircle = view.findViewById(R.id.selectCircle);
        numberField = view.findViewById(R.id.numberField);
        amountField = view.findViewById(R.id.amountField);
        numberLayout = (TextInputLayout) view.findViewById(R.id.numberLayout);
        amountLayout = (TextInputLayout) view.findViewById(R.id.amountLayout);
        contactImg = view.findViewById(R.id.contactImage);
        planText = view.findViewById(R.id.planText);

        txt_title = view.findViewById(R.id.txt_title);

        linear_layout_recharge_1 = (LinearLayout) view.findViewById(R.id.linear_layout_recharge_1);
        linear_layout_recharge_2 = (LinearLayout) view.findViewById(R.id.linear_layout_recharge_2);
        linear_layout_recharge_3 = (LinearLayout) view.findViewById(R.id.linear_layout_recharge_3);
        linear_layout_recharge_4 = (LinearLayout) view.findViewById(R.id.linear_layout_recharge_4);

        bt1 = (Button) view.findViewById(R.id.button1);

        // Theming from GlobalVariable applies only when the status reads "True" in any case;
        // otherwise the layout keeps its own styling. Every color value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws.
        if (GlobalVariable.Recharge_main_status.equalsIgnoreCase("True")) {

            linear_layout_recharge_1.setBackgroundColor(Color.parseColor(GlobalVariable.Recharge_mainbg1));
            linear_layout_recharge_2.setBackgroundColor(Color.parseColor(GlobalVariable.Recharge_mainbg1));
            linear_layout_recharge_3.setBackgroundColor(Color.parseColor(GlobalVariable.Recharge_mainbg1));

            txt_title.setTextColor(Color.parseColor(GlobalVariable.Recharge_headerbottomtxtcolor));

            bt1.setTextColor(Color.parseColor(GlobalVariable.Recharge_Submit_prepaidtxtcolor));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Recharge_Submit_prepaidbgcolor));


            // The cast needs the background's current drawable to be a GradientDrawable, so the
            // layout must give pre, post and the fourth card a shape background.
            GradientDrawable preDrawable = (GradientDrawable) pre.getBackground().getCurrent();
            preDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_button_prepaidbgcolor));
            pre.setTextColor(Color.parseColor(GlobalVariable.Recharge_button_prepaidtxtcolor));


            GradientDrawable postDrawable = (GradientDrawable) post.getBackground().getCurrent();
            postDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_button_postpaidbgcolor));
            post.setTextColor(Color.parseColor(GlobalVariable.Recharge_button_postpaidtxtcolor));


            GradientDrawable cardDrawable = (GradientDrawable) linear_layout_recharge_4.getBackground().getCurrent();
            cardDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_mainbg2));


            txt_title.setText(GlobalVariable.Recharge_headerbottomtxt);
            bt1.setText(GlobalVariable.Recharge_Submit_prepaidtxt);

            pre.setText(GlobalVariable.Recharge_button_prepaidtxt);
            post.setText(GlobalVariable.Recharge_button_postpaidtxt);
        }
        // The form always opens on the prepaid tab, matching the prepaid styling applied above.
        isPre = true;


        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numberLayout.setErrorEnabled(false);
                // Exactly ten characters counts as a full number and starts a lookup; for example,
                // typing the tenth digit of "9876543210" sets number and calls getOprt once. Text
                // longer than ten changes nothing here.
                if (s.length() == 10) {
                    number = s + "";
                    getOprt(number);
                    isNumber = true;
                } else if (s.length() < 10) {
                    number = "";
                    selectOperator.setText("Select Operator");
                    selectCircle.setText("Select Circle");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the amount hides the error set by a failed submit.
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        pre.setOnClickListener(this);
        post.setOnClickListener(this);
        contactImg.setOnClickListener(this);
        selectOperator.setOnClickListener(this);
        selectCircle.setOnClickListener(this);
        planText.setOnClickListener(this);
        bt1.setOnClickListener(this);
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

    @Override
    public void onResume() {
        super.onResume();
        // Each resume overwrites the amount field with GlobalVariable.amount, so a value stored
        // there by another screen shows on return; this replaces whatever the user had typed.
        amountField.setText(GlobalVariable.amount);
    }

    @Override
    public void onClick(View v) {
        // These arrays must match, entry for entry, the copies in setFieldData, because an index
        // chosen from a list sent here is resolved against those copies.
        String[] operator = {"Aircel", "Airtel", "BSNL Special (STV)", "BSNL TopUp", "Idea", "Loop Mobile", "MTNL Top Up", "MTS", "Reliance CDMA", "Reliance GSM", "Reliance Jio", "Tata Docomo", "Tata Docomo Special", "Tata Indicom", "Uninor", "Uninor Special", "Videocon", "Videocon Special", "Virgin CDMA", "Virgin GSM", "Vodafone"};
        String[] operatorCode = {"AC", "AT", "BV", "BR", "IC", "LM", "MTT", "MT", "RC", "RG", "jio", "TD", "DS", "TI", "UN", "UNS", "VI", "VS", "VC", "VG", "VF"};
        String[] circle = {"Andhra Pradesh", "Assam", "Bihar", "Chennai", "Delhi", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Karnataka", "Kerala", "Kolkata", "Maharashtra & Goa (except Mumbai)", "Madhya Pradesh & Chhattisgarh", "Mumbai", "North East", "Orissa", "Punjab", "Rajasthan", "Tamil Nadu", "Uttar Pradesh - East", "Uttar Pradesh - West", "West Bengal", "Jharkhand"};
        String[] circleID = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};

        String[] oprtPostpaid = {"Aircel Postpaid", "Airtel", "BSNL Mobile", "Idea", "LOOP Mobile", "Reliance CDMA", "Reliance GSM", "Tata Docomo GSM", "Tata Indicom", "Vodafone Bill"};
        String[] oprtPostCode = {"ACP", "ATP", "BSP", "IDP", "LMP", "RCP", "RGP", "TDP", "TIP", "VFP"};

        switch (v.getId()) {
            case R.id.button1:
                // Ignores a second submit within 1000 ms of the last accepted one, measured on the
                // monotonic elapsedRealtime clock.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // number is set only by the ten-character watcher or by a picked contact, so a
                // null or empty value means no complete number was entered.
                if (number != null && !number.equalsIgnoreCase("")) {
                    isNumber = true;
                }else{
                    numberLayout.setError("Invalid Number");
                    isNumber = false;
                }
                // Every check runs before the combined test so all missing fields show their
                // errors at once; an amount of "" or "0" fails, while "50" passes.
                amount = amountField.getText().toString().trim();
                if (!amount.equals("") && !amount.equals("0")) {
                    isAmt = true;
                }else{
                    amountLayout.setError("Invalid Amount");
                    isAmt = false;
                }
                if (!isCircle) {
                    selectCircle.setError("Select Circle");
                }else{
                    selectCircle.setError(null);
                }
                if (!isOperator) {
                    selectOperator.setError("Select Operator");
                }else{
                    selectOperator.setError(null);
                }
                // Only when all four flags hold is the host asked to proceed, with the codes
                // rather than the display names.
                if (isOperator && isNumber && isCircle && isAmt) {
                    detailsSelected.onRechargeProceed(number, oprtID, crcleId, amount);
                }

                break;

            case R.id.pre:

                // The tab tapped takes the prepaid colors and the other tab the postpaid colors,
                // so those two color sets serve as active and inactive styles; the post case below
                // swaps them the same way.
                if (GlobalVariable.Recharge_main_status.equalsIgnoreCase("True")) {
                    GradientDrawable preDrawable = (GradientDrawable) pre.getBackground().getCurrent();
                    preDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_button_prepaidbgcolor));
                    GradientDrawable postDrawable = (GradientDrawable) post.getBackground().getCurrent();
                    postDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_button_postpaidbgcolor));
                    pre.setTextColor(Color.parseColor(GlobalVariable.Recharge_button_prepaidtxtcolor));
                    post.setTextColor(Color.parseColor(GlobalVariable.Recharge_button_postpaidtxtcolor));

                    bt1.setText(GlobalVariable.Recharge_Submit_prepaidtxt);
                    bt1.setTextColor(Color.parseColor(GlobalVariable.Recharge_Submit_prepaidtxtcolor));
                    bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Recharge_Submit_prepaidbgcolor));
                }

                // Switching tabs discards every choice because operator codes differ between the
                // prepaid and postpaid lists. Clearing numberField also fires the watcher, which
                // empties number.
                isPre = true;
                isOperator = false;
                isCircle = false;
                selectOperator.setText("Select Operator");
                selectCircle.setText("Select Circle");
                numberField.setText("");
                amountField.setText("");
                find_Operator = "";
                find_Circle = "";
                number ="";

                break;
            case R.id.post:


                if (GlobalVariable.Recharge_main_status.equalsIgnoreCase("True")) {
                    GradientDrawable postDrawable = (GradientDrawable) post.getBackground().getCurrent();
                    postDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_button_prepaidbgcolor));

                    GradientDrawable preDrawable = (GradientDrawable) pre.getBackground().getCurrent();
                    preDrawable.setColor(Color.parseColor(GlobalVariable.Recharge_button_postpaidbgcolor));
                    post.setTextColor(Color.parseColor(GlobalVariable.Recharge_button_prepaidtxtcolor));
                    pre.setTextColor(Color.parseColor(GlobalVariable.Recharge_button_postpaidtxtcolor));

                    bt1.setText(GlobalVariable.Recharge_Submit_postpaidtxt);
                    bt1.setTextColor(Color.parseColor(GlobalVariable.Recharge_Submit_postpaidtxtcolor));
                    bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Recharge_Submit_postpaidbgcolor));
                }

                isPre = false;
                isOperator = false;
                isCircle = false;
                selectOperator.setText("Select Operator");
                selectCircle.setText("Select Circle");
                numberField.setText("");
                amountField.setText("");
                find_Operator = "";
                find_Circle = "";
                number ="";
                break;
            case R.id.selectOperator:
                // Cleared before the list is shown so that leaving it without a choice still
                // blocks submit; id tells setFieldData whether the index belongs to the 21-entry
                // prepaid list or the 10-entry postpaid list.
                isOperator = false;
                if (isPre) {
                    detailsSelected.onDetailsSelected(operator, "Operator", "Phone");
                    id = 1;
                } else {
                    detailsSelected.onDetailsSelected(oprtPostpaid, "Operator", "Phone");
                    id = 2;
                }
                break;

            case R.id.selectCircle:
                // Same reset-before-pick rule as the operator list; id 3 makes setFieldData read
                // the 24 circles.
                isCircle = false;
                detailsSelected.onDetailsSelected(circle, "Circle", "Phone");
                id = 3;
                break;

            case R.id.contactImage:
                // Without the stored permission flag the picker waits for
                // onRequestPermissionsResult; below API 23 askCallPermit requests nothing, so the
                // tap does nothing.
                if (GlobalVariable.contactPermit) {
                    callContactList();
                } else {
                    askCallPermit();
                }
                break;

            case R.id.planText:

                // The alert appears only when both looked-up names are empty; either one being
                // filled is enough to open plan browsing.
                if(find_Operator.equalsIgnoreCase("") && find_Circle.equalsIgnoreCase("")){
                    GlobalVariable.Alerter_Error(getActivity(),"Enter Mobile Number, Operator, Circle");
                }else{
                    Intent gotoint = new Intent(getActivity(), BrowsePlanActivity.class);
                    gotoint.putExtra("operator_name",find_Operator);
                    gotoint.putExtra("operator_code",find_Operatorcode);
                    gotoint.putExtra("circle_code",find_Circlecode);
                    getActivity().startActivity(gotoint);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the system picker limited to phone numbers; the chosen row's URI arrives in
     * onActivityResult.
     */
    public void callContactList() {
        Intent contactIntent = new Intent(Intent.ACTION_PICK);
        contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactIntent, 1);
    }


    public void askCallPermit() {
        // Runtime permission requests exist only from API 23; request code 1 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array means the request was interrupted and is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GlobalVariable.contactPermit = true;
                callContactList();
            } else {
                Toast.makeText(getActivity(), "Unable to use this feature without Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // Neither request nor result code is checked; a missing intent or data URI, as when the
        // picker is cancelled, simply leaves the form unchanged.
        if (intent != null) {
            Uri contactData = intent.getData();
            if (contactData != null) {
                Cursor c = null;
                try {
                    // Columns are requested in the order NUMBER, TYPE, which is why the reads
                    // below use indexes 0 and 1.
                    c = Objects.requireNonNull(getActivity()).getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE}, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        String n = c.getString(0);//0 is the number index
                        // Only spaces are removed, so other separators stay in the text and count
                        // toward the watcher's ten-character test.
                        String contactNumber = n.replaceAll(" ", "");
                        type = c.getInt(1);
                        char[] c1 = contactNumber.toCharArray();
                        // strip a leading trunk zero or a "+NN" country code
                        if (c1[0] == '0') {
                            // A leading "0" drops one character; a leading "+" drops three, so
                            // "+91 98765 43210" becomes "+919876543210" and then "9876543210".
                            number = contactNumber.substring(1, contactNumber.length());

                        } else if (c1[0] == '+') {
                            number = contactNumber.substring(3, contactNumber.length());
                        } else {
                            number = contactNumber;
                        }
                        // Writing the field fires the number watcher, so a ten-character result
                        // starts the same lookup as typing it.
                        setNumber();
                    }


                } finally {
                    // The cursor is closed in finally so it is released even if reading a column
                    // throws.
                    if (c != null) {
                        c.close();
                    }
                }
            }
        }
    }

    public void setNumber() {
        numberField.setText(number);
    }


    /**
     * Resolves index i against the list that id says was last opened; for example, with id 3 and i
     * 4, the circle becomes "Delhi" with ID "5", since each circle ID is its index plus one. An
     * index outside that list throws.
     */
    public void setFieldData(int i) {
        String operator[] = {"Aircel", "Airtel", "BSNL Special (STV)", "BSNL TopUp", "Idea", "Loop Mobile", "MTNL Top Up", "MTS", "Reliance CDMA", "Reliance GSM", "Reliance Jio", "Tata Docomo", "Tata Docomo Special", "Tata Indicom", "Uninor", "Uninor Special", "Videocon", "Videocon Special", "Virgin CDMA", "Virgin GSM", "Vodafone"};
        String operatorCode[] = {"AC", "AT", "BV", "BR", "IC", "LM", "MTT", "MT", "RC", "RG", "jio", "TD", "DS", "TI", "UN", "UNS", "VI", "VS", "VC", "VG", "VF"};

        String operatorPost[] = {"Aircel Postpaid", "Airtel", "BSNL Mobile", "Idea", "LOOP Mobile", "Reliance CDMA", "Reliance GSM", "Tata Docomo GSM", "Tata Indicom", "Vodafone Bill"};
        String operatorPostCode[] = {"ACP", "ATP", "BSP", "IDP", "LMP", "RCP", "RGP", "TDP", "TIP", "VFP"};


        String[] circle = {"Andhra Pradesh", "Assam", "Bihar", "Chennai", "Delhi", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Karnataka", "Kerala", "Kolkata", "Maharashtra & Goa (except Mumbai)", "Madhya Pradesh & Chhattisgarh", "Mumbai", "North East", "Orissa", "Punjab", "Rajasthan", "Tamil Nadu", "Uttar Pradesh - East", "Uttar Pradesh - West", "West Bengal", "Jharkhand"};
        String[] circleID = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};


        if (id == 1) {
            oprt = operator[i];
            oprtID = operatorCode[i];
            isOperator = true;
            selectOperator.setText(oprt);
            selectOperator.setError(null);
        }

        if (id == 2) {
            oprt = operatorPost[i];
            oprtID = operatorPostCode[i];
            isOperator = true;
            selectOperator.setText(oprt);
            selectOperator.setError(null);
        }

        if (id == 3) {
            crcle = circle[i];
            crcleId = circleID[i];
            isCircle = true;
            selectCircle.setText(crcle);
            selectCircle.setError(null);
        }
    }

    /**
     * Clears both selections and the looked-up values before the lookup, so a failed or
     * unsuccessful lookup leaves them unset: submit stays blocked until the user picks from the
     * lists, and plan browsing asks for a number. The dialog is dismissed on every path: success,
     * JSON error and network error.
     */
    public void getOprt(final String mobile) {
        selectOperator.setText("Select Operator");
        selectCircle.setText("Select Circle");
        isCircle =false;
        isOperator = false;
        find_Operator = "";
        find_Circle = "";
        // The dialog opens before the request and blocks the form until one of the listeners below
        // dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // The number is appended to the query as given, so it should already be the bare
         // ten-character value.
         String url = "https://www.apiseva.com/Operator/OperatorInformation?tokenkey=YOUR_TOKEN_KEY&mobile="+mobile;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status equal to "sucess", ignoring case, fills the fields. The
                    // server's codes then replace any codes chosen from the lists, and any other
                    // status leaves the cleared state. The looked-up operator code is a prepaid
                    // one, so on the postpaid tab the operator stays to be picked.
                    if (jsonObject.getString("Status").equalsIgnoreCase("sucess")) {
                        find_Operator = jsonObject.getString("Operator");
                        find_Operatorcode = jsonObject.getString("Operatorcode");
                        find_Circle = jsonObject.getString("Circle");
                        find_Circlecode = jsonObject.getString("Circlecode");



                        if (isPre) {
                            oprtID = find_Operatorcode;
                            selectOperator.setText(find_Operator);
                            isOperator = true;
                        }
                        // The circle is applied on both tabs, unlike the operator.
                        crcleId = find_Circlecode;

                        selectCircle.setText(find_Circle);

                        isCircle = true;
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

            }
        });
        // A 15000 ms timeout with zero retries gives one attempt before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        // A new Volley queue is created for every lookup; getActivity must be non-null, so the
        // fragment has to be attached when the number reaches ten characters.
        RequestQueue requestQueue = Volley.newRequestQueue(Objects.requireNonNull(getActivity()));
        requestQueue.add(stringRequest);
    }

    /**
     * Matches the names in temp against the current tab's list, ignoring case; when several
     * entries match, the last match wins.
     */
    public void setDetails() {
        String[] operator;
        String[] operatorCode;
        if (isPre) {
            operator = this.operator;
            operatorCode = this.operatorCode;
        } else {
            operator = this.oprtPostpaid;
            operatorCode = this.oprtPostCode;
        }
        for (int i = 0; i < operator.length; i++) {
            if (temp[2].equalsIgnoreCase(operator[i])) {
                oprt = operator[i];
                oprtID = operatorCode[i];
                selectOperator.setText(oprt);
                isOperator = true;
                selectOperator.setError(null);
            }
            // The name "CellOneGsm" maps to index 3 of whichever operator list is active.
            if (temp[2].equalsIgnoreCase("CellOneGsm")) {
                oprt = operator[3];
                oprtID = operatorCode[3];
                selectOperator.setText(oprt);
                isOperator = true;
                selectOperator.setError(null);
            }
        }
        // Circle matching always uses the 24-entry list; an unmatched name leaves the circle
        // unchanged.
        for (int i = 0; i < this.circle.length; i++) {
            if (temp[1].equalsIgnoreCase(this.circle[i])) {
                crcle = this.circle[i];
                crcleId = circleID[i];
                selectCircle.setText(crcle);
                isCircle = true;
                selectCircle.setError(null);
            }
        }
    }

    /**
     * Parallel lookup tables used by setDetails: each name and its code share an index, so the
     * lists must stay the same length (24 circles, 21 prepaid, 10 postpaid) and in the same order.
     */
    String circle[] = {"Andhra Pradesh", "Assam", "Bihar", "Chennai", "Delhi", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Karnataka", "Kerala", "Kolkata", "Maharashtra & Goa (except Mumbai)", "Madhya Pradesh & Chhattisgarh", "Mumbai", "North East", "Orissa", "Punjab", "Rajasthan", "Tamil Nadu", "Uttar Pradesh - East", "Uttar Pradesh - West", "West Bengal", "Jharkhand"};
    String circleID[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
    String operator[] = {"Aircel", "Airtel", "BSNL Special (STV)", "BSNL TopUp", "Idea", "Loop Mobile", "MTNL Top Up", "MTS", "Reliance CDMA", "Reliance GSM", "Reliance Jio", "Tata Docomo", "Tata Docomo Special", "Tata Indicom", "Uninor", "Uninor Special", "Videocon", "Videocon Special", "Virgin CDMA", "Virgin GSM", "Vodafone"};
    String operatorCode[] = {"AC", "AT", "BV", "BR", "IC", "LM", "MTT", "MT", "RC", "RG", "jio", "TD", "DS", "TI", "UN", "UNS", "VI", "VS", "VC", "VG", "VF"};


    String[] oprtPostpaid = {"Aircel Postpaid", "Airtel", "BSNL Mobile", "Idea", "LOOP Mobile", "Reliance CDMA", "Reliance GSM", "Tata Docomo GSM", "Tata Indicom", "Vodafone Bill"};

    String[] oprtPostCode = {"ACP", "ATP", "BSP", "IDP", "LMP", "RCP", "RGP", "TDP", "TIP", "VFP"};

    /**
     * Host callback: onDetailsSelected asks for a list to be shown with a title and the "Phone"
     * tag, and onRechargeProceed receives a validated recharge.
     */
    public interface DetailsSelected {
        void onDetailsSelected(String[] operatorName, String title, String detailSend);

        void onRechargeProceed(String number, String oprtID, String crclId, String amount);
    }

    /**
     * elapsedRealtime of the last accepted submit in milliseconds; zero lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    /**
     * Clears the form like a tab switch but keeps isPre and the looked-up names, so plan browsing
     * still uses the last lookup.
     */
    public void reset_field(){
        isOperator = false;
        isCircle = false;
        selectOperator.setText("Select Operator");
        selectCircle.setText("Select Circle");
        numberField.setText("");
        amountField.setText("");
        number ="";
    }

}
