/*
 * Builds the About screen from values held in GlobalVariable. When About_Us_main_status is "True"
 * in any case, it applies the configured background and text colors, sets the title and detail
 * text, and loads the configured image. Static PNG or JPG images go to one ImageView through
 * Picasso, GIFs go to a second ImageView through Glide, and any other extension shows a bundled
 * drawable in the second view. Tapping the link text opens a fixed web address in a browser.
 */
package com.dralatro.apurvadigi.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

public class AboutFragment extends Fragment {

    TextView textView,txt_title,txt_about_us_details,txt_about_us_details_1;
    ImageView img_about_us,img_gif_about_us;
    LinearLayout linear_layout_about_us,linear_layout_about_us_details,linear_layout_about_us_details_1;
    /**
     * Extension of GlobalVariable.About_Us_image. It chooses between the static image view and the
     * GIF image view.
     */
    String str_fileExtension;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about,container,false);

        textView = (TextView)rootView.findViewById(R.id.urlText);
        txt_title= (TextView)rootView.findViewById(R.id.txt_title);
        txt_about_us_details= (TextView)rootView.findViewById(R.id.txt_about_us_details);
        txt_about_us_details_1= (TextView)rootView.findViewById(R.id.txt_about_us_details_1);
        img_about_us=(ImageView)rootView.findViewById(R.id.img_about_us);
        img_gif_about_us=(ImageView)rootView.findViewById(R.id.img_gif_about_us);
        linear_layout_about_us=(LinearLayout)rootView.findViewById(R.id.linear_layout_about_us);
        linear_layout_about_us_details=(LinearLayout)rootView.findViewById(R.id.linear_layout_about_us_details);
        linear_layout_about_us_details_1=(LinearLayout)rootView.findViewById(R.id.linear_layout_about_us_details_1);

        // For any flag value other than "True", none of the styling or content below is applied,
        // and the layout keeps its inflated defaults. Each color string must be one that
        // Color.parseColor accepts, such as "#FF5722"; otherwise it throws
        // IllegalArgumentException.
        if (GlobalVariable.About_Us_main_status.equalsIgnoreCase("True"))
        {
            linear_layout_about_us.setBackgroundColor(Color.parseColor(GlobalVariable.About_Us_mainbg_1));
            linear_layout_about_us_details_1.setBackgroundColor(Color.parseColor(GlobalVariable.About_Us_mainbg_2));

            // getCurrent() resolves a state-list background to the drawable for the current state.
            // The cast requires that drawable to be a GradientDrawable. Recoloring its fill keeps
            // the background's shape instead of replacing the whole background.
            GradientDrawable rect = (GradientDrawable) linear_layout_about_us_details.getBackground().getCurrent();
            rect.setColor(Color.parseColor(GlobalVariable.About_Us_mainbg_2));

            txt_title.setTextColor(Color.parseColor(GlobalVariable.About_Us_header_bottom_text_color));
            txt_about_us_details.setTextColor(Color.parseColor(GlobalVariable.About_Us_details_text_color));
            txt_about_us_details_1.setTextColor(Color.parseColor(GlobalVariable.About_Us_details_text_color));

            txt_title.setText(GlobalVariable.About_Us_header_bottom_text);
            txt_about_us_details.setText(GlobalVariable.About_Us_details_text);

            // The extension is read from the URL text. For example, ".../banner.jpg" gives "jpg",
            // which selects the Picasso branch. A URL with no recognizable extension reaches the
            // fallback branch.
            str_fileExtension = MimeTypeMap.getFileExtensionFromUrl(GlobalVariable.About_Us_image);

            if (str_fileExtension.equalsIgnoreCase("PNG") || str_fileExtension.equalsIgnoreCase("png") || str_fileExtension.equalsIgnoreCase("JPG") || str_fileExtension.equalsIgnoreCase("jpg"))
            {
                img_about_us.setVisibility(View.VISIBLE);
                img_gif_about_us.setVisibility(View.GONE);

                Picasso.with(getActivity()).load(GlobalVariable.About_Us_image).into(img_about_us);
            }
            else if (str_fileExtension.equalsIgnoreCase("GIF") || str_fileExtension.equalsIgnoreCase("gif"))
            {
                img_about_us.setVisibility(View.GONE);
                img_gif_about_us.setVisibility(View.VISIBLE);

                // Glide plays animated GIFs, which is why GIFs get their own view and loader.
                Glide.with(getActivity()).load(GlobalVariable.About_Us_image).into(img_gif_about_us);
            }
            else
            {
                // Unknown extensions still use the GIF view, filled with the bundled passion
                // drawable instead of a remote image.
                img_about_us.setVisibility(View.GONE);
                img_gif_about_us.setVisibility(View.VISIBLE);
                img_gif_about_us.setImageResource(R.drawable.passion);
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose an app, normally a browser, to open the fixed
                // address.
                Uri uri = Uri.parse("https://www.vendor.example/");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchBrowser);
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
