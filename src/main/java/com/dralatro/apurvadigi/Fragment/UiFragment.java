/*
 * Builds a phone-number entry screen in one of several layouts chosen by
 * GlobalVariable.template_type, checks the number against a remote endpoint, and reports the
 * result to the host. onCreateView inflates one shared layout and shows the matching template
 * section. When the template calls for it, the section is themed from GlobalVariable values, and
 * text, key and click listeners are wired so that a 10-character number reaches checkPhone.
 * checkPhone shows a loader, sends a Volley GET and hands the returned Status to the SendUserData
 * callback, which must first be installed with setSendUserData. onResume reads the host
 * FirstActivity's resolving and requesting flags and enables or disables the input through
 * setSignEnabled.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.apurvadigi.Activity.FirstActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;
import com.tapadoo.alerter.Alerter;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class UiFragment extends Fragment {

    /**
     * Number field of template 1; phone_1 and phone_2 serve templates 2 and 3. Only the field
     * matching template_type is looked up, and the other two stay null.
     */
    @Nullable
    TextInputEditText phone;
    @Nullable
    TextInputEditText phone_1;
    @Nullable
    TextInputEditText phone_2;
    /**
     * phoneContainer receives the send icon that template 1 adds once the number reaches 10
     * characters. The template_n views are sibling sections of one layout, and each branch makes
     * just its own section visible.
     */
    @Nullable
    RelativeLayout phoneContainer, template_1, template_2, template_3;
    @Nullable
    LinearLayout linearLayout_base;
    @Nullable
    TextView txt_header, txt_welcome, txt_other_details, txt_footer;
    @Nullable
    GifImageView img_gif;
    @Nullable
    ImageView img;
    @Nullable
    Button btn_login, btn_login_2;
    @Nullable
    ImageView next;
    /**
     * phoneNo holds the last number passed to checkPhone. str_fileExtension is the background
     * image URL's extension, which decides how that image is loaded.
     */
    @Nullable
    String phoneNo, str_fileExtension;
    /**
     * Result listener; it must be set through setSendUserData before any checkPhone reply arrives,
     * because the response handler calls it directly.
     */
    SendUserData sendUserData;
    /**
     * Hex colour string, e.g. #9E9E9E, placed into the action bar title's font tag.
     */
    private String htmlColor;
    /**
     * Wrap-content size given to every send icon created by template 1's text watcher.
     */
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Set true in onResume and false in onPause, so it marks the resumed period.
     */
    boolean isAlive;


    /**
     * Stores the listener that checkPhone's response handler reports to.
     */
    public void setSendUserData(SendUserData sendUserData) {
        this.sendUserData = sendUserData;
    }

    /**
     * Empty public constructor that the framework needs to re-create the fragment.
     */
    public UiFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // The single inflated layout holds every template section; each branch below looks up only
        // the views its template uses.
        View view = inflater.inflate(R.layout.fragment_ui, container, false);

        // The template value is a string from GlobalVariable compared ignoring case. A value other
        // than 1, 2 or 3 leaves the layout as inflated and attaches no listeners.
        if (GlobalVariable.template_type.equalsIgnoreCase("1")) {
            phone = view.findViewById(R.id.textInputEditText);
            phoneContainer = view.findViewById(R.id.relativeLayout1);
            txt_header = view.findViewById(R.id.txt_header);
            txt_welcome = view.findViewById(R.id.txt_welcome);
            txt_other_details = view.findViewById(R.id.txt_other_details);
            txt_footer = view.findViewById(R.id.txt_footer);
            img_gif = view.findViewById(R.id.img_gif);
            img = view.findViewById(R.id.img);
            btn_login = view.findViewById(R.id.btn_login);
            linearLayout_base = view.findViewById(R.id.linearLayout_base);
            template_1 = view.findViewById(R.id.template_1);
            template_1.setVisibility(View.VISIBLE);

            // The server-supplied theme applies only when splash_main_status equals True in any
            // case. Color.parseColor throws IllegalArgumentException on text it cannot read, so
            // every colour value must look like #RRGGBB or #AARRGGBB.
            if (GlobalVariable.splash_main_status.equalsIgnoreCase("True")) {

                linearLayout_base.setBackgroundColor(Color.parseColor(GlobalVariable.Verify_BgColor));
                txt_header.setTextColor(Color.parseColor(GlobalVariable.Verify_HeaderTxtColor));
                txt_welcome.setTextColor(Color.parseColor(GlobalVariable.Verify_Weltxtcolor));
                txt_other_details.setTextColor(Color.parseColor(GlobalVariable.Verify_othertextcolor));
                txt_footer.setTextColor(Color.parseColor(GlobalVariable.Verify_Footertxtcolor));

                txt_header.setText(GlobalVariable.Verify_HeaderTxt);
                txt_welcome.setText(GlobalVariable.Verify_Welcometxt);
                txt_other_details.setText(GlobalVariable.Verify_othertext);
                txt_footer.setText(GlobalVariable.Verify_footertxt);

                // The extension comes from the URL's path, so a URL ending in banner.JPG yields
                // JPG and takes the Picasso branch.
                str_fileExtension = MimeTypeMap.getFileExtensionFromUrl(GlobalVariable.Verify_BgImage);


                // Because equalsIgnoreCase is used, png and jpg match in any case and load into
                // the plain ImageView. gif goes through Glide into the GifImageView, and any other
                // extension shows the bundled passion drawable instead.
                if (str_fileExtension.equalsIgnoreCase("PNG") || str_fileExtension.equalsIgnoreCase("png") || str_fileExtension.equalsIgnoreCase("JPG") || str_fileExtension.equalsIgnoreCase("jpg")) {
                    img.setVisibility(View.VISIBLE);
                    img_gif.setVisibility(View.GONE);
                    Picasso.with(getActivity())
                            .load(GlobalVariable.Verify_BgImage)
                            .into(img);
                } else if (str_fileExtension.equalsIgnoreCase("GIF") || str_fileExtension.equalsIgnoreCase("gif")) {
                    img.setVisibility(View.GONE);
                    img_gif.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(GlobalVariable.Verify_BgImage)
                            .into(img_gif);
                } else {
                    img.setVisibility(View.GONE);
                    img_gif.setVisibility(View.VISIBLE);
                    img_gif.setImageResource(R.drawable.passion);
                }
            }



            // Opaque grey 158,158,158 is 0xFF9E9E9E. Masking with 0xFFFFFF drops the alpha byte,
            // and %06X renders the rest as #9E9E9E for the HTML font tag.
            int color = Color.argb(255, 158, 158, 158);
            htmlColor = String.format(Locale.US, "#%06X", (0xFFFFFF & color));
            // The host must be a FirstActivity with a support action bar. A different host type
            // throws ClassCastException, and a missing activity or bar makes requireNonNull throw
            // NullPointerException.
            Objects.requireNonNull(((FirstActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(Html.fromHtml("<font color=\"" + htmlColor + "\"> Welcome </font>"));
            Objects.requireNonNull(((FirstActivity) getActivity()).getSupportActionBar()).show();

            // Runs after each text change. At exactly 10 characters the send icon and login button
            // appear, and both submit the text captured by this watcher.
            phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    if (s.length() == 10) {

                        // A fresh icon is built and added to phoneContainer on every change that
                        // leaves the length at 10, for example typing the tenth digit.
                        next = new GifImageView(getActivity());

                        next.setLayoutParams(params);
                        next.setPadding(0, 20, 20, 0);

                        next.setImageResource(R.drawable.ic_send);
                        phoneContainer.addView(next);

                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneNo = String.valueOf(s);
                                checkPhone(phoneNo);
                            }
                        });

                        btn_login.setVisibility(View.VISIBLE);
                        btn_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneNo = String.valueOf(s);
                                checkPhone(phoneNo);
                            }
                        });


                    } else if (phoneContainer.getChildCount() > 0) {
                        // Any other length removes every child of phoneContainer and hides the
                        // login button. If the container is already empty, the button keeps its
                        // current visibility; e.g. deleting one digit of ten with the icon present
                        // clears it and hides the button.
                        phoneContainer.removeAllViews();
                        btn_login.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            phone.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Acts on key-down only, for Enter or the done action code. Exactly 10
                    // characters submits and consumes the event; any other length returns false,
                    // so the key continues to normal handling.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyCode == EditorInfo.IME_ACTION_DONE || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        phoneNo = phone.getText().toString();
                        if (phoneNo.length() != 10) {

                        } else {
                            checkPhone(phoneNo);
                            return true;
                        }
                    }
                    return false;
                }
            });

        } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {
            // Template 2 reuses template 1's view ids, apart from its own number field and
            // section.
            phone_1 = view.findViewById(R.id.textInputEditText_1);
            phoneContainer = view.findViewById(R.id.relativeLayout1);
            txt_header = view.findViewById(R.id.txt_header);
            txt_welcome = view.findViewById(R.id.txt_welcome);
            txt_other_details = view.findViewById(R.id.txt_other_details);
            txt_footer = view.findViewById(R.id.txt_footer);
            img_gif = view.findViewById(R.id.img_gif);
            img = view.findViewById(R.id.img);
            btn_login = view.findViewById(R.id.btn_login);
            linearLayout_base = view.findViewById(R.id.linearLayout_base);
            template_2 = view.findViewById(R.id.template_2);
            template_2.setVisibility(View.VISIBLE);

            if (GlobalVariable.splash_main_status.equalsIgnoreCase("True")) {

                linearLayout_base.setBackgroundColor(Color.parseColor(GlobalVariable.Verify_BgColor));
                txt_header.setTextColor(Color.parseColor(GlobalVariable.Verify_HeaderTxtColor));
                txt_welcome.setTextColor(Color.parseColor(GlobalVariable.Verify_Weltxtcolor));
                txt_other_details.setTextColor(Color.parseColor(GlobalVariable.Verify_othertextcolor));
                txt_footer.setTextColor(Color.parseColor(GlobalVariable.Verify_Footertxtcolor));

                txt_header.setText(GlobalVariable.Verify_HeaderTxt);
                txt_welcome.setText(GlobalVariable.Verify_Welcometxt);
                txt_other_details.setText(GlobalVariable.Verify_othertext);
                txt_footer.setText(GlobalVariable.Verify_footertxt);

                str_fileExtension = MimeTypeMap.getFileExtensionFromUrl(GlobalVariable.Verify_BgImage);


                if (str_fileExtension.equalsIgnoreCase("PNG") || str_fileExtension.equalsIgnoreCase("png") || str_fileExtension.equalsIgnoreCase("JPG") || str_fileExtension.equalsIgnoreCase("jpg")) {
                    img.setVisibility(View.VISIBLE);
                    img_gif.setVisibility(View.GONE);
                    Picasso.with(getActivity())
                            .load(GlobalVariable.Verify_BgImage)
                            .into(img);
                } else if (str_fileExtension.equalsIgnoreCase("GIF") || str_fileExtension.equalsIgnoreCase("gif")) {
                    img.setVisibility(View.GONE);
                    img_gif.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(GlobalVariable.Verify_BgImage)
                            .into(img_gif);
                } else {
                    img.setVisibility(View.GONE);
                    img_gif.setVisibility(View.VISIBLE);
                    img_gif.setImageResource(R.drawable.passion);
                }
            }


            int color = Color.argb(255, 158, 158, 158);
            htmlColor = String.format(Locale.US, "#%06X", (0xFFFFFF & color));
            Objects.requireNonNull(((FirstActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(Html.fromHtml("<font color=\"" + htmlColor + "\"> Welcome </font>"));
            Objects.requireNonNull(((FirstActivity) getActivity()).getSupportActionBar()).show();

            // Template 2 has no send icon. The login button shows at exactly 10 characters and
            // hides at any other length, so it follows the count in both directions.
            phone_1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    if (s.length() == 10) {

                        btn_login.setVisibility(View.VISIBLE);
                        btn_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneNo = String.valueOf(s);
                                checkPhone(phoneNo);
                            }
                        });
                    } else {
                        btn_login.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Same submit-on-Enter rule as template 1, reading phone_1.
            phone_1.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyCode == EditorInfo.IME_ACTION_DONE || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        phoneNo = phone_1.getText().toString();
                        if (phoneNo.length() != 10) {

                        } else {
                            checkPhone(phoneNo);
                            return true;
                        }
                    }
                    return false;
                }
            });

        } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {
            // Template 3 looks up its own _2 ids for the header, welcome text, footer, image and
            // login button, and never applies the server theme.
            phone_2 = view.findViewById(R.id.textInputEditText_2);
            phoneContainer = view.findViewById(R.id.relativeLayout1);
            txt_header = view.findViewById(R.id.txt_header_2);
            txt_welcome = view.findViewById(R.id.txt_welcome_2);
            txt_other_details = view.findViewById(R.id.txt_other_details);
            txt_footer = view.findViewById(R.id.txt_footer_2);
            img_gif = view.findViewById(R.id.img_gif);
            img = view.findViewById(R.id.img_2);
            btn_login_2 = view.findViewById(R.id.btn_login_2);
            linearLayout_base = view.findViewById(R.id.linearLayout_base);
            template_3 = view.findViewById(R.id.template_3);
            template_3.setVisibility(View.VISIBLE);


            int color = Color.argb(255, 158, 158, 158);
            htmlColor = String.format(Locale.US, "#%06X", (0xFFFFFF & color));
            Objects.requireNonNull(((FirstActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(Html.fromHtml("<font color=\"" + htmlColor + "\"> Welcome </font>"));
            Objects.requireNonNull(((FirstActivity) getActivity()).getSupportActionBar()).show();

            // Shows btn_login_2 at exactly 10 characters and hides it otherwise.
            phone_2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    if (s.length() == 10) {

                        btn_login_2.setVisibility(View.VISIBLE);
                        btn_login_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneNo = String.valueOf(s);
                                checkPhone(phoneNo);
                            }
                        });
                    } else {
                        btn_login_2.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Submit-on-Enter as in the other templates, reading phone_2.
            phone_2.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyCode == EditorInfo.IME_ACTION_DONE || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        phoneNo = phone_2.getText().toString();
                        if (phoneNo.length() != 10) {

                        } else {
                            checkPhone(phoneNo);
                            return true;
                        }
                    }
                    return false;
                }
            });

        } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {

        }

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
    public void onPause() {
        super.onPause();
        isAlive = false;
    }

    /**
     * Sends phone for verification and reports the outcome through sendUserData. It needs an
     * attached activity, because the dialog and the request queue are both built from
     * getActivity().
     */
    public void checkPhone(final String phone) {
        final ProgressDialog progressDialog;
        // The indeterminate loader appears before the request and is dismissed in both the success
        // and error listeners. Its content is then swapped for custom_loader on a transparent
        // window, so only that layout is visible.
        progressDialog = ProgressDialog.show(getActivity(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // The client id and number are appended to the query string as given; every caller in this
        // class passes a string of exactly 10 characters.
        String url = "https://api.payments.example/api/Mobileverifyapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&mobileno=" + phone;


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        // The loader is closed first. If the fragment has lost its activity
                        // meanwhile, the reply is dropped, because Alerter needs an activity.
                        if (getActivity() == null) return;
                        try {
                            // Only the first array element is read. An empty array or a missing
                            // Status or Message key throws JSONException, which is logged, and
                            // nothing reaches the listener or the user.
                            JSONObject jsonObject = response.getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");

                            // Status True in any case reports success; Boolean.parseBoolean also
                            // ignores case, so the listener receives true.
                            if (status.equalsIgnoreCase("True")) {
                                sendUserData.userData(Boolean.parseBoolean(status), phone);
                            } else {
                                // The not-registered message, matched ignoring case, is still
                                // passed to the listener, with false since status is not true
                                // here, and a five-second alert also shows. Any other failure
                                // message shows only the alert.
                                if (message.equalsIgnoreCase("Mobile Number Not Registor")) {

                                    sendUserData.userData(Boolean.parseBoolean(status), phone);

                                    Alerter.create(getActivity())
                                            .setTitle("Alert !")
                                            .setText(message)
                                            .setDuration(5000)
                                            .setIcon(R.drawable.ic_error_outline_black_24dp)
                                            .setBackgroundColor(R.color.colorAccent)
                                            .show();
                                } else {
                                    Alerter.create(getActivity())
                                            .setTitle("Alert !")
                                            .setText(message)
                                            .setDuration(5000)
                                            .setIcon(R.drawable.ic_error_outline_black_24dp)
                                            .setBackgroundColor(R.color.colorAccent)
                                            .show();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the loader closes, and a short toast appears if
                // still attached. The listener is not called.
                progressDialog.dismiss();
                //tell the user that there was an error
                if (getActivity() != null) Toast.makeText(getActivity(),
                        R.string.error, Toast.LENGTH_SHORT).show();
            }
        }
        );

        // Each check builds its own Volley request queue from the activity.
        RequestQueue MyRequestQueue = Volley.newRequestQueue(getActivity());
        MyRequestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onResume() {
        super.onResume();

        isAlive = true;
        // Every resume re-reads the host state: input is disabled while FirstActivity reports it
        // is resolving or requesting, and enabled otherwise.
        if (((FirstActivity) getActivity()).isResolving() || ((FirstActivity) getActivity()).isRequesting()) {
            setSignEnabled(false);
        } else {
            setSignEnabled(true);
        }
    }
    /**
     * Toggles the number field of the current template. Only templates 1 and 2 change a field;
     * other template values leave every view as it is.
     */
    public void setSignEnabled(boolean enabled) {
        if (GlobalVariable.template_type.equalsIgnoreCase("1")) {
            phone.setEnabled(enabled);
        } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {
            phone_1.setEnabled(enabled);
        } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {

        } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {

        }
    }



    /**
     * Listener the host implements. status is true for a verified number and false for the
     * not-registered reply, and phone is the number that was checked.
     */
    public interface SendUserData {
        void userData(boolean status, String phone);

    }

}
