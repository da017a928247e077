/*
 * Shows a contact screen with three tappable texts. They open a fixed map location, place a phone
 * call, or start an email to the shown address. Calling depends on the CALL_PHONE permission:
 * GlobalVariable.phonePermit skips the request once it has been granted, and makePhone checks the
 * real permission again before dialling. Colours and texts come from GlobalVariable when
 * Help_main_status is "True".
 */
package com.dralatro.apurvadigi.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Objects;

public class HelpFragment extends Fragment implements View.OnClickListener{
TextView address,phone,email,txt_title,txt_call_help_support,txt_visit_help_support,txt_email_help_support;
    LinearLayout linear_layout_help_support;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_help, container, false);

        linear_layout_help_support = view.findViewById(R.id.linear_layout_help_support);

        address = view.findViewById(R.id.addressText);
        phone = view.findViewById(R.id.phoneText);
        email = view.findViewById(R.id.emailText);
        txt_title = view.findViewById(R.id.txt_title);

        txt_call_help_support = view.findViewById(R.id.txt_call_help_support);
        txt_visit_help_support = view.findViewById(R.id.txt_visit_help_support);
        txt_email_help_support = view.findViewById(R.id.txt_email_help_support);

        // The match ignores case. Color.parseColor throws on a colour string it cannot parse.
        if(GlobalVariable.Help_main_status.equalsIgnoreCase("True")){
            linear_layout_help_support.setBackgroundColor(Color.parseColor(GlobalVariable.Help_mainbg));


            txt_title.setTextColor(Color.parseColor(GlobalVariable.Help_header_bottom_text_color));

            txt_call_help_support.setTextColor(Color.parseColor(GlobalVariable.Help_call_text_color));
            txt_visit_help_support.setTextColor(Color.parseColor(GlobalVariable.Help_visit_text_color));
            txt_email_help_support.setTextColor(Color.parseColor(GlobalVariable.Help_mail_text_color));

            // Each text's background is cast to GradientDrawable so only its fill colour is
            // replaced. Any other drawable type fails the cast.
            GradientDrawable addressBackground = (GradientDrawable) address.getBackground().getCurrent();
            addressBackground.setColor(Color.parseColor(GlobalVariable.Help_visit_text_bg_color));

            GradientDrawable phoneBackground = (GradientDrawable) phone.getBackground().getCurrent();
            phoneBackground.setColor(Color.parseColor(GlobalVariable.Help_call_text_bg_color));

            GradientDrawable emailBackground = (GradientDrawable) email.getBackground().getCurrent();
            emailBackground.setColor(Color.parseColor(GlobalVariable.Help_mail_text_bg_color));

            txt_title.setText(GlobalVariable.Help_header_bottom_text);
            txt_call_help_support.setText(GlobalVariable.Help_call_text);
            txt_visit_help_support.setText(GlobalVariable.Help_visit_text);
            txt_email_help_support.setText(GlobalVariable.Help_mail_text);
        }

        address.setOnClickListener(this);
        phone.setOnClickListener(this);
        email.setOnClickListener(this);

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressText:
                Uri gmmIntentUri = Uri.parse("geo:12.3456789,76.5432100");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // The intent is limited to one maps package. If that app is missing,
                // resolveActivity returns null and the tap does nothing, with no message.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                break;
            case R.id.phoneText:

                // phonePermit is a shared flag that is set true only after a grant in
                // onRequestPermissionsResult below.
                if (GlobalVariable.phonePermit)
                    makePhone();
                else
                    askCallPermit();
                break;
            case R.id.emailText:
                // The recipient is whatever text the email view shows. The chooser lets the user
                // pick the mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", email.getText().toString(), null));
                startActivity(Intent.createChooser(intent, "Select Email Client :"));
                break;
        }
    }


        /**
         * Runs only on API 23 and above. It uses the fragment's requestPermissions, so the answer
         * comes back to this fragment's onRequestPermissionsResult with request code 1.
         */
        public void askCallPermit(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }

        }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {

        // Our CALL_PHONE request
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GlobalVariable.phonePermit = true;
                makePhone();

            }else {
                Toast.makeText(getActivity(), "Unable to use this feature without Permission", Toast.LENGTH_LONG).show();
            }
        }
    }



    // Call Method Make Call On Mobile Device
    public void makePhone(){
        String phone = "+91 55501 23456";
        // ACTION_CALL starts the call directly, without the dialer's confirmation, and needs
        // CALL_PHONE.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        // Checks the real permission state, since phonePermit may have been set earlier and not
        // reflect the current grant. This request goes through the activity, so its result reaches
        // the activity's callback and not this fragment's.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        }

    }
}
