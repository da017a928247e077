/*
 * Shows the member's wallet transaction history from a server endpoint in a RecyclerView, filtered
 * by a transaction type and an optional from/to date range. onCreateView wires the views, starts
 * with type "all" and empty dates, and runs the first fetch. Filter menu picks, date picks and
 * swipe-to-refresh all go through updateData, which empties the shared listItems, notifies the
 * adapter and fetches again. GetWalletHistory puts the member id, both date strings and the type
 * into a GET URL and appends the parsed rows to listItems, which the adapter displays. An empty
 * reply swaps the list for a "not found" image.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Adapter.WalletHistoryAdapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rebus.bottomdialog.BottomDialog;

public class WalletFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    TextView txt_balance,txt_dot,txt_dof;
    ImageView img_filter,img_data_not_found;
    DatePickerDialog picker;
    LinearLayout lay_from_date,lay_to_date;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place with clear
     * and add, never replaced, or the adapter stops seeing updates.
     */
    private List<ContactModel> listItems;
    private WalletHistoryAdapter adapter;
    BottomDialog dialog;
    /**
     * str_type holds one of "all", "credit", "debit" or "commission". The dates start empty, so
     * the first request sends blank fromdate and todate, and later hold unpadded "d/M/yyyy" text.
     */
    String str_type,str_dof = "",str_dot = "";

    public WalletFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        ((MainActivity) getActivity()).GetWalletBalance();
        txt_balance = (TextView)rootView.findViewById(R.id.balance);
        img_filter = (ImageView)rootView.findViewById(R.id.img_filter);
        img_data_not_found = (ImageView)rootView.findViewById(R.id.img_data_not_found);
        txt_dof = (TextView)rootView.findViewById(R.id.txt_dof);
        txt_dot = (TextView)rootView.findViewById(R.id.txt_dot);
        lay_from_date = (LinearLayout)rootView.findViewById(R.id.lay_from_date);
        lay_to_date = (LinearLayout)rootView.findViewById(R.id.lay_to_date);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listItems = new ArrayList<>();
        adapter = new WalletHistoryAdapter(getContext(), listItems);
        recyclerView.setAdapter(adapter);
        // Must be set before GetWalletHistory, because the type is embedded in the request URL.
        str_type = "all";
        GetWalletHistory();
        img_filter.setOnClickListener(this);
        lay_from_date.setOnClickListener(this);
        lay_to_date.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onClick(View v) {
        // Today's date is only the picker's initial selection, shared by both date fields.
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        switch(v.getId()){
            case R.id.img_filter:
                dialog = new BottomDialog(getContext());
                dialog.canceledOnTouchOutside(true);
                dialog.cancelable(true);
                dialog.inflateMenu(R.menu.select_filter_wallet);
                dialog.setOnItemSelectedListener(new BottomDialog.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int id) {
                        switch (id) {
                            case R.id.action_all:
                                str_type= "all";
                                updateData();
                                return true;
                            case R.id.action_credit:
                                str_type= "credit";
                                updateData();
                                return true;
                            case R.id.action_debit:
                                str_type= "debit";
                                updateData();
                                return true;
                            case R.id.action_commission:
                                str_type= "commission";
                                updateData();
                                return true;
                        }
                        return false;
                    }
                });
                dialog.show();
                break;
            case R.id.lay_from_date:
                setDate(txt_dof,year,month,day);
                break;
            case R.id.lay_to_date:
                setDate(txt_dot,year,month,day);
                break;
        }

    }

    /**
     * The listener compares the TextView by identity to decide which bound to store, then
     * refetches at once, even if only one bound has been chosen so far.
     */
    private void setDate(final TextView textView, int year, int month, int day){
        picker = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking 5 March 2024 gives monthOfYear 2
                        // and the text "5/3/2024".
                        textView.setText( dayOfMonth + "/"
                                + (monthOfYear + 1) + "/" + year);
                        if (textView == txt_dof) {
                            str_dof = textView.getText().toString();
                        } else {
                            str_dot = textView.getText().toString();
                        }
                        updateData();
                    }
                }, year, month, day);
        picker.show();
    }

    /**
     * Shows a blocking loader and appends results to listItems without clearing it first, so
     * callers must clear the list beforehand (updateData does) or rows are duplicated.
     */
    public void GetWalletHistory(){
        final ProgressDialog progressdialog = ProgressDialog.show(getContext(), null, null,true);
        progressdialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressdialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Values are concatenated into the query unencoded, so the date slashes are sent as typed.
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://recharge-portal.example/api/wallethistory.aspx?memberid="+ GlobalVariable.id + "&todate=" + str_dot + "&fromdate=" + str_dof + "&type=" + str_type, null, new Response.Listener<JSONArray>() {
            @Override


            public void onResponse(JSONArray response) {
                // Stops the spinner started by onRefresh or by the user's pull.
                swipeRefreshLayout.setRefreshing(false);
                // A non-empty reply restores the list's visibility, because an earlier empty reply
                // may have hidden it behind the image.
                if (response.length() != 0){
                    img_data_not_found.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    for (int j = 0; j < response.length(); j++) {
                        // Each row is parsed on its own; a row missing any of the six keys is
                        // skipped while the rest are still added, and the loader is dismissed here
                        // and again after the loop.
                        try {
                            JSONObject obj = response.getJSONObject(j);
                            ContactModel data = new ContactModel();
                            data.setCredit(obj.getString("credit"));
                            data.setDebit(obj.getString("debit"));
                            data.setTotal(obj.getString("total"));
                            data.setNarration(obj.getString("narration"));
                            data.setDate(obj.getString("date"));
                            data.setTime(obj.getString("time"));
                            listItems.add(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressdialog.dismiss();
                        }
                    }
                    // refreshing recycler view
                    adapter.notifyDataSetChanged();
                    progressdialog.dismiss();
                }else {
                    progressdialog.dismiss();
                    swipeRefreshLayout.setVisibility(View.GONE);
                    img_data_not_found.setVisibility(View.VISIBLE);
                }
            }
        },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure, stop the spinner and loader; the toast is shown only while
                        // the fragment still has a context.
                        swipeRefreshLayout.setRefreshing(false);
                        progressdialog.dismiss();
                        if (getContext() != null) Toast.makeText(getContext(),"Please Try Again...",Toast.LENGTH_SHORT).show();
                    }
                });
        // A new request queue is created for every fetch.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner explicitly, since updateData is also reached from paths other than a
        // pull.
        swipeRefreshLayout.setRefreshing(true);
        updateData();
        ((MainActivity) getActivity()).GetWalletBalance();
    }

    /**
     * The list is cleared and the adapter notified before the fetch, so old rows vanish right
     * away; this order matters because GetWalletHistory only appends.
     */
    public void updateData() {
        listItems.clear();
        adapter.notifyDataSetChanged();
        GetWalletHistory();
    }
}
