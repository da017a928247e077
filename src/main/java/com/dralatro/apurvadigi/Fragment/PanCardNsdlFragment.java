/*
 * Drives a five-step PAN application form, showing one LinearLayout panel at a time with a
 * StateProgressBar tracking the step. A searchable spinner on the first step maps the chosen
 * application type to a code kept in str_application_type_code. The spinner callback reads that
 * code to show or hide a checkbox row. onClick moves the step index count_next with Next and
 * Previous and shows the matching panel. It also reads the same code again to show the PAN number
 * field on step 1 and to hide or show lay_ao on step 4.
 */
package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PanCardNsdlFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PanCardNsdlFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SearchableSpinner sp_application_type;
    /**
     * Step panels in order: lay_application_information is step 0, lay_personal_information 1,
     * lay_address_information 2, lay_office_address_information 3 and lay_document 4. lay_checkbox
     * and lay_ao are sub-sections toggled by the application type code.
     */
    LinearLayout lay_application_information, lay_personal_information, lay_address_information, lay_office_address_information, lay_document, lay_buttons,lay_checkbox,lay_ao;
    StateProgressBar stateProgressBar;
    /**
     * Shown on step 1 only when the application type code is "3".
     */
    TextInputLayout til_pan_number;
    Button btn_next, btn_previous, btn_send;
    // Index of the form step currently shown (0 to 4)
    int count_next = 0;
    /**
     * Spinner labels. Their order fixes the spinner positions used to index
     * arr_application_type_code.
     */
    String arr_application_type[] = {"New PAN - Indian Citizen(Form 49A)", "New PAN - Foreign Citizen(Form 49AA)", "Changes or Correction in Existinf PAN Data"};
    /**
     * Codes parallel to arr_application_type by index; for example, position 2 maps to "3". The
     * two arrays must keep the same length and order.
     */
    String arr_application_type_code[] = {"1", "2", "3"};
    /**
     * Empty until the spinner reports a selection. While it is empty, every "3" check fails, which
     * gives the same panels as codes "1" and "2".
     */
    String str_application_type_code="";
    /**
     * Copies of the factory arguments, null when there are no arguments or a key is missing.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host callback used by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this constructor, so data must travel through
     * newInstance arguments.
     */
    public PanCardNsdlFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PanCardNsdlFragment.
     */
    public static PanCardNsdlFragment newInstance(String param1, String param2) {
        // Arguments set here survive re-creation and come back through getArguments() in onCreate.
        PanCardNsdlFragment fragment = new PanCardNsdlFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the bare constructor was used, and the fields then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Sets the starting state for count_next = 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pan_card_nsdl, container, false);
        // An id missing from the inflated layout yields null here, and the later calls on that
        // view would throw.
        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);
        lay_application_information = (LinearLayout) view.findViewById(R.id.lay_application_information);
        lay_personal_information = (LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_address_information = (LinearLayout) view.findViewById(R.id.lay_address_information);
        lay_office_address_information = (LinearLayout) view.findViewById(R.id.lay_office_address_information);
        lay_document = (LinearLayout) view.findViewById(R.id.lay_document);
        lay_buttons = (LinearLayout) view.findViewById(R.id.lay_buttons);
        lay_checkbox = (LinearLayout) view.findViewById(R.id.lay_checkbox);
        lay_ao = (LinearLayout) view.findViewById(R.id.lay_ao);
        sp_application_type = (SearchableSpinner) view.findViewById(R.id.sp_application_type);
        til_pan_number = (TextInputLayout) view.findViewById(R.id.til_pan_number);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        lay_application_information.setVisibility(View.VISIBLE);
        // Step 0 has no earlier step, so Previous starts disabled.
        btn_previous.setEnabled(false);
        // The adapter lists arr_application_type in order, so the position passed to
        // onItemSelected indexes arr_application_type_code directly.
        sp_application_type.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, arr_application_type));
        sp_application_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, choosing the third label gives position 2 and code "3". Any other
                // choice gives "1" or "2".
                str_application_type_code=arr_application_type_code[position];
                // Only code "3" shows the checkbox row. The other two codes hide it, so switching
                // type hides it again.
                if (str_application_type_code.equalsIgnoreCase("3")){
                    lay_checkbox.setVisibility(View.VISIBLE);
                }else{
                    lay_checkbox.setVisibility(View.GONE);
                }
            }

            // Leaves str_application_type_code at its last value when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only the two navigation buttons are routed to onClick.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        return view;
    }

    /**
     * Forwards uri to the host only while a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops callbacks into a host the fragment has left.
        mListener = null;
    }

    /**
     * The host implements this interface to receive the Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Unlisted ids change nothing.
        switch (v.getId()) {
            case R.id.btn_next:
                // Caps the index at 4, so Next on the document step shows that step again. For
                // example, 3 becomes 4, and 4 stays 4.
                if (count_next < 4) {
                    count_next++;
                }
                // Each branch sets all five panels, so exactly one is visible, and index n maps to
                // progress state n+1.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_application_information.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    // The code is read when the step is shown, so the PAN number field follows the
                    // type chosen most recently on step 0. For example, code "3" shows it and "1"
                    // hides it.
                    if (str_application_type_code.equalsIgnoreCase("3")){
                        til_pan_number.setVisibility(View.VISIBLE);
                    }else{
                        til_pan_number.setVisibility(View.GONE);
                    }
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 4) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                    // This is the inverse of the PAN field: lay_ao is hidden for code "3" and
                    // shown for "1" and "2", including the empty starting code.
                    if (str_application_type_code.equalsIgnoreCase("3")){
                        lay_ao.setVisibility(View.GONE);
                    }else{
                        lay_ao.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_previous:
                // This has no lower bound. The index cannot drop below 0 because Previous is
                // disabled whenever step 0 is shown.
                count_next--;
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    // Going from 1 to 0 disables Previous again.
                    btn_previous.setEnabled(false);
                    lay_application_information.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    // This repeats the step-1 rule so the PAN field gets the same visibility
                    // whether step 1 is reached by Next or by Previous.
                    if (str_application_type_code.equalsIgnoreCase("3")){
                        til_pan_number.setVisibility(View.VISIBLE);
                    }else{
                        til_pan_number.setVisibility(View.GONE);
                    }
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 4) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);
                    btn_previous.setEnabled(true);
                    lay_application_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_office_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                    // The same lay_ao rule as the Next path applies, so the document step looks
                    // the same from either direction.
                    if (str_application_type_code.equalsIgnoreCase("3")){
                        lay_ao.setVisibility(View.GONE);
                    }else{
                        lay_ao.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
