/*
 * Renders dashboard shortcut tiles, each with a title and an icon loaded from a URL with Picasso.
 * When the dashboard flag in GlobalVariable is "True", each bind first applies colours read from
 * GlobalVariable to the icon background and the title, and optionally tints the icon. Those
 * globals must be set before binding, because they are read on every call.
 */
package com.dralatro.apurvadigi.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_ShortCut_Data_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShortCut_menu_adapter extends RecyclerView.Adapter<ShortCut_menu_adapter.MyViewHolder>{
    Context context;
    private ArrayList<Deshboard_ShortCut_Data_Model> deshboard_shortCut_data_models;

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txt_title;
        ImageView img;
        LinearLayout lay_shortcut_menu;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.txt_title =  (TextView) itemView.findViewById(R.id.txt_title);
            this.img =  (ImageView) itemView.findViewById(R.id.img1);
            this.lay_shortcut_menu =  (LinearLayout) itemView.findViewById(R.id.lay_shortcut_menu);
        }
    }
    public ShortCut_menu_adapter(Context context, ArrayList<Deshboard_ShortCut_Data_Model> deshboardData) {
        this.context =context;
        this.deshboard_shortCut_data_models = deshboardData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shortcut_menu_single_item, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(ShortCut_menu_adapter.MyViewHolder holder, int position) {

        // Theming is skipped entirely unless the flag equals "True" ignoring case; the tiles then
        // keep the layout's own colours.
        if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True"))
        {
            // Shortcut main backgound color setting
            Drawable background=holder.img.getBackground();
            // Requires the icon's background to resolve, through getCurrent, to a
            // GradientDrawable. The colour strings must also be in a form Color.parseColor
            // accepts, or it throws IllegalArgumentException.
            GradientDrawable gradientDrawable = (GradientDrawable) background.getCurrent();
            gradientDrawable.setColor(Color.parseColor(GlobalVariable.Shortcut_iconbgcolor));

            // Shortcut title text color setting
            holder.txt_title.setTextColor(Color.parseColor(GlobalVariable.Shortcut_icontxtcolor));

            // The tint is a nested switch, applied only when both the dashboard flag and this
            // icon-colour flag are set.
            if (GlobalVariable.Shortcut_icon_color_status.equalsIgnoreCase("true"))
            {
                // icon tint
                holder.img.setColorFilter(Color.parseColor(GlobalVariable.Shortcut_icon_color));
            }
        }

        holder.txt_title.setText(deshboard_shortCut_data_models.get(position).getTitle_shortcut_menu());
        // Picasso loads the image asynchronously and sets it on img when it is ready, using the
        // context passed to the constructor.
        Picasso.with(context).load(deshboard_shortCut_data_models.get(position).getImageUrl_shortcut_menu()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return deshboard_shortCut_data_models.size();
    }
}
