/*
 * Collects a new user's registration details, validates them and hands the result to a host
 * through OnRegClicked. onCreateView binds the views and, when GlobalVariable enables it, applies
 * colours and texts from GlobalVariable. It adds watchers that clear field errors and starts
 * loading the state list. Tapping state or district asks the host, through AddClicked, to show a
 * list; the host reports the picked index back through setAdpterData, and choosing a state fetches
 * its districts and unlocks the district picker. setOnRegClicked and setAddClicked must be called
 * before the user taps, because both listeners are invoked directly.
 */
package com.dralatro.apurvadigi.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the state, district and submit views; onClick
 * dispatches on the view id.
 */
public class RegistrationFragment extends Fragment implements View.OnClickListener {

    /**
     * id is set to 1 when the state list is opened and to 2 when the district list is opened;
     * setAdpterData reads it to decide which array the picked position indexes.
     */
    int id, temp1, temp2, temp3, temp4;
    /**
     * Parallel arrays: state_List[i] goes with stateID[i], and city_List[i] goes with city_Id[i].
     * They are filled by the network responses and are null until the first response arrives.
     */
    String[] state_List,stateID, city_List, city_Id;
    /**
     * state and city hold the picked names that are passed on at submit; stt_id and dist_id hold
     * the matching ids.
     */
    String name, last_name, state,stt_id, city,dist_id,zip, pass, passpat, mail, address;
    String[] City_Data = {"Select City"};
    TextInputLayout nameLayout, last_nameLayout, zipLayout, emailLayout, passLayout1, passLayout2;
    TextInputEditText nameField, last_nameField, zipField, emailField, passField1, passField2;
    Button bt1;
    OnRegClicked onRegClicked;
    AddClicked addClicked;
    TextView stateText, districtText;
    /**
     * boolState and boolcity record whether a state and a district have been picked.
     * boolCityClickable keeps the district picker locked until its list has loaded. boolPass,
     * boolPassPat and boolMatch carry results between passField1Logic and passField2Logic.
     */
    boolean boolName, boolState, boolcity, boolZip, boolPan, boolGst, boolAadh, boolMail, boolMem, boolPack, boolAdd,
            boolCityClickable,boolPass,boolPassPat,boolMatch,boolPin;
    RelativeLayout stateLayout,cityLayout;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout errorTextContainer;
    TextView packageText, errorText, memberText, text_title,txt_personal_info,txt_contact_info,
            txt_login_info,phoneText;
    /**
     * Phone number taken from the "Phone" argument; it is shown in phoneText and passed to
     * regClicked, and stays null when the fragment has no arguments.
     */
    String number;
    LinearLayout linear_layout_registration;
    ScrollView scroll_view;
    ProgressBar progressBar;

    public RegistrationFragment() {
        // Required empty public constructor
    }

    public void setOnRegClicked(OnRegClicked onRegClicked) {
        this.onRegClicked = onRegClicked;
    }

    public void setAddClicked(AddClicked addClicked) {
        this.addClicked = addClicked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        nameLayout = (TextInputLayout)view.findViewById(R.id.nameLayout);
        last_nameLayout = (TextInputLayout)view.findViewById(R.id.last_nameLayout);
        zipLayout = (TextInputLayout)view.findViewById(R.id.zipLayout);
        emailLayout = (TextInputLayout)view.findViewById(R.id.emailLayout);
        passLayout1 = (TextInputLayout)view.findViewById(R.id.passLayout1);
        passLayout2 = (TextInputLayout)view.findViewById(R.id.passLayout2);
        nameField = (TextInputEditText)view.findViewById(R.id.nameField);
        last_nameField = (TextInputEditText)view.findViewById(R.id.last_nameField);
        zipField = (TextInputEditText)view.findViewById(R.id.zipField);
        emailField = (TextInputEditText)view.findViewById(R.id.emailField);
        passField1 = (TextInputEditText)view.findViewById(R.id.passField1);
        passField2 = (TextInputEditText)view.findViewById(R.id.passField2);
        stateText = (TextView) view.findViewById(R.id.selectState);
        districtText = (TextView) view.findViewById(R.id.selectDistrict);
        text_title = (TextView)view.findViewById(R.id.text_title);
        txt_personal_info = (TextView)view.findViewById(R.id.txt_personal_info);
        txt_contact_info = (TextView)view.findViewById(R.id.txt_contact_info);
        txt_login_info = (TextView)view.findViewById(R.id.txt_login_info);

        bt1 = (Button) view.findViewById(R.id.button1);
        scroll_view = (ScrollView)view.findViewById(R.id.scroll_view);
        linear_layout_registration = (LinearLayout)view.findViewById(R.id.linear_layout_registration);
        phoneText = (TextView) view.findViewById(R.id.phoneText);
        // Theming runs only when the status equals "True", ignoring case. Each colour string goes
        // through Color.parseColor, which throws IllegalArgumentException if the string is not a
        // colour it can parse.
        if(GlobalVariable.Registration_main_status.equalsIgnoreCase("True")){
            scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Registration_Background_Color));
            linear_layout_registration.setBackgroundColor(Color.parseColor(GlobalVariable.Registration_Background_Color));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Registration_Button_Color));
            text_title.setTextColor(Color.parseColor(GlobalVariable.Registration_Header_Color));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Registration_ButtonText_Color));
            txt_personal_info.setTextColor(Color.parseColor(GlobalVariable.Registration_Personal_Info_Text_Color));
            txt_contact_info.setTextColor(Color.parseColor(GlobalVariable.Registration_Contact_Info_Text_Color));
            txt_login_info.setTextColor(Color.parseColor(GlobalVariable.Registration_Login_Info_Text_Color));
            bt1.setText(GlobalVariable.Registration_Button_Text);
            text_title.setText(GlobalVariable.Registration_Header_Text);
            txt_personal_info.setText(GlobalVariable.Registration_Personal_Info_Text);
            txt_contact_info.setText(GlobalVariable.Registration_Contact_Info_Text);
            txt_login_info.setText(GlobalVariable.Registration_Login_Info_Text);


        }

        stateText.setOnClickListener(this);
        districtText.setOnClickListener(this);
        bt1.setOnClickListener(this);
        progressBar.setVisibility(View.INVISIBLE);
        // Light grey marks the district picker as not yet usable; getListData switches it to a
        // darker grey once that state's districts arrive.
        districtText.setTextColor(Color.argb(255, 238, 238, 238));
        if (getArguments() != null) {
            number = getArguments().getString("Phone");
            phoneText.setText(number);
        }
        errorText = new TextView(getActivity());
        errorText.setLayoutParams(params);
        errorText.setText("*Invalid Aadhar Number");
        errorText.setTextColor(Color.argb(255, 255, 61, 0));
        errorText.setTextSize(12f);
        // Each of these watchers clears its layout's error as soon as the text changes, so an
        // error shown at submit goes away while the user corrects the field.
        nameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        zipField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                zipLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The email is checked when the field loses focus (b is false); the error stays until the
        // next text change clears it.
        emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    mail = emailField.getText().toString();
                    boolMail = validateEmail(mail);
                    if(!boolMail){
                        emailLayout.setError("*Invalid Email");
                    }
                }
            }
        });
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                emailLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        passField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                passLayout1.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        passField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                passLayout2.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The state list is requested once each time the view is created; until it answers,
        // state_List is null.
        State_list();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button1:
                // Every field is trimmed, so input made only of whitespace counts as empty, and
                // spaces at either end of the passwords are dropped before they are compared.
                name = nameField.getText().toString().trim();
                last_name = last_nameField.getText().toString().trim();
                zip = zipField.getText().toString().trim();
                mail = emailField.getText().toString().trim();
                pass = passField1.getText().toString().trim();
                passpat = passField2.getText().toString().trim();
                // Checks run in screen order and stop at the first failure, and each branch clears
                // the errors of the fields above it, so only one field shows an error. Example:
                // first name "Asha" with an empty last name sets the last-name error and focus,
                // and zip is not checked.
                if (name.length() == 0) {
                    boolName = false;
                    nameLayout.setError("*Please Fill in First Name");
                    nameField.requestFocus();

                } else if (last_name.length() == 0) {
                    boolName = false;
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setError("*Please Fill in Last Name");
                    last_nameField.requestFocus();
                } else if (!boolState) {
                    GlobalVariable.Alerter_Error(getActivity(),"*Select State");
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setErrorEnabled(false);
                } else if (!boolcity) {
                    GlobalVariable.Alerter_Error(getActivity(),"*Select District");
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setErrorEnabled(false);
                } else if (zip.length() < 6) {
                    boolZip = false;
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setErrorEnabled(false);
                    zipLayout.setError("*Please Fill in Zip Code");
                    zipField.requestFocus();
                } else if (mail.length() == 0) {
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setErrorEnabled(false);
                    zipLayout.setErrorEnabled(false);
                    emailLayout.setError("Please Enter Email-Id");
                    emailField.requestFocus();
                }  else if (pass.length() == 0) {
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setErrorEnabled(false);
                    zipLayout.setErrorEnabled(false);
                    emailLayout.setErrorEnabled(false);
                    passLayout1.setError("Please Enter Password");
                    passField1.requestFocus();
                }  else if (passpat.length() == 0) {
                    nameLayout.setErrorEnabled(false);
                    last_nameLayout.setErrorEnabled(false);
                    zipLayout.setErrorEnabled(false);
                    emailLayout.setErrorEnabled(false);
                    passLayout1.setErrorEnabled(false);
                    passLayout2.setError("Please Re-Enter Password");
                    passField2.requestFocus();
                } else {
                    boolMail = validateEmail(mail);
                    if (!boolMail) {
                        emailLayout.setError("*Invalid Mail");
                        passLayout2.setErrorEnabled(false);
                    } else if (!pass.equals(passpat)) {
                        passLayout2.setError("*Password didn't Match");
                        emailLayout.setErrorEnabled(false);
                    } else {
                        // Names are passed, not ids; at this point passpat equals pass.
                        onRegClicked.regClicked(name, last_name, state, city, zip, number, mail, pass, passpat);
                    }
                }
                break;

            // Opening the state list clears both selections and locks the district picker until
            // the new state's districts load, so a district from the old state cannot stay
            // selected.
            case R.id.selectState:
                boolState = false;
                boolcity = false;
                stateText.setError(null);
                districtText.setError(null);
                stateText.setText("Select State");
                districtText.setText("Select District");
                districtText.setTextColor(Color.argb(255, 238, 238, 238));
                boolCityClickable = false;
                // state_List is still null here if the state request has not answered yet.
                addClicked.onAddClick(state_List, "State");
                id = 1;
                break;

            case R.id.selectDistrict:
                // Taps are ignored until getListData's response for the chosen state has arrived.
                if (boolCityClickable) {
                    boolcity = false;
                    districtText.setError(null);
                    districtText.setText("Select District");
                    addClicked.onAddClick(city_List, "District");
                    id = 2;
                }
                break;
        }
    }

    /**
     * Called by the host with an index into the list it last showed; the index must be in range
     * for that array. Example: with id 1 and position 3, state becomes state_List[3] and the
     * districts for stateID[3] are requested.
     */
    public void setAdpterData(int position) {
        if (id == 1) {
            state = state_List[position];
            stt_id=stateID[position];
            boolState = true;
            stateText.setText(state);
            getListData(stateID[position]);
        }
        if (id == 2) {
            city = city_List[position];
            dist_id=city_Id[position];
            boolcity = true;
            districtText.setText(city);
        }
    }

    /**
     * Re-applies the picked names, because a recreated view shows its layout defaults.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (boolState)
            stateText.setText(state);
        if (boolcity)
            districtText.setText(city);
    }

    private boolean validateEmail(String mail) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^([A-Za-z0-9_\\-\\.]){1,}\\@([A-Za-z0-9_\\-\\.]){1,}\\.([A-Za-z]){2,4}$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(mail);
        return matcher.matches();
    }

    /**
     * Requires a digit, a lowercase letter, an uppercase letter and one of @#$%^&+=_, with no
     * whitespace and at least 4 characters. "Ab1@" passes; "ab1@" fails because it has no
     * uppercase letter.
     */
    private boolean validatePass(String pass) {
        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=_])(?=\\S+$).{4,}$";

        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(pass);
        return matcher.matches();
    }

    /**
     * Matches exactly 5 uppercase letters, 4 digits and 1 uppercase letter, e.g. "ABCDE1234F".
     */
    private boolean validatePan(String pan) {
        Pattern pattern;
        Matcher matcher;
        String PAN_PATTERN = "^([A-Z]){5}([0-9]){4}([A-Z])$";
        pattern = Pattern.compile(PAN_PATTERN);
        matcher = pattern.matcher(pan);
        return matcher.matches();
    }

    /**
     * Matches 15 characters: 2 digits, 5 uppercase letters, 4 digits, then letter, digit, letter,
     * digit, e.g. "12ABCDE1234F1Z5".
     */
    private boolean validateGst(String gst) {
        Pattern pattern;
        Matcher matcher;
        String GST_PATTERN = "^([0-9]){2}([A-Z]){5}([0-9]){4}([A-Z])([0-9])([A-Z])([0-9])$";
        pattern = Pattern.compile(GST_PATTERN);
        matcher = pattern.matcher(gst);
        return matcher.matches();
    }

    /**
     * Validates the first password. When it is valid it stores it in pass, and if the second field
     * has already passed validation (boolPassPat from passField2Logic), it sets or clears the
     * mismatch error on the second field.
     */
    public void passField1Logic(){
        boolPass = validatePass(passField1.getText().toString());
        if (boolPass) {
            passLayout1.setErrorEnabled(false);
            pass = passField1.getText().toString();
            if (boolPassPat) {
                boolMatch = pass.equals(passField2.getText().toString());
                if (boolMatch) {
                    passLayout2.setErrorEnabled(false);
                } else {
                    passLayout2.setError("*Password did not match");
                }
            }
        } else {
            passLayout1.setError("*Password must contain: 1 Capitol " +
                    "letter, 1 Special character (@#$%^&+=_), 1 Digit " +
                    "and must be grater then 8 letters.");
        }
    }

    /**
     * Compares against pass only when boolPass is true, so pass holds the valid first entry that
     * passField1Logic stored.
     */
    public void passField2Logic(){
        boolPassPat = validatePass(passField2.getText().toString());
        if (boolPassPat) {
            passLayout2.setErrorEnabled(false);
            passpat = passField2.getText().toString();
            if (boolPass) {
                boolMatch = pass.equals(passField2.getText().toString());
                if (boolMatch) {
                    passLayout2.setErrorEnabled(false);
                } else {
                    passLayout2.setError("*Password did not match");
                }
            }
        } else {
            passLayout2.setError("*Password must contain: 1 Capitol " +
                    "letter, 1 Special character (@#$%^&+=_), 1 Digit " +
                    "and must be grater then 8 letters.");
        }
    }

    /**
     * Receives the trimmed field values after every check in onClick has passed.
     */
    public interface OnRegClicked {
        void regClicked(String name, String last_name, String state,
                        String city, String zip, String number, String mail, String pass, String passpat);
    }

    /**
     * The host shows the list under the label "State" or "District" and reports the picked index
     * back through setAdpterData.
     */
    public interface AddClicked {
        void onAddClick(String[] list, String label);
    }

    /**
     * Expects a JSON array of objects with "state" and a numeric "stateid"; ids are kept as
     * decimal strings. On a JSONException the arrays are already allocated, so entries after the
     * failing one stay null. A network error only shows a toast.
     */
    public void State_list() {
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, "https://payments.example/api/statebind.aspx?", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    state_List = new String[response.length()];
                    stateID =  new String[response.length()];
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        state_List[i] = jsonObject.getString("state");
                        stateID[i] = jsonObject.getLong("stateid")+"";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Same shape as State_list, for "city" and "cityid" of one state. The district picker is
     * unlocked even after a JSONException, with any unparsed entries left null.
     */
    public void getListData(String stateId) {
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, "https://payments.example/api/citybind.aspx?stateid="+stateId, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The progress bar is hidden on both success and error.
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    city_List = new String[response.length()];
                    city_Id = new String[response.length()];
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        city_List[i] = jsonObject.getString("city");
                        city_Id[i] = jsonObject.getLong("cityid")+"";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolCityClickable = true;
                districtText.setTextColor(Color.argb(255, 115, 115, 115));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }
}
