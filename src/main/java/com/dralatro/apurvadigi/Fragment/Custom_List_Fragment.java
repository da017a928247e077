package com.dralatro.apurvadigi.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.apurvadigi.Adapter.CustomListAdapter;
import com.dralatro.apurvadigi.R;

/**
 * Bottom list picker shown in the activity's bottomContainer. fragId 0 shows the caller's "list"
 * argument under its "field" title and reports the picked position through ReturnAdptData; ids 1-6
 * show the adapter's built-in catalogues and report name, code and id through AdapterData. A pick
 * closes the picker by back navigation.
 */
public class Custom_List_Fragment extends Fragment implements CustomListAdapter.CustomListClicked, CustomListAdapter.ItemClick {

    /**
     * True while the picker is resumed on screen, false once it is paused or popped.
     */
    public boolean isInFront;

    int id;
    ReturnAdptData returnAdptData;
    AdapterData adapterData;

    TextView txt_field;
    RecyclerView recyclerView;
    CustomListAdapter listAdapter;

    public void fragId(int id) {
        this.id = id;
    }

    public void setReturnAdptData(ReturnAdptData returnAdptData) {
        this.returnAdptData = returnAdptData;
    }

    public void setAdapterData(AdapterData adapterData) {
        this.adapterData = adapterData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_list, container, false);
        txt_field = (TextView) view.findViewById(R.id.txt_field);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (id == 0) {
            txt_field.setText(getArguments().getString("field"));
            listAdapter = new CustomListAdapter(getActivity(), id, getArguments().getStringArray("list"));
            listAdapter.setCustomListClicked(this);
        } else {
            txt_field.setVisibility(View.GONE);
            listAdapter = new CustomListAdapter(getActivity(), id);
            listAdapter.setOnItemClick(this);
        }
        recyclerView.setAdapter(listAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isInFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isInFront = false;
    }

    @Override
    public void onCustListClicked(int position) {
        returnAdptData.AdptData(position);
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(String text, String ID, int id) {
        adapterData.adaData(text, ID, id);
        getActivity().onBackPressed();
    }

    public interface ReturnAdptData {
        void AdptData(int position);
    }

    public interface AdapterData {
        void adaData(String text, String ID, int id);
    }
}
