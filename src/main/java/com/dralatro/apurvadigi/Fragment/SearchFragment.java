/*
 * Looks up stations matching text supplied by the host through setData and lists them in a
 * RecyclerView through CityListAdapter. Tapping a row passes its name and id to OnSearchResult and
 * then navigates back. isAlive is copied into GlobalVariable.isSearchAlive, so other code can tell
 * whether this fragment is between onCreate/onResume and onPause. A single request queue is
 * created in onCreate and stopped in onDestroy.
 */
package com.dralatro.apurvadigi.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.CityListAdapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.City_List;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment implements CityListAdapter.OnCityClick {

    OnSearchResult onSearchResult;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    CityListAdapter listAdapter;
    List<City_List> cityLists;
    boolean isAlive;
    RequestQueue requestQueue;

    public void setOnSearchResult(OnSearchResult onSearchResult) {
        this.onSearchResult = onSearchResult;
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        GlobalVariable.isSearchAlive = isAlive;
        // A single queue per fragment lets getData cancel earlier requests tagged with this
        // fragment.
        requestQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts empty and listAdapter stays null until the first response. setData
        // touches the adapter only when the list is non-empty, which can only happen after a
        // response has created it.
        cityLists = new ArrayList<>();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        isAlive = true;
        GlobalVariable.isSearchAlive = isAlive;
    }

    @Override
    public void onPause() {
        super.onPause();
        isAlive = false;
        GlobalVariable.isSearchAlive = isAlive;
    }

    /**
     * Removes the old rows one at a time from the front, notifying the adapter each time, then
     * sends a new request. Example: with 3 rows, index 0 is removed three times.
     */
    public void setData(String station){
        int size = cityLists.size();
        if(size > 0){
            for(int i = 0; i < size; i++){
                cityLists.remove(0);
                listAdapter.notifyItemRemoved(0);
                listAdapter.notifyItemRangeChanged(0,cityLists.size());
                listAdapter.notifyDataSetChanged();
            }
        }
        getData(station);
    }

    public void getData(String st){
        progressBar.setVisibility(View.VISIBLE);
        // Uri.encode makes spaces and symbols in the search text safe to use in the query.
        String url = "https://stations.example/getstations.aspx?stations="+Uri.encode(st);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    // Expects an object with a "Table" array of StationId/StationName rows. Rows
                    // replace those in cityLists; a request still unanswered when the next one is
                    // sent is cancelled, so only the latest text's reply is shown. Rows parsed
                    // before a JSONException are still shown.
                    cityLists.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Table");
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject row = jsonArray.getJSONObject(i);
                        City_List city_list = new City_List(row.getString("StationId"),
                                row.getString("StationName"));
                        cityLists.add(city_list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new adapter is built for each response, so the click callback has to be set on
                // it again.
                listAdapter = new CityListAdapter(cityLists);
                recyclerView.setAdapter(listAdapter);
                listAdapter.setCityClick(SearchFragment.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // The cancel must come before the tag and add; otherwise the new request would be
        // cancelled along with the old ones.
        requestQueue.cancelAll(this);
        request.setTag(this);
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    /**
     * onSearchResult must be set before a row is tapped, because it is called without a check.
     */
    @Override
    public void citySelected(String name, String id) {
        onSearchResult.searchResult(name, id);
        getActivity().onBackPressed();
    }

    public interface OnSearchResult{
        void searchResult(String name, String id);
    }

}
