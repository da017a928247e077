/*
 * Drives a five-step driving licence form inside one fragment. onCreateView inflates the layout,
 * binds the progress bar, the five section panels and the navigation buttons, and resets the step
 * counter count_next to 0. onClick moves that counter forward or back. For the resulting step it
 * sets the progress bar state and shows one panel while hiding the other four. Values given to
 * newInstance come back through the arguments Bundle in onCreate.
 */
package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;

/**
 * Acts as its own click listener, so Next and Previous both reach the one switch in onClick, which
 * dispatches on the view id.
 */
public class DrivingLicenceFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";
    StateProgressBar stateProgressBar;
    LinearLayout lay_first_page, lay_personal_information, lay_address, lay_other_information, lay_document, lay_buttons;
    Button btn_next, btn_previous, btn_send;
    /**
     * Zero-based step index: 0 first page, 1 personal information, 2 address, 3 other information,
     * 4 documents, matching progress states ONE to FIVE.
     */
    int count_next = 0;
    TextInputLayout til_State, til_vidhansbha;
    TextInputEditText edt_state, edt_vidhansbha;
    /**
     * Filled from the arguments in onCreate, and left null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Checked for null before use in onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this no-argument constructor and then restores
     * the arguments Bundle, so parameters go through newInstance.
     */
    public DrivingLicenceFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so they survive re-creation; it must be called
     * before the fragment is attached.
     */
    public static DrivingLicenceFragment newInstance(String param1, String param2) {
        DrivingLicenceFragment fragment = new DrivingLicenceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, and the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_driving_licence, container, false);

        // Each cast assumes the inflated layout has that id and view type; a missing id yields
        // null and fails on first use.
        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);
        lay_first_page = (LinearLayout) view.findViewById(R.id.lay_first_page);
        lay_personal_information = (LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_address = (LinearLayout) view.findViewById(R.id.lay_address);
        lay_other_information = (LinearLayout) view.findViewById(R.id.lay_other_information);
        lay_document = (LinearLayout) view.findViewById(R.id.lay_document);
        lay_buttons = (LinearLayout) view.findViewById(R.id.lay_buttons);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_send = (Button) view.findViewById(R.id.btn_send);


        // The fragment object can outlive its view, so the counter is reset here to match the
        // freshly inflated view. Without this, a counter left at a later step would pair with a
        // view showing the first page.
        count_next = 0;
        // Starts on the first page with Previous disabled, so the counter cannot be lowered from 0
        // by the user.
        lay_first_page.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);

        // Only the two navigation buttons are routed to onClick.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:

                // Clamps at the last step: pressing Next when count_next is 4 keeps it at 4 and
                // re-applies the step-five state.
                if (count_next < 4) {
                    count_next = count_next + 1;
                }
                // Each branch sets the progress bar, the Previous button and all five panels, so
                // the screen follows count_next alone. Example: from 2, Next gives 3, state FOUR,
                // and only lay_other_information visible.
                if (count_next == 0) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);

                    btn_previous.setEnabled(false);

                    lay_first_page.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                } else if (count_next == 1) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                } else if (count_next == 2) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 3) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 4) {

                    // The fifth state is reached only through count_next 4, the top of the clamp
                    // above.
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_previous:
                // Previous is disabled once the counter reaches 0, so in normal use the value
                // stays within 0 to 4 here.
                count_next = count_next - 1;
                // Mirrors the Next branches so the same counter value always produces the same
                // screen whichever button led there. Example: from 1, Previous gives 0, state ONE,
                // the first page, and Previous disabled again.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);

                    btn_previous.setEnabled(false);

                    lay_first_page.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                } else if (count_next == 1) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                } else if (count_next == 2) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);


                } else if (count_next == 3) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 4) {

                    // Reached by Previous only if the counter was above 4, which the Next clamp
                    // does not produce.
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);

                    btn_previous.setEnabled(true);

                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    /**
     * Passes the Uri on only when a listener is set; otherwise the call does nothing.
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
