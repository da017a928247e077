/*
 * Fills a RecyclerView grid of travel tiles from a list of Deshboard_Travel_Data_Model, one title
 * and one icon per tile. onCreateViewHolder inflates the tile layout once per holder.
 * onBindViewHolder then styles the tile from static GlobalVariable settings (text colour, icon
 * tint, background shape) and chooses an image loader by the icon URL's extension: Picasso into a
 * plain ImageView for png/jpg, or Glide into a GifImageView for gif. Styling is reapplied on every
 * bind, so tiles follow the global values current at that moment, and recycled holders are
 * restyled rather than rebuilt.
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
import com.dralatro.apurvadigi.Model.Deshboard_Travel_Data_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class Grid_travel_adapter extends RecyclerView.Adapter<Grid_travel_adapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified; getItemCount reads its size directly.
     */
    private ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models;

    /**
     * Scratch value that is rewritten on each bind from the current item's URL; it matters only
     * within a single onBindViewHolder call.
     */
    String str_fileExtension;
    /**
     * Used to start the Picasso and Glide loads; inflation uses the parent's context instead.
     */
    Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        ImageView img;
        GifImageView img_travel_gif;
        LinearLayout view1;

        /**
         * Looks up the four child views once per holder. The tile layout must contain these ids
         * with these view types, or a cast fails here or a null view fails later in
         * onBindViewHolder.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            img = (ImageView) view.findViewById(R.id.img_recharge);
            img_travel_gif = (GifImageView) view.findViewById(R.id.img_travel_gif);
            view1 = (LinearLayout) view.findViewById(R.id.view1);
        }
    }

    public Grid_travel_adapter(Context context,ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models) {
        this.context = context;
        this.deshboard_travel_data_models = deshboard_travel_data_models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the root's layout params be resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deshboard_single_item_travel, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Applies styling first and content second. Every GlobalVariable string read here must be
     * non-null because equalsIgnoreCase is called on it. Any colour passed to Color.parseColor
     * must be in a form it accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
            if (GlobalVariable.Deshboard_Icon_color_status.equalsIgnoreCase("True")) {
                // The tint is set here and never cleared, so it stays on this ImageView for later
                // binds of the holder.
                holder.img.setColorFilter(Color.parseColor(GlobalVariable.Deshboard_Icon_color));
            }
            holder.txt_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_icontextcolor));
        }

        // Shape names are compared ignoring case but must otherwise match exactly, spelling
        // included. A name that matches no branch, or a main status other than "True", leaves
        // view1 with the background it already had.
        if(GlobalVariable.Shape_main_status.equalsIgnoreCase("True")){
            if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Rectangle")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_shape);
                // Filled shapes: getCurrent() must return a GradientDrawable (a <shape> resource)
                // or the cast throws ClassCastException; its fill is then set to the icon
                // background colour.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            } else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Circle")) {
                holder.view1.setBackgroundResource(R.drawable.service_circle_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Rectangle Cutcorner")) {
                holder.view1.setBackgroundResource(R.drawable.service_item_back);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));

            }else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Rectangle Cutcorner BoarderOnly")) {
                holder.view1.setBackgroundResource(R.drawable.service_item_cut_corner_border_only);
                // Border-only shapes call mutate() first, so the stroke change goes to this view's
                // own drawable state and not to state shared with other drawables loaded from the
                // same resource.
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();

                // The custom border needs both width and colour; if either is empty, the stroke
                // falls back to 1 px red.
                if(!GlobalVariable.Shape_Travel_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Travel_color.equalsIgnoreCase("")){
                    // The width is a whole number of pixels. "3" with "#00FF00" gives a 3 px green
                    // border, while "2.5" or "3dp" makes parseInt throw NumberFormatException.
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Travel_width), Color.parseColor(GlobalVariable.Shape_Travel_color));
                }else{
                    drawable.setStroke(1, Color.RED);
                }


            }else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Egg")) {
                holder.view1.setBackgroundResource(R.drawable.service_egg_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));

            }else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Reactangle Boarderonly")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_only_border_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                if(!GlobalVariable.Shape_Travel_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Travel_color.equalsIgnoreCase("")){
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Travel_width), Color.parseColor(GlobalVariable.Shape_Travel_color));
                }else{
                    drawable.setStroke(1, Color.RED);
                }

            }else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Circle BoarderOnly")) {
                holder.view1.setBackgroundResource(R.drawable.service_circle_only_border_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().mutate();
                if(!GlobalVariable.Shape_Travel_width.equalsIgnoreCase("") && !GlobalVariable.Shape_Travel_color.equalsIgnoreCase("")){
                    drawable.setStroke(Integer.parseInt(GlobalVariable.Shape_Travel_width), Color.parseColor(GlobalVariable.Shape_Travel_color));
                }else{
                    drawable.setStroke(1, Color.RED);
                }
            }else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Reactangle Cut LBTR")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_corner_cut_lb_tr_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            } else if (GlobalVariable.Shape_Travel_status.equalsIgnoreCase("Reactangle Cut LTRB")) {
                holder.view1.setBackgroundResource(R.drawable.service_rect_corner_cut_lt_rb_shape);
                GradientDrawable drawable = (GradientDrawable) holder.view1.getBackground().getCurrent();
                drawable.setColor(Color.parseColor(GlobalVariable.Desboardmain_iconbgcolor));
            }
        }



        // position indexes straight into the list, so the list must still hold at least position +
        // 1 items when the bind runs.
        holder.txt_title.setText(deshboard_travel_data_models.get(position).getTitle_travel());


        String str_url = deshboard_travel_data_models.get(position).getImageUrl_travel();
        str_fileExtension = MimeTypeMap.getFileExtensionFromUrl(str_url);

        // Extensions other than png, jpg and gif (e.g. "jpeg", "webp" or "") load nothing, and
        // both image views are cleared of a recycled holder's icon.
        if (str_fileExtension.equalsIgnoreCase("PNG") || str_fileExtension.equalsIgnoreCase("png") || str_fileExtension.equalsIgnoreCase("JPG") || str_fileExtension.equalsIgnoreCase("jpg")) {

            // Both loader branches set the visibility of both views, so a recycled holder that
            // last showed a GIF switches to the static icon, and the other way round.
            holder.img.setVisibility(View.VISIBLE);
            holder.img_travel_gif.setVisibility(View.GONE);
            // Picasso loads asynchronously. A new into() on the same ImageView replaces any
            // request still pending for it, so a fast-scrolled holder ends up with this item's
            // icon.
            Picasso.with(context).load(deshboard_travel_data_models.get(position).getImageUrl_travel()).into(holder.img);

        } else if (str_fileExtension.equalsIgnoreCase("GIF") || str_fileExtension.equalsIgnoreCase("gif")) {
            holder.img.setVisibility(View.GONE);
            holder.img_travel_gif.setVisibility(View.VISIBLE);
            Glide.with(context).load(deshboard_travel_data_models.get(position).getImageUrl_travel()).into(holder.img_travel_gif);
        } else {
            holder.img.setImageDrawable(null);
            holder.img_travel_gif.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        // One tile per list entry; an empty list gives an empty grid.
        return deshboard_travel_data_models.size();
    }
}
