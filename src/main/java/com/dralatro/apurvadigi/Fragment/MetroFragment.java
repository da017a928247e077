/*
 * Shows a metro form with an operator field, a number field and a submit button, optionally themed
 * from GlobalVariable when Metro_main_status is "True". Tapping the operator field clears the
 * current choice and notifies the ProviderFieldSelected listener with code 6, so
 * setMetroFieldSelected must be called before that tap. updateLayout stores a chosen provider's
 * name and id, then shows the name. isOperator tracks whether a choice is held: it is cleared when
 * selection starts and set when updateLayout runs.
 */
package com.dralatro.apurvadigi.Fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class MetroFragment extends Fragment implements View.OnClickListener {

    TextView selectOperator;
    TextInputLayout numberLayout,amountLayout;
    TextInputEditText numberField,amountField;
    LinearLayout linear_layout_metro_1,linear_layout_metro_2;
    String amount,number,operator,operatorID;
    boolean isNumber,isAmount,isOperator;
    TextView txt_title;

    Button bt1;

    private long mLastClickTime = 0;

    public interface ProviderFieldSelected{
        public void onFieldSelected(int i);
    }

    ProviderFieldSelected providerFieldSelected;

    public void setMetroFieldSelected(ProviderFieldSelected providerFieldSelected){
        this.providerFieldSelected = providerFieldSelected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view=inflater.inflate(R.layout.fragment_metro,container,false);

        selectOperator=(TextView)view.findViewById(R.id.selectOperator);
        numberLayout=(TextInputLayout)view.findViewById(R.id.numberLayout);
        numberField=(TextInputEditText)view.findViewById(R.id.numberField) ;
        txt_title=(TextView)view.findViewById(R.id.txt_title) ;
        linear_layout_metro_1=(LinearLayout)view.findViewById(R.id.linear_layout_metro_1);
        linear_layout_metro_2=(LinearLayout)view.findViewById(R.id.linear_layout_metro_2);
        bt1=(Button) view.findViewById(R.id.button1);

        // Colors and texts apply only when Metro_main_status equals "True" in any case; each color
        // string must be in a form Color.parseColor accepts or it throws IllegalArgumentException.
        if(GlobalVariable.Metro_main_status.equalsIgnoreCase("True"))
        {
            linear_layout_metro_1.setBackgroundColor(Color.parseColor(GlobalVariable.Metro_bgcolor1));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Metro_submitbutton_bgcolor));
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Metro_headbottom_txtcolor));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Metro_submitbutton_txtcolor));
            ((GradientDrawable)linear_layout_metro_2.getBackground().getCurrent()).setColor(Color.parseColor(GlobalVariable.Metro_bgcolor2));
            txt_title.setText(GlobalVariable.Metro_headbottom_txt);
            bt1.setText(GlobalVariable.Metro_submitbutton_txt);

        }


        // Typing in the number field hides any error on its layout.
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numberLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        selectOperator.setOnClickListener(this);
        bt1.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Resets the choice and its error before notifying the listener with 6, so the field
            // counts as unselected until updateLayout runs.
            case R.id.selectOperator:
                isOperator=false;
                selectOperator.setError(null);
                providerFieldSelected.onFieldSelected(6);
                break;

        }
    }

    /**
     * Names longer than 20 characters get 13sp text, e.g. a 24-character name shrinks while a
     * 20-character one keeps the layout's size; a null name throws at the length check.
     */
    public void updateLayout(String providerNAme,String providerID)
    {
        operator=providerNAme;
        operatorID=providerID;
        isOperator=true;
        if(operator.length()>20)
        {
            selectOperator.setTextSize(13);
        }
        selectOperator.setText(providerNAme);
    }
}
