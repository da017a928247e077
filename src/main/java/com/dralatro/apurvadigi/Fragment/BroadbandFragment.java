/*
 * Collects a broadband bill payment: a provider chosen through the host, a customer number and an
 * amount. Tapping the provider field clears the current choice and asks the host, through
 * TextSelectorClicked, to show a picker. The host reports the choice back through updateLayout,
 * which marks the provider as selected. The submit button accepts at most one tap per second,
 * checks all three inputs and shows an error on each one that is missing; typing in a field clears
 * that field's error. Colors and labels come from GlobalVariable when Broadband_main_status is
 * "True".
 */
package com.dralatro.apurvadigi.Fragment;

import android.content.Context;
import android.graphics.Color;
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

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

public class BroadbandFragment extends Fragment implements View.OnClickListener{

    /**
     * Callback into the host. It must be set with setTextSelectorClicked before the provider field
     * is tapped, because onClick calls it without a null check.
     */
    TextSelectorClicked textSelectorClicked;
    String operator,operatorID,amount,number;
    /**
     * Validation flags. isOperator is set only by updateLayout and is cleared whenever the picker
     * is reopened. isNumber and isAmount are recomputed on each accepted submit tap.
     */
    boolean isNumber,isAmount,isOperator;

    TextView selectOperator;
    Button bt1;
    TextInputEditText numberField,amountField;
    TextInputLayout numberLayout,amountLayout;
    TextView txt_title;
    LinearLayout linear_layout_broadband_1,linear_layout_broadband_2;

    public void setTextSelectorClicked(TextSelectorClicked textSelectorClicked){
        this.textSelectorClicked = textSelectorClicked;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broadband, container, false);


        selectOperator = view.findViewById(R.id.selectOperator);

        numberLayout = view.findViewById(R.id.numberLayout);
        numberField = view.findViewById(R.id.numberField);

        amountLayout = view.findViewById(R.id.amountLayout);
        amountField = view.findViewById(R.id.amountField);

        txt_title= view.findViewById(R.id.txt_title);
        linear_layout_broadband_1=view.findViewById(R.id.linear_layout_broadband_1);
        linear_layout_broadband_2=view.findViewById(R.id.linear_layout_broadband_2);

        bt1 = view.findViewById(R.id.button1);

        // Theming is skipped unless the flag equals "True", ignoring case. Every color string must
        // parse with Color.parseColor. The second layout's current background is cast to
        // GradientDrawable, so only its fill color changes.
        if (GlobalVariable.Broadband_main_status.equalsIgnoreCase("True"))
        {
            linear_layout_broadband_1.setBackgroundColor(Color.parseColor(GlobalVariable.Broadband_bgcolor1));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Broadband_submitbutton_txtbgcolor));

            txt_title.setTextColor(Color.parseColor(GlobalVariable.Broadband_headbottom_txtcolor));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Broadband_submitbutton_txtcolor));

            GradientDrawable rect = (GradientDrawable) linear_layout_broadband_2.getBackground().getCurrent();
            rect.setColor(Color.parseColor(GlobalVariable.Broadband_bgcolor2));

            txt_title.setText(GlobalVariable.Broadband_headbottom_txt);

            bt1.setText(GlobalVariable.Broadband_submitbutton_txt);
        }

        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the error as soon as the user edits the field, so a message left from the
                // last submit does not linger.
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

        selectOperator.setOnClickListener(this);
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

    /**
     * Time of the last accepted submit tap on the elapsedRealtime clock. That clock counts from
     * boot and does not change when the wall clock is adjusted.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectOperator:
                // The selection is cleared before a new one is requested. If no choice comes back
                // through updateLayout, the next submit reports Select Provider.
                isOperator         = false;
                selectOperator.setError(null);
                textSelectorClicked.onFieldSelected(4);
                break;
            case R.id.button1:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                // Only accepted taps update the timestamp. A tap at 5000 ms followed by one at
                // 5600 ms is dropped (600 < 1000), and a later tap at 6100 ms passes.
                mLastClickTime = SystemClock.elapsedRealtime();

                amount = amountField.getText().toString();
                number = numberField.getText().toString();

                // All three checks run on every accepted tap instead of stopping at the first
                // failure, so every missing input shows its error at once.
                if (!isOperator)
                {
                    selectOperator.setError("Select Provider");
                }

                // Only an empty string fails this check; text made only of spaces counts as
                // entered.
                if (number.equals(""))
                {
                    isNumber = false;
                    numberLayout.setError("Please Enter Valid Customer No./ Operator Id");
                }
                else
                {
                    isNumber = true;
                    numberLayout.setErrorEnabled(false);
                }

                if (amount.equals(""))
                {
                    isAmount = false;
                    amountLayout.setError("Please Enter the Bill Amount");
                }
                else
                {
                    isAmount = true;
                    amountLayout.setErrorEnabled(false);
                }
                break;
        }
    }

    /**
     * The host calls this with the chosen provider after onFieldSelected. It writes to
     * selectOperator, so the fragment's view must already have been created.
     */
    public void updateLayout(String operator, String operatorID){
        this.operator = operator;
        this.operatorID = operatorID;
        isOperator = true;

        // Long names get a smaller font. A 25-character name is shown at 13sp, while a
        // 20-character name keeps the layout's size.
        if (operator.length() > 20)
        {
            selectOperator.setTextSize(13f);
        }
        selectOperator.setText(operator);

    }

    /**
     * Implemented by the host to open the provider picker. The int argument is the value passed
     * from onClick.
     */
    public interface TextSelectorClicked{
        void onFieldSelected(int position);
    }
}
