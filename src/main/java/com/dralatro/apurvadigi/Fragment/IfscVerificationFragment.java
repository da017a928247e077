/*
 * Looks up bank branch details for an IFSC code typed by the user and shows them in shimmering
 * text views. onCreateView binds the views and sends verify-button clicks to onClick, which
 * rejects an empty trimmed code with a field error and otherwise calls GetIFSCDetail. That method
 * sends a Volley GET with the URL-encoded code and shows a loader until the reply or error
 * arrives. It then reads the first object of the returned JSON array: with a BANK key it fills and
 * reveals the detail panel, otherwise it hides the panel and shows an error dialog.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Implements View.OnClickListener so onClick below handles the verify button, dispatching on the
 * view id.
 */
public class IfscVerificationFragment extends Fragment implements View.OnClickListener {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * One Shimmer instance animates all nine detail views. It is started on each of them after a
     * successful lookup.
     */
    Shimmer shimmer;
    /**
     * Each view shows one field of the lookup reply, filled by GetIFSCDetail.
     */
    ShimmerTextView  txt_branch_name, txt_city, txt_district, txt_state, txt_contact, txt_bank_name, txt_bankcode, txt_ifsc, txt_address;
    /**
     * Hidden again whenever a reply lacks BANK, so details from an earlier lookup do not stay on
     * screen.
     */
    LinearLayout lay_ifsc_detail;
    Button btn_verify;
    TextInputLayout til_ifsc_code;
    TextInputEditText edt_ifsc_code;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public IfscVerificationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IfscVerificationFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static IfscVerificationFragment newInstance(String param1, String param2) {
        IfscVerificationFragment fragment = new IfscVerificationFragment();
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
        View view = inflater.inflate(R.layout.fragment_ifsc_verification, container, false);
        btn_verify = (Button) view.findViewById(R.id.btn_verify);
        til_ifsc_code = (TextInputLayout) view.findViewById(R.id.til_ifsc_code);
        edt_ifsc_code = (TextInputEditText) view.findViewById(R.id.edt_ifsc_code);
        lay_ifsc_detail = (LinearLayout) view.findViewById(R.id.lay_ifsc_detail);
        txt_branch_name = (ShimmerTextView) view.findViewById(R.id.txt_branch_name);
        txt_city = (ShimmerTextView) view.findViewById(R.id.txt_city);
        txt_district = (ShimmerTextView) view.findViewById(R.id.txt_district);
        txt_state = (ShimmerTextView) view.findViewById(R.id.txt_state);
        txt_contact = (ShimmerTextView) view.findViewById(R.id.txt_contact);
        txt_bank_name = (ShimmerTextView) view.findViewById(R.id.txt_bank_name);
        txt_bankcode = (ShimmerTextView) view.findViewById(R.id.txt_bankcode);
        txt_ifsc = (ShimmerTextView) view.findViewById(R.id.txt_ifsc);
        txt_address = (ShimmerTextView) view.findViewById(R.id.txt_address);
        // Created once per view creation and reused for every lookup.
        shimmer = new Shimmer();
        btn_verify.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_verify:
                // Trimmed so a code made only of spaces counts as empty and is not sent.
                String ifsc_code = edt_ifsc_code.getText().toString().trim();
                if (ifsc_code.equals("")) {
                    til_ifsc_code.setError("Enter Valid IFSC Code");
                } else {
                    // Clears any error left by an earlier empty submission before the request is
                    // sent.
                    til_ifsc_code.setErrorEnabled(false);
                    GetIFSCDetail(ifsc_code);
                }
                break;
        }
    }

    /** A reply without the details (a code the service does not know) shows the error dialog. */
    public void GetIFSCDetail(String ifsc_code) {
        // The loader is a final local so each request's listeners dismiss the dialog that request
        // opened.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The code is URL-encoded with Uri.encode before being appended to the base URL from
        // ServerUtils.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerUtils.getIFSCDetail_URL + "ifsccode=" + Uri.encode(ifsc_code),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // Only the first element of the reply array is read. A reply that is
                            // not a JSON array, or an empty array, throws into the catch below,
                            // and the panel's visibility stays unchanged.
                            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                            // BANK's presence is the success test. The other eight keys must also
                            // be present, or getString throws and the fields after it keep their
                            // earlier text.
                            if (jsonObject.has("BANK")) {
                                txt_bank_name.setText(jsonObject.getString("BANK"));
                                txt_branch_name.setText(jsonObject.getString("BRANCH"));
                                txt_bankcode.setText(jsonObject.getString("BANKCODE"));
                                txt_ifsc.setText(jsonObject.getString("IFSC"));
                                txt_address.setText(jsonObject.getString("ADDRESS"));
                                txt_city.setText(jsonObject.getString("CITY"));
                                txt_district.setText(jsonObject.getString("DISTRICT"));
                                txt_state.setText(jsonObject.getString("STATE"));
                                txt_contact.setText(jsonObject.getString("CONTACT"));
                                // Revealed only after all nine fields are set, then the shimmer
                                // starts on each of them.
                                lay_ifsc_detail.setVisibility(View.VISIBLE);
                                shimmer.start(txt_branch_name);
                                shimmer.start(txt_city);
                                shimmer.start(txt_district);
                                shimmer.start(txt_state);
                                shimmer.start(txt_contact);
                                shimmer.start(txt_bank_name);
                                shimmer.start(txt_bankcode);
                                shimmer.start(txt_ifsc);
                                shimmer.start(txt_address);
                            } else {
                                lay_ifsc_detail.setVisibility(View.GONE);
                                // optString falls back to "Invalid IFSC Code" when the reply has
                                // no Message key.
                                GlobalVariable.AwesomeErrorDialog(getActivity(), jsonObject.optString("Message", "Invalid IFSC Code"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Any network or HTTP error gives the same retry toast, and the panel is left as
                // it was.
                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
            }
        });
        // A new request queue is built for each lookup.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

    // TODO: Rename method, update argument and hook method into UI event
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

    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
