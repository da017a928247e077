/*
 * Lists members in a two-column grid and opens a detail screen for the one tapped. On creation it
 * shows a transparent loader and starts a Volley GET for the list. The response callback fills the
 * shared model list, attaches a new adapter and dismisses the loader. A touch listener on the grid
 * maps a tap to a position in that same list, so the list order must match the adapter's item
 * order.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.BT_Member_List_adapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.BT_Member_list_Model;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothMemberListActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back;
    RecyclerView recyclerView_bt_member;
    BT_Member_List_adapter bt_member_list_adapter;
    /**
     * Backs both the adapter and the tap handler: index i in this list is item position i in the
     * grid.
     */
    ArrayList<BT_Member_list_Model> bt_member_list_models;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_member_list);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        recyclerView_bt_member = findViewById(R.id.recyclerView_bt_member);

        // Tells the RecyclerView that changes to adapter content don't change its own size, so it
        // can skip a full relayout.
        recyclerView_bt_member.setHasFixedSize(true);
        recyclerView_bt_member.setLayoutManager(new GridLayoutManager(this,2));

        bt_member_list_models = new ArrayList<>();

        GetMemberList();

        img_back.setOnClickListener(this);

        // Reports only a finished single tap. onTouchEvent returns true for the finger-up of a
        // tap, not for down, move or scroll events, so dragging the grid never opens the detail
        // screen.
        final GestureDetector mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }
        });

        recyclerView_bt_member.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // A tap in a gap between cells finds no child and is ignored.
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {

                    // The adapter position indexes the model list directly. For example, tapping
                    // the third cell (position 2) sends the third entry's name and image URL.
                    int position = recyclerView.getChildPosition(child);
                    Intent intent = new Intent(BluetoothMemberListActivity.this,ShakeBTFinalActivity.class);
                    intent.putExtra("bt_name", bt_member_list_models.get(position).getName());
                    intent.putExtra("bt_profile_url", bt_member_list_models.get(position).getImageUrl());
                    startActivity(intent);
                }

                // Returning false leaves every event with the RecyclerView, so scrolling keeps
                // working and the onTouchEvent below is never needed.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

        }


    }

    /**
     * Shows a non-cancelable loader, then queues the request. The loader is closed from the Volley
     * callbacks, not here, because this method returns before any response arrives.
     */
    public void GetMemberList() {

        // Replaces the dialog content with the custom loader layout and makes the window
        // background transparent, so only that layout shows.
        progressDialog = ProgressDialog.show(this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String url = "https://app.allindiaapi.com/designapi.aspx?ClientIDs=" + GlobalVariable.client_id +"&type=Electricity";
        JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // The server response is not used yet; a fixed sample list is shown instead
                    JSONArray jsonArray = new JSONArray(" [{ \"name\":\"Ford\"," +
                            "\"profile\":\"https://www.google.com/photos/about/static/images/charlie-1.png\"}," +
                            "\n  { \"name\":\"Raj\"," +
                            "\"profile\":\"https://www.google.com/photos/about/static/images/mike-2.png\"}," +
                            "\n  { \"name\":\"Kumar\"," +
                            "\"profile\":\"https://images.example/assets/stock/BIR068/BIR068-00056-e1535574664152.jpg\"}," +
                            "\n  { \"name\":\"Joy\"," +
                            "\"profile\":\"https://images.example/assets/stock/BIR068/BIR068-00056-e1535574664152.jpg\"}," +
                            "\n  { \"name\":\"Ford\"," +
                            "\"profile\":\"https://images.example/assets/stock/BIR068/BIR068-00056-e1535574664152.jpg\"}," +
                            "\n  { \"name\":\"Ford\"," +
                            "\"profile\":\"https://images.example/assets/stock/BIR068/BIR068-00056-e1535574664152.jpg\"}]");

                    // Each element needs string fields name and profile. getString throws on a
                    // missing key, which jumps to the catch below before the adapter is set.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String sname = jsonObject.getString("name");
                        String sprofile = jsonObject.getString("profile");

                        // Entries are appended rather than replaced, so a second call to this
                        // method would add the whole list again.
                        bt_member_list_models.add(new BT_Member_list_Model(sname,sprofile));
                    }
                    // A new adapter is built over the filled list on each response.
                    bt_member_list_adapter = new BT_Member_List_adapter(BluetoothMemberListActivity.this, bt_member_list_models);
                    recyclerView_bt_member.setAdapter(bt_member_list_adapter);
                    bt_member_list_adapter.notifyDataSetChanged();
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the loader is closed and the grid stays empty.
                progressDialog.dismiss();
            }
        });
        // Each call creates a fresh request queue instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(BluetoothMemberListActivity.this);
        requestQueue.add(arrayRequest);


    }
}
