/*
 * Shows an AEPS agent screen. On view creation it fetches the agent's details over HTTP with
 * Volley, and the returned status decides whether the screen shows the agent's ID and name or a
 * registration form. The registration form is a two-step wizard whose step is held in count_next.
 * The Next and Previous buttons move between step 0 (personal information) and step 1 (documents),
 * and each move sets the progress bar, the visible section and the Next/Submit buttons together.
 * Strings passed to newInstance travel in the arguments Bundle and are read back in onCreate.
 */
package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AEPSFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    StateProgressBar stateProgressBar;
    RelativeLayout lay_aeps_agent_registration,lay_aeps;
    LinearLayout lay_personal_information,lay_document,lay_buttons;
    TextInputEditText edt_agent_id,edt_agent_name_aeps;

    Button btn_next,btn_previous,btn_submit;
    /**
     * Current wizard step: 0 for personal information, 1 for documents. Next raises it to at most
     * 1. Previous lowers it and is disabled at step 0, so the value stays between 0 and 1.
     */
    int count_next=0;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public AEPSFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments Bundle rather than fields, so the framework restores them
     * when it recreates the fragment; onCreate reads them back into mParam1 and mParam2.
     */
    public static AEPSFragment newInstance(String param1, String param2) {
        AEPSFragment fragment = new AEPSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_aeps, container, false);

        stateProgressBar=(StateProgressBar) view.findViewById(R.id.statprogress_bar);
        lay_aeps_agent_registration=(RelativeLayout)view.findViewById(R.id.lay_aeps_agent_registration);
        lay_aeps=(RelativeLayout)view.findViewById(R.id.lay_aeps);
        lay_personal_information=(LinearLayout) view.findViewById(R.id.lay_personal_information);
        lay_document=(LinearLayout)view.findViewById(R.id.lay_document);
        lay_buttons=(LinearLayout)view.findViewById(R.id.lay_buttons);
        edt_agent_id=(TextInputEditText)view.findViewById(R.id.edt_agent_id);
        edt_agent_name_aeps=(TextInputEditText)view.findViewById(R.id.edt_agent_name_aeps);

        btn_next=(Button)view.findViewById(R.id.btn_next);
        btn_previous=(Button)view.findViewById(R.id.btn_previous);
        btn_submit=(Button)view.findViewById(R.id.btn_submit);

        // Starts the network fetch once the views are bound. The response callback later toggles
        // lay_aeps and lay_aeps_agent_registration and fills the two agent fields, so all of them
        // must be assigned above this call.
        AEPS_Agent_Detail();
        // The wizard opens at step 0, where there is no earlier step to go back to.
        btn_previous.setEnabled(false);

        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_next:

                // Caps the step at 1. From 0 a tap moves to 1; later taps leave it at 1, so the
                // step-1 branch below re-applies the same layout.
                if (count_next<1)
                {
                    count_next=count_next+1;
                }

                if (count_next==0)
                {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);

                    btn_next.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                }
                else if (count_next==1)
                {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);

                    btn_next.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_previous:

                // Previous is only enabled at step 1, so this normally takes the step from 1 to 0,
                // and the step-0 branch restores the first section and disables Previous again.
                count_next=count_next-1;

                if (count_next==0)
                {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                    btn_previous.setEnabled(false);

                    lay_personal_information.setVisibility(View.VISIBLE);
                    lay_document.setVisibility(View.GONE);

                    btn_next.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                }
                else if (count_next==1)
                {
                    stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    btn_previous.setEnabled(true);

                    lay_personal_information.setVisibility(View.GONE);
                    lay_document.setVisibility(View.VISIBLE);

                    btn_next.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void AEPS_Agent_Detail()
    {
        // Create Volley Request
        JsonObjectRequest aepsAgentDetails=new JsonObjectRequest(Request.Method.GET, ServerUtils.aeps_agent_detail_URL(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response can arrive after the fragment has left its activity. Returning here
                // avoids updating detached views and calling Toast with a null context.
                if (getActivity() == null) return;
                try {
                    JSONObject details = response.getJSONObject("details");
                    String status = details.getString("status");

                    // Status "1" shows the AEPS panel and fills the agent ID and name. Status "2"
                    // shows the registration wizard instead. Any other value leaves both layouts
                    // as inflated and asks the user to try again.
                    if (status.equalsIgnoreCase("1"))
                    {
                        lay_aeps.setVisibility(View.VISIBLE);
                        lay_aeps_agent_registration.setVisibility(View.GONE);

                        edt_agent_id.setText(details.getString("agent_id"));
                        edt_agent_name_aeps.setText(details.getString("agent_name"));
                    }
                    else if (status.equalsIgnoreCase("2"))
                    {
                        lay_aeps.setVisibility(View.GONE);
                        lay_aeps_agent_registration.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        Toast.makeText(getActivity(),"Please Try Again...",Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    // A missing key such as details or status lands here. Only the stack trace is
                    // printed, and the layouts keep their previous visibility.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // A new request queue is built on each call, bound to the activity context. getActivity()
        // is non-null here because the call comes from onCreateView, while the fragment is
        // attached.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(aepsAgentDetails);
    }


    /**
     * Forwards a Uri to the host only when a listener is present; onDetach clears mListener, so
     * nothing is forwarded after detaching.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
