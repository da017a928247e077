/*
 * Inflates the GST enrollment layout only; the fragment keeps no state and sends no requests.
 */
package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatro.apurvadigi.R;

/**
 * GST Enrollment screen: shows its layout, which names the service.
 */
public class GstEnrollmentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds it to
        // container.
        return inflater.inflate(R.layout.fragment_gst_enrollment, container, false);
    }
}
