/*
 * Runs a four-page registration form inside one fragment, stepping between pages with Next and
 * Previous buttons. onCreateView looks up the step bar, the four page layouts and the buttons,
 * then starts on page one. Each click in onClick changes the shared counter count_next, then shows
 * the matching page, hides the other three and moves the step bar to the same step. Arguments
 * stored by newInstance are read back in onCreate, and onButtonPressed passes a Uri to a host
 * listener only while mListener is non-null.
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

public class UdyogAadharRegistrationFragment extends Fragment implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    StateProgressBar stateProgressBar;
    Button btn_next, btn_previous, btn_send;
    LinearLayout lay_first_page, lay_second_page, lay_third_page, lay_fourth_page, lay_buttons;

    /**
     * Zero-based index of the visible page: 0 is the first page and 3 the fourth, matching
     * StateNumber ONE to FOUR on the step bar.
     */
    int count_next = 0;


    public UdyogAadharRegistrationFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the fragment's arguments Bundle rather than in fields, so onCreate can
     * read them back when the system recreates the fragment with its no-argument constructor.
     */
    public static UdyogAadharRegistrationFragment newInstance(String param1, String param2) {
        UdyogAadharRegistrationFragment fragment = new UdyogAadharRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_udyog_aadhar_registration, container, false);
        stateProgressBar = (StateProgressBar) view.findViewById(R.id.statprogress_bar);
        lay_first_page = (LinearLayout)view.findViewById(R.id.lay_first_page);
        lay_second_page = (LinearLayout)view.findViewById(R.id.lay_second_page);
        lay_third_page = (LinearLayout)view.findViewById(R.id.lay_third_page);
        lay_fourth_page = (LinearLayout)view.findViewById(R.id.lay_fourth_page);
        lay_buttons = (LinearLayout)view.findViewById(R.id.lay_buttons);
        btn_next = (Button)view.findViewById(R.id.btn_next);
        btn_previous = (Button)view.findViewById(R.id.btn_previous);
        btn_send = (Button)view.findViewById(R.id.btn_send);
        // Reset on every inflation, because the view is rebuilt from the layout and always starts
        // on page one; a count left over from an earlier view would not match the visible page.
        count_next = 0;
        // Only page one is set here, so pages two to four keep the visibility the layout gives
        // them until the first click redraws all four.
        lay_first_page.setVisibility(View.VISIBLE);
        // Nothing comes before page one, and a disabled button fires no clicks, so this keeps
        // count_next from dropping below zero at the start.
        btn_previous.setEnabled(false);
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only btn_next and btn_previous have this fragment as their listener, so these two cases
        // cover every click that arrives here.
        switch (view.getId()) {
            case R.id.btn_next:
                // Caps the counter at 3. On page four (count_next 3), Next leaves it at 3 and just
                // redraws page four, so the bar never goes past step FOUR.
                if (count_next < 3) {
                    count_next = count_next + 1;
                }
                if (count_next == 0) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_first_page.setVisibility(View.VISIBLE);
                    lay_second_page.setVisibility(View.GONE);
                    lay_third_page.setVisibility(View.GONE);
                    lay_fourth_page.setVisibility(View.GONE);
                } else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_second_page.setVisibility(View.VISIBLE);
                    lay_third_page.setVisibility(View.GONE);
                    lay_fourth_page.setVisibility(View.GONE);
                } else if (count_next == 2) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_second_page.setVisibility(View.GONE);
                    lay_third_page.setVisibility(View.VISIBLE);
                    lay_fourth_page.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_second_page.setVisibility(View.GONE);
                    lay_third_page.setVisibility(View.GONE);
                    lay_fourth_page.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_previous:
                // No lower bound is checked here. Previous is only enabled on pages two to four,
                // so a click comes with count_next of 1 to 3. For example, 1 becomes 0, which
                // shows page one and disables Previous again.
                count_next--;

                if (count_next==0){
                    // Each branch sets all four page visibilities, not just the two that change,
                    // so exactly one page is visible whatever was shown before.
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);
                    lay_first_page.setVisibility(View.VISIBLE);
                    lay_second_page.setVisibility(View.GONE);
                    lay_third_page.setVisibility(View.GONE);
                    lay_fourth_page.setVisibility(View.GONE);
                }else if (count_next == 1) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_second_page.setVisibility(View.VISIBLE);
                    lay_third_page.setVisibility(View.GONE);
                    lay_fourth_page.setVisibility(View.GONE);
                } else if (count_next == 2) {

                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_second_page.setVisibility(View.GONE);
                    lay_third_page.setVisibility(View.VISIBLE);
                    lay_fourth_page.setVisibility(View.GONE);
                } else if (count_next == 3) {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    btn_previous.setEnabled(true);
                    lay_first_page.setVisibility(View.GONE);
                    lay_second_page.setVisibility(View.GONE);
                    lay_third_page.setVisibility(View.GONE);
                    lay_fourth_page.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Calls the host only when a listener is set; with mListener null the Uri is silently dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so a detached fragment no longer calls into a host it is no longer
        // attached to.
        mListener = null;
    }


    /**
     * A host that wants Uri callbacks from onButtonPressed implements this interface.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
