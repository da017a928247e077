/*
 * Runs a three-step voter-update form inside a support-library fragment. In the first step the
 * user ticks up to three fields to change, the second step shows a personal-information panel, and
 * the third reveals one edit panel for each ticked field. onCreateView binds the views and routes
 * the Next, Previous and checkbox clicks to the single onClick handler. Two counters carry state
 * between clicks: count_next holds the current step (0 to 2), and check holds how many boxes are
 * ticked, while one status string per checkbox records which ones. The third step reads those
 * status strings each time it is shown, so its edit panels match the ticks made before moving
 * forward.
 */
package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;

/**
 * Implements View.OnClickListener itself, so one handler keyed on the clicked view's id serves
 * every button and checkbox registered in onCreateView.
 */
public class UpdateVoterFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Current wizard step: 0 shows the checkbox list, 1 the personal information panel and 2 the
     * per-field update panels. Next raises it by one up to 2, and Previous lowers it by one.
     */
    int count_next = 0;

    CheckBox cb_name, cb_update_photo, cb_update_photo_id_card, cb_relative, cb_relation_type,
            cb_dob, cb_age, cb_address, cb_gender;

    /**
     * Kept in step with count_next: states ONE, TWO and THREE are set for steps 0, 1 and 2.
     */
    StateProgressBar stateProgressBar;

    LinearLayout lay_check_box_information, lay_personal_information, lay_update_doc, lay_name_update
            , lay_photo_update, lay_photo_id_update, lay_relative_update, lay_relative_type_update
            , lay_dob_update, lay_age_update, lay_address_update, lay_gender_update, lay_buttons;

    Button btn_next, btn_previous, btn_send, btn_submit;


    /**
     * Each string is "true" while its checkbox is counted as ticked and empty otherwise. Only the
     * step-two rendering reads them, through equalsIgnoreCase, so a change in ticks shows up in
     * the edit panels only when step 2 is next rendered.
     */
    String cb_name_status = "", cb_update_photo_status = "", cb_update_photo_id_card_status = ""
            , cb_relative_status = "", cb_relation_type_status = "", cb_dob_status = ""
            , cb_age_status = "", cb_address_status = "", cb_gender_status = "";
    /**
     * Number of checkboxes currently accepted as ticked. A tick is accepted only while this is
     * below 3, and each untick of a counted box subtracts one, so it stays between 0 and 3.
     */
    int check = 0;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so construction data
     * must go through newInstance and the arguments Bundle.
     */
    public UpdateVoterFragment() {
    }

    /**
     * Stores both values as fragment arguments, which the framework keeps across recreation of the
     * fragment, rather than in fields that a recreated instance would lose.
     */
    public static UpdateVoterFragment newInstance(String param1, String param2) {
        UpdateVoterFragment fragment = new UpdateVoterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the bare constructor, and both
        // parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_update_voter, container, false);

        // Views are looked up once here and kept in fields, and onClick then works on these fields
        // directly.
        cb_name = (CheckBox) view.findViewById(R.id.cb_name);
        cb_update_photo = (CheckBox) view.findViewById(R.id.cb_update_photo);
        cb_update_photo_id_card = (CheckBox) view.findViewById(R.id.cb_update_photo_id_card);
        cb_relative = (CheckBox) view.findViewById(R.id.cb_relative);
        cb_relation_type = (CheckBox) view.findViewById(R.id.cb_relation_type);
        cb_dob = (CheckBox) view.findViewById(R.id.cb_dob);
        cb_age = (CheckBox) view.findViewById(R.id.cb_age);
        cb_address = (CheckBox) view.findViewById(R.id.cb_address);
        cb_gender = (CheckBox) view.findViewById(R.id.cb_gender);

        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);

        lay_check_box_information = (LinearLayout) view.findViewById(R.id.lay_check_box_information);
        lay_personal_information = (LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_update_doc = (LinearLayout) view.findViewById(R.id.lay_update_doc);
        lay_name_update = (LinearLayout) view.findViewById(R.id.lay_name_update);
        lay_photo_update = (LinearLayout) view.findViewById(R.id.lay_photo_update);
        lay_photo_id_update = (LinearLayout) view.findViewById(R.id.lay_photo_id_update);
        lay_relative_update = (LinearLayout) view.findViewById(R.id.lay_relative_update);
        lay_relative_type_update = (LinearLayout) view.findViewById(R.id.lay_relative_type_update);
        lay_dob_update = (LinearLayout) view.findViewById(R.id.lay_dob_update);
        lay_age_update = (LinearLayout) view.findViewById(R.id.lay_age_update);
        lay_address_update = (LinearLayout) view.findViewById(R.id.lay_address_update);
        lay_gender_update = (LinearLayout) view.findViewById(R.id.lay_gender_update);
        lay_buttons = (LinearLayout) view.findViewById(R.id.lay_buttons);

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        // Starts on step 0 to match count_next's initial value: the checkbox panel is shown and
        // Previous is disabled, since there is no earlier step.
        lay_check_box_information.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);

        // Every registered view shares this fragment as its listener, so each needs a matching
        // case in onClick to have any effect.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        cb_name.setOnClickListener(this);
        cb_update_photo.setOnClickListener(this);
        cb_update_photo_id_card.setOnClickListener(this);
        cb_relative.setOnClickListener(this);
        cb_relation_type.setOnClickListener(this);
        cb_dob.setOnClickListener(this);
        cb_age.setOnClickListener(this);
        cb_address.setOnClickListener(this);
        cb_gender.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; an id with no case here does nothing.
        switch (v.getId()) {
            case R.id.btn_next:

                // The cap keeps count_next at 2 on the last step, so pressing Next there
                // re-renders step 2 rather than moving past it. For example, at 1 Next makes it 2,
                // and at 2 it stays 2.
                if (count_next < 2) {
                    count_next = count_next + 1;
                }

                // Each branch sets the whole screen for its step and hides the other two panels,
                // so the result does not depend on which step came before.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_check_box_information.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_update_doc.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_check_box_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_update_doc.setVisibility(View.GONE);
                    // Step 1 restores Next and hides Submit, undoing what step 2 changed when the
                    // user comes back from there.
                    btn_next.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_check_box_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_update_doc.setVisibility(View.VISIBLE);
                    // On the last step Submit takes the place of Next.
                    btn_next.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);

                    // Each edit panel follows its checkbox's status string: ticked fields show and
                    // all others are hidden, so a field unticked since the last visit disappears.
                    // With name, dob and address ticked, exactly those three panels are visible.
                    if (cb_name_status.equalsIgnoreCase("true")) {
                        lay_name_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_name_update.setVisibility(View.GONE);
                    }

                    if (cb_update_photo_status.equalsIgnoreCase("true")) {
                        lay_photo_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_photo_update.setVisibility(View.GONE);
                    }

                    if (cb_update_photo_id_card_status.equalsIgnoreCase("true")) {
                        lay_photo_id_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_photo_id_update.setVisibility(View.GONE);
                    }

                    if (cb_relative_status.equalsIgnoreCase("true")) {
                        lay_relative_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_relative_update.setVisibility(View.GONE);
                    }

                    if (cb_relation_type_status.equalsIgnoreCase("true")) {
                        lay_relative_type_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_relative_type_update.setVisibility(View.GONE);
                    }

                    if (cb_dob_status.equalsIgnoreCase("true")) {
                        lay_dob_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_dob_update.setVisibility(View.GONE);
                    }

                    if (cb_age_status.equalsIgnoreCase("true")) {
                        lay_age_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_age_update.setVisibility(View.GONE);
                    }

                    if (cb_address_status.equalsIgnoreCase("true")) {
                        lay_address_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_address_update.setVisibility(View.GONE);
                    }

                    if (cb_gender_status.equalsIgnoreCase("true")) {
                        lay_gender_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_gender_update.setVisibility(View.GONE);
                    }

                }
                break;

            case R.id.btn_previous:
                // There is no clamp here; the button is disabled at step 0, which keeps the count
                // from going below zero through normal clicks. For example, from step 2 Previous
                // gives 1 and shows the personal information panel again.
                count_next--;
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    // Disabling Previous on returning to step 0 blocks a further decrement.
                    btn_previous.setEnabled(false);
                    lay_check_box_information.setVisibility(View.VISIBLE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_update_doc.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_check_box_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_update_doc.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    // Same step-two rendering as in the Next case, including the per-field edit
                    // panels driven by the status strings.
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_check_box_information.setVisibility(View.GONE);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_update_doc.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);

                    if (cb_name_status.equalsIgnoreCase("true")) {
                        lay_name_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_name_update.setVisibility(View.GONE);
                    }

                    if (cb_update_photo_status.equalsIgnoreCase("true")) {
                        lay_photo_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_photo_update.setVisibility(View.GONE);
                    }

                    if (cb_update_photo_id_card_status.equalsIgnoreCase("true")) {
                        lay_photo_id_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_photo_id_update.setVisibility(View.GONE);
                    }

                    if (cb_relative_status.equalsIgnoreCase("true")) {
                        lay_relative_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_relative_update.setVisibility(View.GONE);
                    }

                    if (cb_relation_type_status.equalsIgnoreCase("true")) {
                        lay_relative_type_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_relative_type_update.setVisibility(View.GONE);
                    }

                    if (cb_dob_status.equalsIgnoreCase("true")) {
                        lay_dob_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_dob_update.setVisibility(View.GONE);
                    }

                    if (cb_age_status.equalsIgnoreCase("true")) {
                        lay_age_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_age_update.setVisibility(View.GONE);
                    }

                    if (cb_address_status.equalsIgnoreCase("true")) {
                        lay_address_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_address_update.setVisibility(View.GONE);
                    }

                    if (cb_gender_status.equalsIgnoreCase("true")) {
                        lay_gender_update.setVisibility(View.VISIBLE);
                    } else {
                        lay_gender_update.setVisibility(View.GONE);
                    }

                }
                break;

            case R.id.cb_name:

                // A CheckBox toggles its checked state before the click listener runs, so
                // isChecked() here is the state the user just chose.
                if (cb_name.isChecked()) {
                    // Enforces the limit of three: when three are already counted, the new tick is
                    // rejected. With name, photo and dob ticked (check is 3), ticking gender shows
                    // the toast and unticks gender, leaving check at 3 and the gender status
                    // empty.
                    if (check < 3) {
                        check = check + 1;
                        cb_name_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        // Reverting through setChecked is not a click, so this handler is not
                        // re-entered and check is not decremented for a tick that was never
                        // counted.
                        cb_name.setChecked(false);
                    }
                } else {
                    // Unticking a counted box frees one of the three slots and clears its status,
                    // so step 2 will hide its panel.
                    check = check - 1;
                    cb_name_status = "";
                }
                break;

            // This case and each checkbox case after it repeat the name case with their own
            // checkbox and status string, all sharing the same check counter and limit of three.
            case R.id.cb_update_photo:

                if (cb_update_photo.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_update_photo_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_update_photo.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_update_photo_status = "";
                }
                break;


            case R.id.cb_update_photo_id_card:

                if (cb_update_photo_id_card.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_update_photo_id_card_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_update_photo_id_card.setChecked(false);
                    }
                } else {
                    // Decrementing here assumes the box was counted when ticked, which holds
                    // because a rejected tick is unticked again at once.
                    check = check - 1;
                    cb_update_photo_id_card_status = "";
                }
                break;


            case R.id.cb_relative:

                if (cb_relative.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_relative_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_relative.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_relative_status = "";
                }
                break;

            case R.id.cb_relation_type:

                if (cb_relation_type.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_relation_type_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_relation_type.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_relation_type_status = "";
                }
                break;
            case R.id.cb_dob:

                if (cb_dob.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_dob_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_dob.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_dob_status = "";
                }
                break;


            case R.id.cb_age:

                if (cb_age.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_age_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_age.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_age_status = "";
                }
                break;


            case R.id.cb_address:

                if (cb_address.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_address_status = "true";
                    } else {
                        // The toast takes its context from getActivity(), the activity the
                        // fragment is attached to while handling clicks.
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_address.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_address_status = "";
                }
                break;

            case R.id.cb_gender:

                if (cb_gender.isChecked()) {
                    if (check < 3) {
                        check = check + 1;
                        cb_gender_status = "true";
                    } else {
                        Toast.makeText(getActivity(), "You Can Select only 3 at Once.", Toast.LENGTH_SHORT).show();
                        cb_gender.setChecked(false);
                    }
                } else {
                    check = check - 1;
                    cb_gender_status = "";
                }
                break;
        }
    }

    /**
     * Forwards the URI to the host only while a listener is set; with none, the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach stops this fragment from calling into a host it is no
        // longer attached to.
        mListener = null;
    }

    /**
     * Callback contract for the host; onButtonPressed is its caller in this class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
