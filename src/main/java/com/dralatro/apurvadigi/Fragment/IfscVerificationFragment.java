package com.dralatro.apurvadigi.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.apurvadigi.R;

public class IfscVerificationFragment extends Fragment implements View.OnClickListener {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Shimmer shimmer;
    ShimmerTextView  txt_branch_name, txt_city, txt_district, txt_state, txt_contact, txt_bank_name, txt_bankcode, txt_ifsc, txt_address;
    LinearLayout lay_ifsc_detail;
    Button btn_verify;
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
        shimmer = new Shimmer();
        btn_verify.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_verify:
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
                break;
        }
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
