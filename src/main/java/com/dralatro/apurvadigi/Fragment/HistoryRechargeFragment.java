/*
 * Shows the member's recharge history with success and failure totals, fetched as JSON by a Volley
 * GET. onCreateView wires the list and calls updateData, which clears the shared list and then
 * calls GetRechargeHistory. That request sends the current filter fields (date range, status type,
 * service type) and fills the list and summary views from the reply. Swipe-to-refresh and the
 * filter bottom sheet both run updateData again. progress_type decides whether a full-screen
 * loader appears ("first") or only the swipe spinner, and the filter strings stay in fields
 * between sheet openings, so each sheet restores the last choices and each request uses them.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.HistoryRechargeAdapter;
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
 * Implements OnRefreshListener so the SwipeRefreshLayout calls onRefresh on this fragment
 * directly.
 */
public class HistoryRechargeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * The same list object is handed to historyRechargeAdapter in onCreateView. After that it is
     * only cleared and appended to, with notifyDataSetChanged after each change.
     */
    private List<ContactModel> listItem;
    ProgressDialog progressDialog;
    /**
     * "first" makes GetRechargeHistory show the full-screen loader. The empty string set by
     * onRefresh skips it, because the swipe spinner already shows progress.
     */
    String progress_type;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    FloatingActionButton btn_fab;
    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog bottomSheetDialog;
    View bottomSheetView;
    Button btn_search;
    ImageView img_close;
    TextView txt_dof, txt_dot;
    LinearLayout lay_from_date, lay_to_date, lay_dmt_list;
    RelativeLayout lay_error_view;
    HistoryRechargeAdapter historyRechargeAdapter;
    ProgressBar pb_success, pb_failed;
    /**
     * Sent as fromdate and todate. They stay empty until search is pressed, which copies the date
     * views' text into them.
     */
    String str_dof = "", str_dot = "";
    TextView txt_total_success, txt_total_failed, txt_total_success_transcation, txt_total_fail_transcarion;
    DatePickerDialog picker;
    RadioButton rb_all, rb_pending, rb_success, rb_failed, rb_all_service_type, rb_prepaid, rb_postpaid;
    RadioGroup rdGroup, rdGroup_service_type;
    /**
     * Filter values sent with every request, "all" by default. The radio listeners update them as
     * soon as a button is checked, even if the sheet is then closed without searching.
     */
    String str_type = "all", str_service_type = "all";

    public HistoryRechargeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryRechargeFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static HistoryRechargeFragment newInstance(String param1, String param2) {
        HistoryRechargeFragment fragment = new HistoryRechargeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_recharge, container, false);
        // The initial load uses the full-screen loader.
        progress_type = "first";

        lay_error_view = (RelativeLayout) view.findViewById(R.id.lay_error_view);
        lay_dmt_list = (LinearLayout) view.findViewById(R.id.lay_dmt_list);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_money_transfer);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        btn_fab = (FloatingActionButton) view.findViewById(R.id.btn_fab_recharge);
        txt_total_success = (TextView) view.findViewById(R.id.txt_total_success);
        txt_total_failed = (TextView) view.findViewById(R.id.txt_total_failed);
        txt_total_success_transcation = (TextView) view.findViewById(R.id.txt_total_success_transcation);
        txt_total_fail_transcarion = (TextView) view.findViewById(R.id.txt_total_fail_transcarion);
        pb_success = (ProgressBar) view.findViewById(R.id.pb_success);
        pb_failed = (ProgressBar) view.findViewById(R.id.pb_failed);
        // Created before the adapter so the adapter and updateData share this one list.
        listItem = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyRechargeAdapter = new HistoryRechargeAdapter(getContext(), listItem);
        recyclerView.setAdapter(historyRechargeAdapter);
        // First load with the default filters: empty dates and "all" for both type fields.
        updateData();
        btn_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog();
            }
        });
        return view;
    }

    /**
     * Clears the rows and notifies the adapter before fetching, so the reply's rows are appended
     * to an empty list instead of after the old ones, and the screen shows no stale rows while the
     * request runs.
     */
    public void updateData(){
        listItem.clear();
        historyRechargeAdapter.notifyDataSetChanged();
        GetRechargeHistory();
    }

    public void GetRechargeHistory() {
        // When progress_type is empty no dialog is created, so the field still holds the dialog
        // from the last loader run, which the listeners dismiss again.
        if (progress_type.equalsIgnoreCase("first")) {
            progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Builds the query from GlobalVariable.id and tpass plus the four filter fields,
        // concatenated as they are.
        String url = "https://rechargeportal.example/api/rechargehistory.aspx?memberid=" + GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&todate=" + str_dot + "&fromdate=" + str_dof + "&type=" + str_type + "&service_type=" + str_service_type;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both spinners are closed before parsing, so they close even when the reply
                // cannot be parsed.
                swipeRefreshLayout.setRefreshing(false);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Counts arrive as JSON strings and are parsed to doubles so the percentages
                    // below are not integer division.
                    double Total_Success_Count = Double.parseDouble(jsonObject.getString("Total_Success_Count"));
                    double Total_Fail_Count = Double.parseDouble(jsonObject.getString("Total_Fail_Count"));
                    double Total = Total_Success_Count+Total_Fail_Count;

                    // Example: 3 successes and 1 failure give Total 4, so 75 and 25. When both
                    // counts are 0, Total is 0 and each division yields NaN, which the int cast
                    // below turns into 0.
                    double percent_Success_Count = Total_Success_Count*100/Total;
                    double percent_Fail_Count = Total_Fail_Count*100/Total;

                    // The cast truncates, so with 2 successes and 1 failure the bars get 66 and 33
                    // and together fall short of 100.
                    pb_success.setProgress((int)percent_Success_Count);
                    pb_failed.setProgress((int)percent_Fail_Count);

                    // Amounts are shown as sent, with "/-" appended.
                    txt_total_success.setText(jsonObject.getString("Total_Success_Amount") + "/-");
                    txt_total_success_transcation.setText("Total Recharge : " + jsonObject.getString("Total_Success_Count"));

                    txt_total_failed.setText(jsonObject.getString("Total_Fail_Amount") + "/-");
                    txt_total_fail_transcarion.setText("Total Recharge : " + jsonObject.getString("Total_Fail_Count"));

                    // A missing "History" key throws into the outer catch. By then the summary
                    // views are already filled and the list stays empty.
                    JSONArray jsonArray = jsonObject.getJSONArray("History");
                    if (jsonArray.length() != 0) {
                        // Visibility is set again here because an earlier empty reply may have
                        // hidden the list and the swipe layout.
                        lay_error_view.setVisibility(View.GONE);
                        lay_dmt_list.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Per-row try: a row missing any of the eight keys is skipped and the
                            // rest are still added.
                            try {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                ContactModel model = new ContactModel();
                                model.setRecharge_Mobile_No(obj.getString("Mobile_No"));
                                model.setRecharge_Amount(obj.getString("Amount"));
                                model.setRecharge_Operator(obj.getString("Operator"));
                                model.setRecharge_Service_Type(obj.getString("Service_Type"));
                                model.setRecharge_Date(obj.getString("Date"));
                                model.setRecharge_trans_id(obj.getString("trans_id"));
                                model.setRecharge_Time(obj.getString("Time"));
                                model.setRecharge_Status(obj.getString("Status"));
                                listItem.add(model);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // One notification after all rows are added.
                        historyRechargeAdapter.notifyDataSetChanged();
                    } else {
                        // With the SwipeRefreshLayout gone, pull-to-refresh is unavailable until a
                        // later search returns rows and shows it again.
                        swipeRefreshLayout.setVisibility(View.GONE);
                        lay_error_view.setVisibility(View.VISIBLE);
                        lay_dmt_list.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    swipeRefreshLayout.setRefreshing(false);
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                progressDialog.dismiss();
                // The reply can arrive after the fragment has detached, when getContext returns
                // null, so the toast is guarded.
                if (getContext() != null) Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
        // A new request queue is built on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRefresh() {
        // Refresh skips the full-screen loader and reloads with the current filters.
        progress_type = "";
        swipeRefreshLayout.setRefreshing(true);
        updateData();
    }

    public void BottomSheetDialog() {
        // Today's date is read once when the sheet opens and becomes the initial date of both
        // pickers.
        Calendar mCalendar = Calendar.getInstance();
        final int startDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        final int startMonth = mCalendar.get(Calendar.MONTH);
        final int startYear = mCalendar.get(Calendar.YEAR);
        bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetdialog_recharge_layout, null);
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(bottomSheetView);
        // Back press and outside taps do not close the sheet; only the close icon or search
        // dismiss it.
        bottomSheetDialog.setCancelable(false);
        // BottomSheetBehavior.from needs the content view's parent, which exists only after
        // setContentView above.
        bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        img_close = (ImageView) bottomSheetView.findViewById(R.id.img_close);
        txt_dof = (TextView) bottomSheetView.findViewById(R.id.txt_dof);
        txt_dot = (TextView) bottomSheetView.findViewById(R.id.txt_dot);
        lay_from_date = (LinearLayout) bottomSheetView.findViewById(R.id.lay_from_date);
        lay_to_date = (LinearLayout) bottomSheetView.findViewById(R.id.lay_to_date);
        rb_all = (RadioButton) bottomSheetView.findViewById(R.id.rb_all);
        rdGroup = (RadioGroup) bottomSheetView.findViewById(R.id.rdGroup);
        rdGroup_service_type = (RadioGroup) bottomSheetView.findViewById(R.id.rdGroup_service_type);
        rb_success = (RadioButton) bottomSheetView.findViewById(R.id.rb_success);
        rb_pending = (RadioButton) bottomSheetView.findViewById(R.id.rb_pending);
        rb_failed = (RadioButton) bottomSheetView.findViewById(R.id.rb_failed);
        rb_all_service_type = (RadioButton) bottomSheetView.findViewById(R.id.rb_all_service_type);
        rb_prepaid = (RadioButton) bottomSheetView.findViewById(R.id.rb_prepaid);
        rb_postpaid = (RadioButton) bottomSheetView.findViewById(R.id.rb_postpaid);
        btn_search = (Button) bottomSheetView.findViewById(R.id.btn_search);
        // Restores the last searched dates. With no search yet, the views keep their layout text.
        if (!str_dof.equalsIgnoreCase("")) {
            txt_dof.setText(str_dof);
        }
        if (!str_dot.equalsIgnoreCase("")) {
            txt_dot.setText(str_dot);
        }
        // Checks the radio button matching the stored filter. The change listeners are attached
        // further down, so this restore does not fire them.
        if (!str_type.equalsIgnoreCase("")) {
            if (str_type.equalsIgnoreCase("all")) {
                rb_all.setChecked(true);
            } else if (str_type.equalsIgnoreCase("success")) {
                rb_success.setChecked(true);
            } else if (str_type.equalsIgnoreCase("pending")) {
                rb_pending.setChecked(true);
            } else if (str_type.equalsIgnoreCase("fail")) {
                rb_failed.setChecked(true);
            }
        }
        if (!str_service_type.equalsIgnoreCase("")) {
            if (str_service_type.equalsIgnoreCase("all")) {
                rb_all_service_type.setChecked(true);
            } else if (str_service_type.equalsIgnoreCase("prepaid")) {
                rb_prepaid.setChecked(true);
            } else if (str_service_type.equalsIgnoreCase("postpaid")) {
                rb_postpaid.setChecked(true);
            }
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reset first so an id outside the four cases leaves str_type empty, which the
                // restore code above treats as no selection.
                str_type = "";
                switch (i) {
                    case R.id.rb_all:
                        str_type = "all";
                        break;
                    case R.id.rb_success:
                        str_type = "success";
                        break;
                    case R.id.rb_pending:
                        str_type = "pending";
                        break;
                    case R.id.rb_failed:
                        str_type = "fail";
                        break;
                }
            }
        });
        rdGroup_service_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same reset rule as the status group: an unmatched id leaves the field empty.
                str_service_type = "";
                switch (i) {
                    case R.id.rb_all_service_type:
                        str_service_type = "all";
                        break;
                    case R.id.rb_postpaid:
                        str_service_type = "postpaid";
                        break;
                    case R.id.rb_prepaid:
                        str_service_type = "prepaid";
                        break;
                }
            }
        });
        lay_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the picked date into txt_dof only. str_dof changes when search is
                // pressed.
                setDate(txt_dof, startYear, startMonth, startDay);
            }
        });
        lay_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDate(txt_dot, startYear, startMonth, startDay);
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search brings back the full-screen loader and commits the shown dates before
                // reloading. The type filters were already stored by the radio listeners.
                progress_type = "first";
                str_dof = txt_dof.getText().toString();
                str_dot = txt_dot.getText().toString();
                updateData();
                bottomSheetDialog.dismiss();
            }
        });
        // Opens the sheet fully expanded rather than at its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
    }

    /**
     * Opens a date picker starting at the given date and writes the chosen date into textView as
     * dd/MM/yyyy.
     */
    private void setDate(TextView textView, int startYear, int startMonth, int startDay) {
        picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1, and month and day are zero-padded
                // to two digits. Example: monthOfYear 2 and dayOfMonth 7 give "07/03/" followed by
                // the year.
                String month = (monthOfYear + 1) + "";
                String day = dayOfMonth + "";
                if ((monthOfYear + 1) < 10) {
                    month = "0" + (monthOfYear + 1);
                }
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                }
                textView.setText(day + "/" + month + "/" + year);
            }
        }, startYear, startMonth, startDay);
        picker.show();
    }

    // TODO: Rename method, update argument and hook method into UI event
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

    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
