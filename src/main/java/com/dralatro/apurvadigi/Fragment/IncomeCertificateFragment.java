/*
 * Drives a five-step form inside one inflated layout. Each step is a LinearLayout section, and a
 * single index, count_next, decides which section is visible and which state the StateProgressBar
 * shows. onCreateView binds the views, shows the first section and disables the previous button.
 * onClick then moves the index up or down and reapplies the whole visibility set for the new
 * index, so each step hides the other four sections. Optional string arguments travel through the
 * Bundle built by newInstance and are read back in onCreate, and a Uri can be passed to a host
 * listener through onButtonPressed.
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

public class IncomeCertificateFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back,
     * so both sides must use the same key strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host callback used by onButtonPressed; it is cleared in onDetach, and onButtonPressed checks
     * it for null before use.
     */
    private OnFragmentInteractionListener mListener;

    public IncomeCertificateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IncomeCertificateFragment.
     */
    public static IncomeCertificateFragment newInstance(String param1, String param2) {
        // Arguments go through setArguments rather than a constructor because the framework
        // recreates fragments with the empty constructor and restores the argument Bundle, so
        // values stored here survive recreation.
        IncomeCertificateFragment fragment = new IncomeCertificateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created with the plain constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * View references bound in onCreateView; they are valid only while the view exists, and
     * onClick relies on them being set.
     */
    StateProgressBar stateProgressBar;
    LinearLayout lay_personal_information, lay_address_information, lay_bussiness_information,
            lay_income_information, lay_document, lay_buttons;

    Button btn_next, btn_previous, btn_send;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_income_certificate, container, false);

        stateProgressBar=(StateProgressBar)view.findViewById(R.id.statprogress_bar);

        lay_personal_information=(LinearLayout)view.findViewById(R.id.lay_personal_information);
        lay_address_information=(LinearLayout)view.findViewById(R.id.lay_address_information);
        lay_bussiness_information=(LinearLayout)view.findViewById(R.id.lay_bussiness_information);
        lay_income_information=(LinearLayout)view.findViewById(R.id.lay_income_information);
        lay_document=(LinearLayout)view.findViewById(R.id.lay_document);
        lay_buttons=(LinearLayout)view.findViewById(R.id.lay_buttons);

        btn_next=(Button)view.findViewById(R.id.btn_next);
        btn_previous=(Button)view.findViewById(R.id.btn_previous);
        btn_send=(Button)view.findViewById(R.id.btn_send);

        // The starting state matches count_next 0: the first section is shown and previous is
        // disabled. Only this section is set here, so the other sections keep whatever visibility
        // the layout XML gives them until the first click.
        lay_personal_information.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);


        // Only next and previous get this fragment as their listener, so onClick sees just those
        // two ids.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);



        return view;
    }

    /**
     * Forwards the Uri to the host only while a listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Current step index, 0 to 4, mapping to StateNumber ONE to FIVE. Next caps it at 4. Previous
     * has no check of its own and stays at or above 0 only because the previous button is disabled
     * while the index is 0.
     */
    int count_next=0;


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops onButtonPressed from calling into a host the fragment is no
        // longer attached to.
        mListener = null;
    }


    @Override
    public void onClick(View v) {
        // Both cases follow one pattern: adjust count_next, then take the branch for its new value
        // and set the progress state, the previous button and all five section visibilities.
        switch (v.getId()){
            case R.id.btn_next:

                // The cap keeps the index at 4, so pressing next on the last step leaves it at 4
                // and reapplies the step-five branch, and the screen does not change. Example:
                // from 2, next gives 3, which shows the income section with state FOUR.
                if(count_next < 4){
                count_next++;
            }
                if(count_next==0) {
                    // One state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==1){
                    // two state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==2){
                    // three state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.VISIBLE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==3){
                    // four state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);

                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==4){
                    // five state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.btn_previous:

                // Example: from 3, previous gives 2, which shows the business section with state
                // THREE. From 1 it gives 0, which shows the first section and disables previous
                // again, so the index cannot move to -1.
                count_next--;
                if(count_next==0) {
                    // One state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==1){
                    // two state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==2){
                    // three state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.VISIBLE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==3){
                    // four state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);

                }else if(count_next==4){
                    // five state Complete
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_bussiness_information.setVisibility(View.GONE);
                    lay_income_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);

                }
                break;



        }
    }

    /**
     * Callback through which this fragment passes a Uri on to its listener.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri handed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
