/*
 * Shows a money transfer history screen. It fetches a summary and a transaction list from a remote
 * endpoint with Volley, then fills two progress bars, the totals and a RecyclerView, and offers
 * date-range and status filters in a bottom sheet. The filter lives in str_dof, str_dot and
 * str_type. The bottom sheet reads and writes these fields and the request URL reads them, so a
 * search only stores new values and calls updateData. progress_type decides whether a modal loader
 * appears: "first" on the initial load and on search, empty on swipe refresh. updateData empties
 * the shared list before each request, so rows never pile up across fetches.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.dralatro.apurvadigi.Adapter.MoneyTransferListAdapter;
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
 * Hosts the history screen and serves as its own swipe-to-refresh listener.
 */
public class HistoryMoneyTransferFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	LinearLayout lay_from_date, lay_to_date, lay_dmt_list;
	private String mParam1;
	private String mParam2;
	TextView txt_dof, txt_dot, txt_total_failed, txt_total_success, txt_total_success_transcation, txt_total_fail_transcarion;
	RecyclerView recyclerView;
	RadioButton rb_all, rb_failed, rb_success;
	RadioGroup rdGroup;
	RelativeLayout lay_error_view;
	MoneyTransferListAdapter moneyTransferListAdapter;
	/**
	 * Backing list shared with the adapter. It is changed in place and then the adapter is
	 * notified, so it must not be swapped for a new list once the adapter exists.
	 */
	private List<ContactModel> listItem;
	FloatingActionButton btn_fab;
	SwipeRefreshLayout swipeRefreshLayout;
	View bottomSheetView;
	ImageView img_close;
	Button btn_search;
	BottomSheetBehavior bottomSheetBehavior;
	BottomSheetDialog bottomSheetDialog;
	DatePickerDialog picker;
	ProgressBar pb_success, pb_failed;
	ProgressDialog progressDialog;
	/**
	 * Loader mode: "first" makes GetMoneyTransferList show a modal progress dialog, and any other
	 * value, such as the "" set by onRefresh, skips it.
	 */
	String progress_type;

	/**
	 * Current filter sent with every request. Empty dates go out as empty query values, and
	 * str_type starts at "all" and is changed by the radio group.
	 */
	String str_dof = "", str_dot = "" , str_type="all";

	private OnFragmentInteractionListener mListener;

	public HistoryMoneyTransferFragment() {
		// Required empty public constructor
	}

	/**
	 * Packs both strings into the argument bundle, so they survive when the system recreates the
	 * fragment.
	 */
	public static HistoryMoneyTransferFragment newInstance(String param1, String param2) {
		HistoryMoneyTransferFragment fragment = new HistoryMoneyTransferFragment();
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

	/**
	 * Binds views, connects the adapter to listItem and the refresh listener, then starts the
	 * first fetch. listItem and the adapter must exist before updateData runs, because it clears
	 * and notifies them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_money_transfer_history, container, false);

		// Set before updateData so the initial load shows the modal loader.
		progress_type = "first";

		lay_error_view = (RelativeLayout) rootView.findViewById(R.id.lay_error_view);
		lay_dmt_list = (LinearLayout) rootView.findViewById(R.id.lay_dmt_list);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_money_transfer);
		swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		btn_fab = (FloatingActionButton) rootView.findViewById(R.id.btn_fab);

		txt_total_success = (TextView) rootView.findViewById(R.id.txt_total_success);
		txt_total_failed = (TextView) rootView.findViewById(R.id.txt_total_failed);
		txt_total_success_transcation = (TextView) rootView.findViewById(R.id.txt_total_success_transcation);
		txt_total_fail_transcarion = (TextView) rootView.findViewById(R.id.txt_total_fail_transcarion);
		pb_success = (ProgressBar) rootView.findViewById(R.id.pb_success);
		pb_failed = (ProgressBar) rootView.findViewById(R.id.pb_failed);


		listItem = new ArrayList<>();
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		moneyTransferListAdapter = new MoneyTransferListAdapter(getContext(), listItem);
		recyclerView.setAdapter(moneyTransferListAdapter);

		updateData();

		btn_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BottomSheetDialog();
			}
		});
		return rootView;
	}

	/**
	 * Empties the list and notifies the adapter before fetching, so old rows disappear at once and
	 * the response appends onto an empty list.
	 */
	public void updateData() {
		listItem.clear();
		moneyTransferListAdapter.notifyDataSetChanged();
		GetMoneyTransferList();
	}

	/**
	 * Builds a GET request from the stored member values and the current filter. On success it
	 * parses the summary counts and the History array. On error it stops the spinners and shows a
	 * toast.
	 */
	public void GetMoneyTransferList() {
		// The loader is only shown on the first load or after a search, not on swipe refresh
		if (progress_type.equalsIgnoreCase("first")) {
			progressDialog = ProgressDialog.show(getContext(), null, null, true);
			// The custom layout replaces the dialog's default content, and the transparent window
			// background lets only that layout show.
			progressDialog.setContentView(R.layout.custom_loader);
			Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://payments.example/api/moneyhistoryapi.aspx?memberid=" + GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&todate=" + str_dot + "&fromdate=" + str_dof + "&type=" + str_type,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// Both spinners stop before parsing, so they clear even if parsing throws.
						swipeRefreshLayout.setRefreshing(false);
						progressDialog.dismiss();

						try {

							JSONObject jsonObject = new JSONObject(response);

							double successCount = Double.parseDouble(jsonObject.getString("Total_Success_Count"));
							double failCount = Double.parseDouble(jsonObject.getString("Total_Fail_Count"));
							double sum = successCount + failCount;
							// Share of each status. For example, 3 successes and 1 failure give a
							// sum of 4, so 75 and 25. When both counts are 0, the division yields
							// NaN, and the int cast below turns it into 0, so both bars show
							// empty.
							double percentage_success = (successCount * 100) / sum;
							double percentage_faile = (failCount * 100) / sum;

							// The cast truncates, so 66.6 becomes 66, and the two bars need not
							// add up to 100.
							pb_success.setProgress((int) percentage_success);
							pb_failed.setProgress((int) percentage_faile);

							txt_total_success.setText(jsonObject.getString("Total_Success_Amount"));
							txt_total_success_transcation.setText("Total Transcation : " + jsonObject.getString("Total_Success_Count"));
							txt_total_failed.setText(jsonObject.getString("Total_Fail_Amount"));
							txt_total_fail_transcarion.setText("Total Transcation : " + jsonObject.getString("Total_Fail_Count"));

							// If "History" is absent, getJSONArray throws and the list is not
							// filled, but the totals above are already shown.
							JSONArray jsonArray = jsonObject.getJSONArray("History");
							// A non-empty array shows the list and hides the error view. An empty
							// one hides the list and the swipe layout and shows the error view
							// instead.
							if (jsonArray.length() != 0) {
								lay_error_view.setVisibility(View.GONE);
								lay_dmt_list.setVisibility(View.VISIBLE);
								swipeRefreshLayout.setVisibility(View.VISIBLE);

								for (int i = 0; i < jsonArray.length(); i++) {
									// The per-item try means one malformed record is logged and
									// skipped while the rest still load.
									try {

										JSONObject json_data = jsonArray.getJSONObject(i);
										ContactModel contactModel= new ContactModel();
										contactModel.setMoney_Customer_Name(json_data.getString("Customer_Name"));
										contactModel.setMoney_Beneficiary_Name(json_data.getString("Beneficiary_Name"));
										contactModel.setMoney_Beneficaly_Account_No(json_data.getString("Beneficaly_Account_No"));
										contactModel.setMoney_Lastupdate(json_data.getString("Lastupdate"));
										contactModel.setMoney_Client_trans_id(json_data.getString("Client_trans_id"));
										contactModel.setMoney_Bank_trans_id(json_data.getString("Bank_trans_id"));
										contactModel.setMoney_Amount(json_data.getString("Amount"));
										contactModel.setMoney_TransferSurcharge(json_data.getString("TransferSurcharge"));
										contactModel.setMoney_Total_Amount(json_data.getString("Total_Amount"));
										contactModel.setMoney_Time(json_data.getString("Time"));
										contactModel.setMoney_status(json_data.getString("Status"));

										listItem.add(contactModel);

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								// One notify after the loop covers every row appended above.
								moneyTransferListAdapter.notifyDataSetChanged();
							} else {
								// Hiding swipeRefreshLayout also removes the pull gesture until a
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
				// Mirrors the success path by stopping both spinners. The toast is skipped when
				// the fragment has no context, for example after it has been detached.
				progressDialog.dismiss();
				if (getContext() != null) Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
			}
		});

// add it to the RequestQueue
		RequestQueue mRequestQueue = Volley.newRequestQueue(getContext());
		mRequestQueue.add(stringRequest);
	}

	@Override
	public void onRefresh() {
		// Clearing progress_type makes the refresh use only the swipe spinner, not the modal
		// loader.
		progress_type = "";
		swipeRefreshLayout.setRefreshing(true);
		updateData();
	}

	/**
	 * Builds a new bottom sheet each time it opens and pre-fills it from the stored filter. Dates
	 * are committed only when Search is pressed, but status changes are written to str_type as
	 * soon as the selection changes, even if the sheet is then closed without searching.
	 */
	public void BottomSheetDialog() {

		// Today's date is read once and used as the starting date of both pickers.
		final Calendar calendar = Calendar.getInstance();
		final int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		final int mMonth = calendar.get(Calendar.MONTH);
		final int mYear = calendar.get(Calendar.YEAR);

		bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetdialog_layout, null);
		bottomSheetDialog = new BottomSheetDialog(getContext());
		bottomSheetDialog.setContentView(bottomSheetView);
		// Not cancelable, so the sheet closes only through the close icon or Search.
		bottomSheetDialog.setCancelable(false);
		// The behavior comes from the parent view that the dialog wraps the content in, so it can
		// only be read after setContentView.
		bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());

		img_close = bottomSheetView.findViewById(R.id.img_close);
		txt_dof = bottomSheetView.findViewById(R.id.txt_dof);
		txt_dot = bottomSheetView.findViewById(R.id.txt_dot);
		lay_from_date = bottomSheetView.findViewById(R.id.lay_from_date);
		lay_to_date = bottomSheetView.findViewById(R.id.lay_to_date);
		rb_all = bottomSheetView.findViewById(R.id.rb_all);
		rdGroup = bottomSheetView.findViewById(R.id.rdGroup);

		rb_success = bottomSheetView.findViewById(R.id.rb_success);
		rb_failed = bottomSheetView.findViewById(R.id.rb_failed);
		btn_search = bottomSheetView.findViewById(R.id.btn_search);

		// Only non-empty stored dates overwrite the layout's default text in the date fields.
		if (!str_dof.equalsIgnoreCase("")){
			txt_dof.setText(str_dof);
		}

		if (!str_dot.equalsIgnoreCase("")) {
			txt_dot.setText(str_dot);
		}

		// Restores the radio selection from str_type. A value matching none of the three leaves
		// the layout's default checked state.
		if (!str_type.equalsIgnoreCase("")){
			if (str_type.equalsIgnoreCase("all")) {
				rb_all.setChecked(true);
			}else if (str_type.equalsIgnoreCase("success")) {
				rb_success.setChecked(true);
			}else if (str_type.equalsIgnoreCase("fail")) {
				rb_failed.setChecked(true);
			}
		}

		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomSheetDialog.dismiss();
			}
		});

		// The listener is attached after the checked state is restored, so restoring does not
		// rewrite str_type.
		rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reset first, so a checked id not listed below leaves str_type empty.
				str_type = "";
				switch (checkedId) {
					case R.id.rb_success:
						str_type = "success";
						break;
					case R.id.rb_failed:
						str_type = "fail";
						break;
					case R.id.rb_all:
						str_type = "all";
						break;
				}
			}
		});

		lay_from_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				setDate(txt_dof, mYear, mMonth, mDay);
			}
		});

		lay_to_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				setDate(txt_dot, mYear, mMonth, mDay);
			}
		});

		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Forces the modal loader and copies whatever text the date fields hold, which is
				// the layout's default text if no date was picked or restored.
				progress_type = "first";
				str_dof = txt_dof.getText().toString();
				str_dot = txt_dot.getText().toString();
				updateData();
				// Dismissed after the request is queued. The request's callbacks touch only the
				// fragment's views, not the sheet.
				bottomSheetDialog.dismiss();
			}
		});


		// Expanded so the whole sheet shows at once instead of peeking.
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		bottomSheetDialog.show();
	}

	/**
	 * Opens a picker at the given date and writes the chosen date into textView as dd/MM/yyyy.
	 */
	private void setDate(final TextView textView,  int mYear, int mMonth, int mDay){
		picker = new DatePickerDialog(getContext(),
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {

						// The picker's months are zero-based. For example, month index 2 and day 5
						// become "05/03/" followed by the year, with single digits padded by the
						// two checks below.
						monthOfYear = monthOfYear + 1;
						String strMonth = "" + monthOfYear;
						String strDay = "" + dayOfMonth;

						if (monthOfYear < 10) {
							strMonth = "0" + monthOfYear;
						}
						if (dayOfMonth < 10) {

							strDay = "0" + dayOfMonth;
						}

						textView.setText(strDay + "/" + strMonth + "/" + year);

					}
				}, mYear, mMonth, mDay);
		picker.show();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	/**
	 * Callback type held in mListener for talking to the host.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}
}
