/*
 * Checks the new password locally, then sends the old and new passwords with the client id and
 * phone from GlobalVariable as query parameters of one GET request. The first object of the JSON
 * array reply decides the outcome: on Status "True" the three fields are cleared and a success
 * dialog shows the server's Message, otherwise an error dialog shows it. When change_main_status
 * is "True" the title, button and background take text and colours from GlobalVariable before the
 * click listener is set.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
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
 * Change password: the old password authorises the new one, which must be typed twice.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    EditText edt_old_password, edt_new_password, edt_confirm_password;
    Button btn_change_password;
    TextView txt_title;
    LinearLayout linear_layout_change_password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        linear_layout_change_password = (LinearLayout) view.findViewById(R.id.linear_layout_change_password);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        edt_old_password = (EditText) view.findViewById(R.id.edt_old_password);
        edt_new_password = (EditText) view.findViewById(R.id.edt_new_password);
        edt_confirm_password = (EditText) view.findViewById(R.id.edt_confirm_password);
        btn_change_password = (Button) view.findViewById(R.id.btn_change_password);

        // The colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException and the view is never returned.
        if (GlobalVariable.change_main_status.equalsIgnoreCase("True")) {
            linear_layout_change_password.setBackgroundColor(Color.parseColor(GlobalVariable.change_password_mainbg));
            txt_title.setText(GlobalVariable.change_password_header_bottom_text);
            txt_title.setTextColor(Color.parseColor(GlobalVariable.change_password_header_bottom_text_color));
            btn_change_password.setText(GlobalVariable.change_password_submitbutton_txt);
            btn_change_password.setTextColor(Color.parseColor(GlobalVariable.change_password_submitbutton_txtcolor));
            btn_change_password.setBackgroundColor(Color.parseColor(GlobalVariable.change_password_submitbutton_bgcolor));
        }

        btn_change_password.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_password) {
            String old_password = edt_old_password.getText().toString();
            String new_password = edt_new_password.getText().toString();

            // The empty check comes first: with new and confirm both blank they would match, so
            // this order is what reports the missing password. The old password is not checked
            // here and goes to the server as typed, even when empty.
            if (new_password.isEmpty()) {
                GlobalVariable.AwesomeErrorDialog(getActivity(), "Please Enter New Password");
            } else if (!new_password.equals(edt_confirm_password.getText().toString())) {
                GlobalVariable.AwesomeErrorDialog(getActivity(), "New Password And Confirm Password Do Not Match");
            } else {
                ChangePassword(old_password, new_password);
            }
        }
    }

    /**
     * Both passwords pass through Uri.encode so characters such as & or # stay inside their own
     * parameter; client_id and phone are appended as they are.
     */
    public void ChangePassword(String old_password, String new_password) {

        // The dialog is indeterminate, its content swapped for custom_loader on a transparent
        // window; both listeners dismiss it.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String url = ServerUtils.Base_url_Api + ServerUtils.Newpassword_URL + "ClientIDs=" + GlobalVariable.client_id
                + "&mobileno=" + GlobalVariable.phone + "&oldpassword=" + Uri.encode(old_password)
                + "&password=" + Uri.encode(new_password);
        // JsonArrayRequest needs a top-level JSON array; a body that does not parse as one reaches
        // the error listener instead.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        try {
                            // An empty array throws JSONException here; it is only logged, and the
                            // loader is already gone.
                            JSONObject jsonObject = response.getJSONObject(0);
                            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                                // Fields are cleared only on success, so after a rejection the
                                // user can correct them and resubmit.
                                edt_old_password.setText("");
                                edt_new_password.setText("");
                                edt_confirm_password.setText("");
                                GlobalVariable.AwesomeSuccessDialog(getActivity(), jsonObject.getString("Message"));
                            } else {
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
                        // Any network or parse failure shows the generic error string, since the
                        // server's Message is not available here.
                        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // Each call builds a new request queue for its single request.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
    }
}
