/*
 * One method, Profile, both reads and saves the member's profile: it sends a GET with the client
 * id and member id from GlobalVariable plus an optional suffix of edited fields. An empty suffix,
 * sent when the view is created, only fills the form; the Update button sends name and email, and
 * on success the reply's values also go into GlobalVariable and the shared preferences before a
 * success dialog. Server-side failures show the reply's Message, network failures a generic error
 * toast.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in member's profile: name and email can be edited and saved, the mobile number is
 * shown only.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    EditText edt_profile_name, edt_profile_email;
    TextView txt_profile_mobile;
    Button btn_profile_update;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        edt_profile_name = (EditText) view.findViewById(R.id.edt_profile_name);
        edt_profile_email = (EditText) view.findViewById(R.id.edt_profile_email);
        txt_profile_mobile = (TextView) view.findViewById(R.id.txt_profile_mobile);
        btn_profile_update = (Button) view.findViewById(R.id.btn_profile_update);

        btn_profile_update.setOnClickListener(this);

        // The load runs on every view creation, so the form always starts from the server's
        // values.
        Profile("");
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_profile_update) {
            // Edited values are URL-encoded into the suffix; a name "A B" becomes "&name=A%20B".
            Profile("&name=" + Uri.encode(edt_profile_name.getText().toString())
                    + "&email=" + Uri.encode(edt_profile_email.getText().toString()));
        }
    }

    /**
     * Reads the profile, or saves it when update holds the edited fields, and shows the reply's
     * fields.
     */
    public void Profile(final String update) {

        // The loader is shown before the request and dismissed in both listeners.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // update goes at the end of the query; when it is empty the request carries only the two
        // ids.
        String url = ServerUtils.Base_url_Api + ServerUtils.Profile_URL + "ClientIDs=" + GlobalVariable.client_id
                + "&memberid=" + GlobalVariable.id + update;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        try {
                            // Only the first object of the array is read; an empty array throws
                            // JSONException, which is only logged.
                            JSONObject jsonObject = response.getJSONObject(0);
                            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                                // The form is refilled from the reply on both paths, so after a
                                // save it shows what the server returned.
                                edt_profile_name.setText(jsonObject.getString("Name"));
                                edt_profile_email.setText(jsonObject.getString("Email"));
                                txt_profile_mobile.setText(jsonObject.getString("Mobile_no"));

                                // Only a save updates the globals, persists them and shows a
                                // success dialog; a plain load stays silent.
                                if (!update.isEmpty()) {
                                    GlobalVariable.name = jsonObject.getString("Name");
                                    GlobalVariable.email = jsonObject.getString("Email");
                                    // apply writes to the private "sherLock" preferences
                                    // asynchronously and returns at once.
                                    getActivity().getSharedPreferences("sherLock", Context.MODE_PRIVATE).edit()
                                            .putString("name", GlobalVariable.name)
                                            .putString("email", GlobalVariable.email)
                                            .apply();
                                    GlobalVariable.AwesomeSuccessDialog(getActivity(), jsonObject.getString("Message"));
                                }
                            } else {
                                // An error Status shows the server's Message on both load and
                                // save.
                                GlobalVariable.AwesomeErrorDialog(getActivity(), jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // Each call builds its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
    }
}
