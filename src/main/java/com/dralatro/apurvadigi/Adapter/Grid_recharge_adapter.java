/*
 * Shows dashboard recharge tiles in a RecyclerView, each with a title and an icon loaded from a
 * URL. Styling comes from static fields of GlobalVariable that are read again on every bind: a
 * main switch enables icon and text colours, and a shape switch picks one of several tile
 * backgrounds by name. The icon's file extension decides whether Picasso loads it into a plain
 * ImageView or Glide loads it into a GifImageView, with the other view hidden.
 */
package com.dralatro.apurvadigi.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_Data_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class Grid_recharge_adapter extends RecyclerView.Adapter<Grid_recharge_adapter.MyViewHolder> {

    private ArrayList<Deshboard_Data_Model> deshboard_data_models;
    Context context;
    /**
     * Holds only the extension of the item currently being bound; each onBindViewHolder call
     * overwrites it.
     */
    String str_fileExtension;

    /**
     * Static holder that looks up the title, the two image views and view1, the tile container
     * whose background carries the shape.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txt_title;
        ImageView img;
        GifImageView img_recharge_gif;
        LinearLayout view1;

        public MyViewHolder(View view)
        {
            super(view);
            this.txt_title = view.findViewById(R.id.txt_title);
            this.img = (ImageView)view.findViewById(R.id.img_recharge);
            this.img_recharge_gif=view.findViewById(R.id.img_recharge_gif);
            this.view1 = view.findViewById(R.id.view1);
        }

    }

    /**
     * The list is kept by reference; the item count and every bind read it.
     */
    public Grid_recharge_adapter(Context context, ArrayList<Deshboard_Data_Model> deshboard_data_models)
    {
        this.context = context;
        this.deshboard_data_models = deshboard_data_models;


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deshboard_single_item_recharge,parent,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The colour fields have to hold a value Color.parseColor accepts, such as "#FF0000";
        // otherwise it throws IllegalArgumentException during binding.
        if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
            if (GlobalVariable.Deshboard_Icon_color_status.equalsIgnoreCase("True")) {
                // The icon is tinted only when both switches are true, while the title colour
                // depends only on the main switch.
                holder.img.setColorFilter(Color.parseColor(GlobalVariable.Deshboard_Icon_color));
            }

            holder.txt_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_icontextcolor));
        }
        // Shape names are matched apart from case, spelling included; a value matching none leaves
        // view1's background as the layout set it or as an earlier bind of this recycled holder
        // left it.
        if (GlobalVariable.Shape_main_status.equalsIgnoreCase("True")) {
            if (GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Rectangle")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_shape);
                // The cast needs the shape resource to be a GradientDrawable; getCurrent returns
                // the drawable now being drawn, which for a plain shape is the shape itself, and
                // setColor fills it with the configured background colour.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }

            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Circle")){
                holder.view1.setBackgroundResource(R.drawable.service_circle_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Rectangle Cutcorner")){
                holder.view1.setBackgroundResource(R.drawable.service_item_back);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Rectangle Cutcorner BoarderOnly")){
                holder.view1.setBackgroundResource(R.drawable.service_item_cut_corner_border_only);
                // mutate gives this drawable its own state before setStroke changes it, so the
                // stroke does not carry over to other views that load the same resource.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                // A custom stroke needs both width and colour; the width is parsed as whole
                // pixels, so "2" with "#00FF00" draws a 2-pixel green border, and a non-numeric
                // width throws NumberFormatException. If either field is blank the border is 1
                // pixel and red.
                if (!GlobalVariable.Shape_Recharge_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Recharge_color.equalsIgnoreCase("")) {
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Recharge_width), Color.parseColor(GlobalVariable.Shape_Recharge_color));
                }
                else {
                    drawable.setStroke(1, Color.RED);
                }
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Egg")){
                holder.view1.setBackgroundResource(R.drawable.service_egg_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Reactangle Boarderonly")){
                holder.view1.setBackgroundResource(R.drawable.service_rect_only_border_shape);
                // Same stroke handling as the cut-corner border case: mutate first, then either
                // the configured width and colour or the 1-pixel red default.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                if (!GlobalVariable.Shape_Recharge_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Recharge_color.equalsIgnoreCase("")) {
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Recharge_width), Color.parseColor(GlobalVariable.Shape_Recharge_color));
                }
                else {
                    drawable.setStroke(1, Color.RED);
                }
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Circle BoarderOnly")){
                holder.view1.setBackgroundResource(R.drawable.service_circle_only_border_shape);
                // Same stroke handling again, applied to the circle border resource.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                if (!GlobalVariable.Shape_Recharge_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Recharge_color.equalsIgnoreCase("")) {
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Recharge_width), Color.parseColor(GlobalVariable.Shape_Recharge_color));
                }
                else {
                    drawable.setStroke(1, Color.RED);
                }
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Reactangle Cut LBTR")){
                holder.view1.setBackgroundResource(R.drawable.service_rect_corner_cut_lb_tr_shape);
                // Filled like the other solid shapes, using the shared icon background colour.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }
            else if(GlobalVariable.Shape_Recharge_status.equalsIgnoreCase("Reactangle Cut LTRB")){
                holder.view1.setBackgroundResource(R.drawable.service_rect_corner_cut_lt_rb_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }

        }

        // The title comes straight from the item at this position, independent of the styling
        // switches above.
        holder.txt_title.setText( deshboard_data_models.get(position).getTitle());

            // The extension is taken from the URL, so ".../icon.png" gives "png". The checks are
            // case-insensitive, so the upper- and lower-case tests match the same values. Any
            // other extension, including the empty one from a URL without an extension, clears
            // both image views.
            str_fileExtension = MimeTypeMap.getFileExtensionFromUrl(deshboard_data_models.get(position).getImageUrl());
            if (str_fileExtension.equalsIgnoreCase("PNG") || str_fileExtension.equalsIgnoreCase("png") || str_fileExtension.equalsIgnoreCase("JPG") || str_fileExtension.equalsIgnoreCase("jpg")) {
                holder.img.setVisibility(View.VISIBLE);
                holder.img_recharge_gif.setVisibility(View.GONE);
                // The plain view is shown and the GIF view hidden before loading, so a recycled
                // holder that last showed a GIF switches back.
                Picasso.with(context).load(deshboard_data_models.get(position).getImageUrl()).into(holder.img);

            }else if(str_fileExtension.equalsIgnoreCase("GIF") || str_fileExtension.equalsIgnoreCase("gif")){
                holder.img.setVisibility(View.GONE);
                holder.img_recharge_gif.setVisibility(View.VISIBLE);
                // Visibility flips the other way here, hiding the view that Picasso fills and
                // showing the GifImageView that Glide loads into.
                Glide.with(context).load(deshboard_data_models.get(position).getImageUrl()).into(holder.img_recharge_gif);

            } else {
                // Both images are cleared but visibility is left as an earlier bind set it, so one
                // of the two views may stay visible and empty.
                holder.img.setImageDrawable(null);
                holder.img_recharge_gif.setImageDrawable(null);
            }

    }

    @Override
    public int getItemCount() {
        return deshboard_data_models.size();
    }

}
