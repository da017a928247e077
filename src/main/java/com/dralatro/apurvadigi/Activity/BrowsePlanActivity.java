/*
 * Fetches the plan list for one operator and circle and shows it in a RecyclerView. onCreate reads
 * the three intent extras and binds the adapter to listItem. It then calls GetPlanList, which
 * fills that same list from the server reply and refreshes the adapter. The back icon closes the
 * screen.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.BrowsePlanAdapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the plans of the operator and circle that RechargeFragment looked up. Picking one (in
 * BrowsePlanAdapter) puts its amount in GlobalVariable.amount and finishes this screen.
 */
public class BrowsePlanActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back;
    TextView txt_operator_name;
    RecyclerView recyclerView_plan;
    BrowsePlanAdapter browsePlanAdapter;
    /**
     * This is the list object handed to the adapter in onCreate. GetPlanList appends to it and
     * then calls notifyDataSetChanged.
     */
    private List<ContactModel> listItem;
    /**
     * Read once from the intent extras. The two codes become the query of the plan request, and
     * the name is only displayed.
     */
    String operator_name, operator_code, circle_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        txt_operator_name = findViewById(R.id.txt_operator_name);
        recyclerView_plan = findViewById(R.id.recyclerView_plan);

        // The starting intent must carry extras with these three keys. Without any extras,
        // getExtras returns null and the next line throws.
        Bundle extras = getIntent().getExtras();
        operator_name = extras.getString("operator_name");
        operator_code = extras.getString("operator_code");
        circle_code = extras.getString("circle_code");

        txt_operator_name.setText(operator_name);

        // The list and adapter are set up before the request starts, so the reply has a list to
        // fill.
        listItem = new ArrayList<>();
        recyclerView_plan.setHasFixedSize(true);
        recyclerView_plan.setLayoutManager(new LinearLayoutManager(BrowsePlanActivity.this));
        browsePlanAdapter = new BrowsePlanAdapter(BrowsePlanActivity.this, listItem);
        recyclerView_plan.setAdapter(browsePlanAdapter);

        img_back.setOnClickListener(this);

        // The request starts at once, and the list stays empty until the reply is parsed.
        GetPlanList();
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
     * Builds a GET URL by appending the query straight to PlanDetails_URL, so that constant must
     * already end where parameters begin. For example, operator code "A" and circle code "B" add
     * "operatorcode=A&circlecode=B".
     */
    public void GetPlanList() {
        final ProgressDialog progressDialog = ProgressDialog.show(BrowsePlanActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        // The loader layout replaces the dialog's content, and the transparent window background
        // leaves only the loader visible.
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerUtils.PlanDetails_URL
                + "operatorcode=" + operator_code
                + "&circlecode=" + circle_code,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Both listeners dismiss the loader first, so it closes on every outcome.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("Status");
                            // Message is read before Status is checked, so a reply without Message
                            // throws even on success and nothing is shown.
                            String message = jsonObject.getString("Message");
                            // Only the exact word "Sucess", in any letter case, counts as success.
                            // Any other Status shows Message in an error dialog.
                            if (status.equalsIgnoreCase("Sucess")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("Plans");
                                // Each element needs "plan", "description" and "validity" strings.
                                // A missing key throws midway, which leaves the earlier items in
                                // listItem without an adapter refresh.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject planObject = jsonArray.getJSONObject(i);
                                    ContactModel contactModel = new ContactModel();
                                    contactModel.setPlan(planObject.getString("plan"));
                                    contactModel.setDescription(planObject.getString("description"));
                                    contactModel.setValidity(planObject.getString("validity"));
                                    listItem.add(contactModel);
                                }
                                // A single refresh after the loop covers all added rows.
                                browsePlanAdapter.notifyDataSetChanged();
                            } else {
                                GlobalVariable.AwesomeErrorDialog(BrowsePlanActivity.this, message);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // A network or HTTP failure only shows this toast.
                Toast.makeText(BrowsePlanActivity.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
            }
        });
        // Each call creates a new request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(BrowsePlanActivity.this);
        requestQueue.add(stringRequest);
    }
}
