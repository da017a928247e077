/*
 * Drives a three-step form in which onClick, fed by the next and previous buttons, switches a
 * StateProgressBar and three layouts, one per step. count_next holds the current step as 0, 1 or
 * 2. Each click changes it, sets the bar to state ONE, TWO or THREE, shows the matching layout and
 * hides the other two. newInstance passes two strings through the fragment arguments, and onCreate
 * reads them back.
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

public class FoodLicenseEnrollmentFragment extends Fragment  implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    StateProgressBar stateProgressBar;
    LinearLayout lay_personal_information,lay_address_information,lay_document,lay_buttons;
    Button btn_next,btn_previous,btn_send;
    /**
     * Zero-based index of the visible step: 0 is personal information, 1 address and 2 documents.
     */
    int count_next=0;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public FoodLicenseEnrollmentFragment() {
    }

    /**
     * Arguments outlive fragment re-creation, so the strings are read back from getArguments in
     * onCreate rather than passed to the constructor.
     */
    public static FoodLicenseEnrollmentFragment newInstance(String param1, String param2) {
        FoodLicenseEnrollmentFragment fragment = new FoodLicenseEnrollmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built with the empty constructor, mParam1 and
        // mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_food_license_enrollment, container, false);

        stateProgressBar = (StateProgressBar)view.findViewById(R.id.statprogress_bar);
        lay_personal_information = (LinearLayout)view.findViewById(R.id.lay_personal_information);
        lay_address_information = (LinearLayout)view.findViewById(R.id.lay_address_information);
        lay_document = (LinearLayout)view.findViewById(R.id.lay_document);
        lay_buttons = (LinearLayout)view.findViewById(R.id.lay_buttons);
        btn_next = (Button)view.findViewById(R.id.btn_next);
        btn_previous = (Button)view.findViewById(R.id.btn_previous);
        btn_send = (Button)view.findViewById(R.id.btn_send);

        // Only the first step's layout is made visible here, and previous is disabled because
        // there is no step before step 0.
        lay_personal_information.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);

        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                // Next is capped at step 2, so further taps on the last step only redraw it.
                if (count_next<2)
                    count_next = count_next+1;
                if (count_next==0){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                }else if (count_next==1){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                }else if(count_next==2){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_previous:
                // Previous has no lower bound of its own; it relies on the button being disabled
                // at step 0, which each branch that lands on step 0 restores.
                count_next =  count_next-1;
                if (count_next==0){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                }else if (count_next==1){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);
                }else if(count_next==2){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Forwards the Uri to the host listener and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing mListener on detach keeps onButtonPressed from calling back into a host the
        // fragment has left.
        mListener = null;
    }

    /**
     * Hosts implement this to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
