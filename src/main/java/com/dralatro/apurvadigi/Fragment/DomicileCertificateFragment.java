/*
 * Drives a four-step domicile certificate form inside one fragment. onCreateView inflates the
 * layout, binds the progress bar, the four section panels, the navigation buttons and the
 * residence radio buttons, and registers the fragment as their click listener. onClick moves the
 * shared step counter count_next forward or back. For the new step it sets the progress bar state
 * and shows one panel while hiding the other three. The radio buttons show or hide the year field,
 * and values given to newInstance come back through the arguments Bundle in onCreate.
 */
package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;

/**
 * Acts as its own click listener, so every registered view reaches the one switch in onClick,
 * which dispatches on the view id.
 */
public class DomicileCertificateFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";
    StateProgressBar stateProgressBar;
    LinearLayout lay_personal_information, lay_address_information, lay_other_information, lay_document, lay_buttons;
    Button btn_next, btn_previous, btn_send;
    /**
     * Zero-based index of the visible step: 0 personal information, 1 address, 2 other
     * information, 3 documents, matching progress states ONE to FOUR.
     */
    int count_next = 0;
    /**
     * Shown or hidden by the radio button clicks in onClick.
     */
    TextInputLayout til_to_year;
    RadioGroup rg_resident_date;
    RadioButton rb_to_birth, rb_to_year;
    /**
     * Filled from the arguments in onCreate, and left null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Checked for null before every use in onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this no-argument constructor and then restores
     * the arguments Bundle, so parameters must travel through newInstance rather than a
     * constructor.
     */
    public DomicileCertificateFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle so they survive the fragment being re-created;
     * call it before the fragment is attached.
     */
    public static DomicileCertificateFragment newInstance(String param1, String param2) {
        DomicileCertificateFragment fragment = new DomicileCertificateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was built without newInstance, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_domicile_certificate, container, false);

        // Each lookup assumes the inflated layout contains that id; findViewById returns null
        // otherwise, and the first call on that view throws.
        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);

        lay_personal_information = (LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_address_information = (LinearLayout) view.findViewById(R.id.lay_address_information);
        lay_other_information = (LinearLayout) view.findViewById(R.id.lay_other_information);
        lay_document = (LinearLayout) view.findViewById(R.id.lay_document);
        lay_buttons = (LinearLayout) view.findViewById(R.id.lay_buttons);
        til_to_year = (TextInputLayout) view.findViewById(R.id.til_to_year);


        rg_resident_date = (RadioGroup) view.findViewById(R.id.rg_resident_date);
        rb_to_birth = (RadioButton) view.findViewById(R.id.rb_to_birth);
        rb_to_year = (RadioButton) view.findViewById(R.id.rb_to_year);

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_send = (Button) view.findViewById(R.id.btn_send);

        // Opens on step one with Previous disabled, so the user cannot press Previous while
        // count_next is 0.
        lay_personal_information.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);


        // Next, Previous and both radio buttons share onClick.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);

        rb_to_birth.setOnClickListener(this);
        rb_to_year.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Clamps at the last step: pressing Next when count_next is already 3 keeps it at
                // 3 and only re-applies the step-four state.
                if (count_next < 3) {
                    count_next = count_next + 1;
                }
                // Each branch sets the progress bar, the Previous button and all four panels, so
                // the screen depends only on count_next. Example: from count_next 1, Next gives 2,
                // state THREE, and only lay_other_information visible.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);

                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);

                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);

                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);

                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_previous:
                // Previous is disabled whenever the counter reaches 0, so in normal use this
                // decrement never goes below 0.
                count_next = count_next - 1;
                // These are separate ifs, but count_next can match only one of them, so one block
                // runs for any value from 0 to 3. Example: from 3, Previous gives 2, state THREE,
                // and the other-information panel.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);

                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }
                if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);

                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }
                if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);

                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                }
                if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);

                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.rb_to_year:

                // Example: with rb_to_year checked and rb_to_birth unchecked, this sets VISIBLE
                // and the birth check below sets VISIBLE again; if rb_to_birth were still checked,
                // the field would end hidden.
                if (rb_to_year.isChecked()) {
                    til_to_year.setVisibility(View.VISIBLE);
                } else {

                    til_to_year.setVisibility(View.GONE);
                }
                // falls through to the birth check, which decides the final visibility
            case R.id.rb_to_birth:
                // Hides the year field while rb_to_birth is checked and shows it otherwise; as the
                // last case of the switch it needs no break.
                if (rb_to_birth.isChecked()) {
                    til_to_year.setVisibility(View.GONE);
                } else {

                    til_to_year.setVisibility(View.VISIBLE);
                }
        }

    }

    /**
     * Passes the Uri on only when a listener is set; with mListener null the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach keeps the fragment from holding the activity it has
        // left.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri handed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
