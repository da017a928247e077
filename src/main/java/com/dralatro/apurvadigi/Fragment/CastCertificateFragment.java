/*
 * Drives a four-step certificate form whose steps are personal, address, other information and
 * documents. Each step is a layout shown one at a time, with a StateProgressBar marking the
 * current step. count_next holds the step index from 0 to 3. The next and previous buttons move
 * it, then show the matching layout and progress state and enable or disable the previous button.
 * Arguments given to newInstance are read back in onCreate, and a URI can be forwarded to an
 * optional listener through onButtonPressed.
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
 * Use the {@link CastCertificateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CastCertificateFragment extends Fragment implements View.OnClickListener{
    /**
     * Bundle keys shared by newInstance and onCreate for the two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    StateProgressBar stateProgressBar;
    Button btn_next,btn_previous,btn_send;
    LinearLayout lay_personal_information,lay_address_information,lay_other_information,lay_document,lay_buttons;

    /**
     * Current step: 0 for personal information up to 3 for documents.
     */
    int count_next=0;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public CastCertificateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CastCertificateFragment.
     */
    public static CastCertificateFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so the framework can hand them back when it recreates the
        // fragment.
        CastCertificateFragment fragment = new CastCertificateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made through the empty constructor, and the
        // parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cast_certificate, container, false);
        stateProgressBar=(StateProgressBar)view.findViewById(R.id.statprogress_bar);
        lay_personal_information=(LinearLayout)view.findViewById(R.id.lay_personal_information);
        lay_address_information=(LinearLayout)view.findViewById(R.id.lay_address_information);
        lay_other_information=(LinearLayout)view.findViewById(R.id.lay_other_information);
        lay_document=(LinearLayout)view.findViewById(R.id.lay_document);
        lay_buttons=(LinearLayout)view.findViewById(R.id.lay_buttons);
        btn_next=(Button)view.findViewById(R.id.btn_next);
        btn_previous=(Button)view.findViewById(R.id.btn_previous);
        btn_send=(Button)view.findViewById(R.id.btn_send);
        // Starts on step 0: personal information shown and previous disabled, matching count_next
        // 0.
        lay_personal_information.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        return view;
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Next stops at the last step: from 3 the count stays 3 and the document layout is
                // shown again. For example count 2 becomes 3, which sets state FOUR and shows only
                // the document layout.
                if(count_next<3){
                    count_next=count_next+1;
                }
                if(count_next==0){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                }
                else if(count_next==1){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }
                else if(count_next==2){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);

                }
                else if(count_next==3){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_previous:
                // Previous has no lower bound of its own; it relies on the button being disabled
                // at step 0, since a disabled button receives no clicks. Going from 1 to 0
                // disables it again.
                count_next=count_next-1;
                if(count_next==0){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);
                }
                else if(count_next==1){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.VISIBLE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.GONE);

                }
                else if(count_next==2){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);

                }
                else if(count_next==3){
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_personal_information.setVisibility(View.GONE);
                    lay_address_information.setVisibility(View.GONE);
                    lay_other_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Forwards the uri only while a listener is held; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Lets the host receive a uri from this fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
