/*
 * Inflates the challan layout into the host's container; it keeps no fields and registers no
 * listeners.
 */
package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatro.apurvadigi.R;

/**
 * Challan payment screen. It only shows its layout.
 */
public class ChallanFragment extends Fragment {

    /**
     * The framework calls this public no-argument constructor when it recreates the fragment.
     */
    public ChallanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challan, container, false);
    }
}
