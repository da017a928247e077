/*
 * Inflates the credit card layout into the host's container; there are no fields, listeners or
 * requests.
 */
package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatro.apurvadigi.R;

/**
 * Credit card bill payment screen. It only shows its layout.
 */
public class CreditCardFragment extends Fragment {

    /**
     * A public no-argument constructor is what the framework calls when it recreates this
     * fragment.
     */
    public CreditCardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit_card, container, false);
    }
}
