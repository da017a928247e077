/*
 * Binds a list of member models to rows that hold a name and a profile image. onCreateViewHolder
 * inflates the row against the parent without attaching it. onBindViewHolder sets the name and
 * hands the image URL to Picasso, which loads it into the row's ImageView. The row count follows
 * the list size, so the list passed in must be non-null.
 */
package com.dralatro.apurvadigi.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.apurvadigi.Model.BT_Member_list_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BT_Member_List_adapter extends RecyclerView.Adapter<BT_Member_List_adapter.MyViewHolder> {
    private ArrayList<BT_Member_list_Model> bt_member_list_models;
    Context context;
    public BT_Member_List_adapter(Context context,ArrayList<BT_Member_list_Model> bt_member_list_models) {
        this.context = context;
        this.bt_member_list_models = bt_member_list_models;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bt_member_list_single_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {


        holder.txt_name_bt.setText(bt_member_list_models.get(position).getName());
        // Picasso loads the image asynchronously. Loading into a recycled ImageView replaces the
        // earlier request for that view, so a reused row does not end up showing the previous
        // member's picture.
        Picasso.with(context).load(bt_member_list_models.get(position).getImageUrl()).into(holder.profile_img_bt);
    }


    @Override
    public int getItemCount()
    {
        return bt_member_list_models.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_name_bt;
        ImageView profile_img_bt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name_bt = itemView.findViewById(R.id.txt_name_bt);
            profile_img_bt =  itemView.findViewById(R.id.profile_img_bt);

        }


}}
