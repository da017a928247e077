/*
 * Inflates the offline layout and turns its root view into one tap target that hands the current
 * text of txt_no_connection to the host's OnLayoutClicked; the host must set that listener before
 * the first tap.
 */
package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.apurvadigi.R;

/**
 * Offline screen. A tap anywhere on it asks the host to check the connection again.
 */
public class NoConnectionFragment extends Fragment {

    OnLayoutClicked onLayoutClicked;
    TextView txt_no_connection;

    public void setOnLayoutClicked(OnLayoutClicked onLayoutClicked) {
        this.onLayoutClicked = onLayoutClicked;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_connection, container, false);
        txt_no_connection = (TextView) view.findViewById(R.id.txt_no_connection);

        // The listener sits on the root view, so taps on any child that does not consume them
        // reach it too.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLayoutClicked.layoutLCicked(txt_no_connection.getText().toString());
            }
        });
        return view;
    }

    public interface OnLayoutClicked {
        void layoutLCicked(String text);
    }
}
