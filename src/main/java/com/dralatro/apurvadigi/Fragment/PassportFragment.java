/*
 * Drives a three-step passport form, showing one LinearLayout panel at a time and keeping a
 * StateProgressBar in step. onCreateView binds the views, shows the personal information panel and
 * disables Previous. onClick moves the shared index count_next between 0 and 2, shows the panel
 * for that index, hides the other two and sets the progress state. Arguments from newInstance are
 * read back in onCreate.
 */
package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PassportFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PassportFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys used by newInstance to write the two strings and by onCreate to read them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Step panels in order: lay_personal_information is step 0, lay_other_information 1 and
     * lay_document 2.
     */
    LinearLayout lay_personal_information, lay_other_information, lay_document, lay_buttons;
    StateProgressBar stateProgressBar;
    Button btn_next, btn_previous, btn_send;
    // Index of the form step currently shown (0 to 2)
    int count_next = 0;
    /**
     * These stay null when the fragment has no arguments or a key is missing.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this constructor, so pass data through
     * newInstance.
     */
    public PassportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PassportFragment.
     */
    public static PassportFragment newInstance(String param1, String param2) {
        // Arguments set here are kept across re-creation and read back in onCreate.
        PassportFragment fragment = new PassportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the bare constructor was used.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_passport, container, false);
        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);
        lay_personal_information = (LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_other_information = (LinearLayout) view.findViewById(R.id.lay_other_information);
        lay_document = (LinearLayout) view.findViewById(R.id.lay_document);
        lay_buttons = (LinearLayout) view.findViewById(R.id.lay_buttons);

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        // Matches the starting index 0: the first panel is shown and Previous is disabled because
        // there is no earlier step.
        lay_personal_information.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        return view;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards uri only while a host listener is set.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps onButtonPressed from reaching a detached host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Other ids change nothing.
        switch (v.getId()) {
            case R.id.btn_next:
                // Caps the index at 2, the last of the three steps. For example, 1 becomes 2, and
                // 2 stays 2.
                if (count_next < 2) {
                    count_next++;
                }
                // Each branch sets all three panels so exactly one is visible, and index n maps to
                // progress state n+1.
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_previous:
                // This has no lower bound; Previous is disabled whenever step 0 is shown, which
                // keeps the index at 0 or above.
                count_next--;
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    // Going from 1 to 0 disables Previous again.
                    btn_previous.setEnabled(false);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    // Index 2 shows the document panel with progress THREE.
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
