/*
 * Shows an insurance form screen whose header, panels and submit button can be restyled from
 * values in GlobalVariable. onCreateView inflates the layout and binds its views. It applies the
 * colours and texts only when Insurance_main_status reads "True" in any letter case; otherwise the
 * layout's own styling stays. A host can register a ProviderFieldSelected callback through
 * setInsuFieldSelected.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

public class InsuranceFragment extends Fragment implements View.OnClickListener {


    TextInputLayout numberLayout, amountLayout;
    TextInputEditText numberField, amountField;
    TextView dateField;

    TextView txt_title;
    LinearLayout linear_layout_insurance_1, linear_layout_insurance_2;
    Button bt1;


    ProviderFieldSelected providerFieldSelected;

    /**
     * Stores the host callback; the field stays null until this is called.
     */
    public void setInsuFieldSelected(ProviderFieldSelected providerFieldSelected) {
        this.providerFieldSelected = providerFieldSelected;
    }

    long maxDate, minDate;
    String[] arr = {"Jan", "Fab", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    String dob, operatorID, operator, number, amount;
    boolean isOperator, isNumber, isAmount;

    DatePickerDialog pickerDialog;

    private long mLastClickTime = 0;

    /**
     * Callback that reports a selected field, as an int identifier, to the host registered through
     * setInsuFieldSelected.
     */
    public interface ProviderFieldSelected {
        void onFieldSelected(int field);
    }

    TextView selectOperator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance, container, false);

        selectOperator = (TextView) view.findViewById(R.id.selectOperator);
        numberLayout = (TextInputLayout) view.findViewById(R.id.numberLayout);

        numberField = (TextInputEditText) view.findViewById(R.id.numberField);

        txt_title = (TextView) view.findViewById(R.id.txt_title);
        linear_layout_insurance_1 = (LinearLayout) view.findViewById(R.id.linear_layout_insurance_1);
        linear_layout_insurance_2 = (LinearLayout) view.findViewById(R.id.linear_layout_insurance_2);
        bt1 = (Button) view.findViewById(R.id.btn_verify);
        dateField = (TextView) view.findViewById(R.id.dateField);



        // equalsIgnoreCase makes the check accept "true" or "TRUE" as well. Because the call is
        // made on the status string itself, that string must be non-null before the view is
        // created.
        if (GlobalVariable.Insurance_main_status.equalsIgnoreCase("True"))
        {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every GlobalVariable colour used here must be a valid colour string, such as
            // #RRGGBB, #AARRGGBB or a supported colour name.
            linear_layout_insurance_1.setBackgroundColor(Color.parseColor(GlobalVariable.Insurance_bgcolor1));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Insurance_submitbutton_bgcolor));
            txt_title.setTextColor(Color.parseColor(GlobalVariable.Insurance_headbottom_txtcolor));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Insurance_submitbutton_txtcolor));
            // The second panel's colour is set on its background drawable rather than with
            // setBackgroundColor, which keeps the drawable's shape. The cast requires the
            // background's current drawable to be a GradientDrawable; otherwise a
            // ClassCastException is thrown.
            GradientDrawable sd = (GradientDrawable) linear_layout_insurance_2.getBackground().getCurrent();
            sd.setColor(Color.parseColor(GlobalVariable.Insurance_bgcolor2));
            txt_title.setText(GlobalVariable.Insurance_headbottom_txt);
            bt1.setText(GlobalVariable.Insurance_submitbutton_txt);

        }

        return view;

    }

    @Override
    public void onClick(View v) {

    }
}
