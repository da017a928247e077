/*
 * Decides at launch between an already signed-in member and the sign-in flow. In the sign-in flow
 * it connects a Google API client for Smart Lock and shows the phone screen. Hosted screens report
 * back through the listener interfaces wired in onAttachFragment. Every server call goes through
 * send, which shows a loader, reads the first object of a JSON array reply and passes it on only
 * when Status is "True". The forgot-password chain runs forgotPasswordClicked, then checkOtp, then
 * newPassword, and each step starts only from the previous step's success. It relies on the phone
 * field stored by userData.
 */
package com.dralatro.apurvadigi.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Fragment.LoginFragment;
import com.dralatro.apurvadigi.Fragment.RegistrationFragment;
import com.dralatro.apurvadigi.Fragment.UiFragment;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Utils.ServerUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher. A member still signed in (prefs "sherLock" isLogged) goes straight to MainActivity;
 * otherwise it hosts the phone-number screen (UiFragment), then the password screen
 * (LoginFragment) or the registration form (RegistrationFragment), and sends their requests.
 * A password saved with Google's Smart Lock signs in without typing.
 */
public class FirstActivity extends AppCompatActivity implements UiFragment.SendUserData,
        LoginFragment.OnLogClick, RegistrationFragment.OnRegClicked, RegistrationFragment.AddClicked,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Matches the Smart Lock resolution result in onActivityResult.
     */
    private static final int RC_READ = 3;

    /**
     * Holds id, name, email, phone and isLogged. login writes them and onCreate reads them back.
     */
    SharedPreferences preferences;
    GoogleApiClient mGoogleApiClient;
    /**
     * mIsRequesting is true while the credential request is pending. mIsResolving is true from a
     * launched resolution until its result arrives.
     */
    boolean mIsResolving, mIsRequesting;
    /** The number checked on the phone screen; the forgot-password requests use it. */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("sherLock", MODE_PRIVATE);
        // These keys must match the ones written in login.
        if (preferences.getBoolean("isLogged", false)) {
            GlobalVariable.id = preferences.getString("id", null);
            GlobalVariable.name = preferences.getString("name", null);
            GlobalVariable.email = preferences.getString("email", null);
            GlobalVariable.phone = preferences.getString("phone", null);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return skips the layout and the Google client for a signed-in member. That
            // leaves mGoogleApiClient null on this path, which is why onDestroy checks it.
            return;
        }
        setContentView(R.layout.activity_first);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        // Connecting is asynchronous: onConnected or onConnectionFailed follows later.
        mGoogleApiClient.connect();

        // Only on a fresh start. After a restore, the fragment manager recreates the current
        // screen itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.first_container, new UiFragment()).commit();
        }
    }

    /** Every screen this activity hosts reports back to it (also after a restore). */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A newly hosted screen type needs its own branch here, or its callbacks never reach this
        // activity.
        if (fragment instanceof UiFragment) {
            ((UiFragment) fragment).setSendUserData(this);
        } else if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).setOnLogClick(this);
        } else if (fragment instanceof RegistrationFragment) {
            ((RegistrationFragment) fragment).setOnRegClicked(this);
            ((RegistrationFragment) fragment).setAddClicked(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when onCreate returned early for a signed-in member.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public boolean isResolving() {
        return mIsResolving;
    }

    public boolean isRequesting() {
        return mIsRequesting;
    }

    /** Asks Smart Lock for a saved password, unless the member has just logged out. */
    @Override
    public void onConnected(Bundle bundle) {
        if (GlobalVariable.isLogout) {
            return;
        }
        mIsRequesting = true;
        // Only password credentials are requested.
        CredentialRequest request = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
        Auth.CredentialsApi.request(mGoogleApiClient, request).setResultCallback(new ResultCallback<CredentialRequestResult>() {
            @Override
            public void onResult(@NonNull CredentialRequestResult result) {
                mIsRequesting = false;
                Status status = result.getStatus();
                // A success yields one saved credential, which signs in at once.
                // RESOLUTION_REQUIRED opens the system chooser, whose answer comes back through
                // onActivityResult with RC_READ. Any other status is ignored, and the member
                // continues by hand.
                if (status.isSuccess()) {
                    manuelSignIn(result.getCredential());
                } else if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        status.startResolutionForResult(FirstActivity.this, RC_READ);
                        // The flag is set only after the chooser launches. If the launch throws,
                        // the flag stays false.
                        mIsResolving = true;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /** No Google Play services (as under Robolectric): the screens are used by hand. */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_READ) {
            // The flag is cleared whatever the result. A cancelled chooser leaves the current
            // screen as it is.
            mIsResolving = false;
            if (resultCode == RESULT_OK) {
                // The chosen credential arrives in the result intent under Credential.EXTRA_KEY.
                manuelSignIn((Credential) data.getParcelableExtra(Credential.EXTRA_KEY));
            }
        }
    }

    /** The phone screen's verdict: a registered number goes to the password, another to the form. */
    @Override
    public void userData(boolean status, String phone) {
        this.phone = phone;
        Bundle bundle = new Bundle();
        bundle.putString("Phone", phone);
        // A true status opens the password screen and false opens the registration form. Both get
        // the number under "Phone", and the back stack entry lets Back return to the phone screen.
        Fragment fragment = status ? new LoginFragment() : new RegistrationFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.first_container, fragment).addToBackStack(null).commit();
    }

    /**
     * The credential id is sent as the mobile number, so a saved id must be that number.
     */
    public void manuelSignIn(Credential credential) {
        login(credential.getId(), credential.getPassword());
    }

    @Override
    public void logClicked(String number, String password) {
        login(number, password);
    }

    /**
     * The caller must dismiss the dialog this returns. The custom layout sits over a transparent
     * window.
     */
    private ProgressDialog showLoader() {
        ProgressDialog progressDialog = ProgressDialog.show(FirstActivity.this, null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return progressDialog;
    }

    /**
     * Sends the request and hands [0] of the reply to onTrue when its Status is "True"; any other
     * Status shows the server's Message in the banner.
     */
    private void send(String url, final Response.Listener<JSONObject> onTrue) {
        final ProgressDialog progressDialog = showLoader();
        // url is appended to Base_url_Api. An empty array or a missing Status throws
        // JSONException, which is only logged.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, ServerUtils.Base_url_Api + url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        try {
                            // Only the first element of the reply array is read.
                            JSONObject jsonObject = response.getJSONObject(0);
                            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                                onTrue.onResponse(jsonObject);
                            } else {
                                GlobalVariable.Alerter_Error(FirstActivity.this, jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // On a network or HTTP failure the loader is closed and R.string.error is toasted.
                Toast.makeText(FirstActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(FirstActivity.this);
        requestQueue.add(jsonArrayRequest);
    }

    /** Signs in, keeps the member in GlobalVariable and the "sherLock" prefs, opens MainActivity. */
    private void login(String number, String password) {
        // The password goes through Uri.encode so its characters cannot split the query. For
        // example, "a&b" is sent as "a%26b".
        send(ServerUtils.Loginapi_URL + "ClientIDs=" + GlobalVariable.client_id + "&mobileno=" + number
                + "&password=" + Uri.encode(password), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The four fields are read before anything is saved. If one is missing, the return
                // skips the prefs and MainActivity, but GlobalVariable may already hold the fields
                // read before it.
                try {
                    GlobalVariable.id = jsonObject.getString("Member_id");
                    GlobalVariable.name = jsonObject.getString("Name");
                    GlobalVariable.email = jsonObject.getString("Email");
                    GlobalVariable.phone = jsonObject.getString("Mobile_no");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // apply writes in the background. isLogged set to true makes the next launch skip
                // these screens.
                preferences.edit()
                        .putString("name", GlobalVariable.name)
                        .putString("id", GlobalVariable.id)
                        .putString("email", GlobalVariable.email)
                        .putString("phone", GlobalVariable.phone)
                        .putBoolean("isLogged", true)
                        .apply();
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
                // Finishing here keeps Back in MainActivity from returning to the sign-in screens.
                finish();
            }
        });
    }

    /** Forgot password: an OTP is sent to the number, checked, then authorises the new password. */
    @Override
    public void forgotPasswordClicked() {
        // This relies on phone having been set by userData. If it was not, Java string
        // concatenation sends the text "null".
        send(ServerUtils.Forgetpassword_URL + "ClientIDs=" + GlobalVariable.client_id + "&mobileno=" + phone,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Only a "True" reply opens the OTP dialog, which uses a numeric keyboard.
                        askText("Enter OTP", InputType.TYPE_CLASS_NUMBER, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String otp) {
                                checkOtp(otp);
                            }
                        });
                    }
                });
    }

    /**
     * otp is final so the next step can send it again together with the new password.
     */
    private void checkOtp(final String otp) {
        send(ServerUtils.Otpcheck_URL + "ClientIDs=" + GlobalVariable.client_id + "&mobileno=" + phone + "&otp=" + otp,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The masked text input hides the new password as it is typed.
                        askText("New Password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String password) {
                                newPassword(otp, password);
                            }
                        });
                    }
                });
    }

    /**
     * The server's success Message is only shown, and no sign-in follows.
     */
    private void newPassword(String otp, String password) {
        send(ServerUtils.Newpassword_URL + "ClientIDs=" + GlobalVariable.client_id + "&mobileno=" + phone + "&otp=" + otp
                + "&password=" + Uri.encode(password), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    GlobalVariable.AwesomeSuccessDialog(FirstActivity.this, jsonObject.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** A plain dialog with one field; Submit hands its text on. */
    private void askText(String title, int inputType, final Response.Listener<String> onSubmit) {
        // The field is built in code, and inputType picks the keyboard. Submit passes the text on
        // even when it is empty, while Cancel closes the dialog and ends the chain.
        final EditText editText = new EditText(this);
        editText.setInputType(inputType);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit.onResponse(editText.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** The registration form's state or district picker; the choice goes back by position. */
    @Override
    public void onAddClick(String[] list, String label) {
        new AlertDialog.Builder(this)
                .setTitle("Select " + label)
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index in list. The container's current fragment is
                        // cast to RegistrationFragment, so this picker must only open while the
                        // form is showing.
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.first_container);
                        ((RegistrationFragment) fragment).setAdpterData(which);
                    }
                })
                .show();
    }

    /** Registers the member; on success the password screen opens for the new number. */
    @Override
    public void regClicked(String name, String last_name, String state, String city, String zip,
                           final String number, String mail, String pass, String passpat) {
        // Every form value is Uri.encoded. For example, first name "Ann Lee" is sent as
        // "Ann%20Lee".
        send(ServerUtils.Registration_URL + "ClientIDs=" + GlobalVariable.client_id
                + "&firstname=" + Uri.encode(name) + "&lastname=" + Uri.encode(last_name)
                + "&state=" + Uri.encode(state) + "&city=" + Uri.encode(city)
                + "&pincode=" + Uri.encode(zip) + "&mobileno=" + Uri.encode(number)
                + "&email=" + Uri.encode(mail) + "&password=" + Uri.encode(pass), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Both transactions are queued and run in order. The form is popped back to the
                // phone screen, then the password screen for the new number is pushed on top.
                getSupportFragmentManager().popBackStack();
                userData(true, number);
                try {
                    GlobalVariable.AwesomeSuccessDialog(FirstActivity.this, jsonObject.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
