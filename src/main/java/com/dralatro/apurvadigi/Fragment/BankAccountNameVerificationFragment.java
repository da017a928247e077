package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatro.apurvadigi.R;

/**
 * Bank Account Name Verification screen: shows its layout, which names the service.
 */
public class BankAccountNameVerificationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_account_name_verification, container, false);
    }
}
