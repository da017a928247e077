// Stand-in for the SearchableSpinner library (com.toptoche.searchablespinnerlibrary), which no registry serves.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A Spinner whose click opens a dialog with a search field and a list of the adapter's items.
 * Typing keeps the items whose text contains the typed text (ignoring case); picking one selects
 * its position in the adapter and closes the dialog.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        Context context = getContext();
        final List<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> shown = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);

        final EditText search = new EditText(context);
        search.setHint("Search");
        ListView list = new ListView(context);
        list.setAdapter(shown);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString(), positions, shown);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(positions.get(position));
                dialog.dismiss();
            }
        });
        filter("", positions, shown);
        dialog.show();
        return true;
    }

    private void filter(String query, List<Integer> positions, ArrayAdapter<String> shown) {
        positions.clear();
        shown.clear();
        SpinnerAdapter adapter = getAdapter();
        String q = query.toLowerCase();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            String item = String.valueOf(adapter.getItem(i));
            if (item.toLowerCase().contains(q)) {
                positions.add(i);
                shown.add(item);
            }
        }
    }
}
