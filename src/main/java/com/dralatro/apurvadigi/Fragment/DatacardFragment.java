/*
 * A data card recharge form with a prepaid/postpaid toggle, operator and circle pickers, a number
 * field that can be filled from the contacts app, and an amount field. Both pickers ask the host
 * through the TextFieldsSelected callback to show a list. Before asking, the id field records
 * which list is open, so setFieldData knows which pair of parallel arrays the returned position
 * belongs to. The contact button checks the cached permission flag in GlobalVariable, asks for
 * READ_CONTACTS if needed, and then starts the picker. The number comes back through
 * onActivityResult and is trimmed before it is shown. Theming from GlobalVariable is applied when
 * the view is created and again on every prepaid/postpaid toggle.
 */
package com.dralatro.apurvadigi.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Objects;

public class DatacardFragment extends Fragment implements View.OnClickListener {
    TextView selectOperator, selectCircle, planText, txt_title;
    TextView pre, post;
    TextInputEditText numberField, amountField;
    TextInputLayout numberLayout, amountLayout;
    ProgressBar progressBar;
    ImageView contactImg;
    /**
     * operator and operatorCode are parallel arrays; for example, position 3 gives "Reliance
     * NetConnect 3G" and "RNG".
     */
    String[] operator = {"MTS Mblaze", "MTS Mbrowse",
            "Reliance NetConnect 1X", "Reliance NetConnect 3G",
            "Reliance NetConnect", "Tata Photon Whiz", "Tata Photon"};
    String[] operatorCode = {"MTZ", "MTW", "RN", "RNG", "RNC", "TPW", "TPP"};
    /**
     * circle and circleID are also read by position. The IDs match position + 1 up to position 29
     * ("Chandigarh" gives "30"); after that position 30 gives "32" and position 32 gives "34".
     */
    String[] circle = {"Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chhattisgarh", "Goa", "Gujarat", "Haryana",
            "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra",
            "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu",
            "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal", "Delhi", "Chandigarh", "Pakistan State","Victoria","Telangana"};
    String[] circleID = {"1"
            , "2"
            , "3"
            , "4"
            , "5"
            , "6"
            , "7"
            , "8"
            , "9"
            , "10"
            , "11"
            , "12"
            , "13"
            , "14"
            , "15"
            , "16"
            , "17"
            , "18"
            , "19"
            , "20"
            , "21"
            , "22"
            , "23"
            , "24"
            , "25"
            , "26"
            , "27"
            , "28"
            , "29"
            , "30"
            , "32"
            , "33"
            ,"34"};
    /**
     * Tells setFieldData which list the host is showing: 1 for operators and 3 for circles. It
     * keeps its last value until the next picker tap.
     */
    int id;
    String number, oprt, oprtID, crcle, crcleId;
    /**
     * isPre is true in prepaid mode. isOperator and isCircle become true only in setFieldData and
     * are cleared by a toggle or a new picker tap.
     */
    boolean isPre, isOperator, isCircle;
    /**
     * The phone type column read from the picked contact; this code stores it and does not read it
     * again.
     */
    int type;
    private long mLastClickTime = 0;
    TextFieldsSelected textFieldsSelected;
    LinearLayout linear_layout_datacard_1,linear_layout_datacard_2,linear_layout_datacard_3,linear_layout_datacard_4;
    Button bt1;

    public DatacardFragment() {
    }

    public void setTextFieldsSelected(TextFieldsSelected textFieldsSelected) {
        this.textFieldsSelected = textFieldsSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are kept in fields. When Datacard_main_status equals "True" (ignoring case),
        // colours and texts come from GlobalVariable. Each colour string must be accepted by
        // Color.parseColor, and the backgrounds of pre, post and linear_layout_datacard_4 must
        // resolve to GradientDrawable for the casts.
        View view = inflater.inflate(R.layout.fragment_datacard, container, false);
        pre = view.findViewById(R.id.pre);
        post = view.findViewById(R.id.post);
        progressBar = view.findViewById(R.id.progressBar);
        selectOperator = view.findViewById(R.id.selectOperator);
        selectCircle = view.findViewById(R.id.selectCircle);
        numberField = view.findViewById(R.id.numberField);
        amountField = view.findViewById(R.id.amountField);
        numberLayout = view.findViewById(R.id.numberLayout);
        amountLayout = view.findViewById(R.id.amountLayout);
        contactImg = view.findViewById(R.id.contactImage);
        planText = view.findViewById(R.id.planText);
        txt_title = view.findViewById(R.id.txt_title);
        linear_layout_datacard_1 = view.findViewById(R.id.linear_layout_datacard_1);
        linear_layout_datacard_2 = view.findViewById(R.id.linear_layout_datacard_2);
        linear_layout_datacard_3 = view.findViewById(R.id.linear_layout_datacard_3);
        linear_layout_datacard_4 = view.findViewById(R.id.linear_layout_datacard_4);
        bt1 = view.findViewById(R.id.button1);

        //condition for the changes in the fragment code
        if (GlobalVariable.Datacard_main_status.equalsIgnoreCase("True")) {

            //background linear layout
            linear_layout_datacard_1.setBackgroundColor(Color.parseColor(GlobalVariable.Datacard_mainbg1));
            // The first three layouts share the same Datacard_mainbg1 colour.
            linear_layout_datacard_2.setBackgroundColor(Color.parseColor(GlobalVariable.Datacard_mainbg1));
            linear_layout_datacard_3.setBackgroundColor(Color.parseColor(GlobalVariable.Datacard_mainbg1));

            //header bottom Text color
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Datacard_headerbottomtxtcolor));
            //Submit button text color
            bt1.setTextColor(Color.parseColor(GlobalVariable.Datacard_Submit_prepaidtxtcolor));
            //Submit Button background Color
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Datacard_Submit_prepaidbgcolor));
            //Prepaid and postpaid buttons
            ((GradientDrawable) (pre.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_button_prepaidbgcolor));
            pre.setTextColor(Color.parseColor(GlobalVariable.Datacard_button_prepaidtxtcolor));
            ((GradientDrawable) (post.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_button_postpaidbgcolor));
            post.setTextColor(Color.parseColor(GlobalVariable.Datacard_button_postpaidtxtcolor));
            //Background color4
            ((GradientDrawable) (linear_layout_datacard_4.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_mainbg2));

            //Setting of the Text
            txt_title.setText(GlobalVariable.Datacard_headerbottomtxt);
            // The submit button starts with the prepaid text, which matches isPre being set to
            // true just below.
            bt1.setText(GlobalVariable.Datacard_Submit_prepaidtxt);
            pre.setText(GlobalVariable.Datacard_button_prepaidtxt);
            post.setText(GlobalVariable.Datacard_button_postpaidtxt);
        }

        // Every new view starts in prepaid mode, whatever was chosen before.
        isPre = true;
        // Editing either field clears its error at once, so an old error does not stay while the
        // user fixes the input.
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                numberLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // All seven views share this fragment's onClick, which branches on the view ID.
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
    public void onClick(View view) {
        switch (view.getId()) {
            // The toggle applies the themed colours only when Datacard_main_status is on, as
            // onCreateView does. Operator and circle are cleared because the earlier choice
            // belonged to the other mode.
            case R.id.pre:
                // The prepaid colour set always marks the selected button; the other button gets
                // the postpaid colours.
                if (GlobalVariable.Datacard_main_status.equalsIgnoreCase("True")) {
                    ((GradientDrawable) (pre.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_button_prepaidbgcolor));
                    ((GradientDrawable) (post.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_button_postpaidbgcolor));
                    pre.setTextColor(Color.parseColor(GlobalVariable.Datacard_button_prepaidtxtcolor));
                    post.setTextColor(Color.parseColor(GlobalVariable.Datacard_button_postpaidtxtcolor));
                    bt1.setText(GlobalVariable.Datacard_Submit_prepaidtxt);
                    bt1.setTextColor(Color.parseColor(GlobalVariable.Datacard_Submit_prepaidtxtcolor));
                    bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Datacard_Submit_prepaidbgcolor));
                }
                isPre = true;
                isOperator = false;
                isCircle = false;
                selectOperator.setText("Select Operator");
                selectCircle.setText("Select Circle");
                break;
            // The colours are swapped compared with the prepaid case: post takes the prepaid
            // colour set as the selected button, and pre takes the postpaid one.
            case R.id.post:
                if (GlobalVariable.Datacard_main_status.equalsIgnoreCase("True")) {
                    ((GradientDrawable) (post.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_button_prepaidbgcolor));
                    ((GradientDrawable) (pre.getBackground().getCurrent())).setColor(Color.parseColor(GlobalVariable.Datacard_button_postpaidbgcolor));
                    post.setTextColor(Color.parseColor(GlobalVariable.Datacard_button_prepaidtxtcolor));
                    pre.setTextColor(Color.parseColor(GlobalVariable.Datacard_button_postpaidtxtcolor));
                    bt1.setText(GlobalVariable.Datacard_Submit_postpaidtxt);
                    bt1.setTextColor(Color.parseColor(GlobalVariable.Datacard_Submit_postpaidtxtcolor));
                    bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Datacard_Submit_postpaidbgcolor));
                }
                isPre = false;
                isOperator = false;
                isCircle = false;
                selectOperator.setText("Select Operator");
                selectCircle.setText("Select Circle");
                break;
            case R.id.contactImage:
                // GlobalVariable.contactPermit is set only after a grant in
                // onRequestPermissionsResult, so the picker opens directly on later taps.
                if (GlobalVariable.contactPermit)
                    callContactList();
                else
                    askCallPermit();
                break;

            // The operator list is offered only in prepaid mode. In postpaid mode a toast is shown
            // and id keeps its previous value.
            case R.id.selectOperator:
                isOperator = false;
                if (isPre) {
                    textFieldsSelected.onDetailsSelected(operator, "Operator", "Datacard");
                    id = 1;
                } else {
                    Toast.makeText(getActivity(), "Service Unavailable at the Moment", Toast.LENGTH_LONG).show();
                }
                break;

            // The circle list is offered in both modes.
            case R.id.selectCircle:
                isCircle = false;
                textFieldsSelected.onDetailsSelected(circle, "Circle", "Datacard");
                id = 3;
                break;

            case R.id.button1:
                // Taps less than 1000 ms after the last accepted tap are ignored; an accepted tap
                // only records its time.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();

                break;
        }
    }

    /**
     * Opens a picker limited to phone-number entries. Request code 1 is not checked in
     * onActivityResult, which acts on any result that carries a data URI.
     */
    public void callContactList() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    public void askCallPermit() {
        // The request is made only on API 23 and higher. On older versions nothing happens and
        // contactPermit keeps its value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 1 matches the one passed by askCallPermit.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GlobalVariable.contactPermit = true;
                    callContactList();
                } else {
                    Toast.makeText(getActivity(), "Unable to use this feature without Permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only the NUMBER and TYPE columns of the first row are read. A cancelled pick returns
        // null data and nothing changes.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                Cursor cursor = null;
                try {
                    cursor = Objects.requireNonNull(getActivity()).getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // Spaces are removed before the prefix check; for example, "+91 98765
                            // 43210" becomes "+919876543210".
                            number = cursor.getString(0).replaceAll(" ", "");
                            type = cursor.getInt(1);
                            // Continuing the example, "+919876543210" loses its first three
                            // characters and becomes "9876543210", and "09876543210" loses its
                            // leading zero and also becomes "9876543210".
                            char[] ch = number.toCharArray();
                            // strip a leading trunk zero or a "+" country prefix
                            if (ch[0] == '0')
                                number = number.substring(1, number.length());
                            else if (ch[0] == '+')
                                number = number.substring(3, number.length());
                            setNumber();
                        }
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if a read throws.
                    if (cursor != null)
                        cursor.close();
                }
            }
        }
    }

    public void setNumber() {
        numberField.setText(number);
    }

    /**
     * position comes from the list the host showed, and id picks the arrays. For example, with id
     * 3, position 2 gives "Assam" and circle ID "3". When id is neither 1 nor 3, nothing changes.
     */
    public void setFieldData(int position) {
        if (id == 1) {
            oprt = operator[position];
            oprtID = operatorCode[position];
            isOperator = true;
            selectOperator.setText(oprt);
        }
        if (id == 3) {
            crcle = circle[position];
            crcleId = circleID[position];
            isCircle = true;
            selectCircle.setText(crcle);
        }
    }
    /**
     * Implemented by the host. It receives the names to list, a header ("Operator" or "Circle")
     * and the category "Datacard".
     */
    public interface TextFieldsSelected {
        void onDetailsSelected(String[] opratorName, String name, String category);
    }
}
