/*
 * Builds a login screen whose layout variant is chosen at view creation from
 * GlobalVariable.template_type, binding only the views of template 1, 2 or 3 inside one inflated
 * layout. The phone number arrives in the fragment arguments and is shown read-only, so the user
 * types only the password. A submit can take two paths. The Enter/Done key hands the number and
 * password to the OnLogClick listener. The login button wraps them in a Play Services Credential
 * and passes it to the host FirstActivity. The listener must be set through setOnLogClick before
 * the user can tap "forgot password" or press Enter, because both handlers call it directly.
 */
package com.dralatro.apurvadigi.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.dralatro.apurvadigi.Activity.FirstActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

public class LoginFragment extends Fragment {

    /**
     * Views are grouped per template, marked by the suffix 1, 2 or 3 or by the
     * _template2/_template3 names; onCreateView assigns only the group of the active template, so
     * the other groups stay null.
     */
    TextInputEditText phoneTextTemplate1,phoneTextTemplate2,phoneTextTemplate3,passTemplate1,passTemplate2,passTemplate3;
    TextView forgotPassTemplate1,forgotPassTemplate2,forgotPassTemplate3,txt_header,txt_context_details,txt_header_template2,txt_context_details_template2,txt_header_template3,txt_context_details_template3,phone;
    /**
     * Shared by every template: whichever branch runs points it at its own password
     * TextInputLayout, and every validation message is shown and cleared through it.
     */
    TextInputLayout passContainer;
    Button loginTemplate1,loginTemplate2,loginTemplate3;

    /**
     * Set only from the "Phone" argument; when the fragment has no arguments it stays null and is
     * still passed on by both submit paths.
     */
    String number;
    /**
     * Overwritten with the field's text on every submit attempt, including empty ones.
     */
    String password;

    /**
     * True only between onResume and onPause; false before the first resume.
     */
    public boolean isAlive;

    RelativeLayout template_1,template_2,template_3;

    ScrollView scroll_view;

    LinearLayout linear_layout;

    /**
     * Callbacks to the host for the forgot-password link and for keyboard submission; the login
     * button does not go through logClicked.
     */
    public interface OnLogClick{
        void forgotPasswordClicked();
        void logClicked(String number,String password);
    }

    OnLogClick onLogClick;

    /**
     * Must be called before the view can receive taps on the forgot link or an Enter key, since
     * those handlers dereference onLogClick with no null check.
     */
    public void setOnLogClick(OnLogClick onLogClick){
        this.onLogClick = onLogClick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The one layout holds the sections of every template, found by their own ids, and the
        // branches below pick one; attachToRoot is false so the fragment manager attaches it.
        View view = inflater.inflate(R.layout.fragment_login,container,false);
        // Template selection is a case-insensitive string match on "1", "2" or "3"; a null
        // template_type would throw NullPointerException here.
        if(GlobalVariable.template_type.equalsIgnoreCase("1")) {
            template_1 = (RelativeLayout) view.findViewById(R.id.template_1);
            phoneTextTemplate1 = (TextInputEditText) view.findViewById(R.id.phoneEditText);
            forgotPassTemplate1 = (TextView) view.findViewById(R.id.forgotText);
            txt_header=(TextView)view.findViewById(R.id.txt_header);
            txt_context_details=(TextView)view.findViewById(R.id.txt_context_details);
            scroll_view=(ScrollView)view.findViewById(R.id.scroll_view);

            linear_layout = (LinearLayout)view.findViewById(R.id.linear_layout);

            passTemplate1 = (TextInputEditText) view.findViewById(R.id.editText1);
            passContainer = (TextInputLayout) view.findViewById(R.id.textInputLayout1);
            loginTemplate1 = (Button) view.findViewById(R.id.button1);
            // Only this template's section is made visible; the other sections keep whatever
            // visibility the layout gives them.
            template_1.setVisibility(View.VISIBLE);

            // Colors and texts from GlobalVariable apply only when splash_main_status equals
            // "True" in any case; each color goes through Color.parseColor, which accepts forms
            // such as "#1e88e5" but throws IllegalArgumentException for "1e88e5".
            if (GlobalVariable.splash_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.login_bgcolor));
                linear_layout.setBackgroundColor(Color.parseColor(GlobalVariable.login_bgcolor));
                loginTemplate1.setBackgroundColor(Color.parseColor(GlobalVariable.login_buttonbgcolor));
                txt_header.setTextColor(Color.parseColor(GlobalVariable.login_headertextcolor));
                txt_context_details.setTextColor(Color.parseColor(GlobalVariable.login_contexttextcolor));
                forgotPassTemplate1.setTextColor(Color.parseColor(GlobalVariable.logni_forgetpasscolor));
                loginTemplate1.setTextColor(Color.parseColor(GlobalVariable.Login_buttoncolor));
                txt_header.setText(GlobalVariable.login_headtext);
                txt_context_details.setText(GlobalVariable.login_contexttext);
                forgotPassTemplate1.setText(GlobalVariable.logni_forgetpasstxt);
                loginTemplate1.setText(GlobalVariable.Login_buttontxt);
            }

            // With arguments, the number from key "Phone" fills the phone field, which is then
            // greyed, disabled and made non-focusable so the user cannot change it.
            if (getArguments() != null) {
                number = getArguments().getString("Phone");
                phoneTextTemplate1.setText(number);
                phoneTextTemplate1.setTextColor(Color.parseColor("#546e7a"));
                phoneTextTemplate1.setEnabled(false);
                phoneTextTemplate1.setFocusable(false);
            }

            // Any edit to the password hides an error left by a failed submit, so the "Please
            // Enter Password" message goes away as soon as typing starts.
            passTemplate1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passContainer.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Forgot-password is delegated entirely to the listener; nothing is checked here.
            forgotPassTemplate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLogClick.forgotPasswordClicked();
                }
            });

            passTemplate1.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down is handled, so one Enter press, which sends both a down and an
                    // up event, submits once; it matches a keyCode equal to
                    // EditorInfo.IME_ACTION_DONE or an event whose key code is KEYCODE_ENTER.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        password = passTemplate1.getText().toString();
                        // An empty password shows the error and returns false, leaving the event
                        // unconsumed; a password such as "abc" calls logClicked(number, "abc"),
                        // clears the error and returns true so the field does not also act on the
                        // Enter.
                        if (password.isEmpty()) {
                            passContainer.setError("**Please Enter Password");
                            return false;
                        } else {
                            onLogClick.logClicked(number, password);
                            passContainer.setErrorEnabled(false);
                            return true;

                        }
                    }
                    return false;
                }
            });

            // The button applies the same empty check, but it sends a non-empty password through
            // FirstActivity.manuelSignIn instead of the listener; the cast requires the host
            // activity to be a FirstActivity.
            loginTemplate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    password = passTemplate1.getText().toString();
                    if (password.isEmpty()) {
                        passContainer.setError("**Please Enter Password");
                    } else {
                        // The Credential's id is the phone number and its password is the typed
                        // text.
                        Credential credential = new Credential.Builder(number).setPassword(password).build();
                        ((FirstActivity) getActivity()).manuelSignIn(credential);
                        passContainer.setErrorEnabled(false);
                    }
                }
            });
        }
        else if(GlobalVariable.template_type.equalsIgnoreCase("2"))
        {
            // Template 2 repeats template 1's wiring against its own ids: the _1 suffix for most
            // views and btn_login for the button. It shares the scroll_view and linear_layout ids
            // with template 1.
            template_2 = (RelativeLayout) view.findViewById(R.id.template_2);
            phoneTextTemplate2 = (TextInputEditText) view.findViewById(R.id.phoneEditText_1);
            forgotPassTemplate2 = (TextView) view.findViewById(R.id.forgotText_1);
            txt_header_template2=(TextView)view.findViewById(R.id.txt_header_1);
            txt_context_details_template2=(TextView)view.findViewById(R.id.txt_context_details_1);
            scroll_view=(ScrollView)view.findViewById(R.id.scroll_view);

            linear_layout = (LinearLayout)view.findViewById(R.id.linear_layout);

            passTemplate2 = (TextInputEditText) view.findViewById(R.id.editText1_1);
            passContainer = (TextInputLayout) view.findViewById(R.id.textInputLayout1_1);
            loginTemplate2 = (Button) view.findViewById(R.id.btn_login);
            template_2.setVisibility(View.VISIBLE);

            // Same theming condition and color rules as template 1, applied to template 2's
            // header, detail text, link and button.
            if (GlobalVariable.splash_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.login_bgcolor));
                linear_layout.setBackgroundColor(Color.parseColor(GlobalVariable.login_bgcolor));
                loginTemplate2.setBackgroundColor(Color.parseColor(GlobalVariable.login_buttonbgcolor));
                txt_header_template2.setTextColor(Color.parseColor(GlobalVariable.login_headertextcolor));
                txt_context_details_template2.setTextColor(Color.parseColor(GlobalVariable.login_contexttextcolor));
                forgotPassTemplate2.setTextColor(Color.parseColor(GlobalVariable.logni_forgetpasscolor));
                loginTemplate2.setTextColor(Color.parseColor(GlobalVariable.Login_buttoncolor));
                txt_header_template2.setText(GlobalVariable.login_headtext);
                txt_context_details_template2.setText(GlobalVariable.login_contexttext);
                forgotPassTemplate2.setText(GlobalVariable.logni_forgetpasstxt);
                loginTemplate2.setText(GlobalVariable.Login_buttontxt);
            }

            // Same read-only phone handling as template 1, on template 2's phone field.
            if (getArguments() != null) {
                number = getArguments().getString("Phone");
                phoneTextTemplate2.setText(number);
                phoneTextTemplate2.setTextColor(Color.parseColor("#546e7a"));
                phoneTextTemplate2.setEnabled(false);
                phoneTextTemplate2.setFocusable(false);
            }

            passTemplate2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passContainer.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            forgotPassTemplate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLogClick.forgotPasswordClicked();
                }
            });

            // Enter/Done behaves as in template 1 but reads passTemplate2, with the same return
            // values for the empty and non-empty cases.
            passTemplate2.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        password = passTemplate2.getText().toString();
                        if (password.isEmpty()) {
                            passContainer.setError("**Please Enter Password");
                            return false;
                        } else {
                            onLogClick.logClicked(number, password);
                            passContainer.setErrorEnabled(false);
                            return true;

                        }
                    }
                    return false;
                }
            });

            loginTemplate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    password = passTemplate2.getText().toString();
                    if (password.isEmpty()) {
                        passContainer.setError("**Please Enter Password");
                    } else {
                        // Same Credential path as template 1, built from passTemplate2's text.
                        Credential credential = new Credential.Builder(number).setPassword(password).build();
                        ((FirstActivity) getActivity()).manuelSignIn(credential);
                        passContainer.setErrorEnabled(false);
                    }
                }
            });
        }
        else if(GlobalVariable.template_type.equalsIgnoreCase("3"))
        {
            // Template 3 uses the _2-suffixed ids and its own scroll view, scroll_view_3, but
            // still looks up the shared linear_layout id.
            template_3 = (RelativeLayout) view.findViewById(R.id.template_3);
            phoneTextTemplate3 = (TextInputEditText) view.findViewById(R.id.phoneEditText_2);
            forgotPassTemplate3 = (TextView) view.findViewById(R.id.forgotText_2);
            txt_header_template3=(TextView)view.findViewById(R.id.txt_header_2);
            txt_context_details_template3=(TextView)view.findViewById(R.id.txt_context_details_2);
            scroll_view=(ScrollView)view.findViewById(R.id.scroll_view_3);

            linear_layout = (LinearLayout)view.findViewById(R.id.linear_layout);

            passTemplate3 = (TextInputEditText) view.findViewById(R.id.editText1_2);
            passContainer = (TextInputLayout) view.findViewById(R.id.textInputLayout1_2);
            loginTemplate3 = (Button) view.findViewById(R.id.btn_login_2);
            template_3.setVisibility(View.VISIBLE);

            // Template 3 applies no GlobalVariable colors or texts, so its look comes only from
            // the layout; the phone argument is handled as in the other templates.
            if (getArguments() != null) {
                number = getArguments().getString("Phone");
                phoneTextTemplate3.setText(number);
                phoneTextTemplate3.setTextColor(Color.parseColor("#546e7a"));
                phoneTextTemplate3.setEnabled(false);
                phoneTextTemplate3.setFocusable(false);
            }

            passTemplate3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passContainer.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            forgotPassTemplate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLogClick.forgotPasswordClicked();
                }
            });

            // Key handling matches template 1, reading passTemplate3 and sharing the same error
            // container logic.
            passTemplate3.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        password = passTemplate3.getText().toString();
                        if (password.isEmpty()) {
                            passContainer.setError("**Please Enter Password");
                            return false;
                        } else {
                            onLogClick.logClicked(number, password);
                            passContainer.setErrorEnabled(false);
                            return true;

                        }
                    }
                    return false;
                }
            });

            // The button submits through FirstActivity.manuelSignIn, like the other templates.
            loginTemplate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    password = passTemplate3.getText().toString();
                    if (password.isEmpty()) {
                        passContainer.setError("**Please Enter Password");
                    } else {
                        Credential credential = new Credential.Builder(number).setPassword(password).build();
                        ((FirstActivity) getActivity()).manuelSignIn(credential);
                        passContainer.setErrorEnabled(false);
                    }
                }
            });
        }
        else if(GlobalVariable.template_type.equalsIgnoreCase("4"))
        {

        }
        // For template_type "4" or any other value, no section is bound or shown and no listeners
        // are set; the view is returned as the layout defines it.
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
        // Cleared again in onPause, so isAlive reflects whether the fragment is currently resumed.
        isAlive = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        isAlive = false;

    }
}
