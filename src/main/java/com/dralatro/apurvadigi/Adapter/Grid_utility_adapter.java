/*
 * Fills a RecyclerView grid of utility tiles from a list of Deshboard_Utility_Data_Model and binds
 * each tile the same way Grid_travel_adapter binds travel tiles. The only differences are that the
 * shape, border width and border colour come from the Shape_Utility_* globals, and the layout and
 * GIF view are the utility ones. Each bind first applies the shared dashboard colours and the
 * utility shape to the tile. It then sets the title and loads the icon with Picasso or Glide,
 * depending on the URL's extension.
 */
package com.dralatro.apurvadigi.Adapter;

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
import com.dralatro.apurvadigi.Model.Deshboard_Utility_Data_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class Grid_utility_adapter extends RecyclerView.Adapter<Grid_utility_adapter.MyViewHolder> {
    /**
     * Overwritten by every bind with the current item's extension; its value between binds is
     * meaningless.
     */
    String str_fileExtension;
    Context context;
    /**
     * Kept as the caller's own list, so getItemCount and each bind see its current contents.
     */
    private ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        ImageView img;
        GifImageView img_utility_gif;
        LinearLayout view1;

        /**
         * The utility tile layout must provide txt_title, img_recharge, img_utility_gif and view1
         * with these types; a missing id leaves a null field that fails on the first bind.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            img = (ImageView) view.findViewById(R.id.img_recharge);
            img_utility_gif = (GifImageView) view.findViewById(R.id.img_utility_gif);
            view1 = (LinearLayout) view.findViewById(R.id.view1);

        }
    }

    public Grid_utility_adapter(Context context, ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models) {
        this.context = context;
        this.deshboard_utility_data_models = deshboard_utility_data_models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView attaches item views
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deshboard_single_item_utility, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Every GlobalVariable string compared here must be non-null, and each colour value must parse
     * with Color.parseColor (for example "#FF5722"), or binding throws.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
            if (GlobalVariable.Deshboard_Icon_color_status.equalsIgnoreCase("True")) {
                // The tint applies only when both the main and icon-colour flags are "True"; it is
                // not removed on later binds.
                holder.img.setColorFilter(Color.parseColor(GlobalVariable.Deshboard_Icon_color));
            }
            holder.txt_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_icontextcolor));

        }

        // The chosen background replaces view1's current one; if no shape name matches, the tile
        // keeps the background from its layout or from an earlier bind.
        if(GlobalVariable.Shape_main_status.equalsIgnoreCase("True")){
            if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Rectangle")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_shape);
                // The cast needs the resource to be a <shape> so that getCurrent() yields a
                // GradientDrawable; its fill takes the shared icon background colour.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            } else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Circle")) {
                holder.view1.setBackgroundResource(R.drawable.service_circle_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Rectangle Cutcorner")) {
                holder.view1.setBackgroundResource(R.drawable.service_item_back);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));

            }else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Rectangle Cutcorner BoarderOnly")) {
                holder.view1.setBackgroundResource(R.drawable.service_item_cut_corner_border_only);
                // mutate() gives this view its own drawable state before the stroke is changed, so
                // other views inflated from the same resource keep their border.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                // If either the utility width or colour is "", neither custom value is used and a
                // 1 px red stroke is drawn.
                if(!GlobalVariable.Shape_Utility_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Utility_color.equalsIgnoreCase("")){

                    // The width must be an integer string in pixels, for example "2" with
                    // "#000000" gives a 2 px black border; "2px" throws NumberFormatException.
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Utility_width), Color.parseColor(GlobalVariable.Shape_Utility_color));
                }else{
                    drawable.setStroke(1, Color.RED);
                }


            }else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Egg")) {
                holder.view1.setBackgroundResource(R.drawable.service_egg_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));

            }else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Reactangle Boarderonly")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_only_border_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                if(!GlobalVariable.Shape_Utility_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Utility_color.equalsIgnoreCase("")){
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Utility_width), Color.parseColor(GlobalVariable.Shape_Utility_color));
                }else{
                    drawable.setStroke(1, Color.RED);
                }

            }else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Circle BoarderOnly")) {
                holder.view1.setBackgroundResource(R.drawable.service_circle_only_border_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                if(!GlobalVariable.Shape_Utility_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Utility_color.equalsIgnoreCase("")){
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Utility_width), Color.parseColor(GlobalVariable.Shape_Utility_color));
                }else{
                    drawable.setStroke(1, Color.RED);
                }
            }else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Reactangle Cut LBTR")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_corner_cut_lb_tr_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            } else if (GlobalVariable.Shape_Utility_status.equalsIgnoreCase("Reactangle Cut LTRB")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_corner_cut_lt_rb_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }
        }

        // The title and URL come from the item at position, which must be a valid index into the
        // list.
        holder.txt_title.setText(deshboard_utility_data_models.get(position).getTitle_utility());
        String str_url = deshboard_utility_data_models.get(position).getImageUrl_utility();
        str_fileExtension = MimeTypeMap.getFileExtensionFromUrl(str_url);

        // Anything other than png, jpg or gif (e.g. "jpeg" or "") loads nothing and clears both
        // image views of a recycled holder's icon.
        if (str_fileExtension.equalsIgnoreCase("PNG") || str_fileExtension.equalsIgnoreCase("png") || str_fileExtension.equalsIgnoreCase("JPG") || str_fileExtension.equalsIgnoreCase("jpg")) {

            // Visibility is set in both loader branches so the view not in use is hidden even on a
            // recycled holder.
            holder.img.setVisibility(View.VISIBLE);
            holder.img_utility_gif.setVisibility(View.GONE);
            // Picasso's into() cancels any earlier request still pending on this ImageView, so a
            // reused holder does not show a stale icon.
            Picasso.with(context).load(deshboard_utility_data_models.get(position).getImageUrl_utility()).into(holder.img);

        } else if (str_fileExtension.equalsIgnoreCase("GIF") || str_fileExtension.equalsIgnoreCase("gif")) {
            holder.img.setVisibility(View.GONE);
            holder.img_utility_gif.setVisibility(View.VISIBLE);
            // Animated icons go through Glide into the GifImageView.
            Glide.with(context).load(deshboard_utility_data_models.get(position).getImageUrl_utility()).into(holder.img_utility_gif);
        } else {
            holder.img.setImageDrawable(null);
            holder.img_utility_gif.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        // An empty list yields zero tiles.
        return deshboard_utility_data_models.size();
    }
}
