package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatro.apurvadigi.R;

/**
 * Aadhar Pan Link screen: shows its layout, which names the service.
 */
public class AadharPanLinkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_aadhar_pan_link, container, false);
    }
}
