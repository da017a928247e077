/*
 * Loads a member's bill-payment history from a web endpoint and shows it as a list with total
 * amount and count, plus a date-range filter. onCreateView wires the list, adapter and swipe
 * refresh, then calls updateData, which clears the shared listItem and calls GetBBPSHistory; the
 * response refills listItem and notifies the adapter. progress_type decides whether a blocking
 * loader dialog appears: "first" on the initial load and after a date search, empty on a swipe
 * refresh. The floating button opens a bottom sheet whose two date pickers fill text fields, which
 * are copied into str_dof and str_dot and sent with the next request.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.BBPSHistoryAdapter;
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

/**
 * Acts as the refresh listener for its own SwipeRefreshLayout, which it registers in onCreateView.
 */
public class HistoryBBPSFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach; onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The one list instance handed to the adapter, so it must be changed in place with clear and
     * add and then notified, never reassigned.
     */
    private List<ContactModel> listItem;

    RecyclerView recyclerView;
    BBPSHistoryAdapter bbpsHistoryAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    TextView txt_total_success, txt_total_success_transcation;
    ProgressBar pb_success, pb_failed;
    RelativeLayout lay_error_view;
    LinearLayout lay_dmt_list;
    /**
     * "first" makes GetBBPSHistory show the loader dialog; any other value leaves only the swipe
     * spinner as feedback.
     */
    String progress_type;


    TextView txt_dof, txt_dot;
    /**
     * Empty until a search, and sent as they are in the request, so the first load sends empty
     * date parameters.
     */
    String str_dof = "", str_dot = "";
    Button btn_search;
    LinearLayout lay_from_date, lay_to_date;
    FloatingActionButton btn_fab;
    DatePickerDialog picker;

    BottomSheetDialog bottomSheetDialog;
    BottomSheetBehavior bottomSheetBehavior;
    ImageView img_close;
    View bottomSheetView;

    public HistoryBBPSFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back.
     */
    public static HistoryBBPSFragment newInstance(String param1, String param2) {
        HistoryBBPSFragment fragment = new HistoryBBPSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, leaving both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history_bb, container, false);

        // The first load shows the loader dialog rather than the swipe spinner.
        progress_type = "first";

        lay_error_view = (RelativeLayout) view.findViewById(R.id.lay_error_view);
        lay_dmt_list = (LinearLayout) view.findViewById(R.id.lay_dmt_list);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_bbps);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        btn_fab = (FloatingActionButton) view.findViewById(R.id.btn_fab_bbps);

        txt_total_success = (TextView) view.findViewById(R.id.txt_total_success);
        txt_total_success_transcation = (TextView) view.findViewById(R.id.txt_total_success_transcation);

        pb_success = (ProgressBar) view.findViewById(R.id.pb_success);
        pb_failed = (ProgressBar) view.findViewById(R.id.pb_failed);

        // Created before the adapter, because the adapter is given this reference and reads from
        // it.
        listItem = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bbpsHistoryAdapter = new BBPSHistoryAdapter(getContext(), listItem);
        recyclerView.setAdapter(bbpsHistoryAdapter);

        // Must run after the adapter is set, since updateData notifies it before the request is
        // sent.
        updateData();

        btn_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialog();
            }
        });
        return view;
    }

    /**
     * Clearing first is needed because onResponse only appends; without it each reload would add
     * the previous rows again.
     */
    public void updateData() {
        listItem.clear();
        bbpsHistoryAdapter.notifyDataSetChanged();
        GetBBPSHistory();
    }

    /**
     * Sends one GET for the current date range and fills the list, the progress bar and the totals
     * from the JSON reply on the main thread.
     */
    public void GetBBPSHistory() {
        if (progress_type.equalsIgnoreCase("first")) {
            // Shows an indeterminate dialog, swaps in the custom loader layout and makes the
            // window background transparent so only that layout is visible.
            progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A new request queue is created on every call.
        RequestQueue rqt = Volley.newRequestQueue(getContext());
        // Member id and tpass come from GlobalVariable, and the two date strings are concatenated
        // into the query as they stand.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, "https://payments.example/api/bbpsapihistory.aspx?memberid=" + GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&todate=" + str_dot + "&fromdate=" + str_dof,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stops the swipe spinner whichever way the load was started.
                        swipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);

                            // Total_Amount arrives as a string and is parsed to a number to set
                            // the success bar.
                            double success = Double.parseDouble(object.getString("Total_Amount"));

                            int success_persentage = (int) (100.0 * success / success);
                            pb_success.setProgress(success_persentage);
                            // The raw amount string is shown with "/-" appended.
                            txt_total_success.setText(object.getString("Total_Amount") + "/-");
                            txt_total_success_transcation.setText("Total Transcation : " + object.getString("Total_Count"));
                            // An empty History array switches to the error view instead of the
                            // list.
                            JSONArray resulat = object.getJSONArray("History");
                            if (resulat.length() != 0) {
                                lay_error_view.setVisibility(View.GONE);
                                lay_dmt_list.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < resulat.length(); i++) {
                                    // Each row has its own try, so a row missing a key is skipped
                                    // and the rest are still added; for example, five rows where
                                    // the third lacks "Txn_id" give four items.
                                    try {
                                        JSONObject objectInfo = resulat.getJSONObject(i);
                                        ContactModel item = new ContactModel();
                                        item.setBbps_K_number(objectInfo.getString("Kno"));
                                        item.setBbps_Custmer_name(objectInfo.getString("Custmer_name"));
                                        item.setBbps_Bill_due_date(objectInfo.getString("Bill_due_date"));
                                        item.setBbps_Bill_amount(objectInfo.getString("Bill_amount"));
                                        item.setBbps_Txn_id(objectInfo.getString("Txn_id"));
                                        item.setBbps_Date(objectInfo.getString("Date"));
                                        item.setBbps_Time(objectInfo.getString("Time"));
                                        // The "Board" field is stored as the operator.
                                        item.setBbps_Opeator(objectInfo.getString("Board"));
                                        listItem.add(item);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A single notify after the loop redraws the whole list at once.
                                bbpsHistoryAdapter.notifyDataSetChanged();
                            } else {
                                // The swipe layout is hidden too, so pull-to-refresh is
                                // unavailable until a search calls updateData again.
                                swipeRefreshLayout.setVisibility(View.GONE);
                                lay_error_view.setVisibility(View.VISIBLE);
                                lay_dmt_list.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            swipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error it stops both indicators, and shows the
                        // toast only while the fragment still has a context.
                        swipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();
                        if (getContext() != null) Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                });
        rqt.add(stringRequest);
    }

    @Override
    public void onRefresh() {
        // A swipe refresh skips the loader dialog and shows the spinner instead.
        progress_type = "";
        swipeRefreshLayout.setRefreshing(true);
        updateData();
    }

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

    /**
     * Builds a new bottom sheet on each call and prefills it with the last searched dates.
     */
    public void BottomSheetDialog() {
        // Today's date, read once per sheet, is the starting date for both pickers.
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetdialog_bbps_history_layout, null);

        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(bottomSheetView);
        // Not cancelable, so the sheet closes only through img_close or the search button.
        bottomSheetDialog.setCancelable(false);
        // The behavior comes from the sheet's parent view, which exists only after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());

        img_close = (ImageView) bottomSheetView.findViewById(R.id.img_close);
        txt_dof = (TextView) bottomSheetView.findViewById(R.id.txt_dof);
        txt_dot = (TextView) bottomSheetView.findViewById(R.id.txt_dot);
        lay_from_date = (LinearLayout) bottomSheetView.findViewById(R.id.lay_from_date);
        lay_to_date = (LinearLayout) bottomSheetView.findViewById(R.id.lay_to_date);
        btn_search = (Button) bottomSheetView.findViewById(R.id.btn_search);

        // Restores the previous search so reopening the sheet keeps the chosen range.
        if (!str_dof.equalsIgnoreCase(""))
            txt_dof.setText(str_dof);

        if (!str_dot.equalsIgnoreCase(""))
            txt_dot.setText(str_dot);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        lay_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(txt_dof, year, month, day);
            }
        });

        lay_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(txt_dot, year, month, day);
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to "first" so the search shows the loader dialog, and copies the field
                // text into str_dof and str_dot before updateData because the request reads those
                // fields.
                progress_type = "first";
                str_dof = txt_dof.getText().toString();
                str_dot = txt_dot.getText().toString();
                updateData();
                bottomSheetDialog.dismiss();
            }
        });

        // Expanded so every field is visible when the sheet opens.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
    }

    /**
     * Opens a date picker at the given date and writes the chosen date into txt_date.
     */
    private void setDate(final TextView txt_date, int year, int month, int day) {
        // date picker dialog
        picker = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0; picking 5 March gives monthOfYear 2 and
                        // dayOfMonth 5, which becomes "05/03/" followed by the year.
                        int m = monthOfYear + 1;
                        String mm, dm;
                        mm = "" + m;
                        dm = "" + dayOfMonth;
                        if (m < 10)
                            mm = "0" + m;
                        if (dayOfMonth < 10)
                            dm = "0" + dayOfMonth;
                        // Written as dd/MM/yyyy with zero-padded day and month.
                        txt_date.setText(dm + "/" + mm + "/" + year);
                    }
                }, year, month, day);
        picker.show();
    }

    /**
     * Lets a host receive a Uri through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
