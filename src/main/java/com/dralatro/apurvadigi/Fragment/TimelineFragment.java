/*
 * Shows a wallet balance and a pull-to-refresh list of wallet transactions, both fetched over HTTP
 * through a Volley queue that is created in onCreate and stopped in onDestroy. onCreateView wires
 * the views, starts the balance request and posts a refresh that calls updateData. updateData
 * empties wallet_lists and calls getHistory, whose listener parses the JSON reply into Wallet_List
 * rows and attaches a new MyWalletAdapter. The balance reply is written to GlobalVariable.wallet
 * and the balance label, and it can trigger the InvalidUser callback. isActive is set by the
 * lifecycle methods and decides whether history replies are used.
 */
package com.dralatro.apurvadigi.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.MyWalletAdapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Wallet_List;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the SwipeRefreshLayout listener, so a pull-down gesture calls
 * onRefresh.
 */
public  class TimelineFragment extends Fragment  implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Built for each new fragment from GlobalVariable.phone as it is then, like getHistory's URL.
     */
    public final String BAL_LINK = "https://api.service.example/apisms/mapp.aspx?from=@&message=3%20BAL%20"+ GlobalVariable.phone;

    TextView balanceText;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

     MyWalletAdapter walletAdapter;
     List<Wallet_List> wallet_lists;
     MoneyLayoutClicked moneyLayoutClicked;
     /**
      * Called from getBal when the second comma field of the first reply line is "Invalid User";
      * it must be set before that reply arrives.
      */
     InvalidUser invalidUser;
    /**
     * Created in onCreate and stopped in onDestroy; every request in this class is added to this
     * one queue.
     */
    RequestQueue requestQueue;
    /**
     * True from onCreateView or onResume until onPause. History responses that arrive while it is
     * false are dropped without being parsed.
     */
    boolean isActive = false;


    public void setMoneyLayoutClicked(MoneyLayoutClicked moneyLayoutClicked) {
        this.moneyLayoutClicked = moneyLayoutClicked;
    }

    public void setInvalidUser(InvalidUser invalidUser) {
        this.invalidUser = invalidUser;
    }

    public TimelineFragment() {
        // Required empty public constructor
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle runs onCreate before onCreateView, so the queue exists before onCreateView
        // adds the balance request and posts the first refresh.
        requestQueue = Volley.newRequestQueue(getActivity());
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_timeline, container, false);




        balanceText = (TextView)view.findViewById(R.id.balance);
        // Set here as well as in onResume, so replies to the requests started below are used even
        // though onResume has not run yet.
        isActive = true;

        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // The balance is fetched once per view creation; a pull-to-refresh reloads only the
        // history.
        getBal();

        // Posting to the view's queue runs the Runnable after the current layout pass, once the
        // layout is attached, rather than during inflation.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);

                // Reloads the history; the request callbacks stop the refresh indicator.
                updateData();
            }
        });

        // The list is created after the post call, but the posted Runnable runs later on the main
        // thread, so updateData always finds this list non-null.
        wallet_lists = new ArrayList<>();




        return view;
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        updateData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Removes rows from the front one at a time and notifies the current adapter at each step. The
     * list object is kept and reused, so getHistory then appends to an empty list. When the list
     * is already empty, as on the first refresh, the loop body never runs and the adapter is not
     * touched.
     */
    public void updateData() {

        // The size is read once because the list shrinks inside the loop. With 4 rows, j runs from
        // 0 to 3 and removes index 0 four times; testing j < wallet_lists.size() instead would
        // stop after 2 removals.
        int size = wallet_lists.size();

        for(int j=0;j<size;j++) {
            wallet_lists.remove(0);
            walletAdapter.notifyItemRemoved(0);
            walletAdapter.notifyItemRangeChanged(0, wallet_lists.size());
            walletAdapter.notifyDataSetChanged();

        }

        getHistory();

    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    /**
     * GETs the transaction list for GlobalVariable.phone as it is at call time. On success it
     * appends one Wallet_List per EWList entry and sets a new adapter over the same list. On
     * failure it stops the spinner and shows the error message as a toast.
     */
    public void getHistory() {


            String url = "https://api.service.example/apisms/mapp.aspx?from=@&message=3%20EWTRAN%20" + GlobalVariable.phone;

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The spinner is stopped even when the response is then ignored
                            // because isActive is false.
                            refreshLayout.setRefreshing(false);

                            if (isActive) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    // A reply without an EWList array throws JSONException, which
                                    // the catch below handles, so no rows are added and the
                                    // adapter is not replaced.
                                    JSONArray jsonArray = jsonObject.getJSONArray("EWList");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject entry = jsonArray.getJSONObject(i);


                                        String addDate = entry.getString("addDate");
                                        // addDate must split on spaces into at least four parts:
                                        // the first three form the date text and the fourth is an
                                        // H:MM:SS time. With fewer parts, dateParts[3] throws
                                        // ArrayIndexOutOfBoundsException.
                                        String[] dateParts = addDate.split(" ");
                                        String time = dateParts[3];
                                        String[] timeParts = time.split(":");


                                        // For example, "15:04:00" becomes "3:04 PM", "12:30:00"
                                        // "12:30 PM", "00:10:00" "12:10 AM" and "09:05:00" "09:05 AM".
                                        int hour = Integer.parseInt(timeParts[0]);
                                        if (hour >= 12) {
                                            int hour12 = hour == 12 ? 12 : hour - 12;
                                            time = hour12 + ":" + timeParts[1] + " PM";
                                        } else {
                                            time = (hour == 0 ? "12" : timeParts[0]) + ":" + timeParts[1] + " AM";
                                        }

                                        // The arguments are, in order: transaction id, display
                                        // date, narration, amount text, balance text and factor.
                                        // Amount and balance are shown exactly as received,
                                        // wrapped in the rupee sign and "/-".
                                        Wallet_List wallet_list = new Wallet_List(
                                                entry.getString("EWalletTransactionID"),
                                                "On " + dateParts[0] + " " + dateParts[1] + " " + dateParts[2] + " at " + time,
                                                entry.getString("narration"),
                                                "Amount ₹ " + entry.getString("amount") + "/-",
                                                "Balance ₹ " + entry.getString("balance") + "/-",
                                                entry.getString("factor")
                                        );

                                        wallet_lists.add(wallet_list);

                                    }

                                    // The adapter is built only after all rows are added, and
                                    // updateData's notify calls go to whichever adapter was last
                                    // set here.
                                    walletAdapter = new MyWalletAdapter(wallet_lists);
                                    recyclerView.setAdapter(walletAdapter);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    refreshLayout.setRefreshing(false);
                    // getActivity is null once the fragment is detached, so the toast is skipped
                    // then; the spinner has already been stopped above.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });

            requestQueue.add(stringRequest);


    }


    /**
     * Uses the reply only when it has at least two lines. The first field of the first line, up to
     * its first dot, becomes the whole-rupee balance; for example, the first line "1520.75,OK"
     * gives "1520" and shows "₹ 1520/-". A single-line reply or an error changes nothing.
     */
    private void getBal() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, BAL_LINK,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String lines [] = response.split("\\r?\\n");

                        if (lines.length > 1) {

                            String text  = response.split("\\r?\\n")[0].split(",")[0];

                            if (response.split("\\r?\\n")[0].split(",").length > 1) {
                                // The comparison ignores case, and the balance is still stored and
                                // shown after the callback runs.
                                if (response.split("\\r?\\n")[0].split(",")[1].equalsIgnoreCase("Invalid User")) {
                                    invalidUser.inValidUser();
                                }
                            }

                            String balance = text.split("\\.")[0];

                            GlobalVariable.wallet = balance;

                            balanceText.setText("₹ " + balance + "/-");

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });

        requestQueue.add(stringRequest);

    }




    public interface MoneyLayoutClicked {
        public void layoutClicked(String str);
    }

    public interface InvalidUser {
        public void inValidUser();
    }

}
