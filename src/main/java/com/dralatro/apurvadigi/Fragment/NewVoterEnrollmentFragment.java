/*
 * Drives a five-step voter enrollment form inside one inflated layout, showing one LinearLayout
 * panel at a time and keeping a StateProgressBar in step with it. onCreateView binds the views,
 * shows the first panel, disables Previous and registers this fragment as the click handler for
 * Next, Previous and the declaration checkbox. onClick moves the shared step index count_next up
 * or down, then shows the panel for the new index, hides the other four and sets the progress bar
 * to the matching state. Ticking the declaration checkbox swaps the navigation row for the send
 * button.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NewVoterEnrollmentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewVoterEnrollmentFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back, so
     * both sides must use the same key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Step panels in display order: lay_first_page is step 0, lay_personal_information 1,
     * lay_address 2, lay_document 3 and lay_declaration 4. lay_buttons is swapped against btn_send
     * by the declaration checkbox.
     */
    LinearLayout lay_first_page, lay_personal_information, lay_address, lay_document, lay_declaration, lay_buttons;
    Button btn_next, btn_previous, btn_send;
    CheckBox cb_declaration;
    StateProgressBar stateProgressBar;
    TextInputLayout til_State, til_vidhansbha;
    TextInputEditText edt_state, edt_vidhansbha;
    // Index of the form step currently shown (0 to 4)
    int count_next = 0;

    /**
     * Copies of the factory arguments. They stay null when the fragment has no arguments or a key
     * is absent, because Bundle.getString returns null for a missing key.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host callback used by onButtonPressed and cleared again in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this no-argument constructor when restoring
     * state, so values must be passed through newInstance and not through constructor parameters.
     */
    public NewVoterEnrollmentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewVoterEnrollmentFragment.
     */
    public static NewVoterEnrollmentFragment newInstance(String param1, String param2) {
        // Arguments attached with setArguments are kept by the framework and returned by
        // getArguments() after the fragment is re-created.
        NewVoterEnrollmentFragment fragment = new NewVoterEnrollmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the bare constructor, and the
        // two fields then keep their default null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs after onCreate and sets the starting state to match count_next = 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_voter_enrollment, container, false);
        // Each lookup is cast to the widget type the code expects. An id absent from the inflated
        // layout returns null, and the later setVisibility or setOnClickListener call on it would
        // throw.
        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);
        lay_first_page = (LinearLayout) view.findViewById(R.id.lay_first_page);
        lay_personal_information = (LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_address = (LinearLayout) view.findViewById(R.id.lay_address);
        lay_document = (LinearLayout) view.findViewById(R.id.lay_document);
        lay_declaration = (LinearLayout) view.findViewById(R.id.lay_declaration);
        lay_buttons = (LinearLayout) view.findViewById(R.id.lay_buttons);
        cb_declaration = (CheckBox) view.findViewById(R.id.cb_declaration);

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        // Step 0 has no earlier step, so Previous starts disabled.
        lay_first_page.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);
        // These are the three ids that onClick switches on.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        cb_declaration.setOnClickListener(this);
        return view;
    }

    /**
     * Forwards uri to the host only while a listener is set. Otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps onButtonPressed from calling into a host the fragment no
        // longer belongs to.
        mListener = null;
    }

    /**
     * The host implements this interface to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Any other id matches no case and changes
        // nothing.
        switch (v.getId()) {
            case R.id.btn_next:
                // Caps the index at the last step. For example, 3 becomes 4, and a further Next
                // leaves it at 4, so the declaration panel is simply shown again.
                if (count_next < 4) {
                    count_next++;
                }
                // Every branch sets all five panels explicitly, so exactly one is visible whatever
                // was shown before. Index n maps to progress state n+1; for example, index 2 gives
                // THREE and the address panel.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_first_page.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 4) {
                    // This is the last step, where the checkbox decides between the navigation row
                    // and the send button.
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_previous:
                // This has no lower bound of its own. The index stays at 0 or above because
                // Previous is disabled every time step 0 is shown, both at start and in the branch
                // below.
                count_next--;
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    // Going from 1 to 0 disables Previous again, so it cannot be pressed at step
                    // 0.
                    btn_previous.setEnabled(false);
                    lay_first_page.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                    lay_declaration.setVisibility(View.GONE);
                } else if (count_next == 4) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                    lay_declaration.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.cb_declaration:
                // A CheckBox has already toggled when its click listener runs, so isChecked gives
                // the new state. A tick hides lay_buttons and shows btn_send, and an untick
                // restores them.
                if (cb_declaration.isChecked()) {
                    lay_buttons.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    lay_buttons.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                }
                break;
        }
    }
}
