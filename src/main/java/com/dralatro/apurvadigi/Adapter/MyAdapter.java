/*
 * Shows recharge history rows by binding each List_Items entry into the history_list layout. Its
 * text fields are copied straight into TextViews, a service icon is chosen from the service text,
 * and the status text is coloured by its value. The ViewHolder resolves every view once, so
 * onBindViewHolder only sets content.
 */
package com.dralatro.apurvadigi.Adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.apurvadigi.Model.List_Items;
import com.dralatro.apurvadigi.R;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private List<List_Items> list_items;
    public MyAdapter(List<List_Items> list_items){
        this.list_items = list_items;
    }

    @NonNull
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, so the adapter needs no Context of its
        // own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
        List_Items listItems = list_items.get(position);
        holder.txID.setText(listItems.getTxID());
        holder.date.setText(listItems.getDate());
        holder.operator.setText(listItems.getOperator());
        holder.number.setText(listItems.getNumber());
        holder.amount.setText(listItems.getAmount());
        holder.status.setText(listItems.getStatus());
        holder.servc.setText(listItems.getServc());
        holder.oprtref.setText(listItems.getOprtref());

        // Service names match case-insensitively. "DTH" picks the satellite icon, "Prepaid-Mobile"
        // and "Postpaid-Mobile" pick the mobile icon, and any other service sets no image here.
        // getServc() must be non-null.
        if (listItems.getServc().equalsIgnoreCase("DTH")){
            holder.imageView.setImageResource(R.drawable.ic_satellite);
        }else if (listItems.getServc().equalsIgnoreCase("Prepaid-Mobile") || (listItems.getServc().equalsIgnoreCase("Postpaid-Mobile"))){
            holder.imageView.setImageResource(R.drawable.ic_mobile);
        }
        // Status values match case-insensitively: "Success" or "Successful", "Failed" or
        // "Failure", and "Pending" each get their own text colour. Any other value leaves the
        // colour as it was. getStatus() must be non-null.
        if (listItems.getStatus().equalsIgnoreCase("Success") || listItems.getStatus().equalsIgnoreCase("Successful")){
            holder.status.setTextColor(Color.parseColor("#00e676"));
        }else if (listItems.getStatus().equalsIgnoreCase("Failed") || listItems.getStatus().equalsIgnoreCase("Failure")){
            holder.status.setTextColor(Color.parseColor("#E57373"));
        }else if (listItems.getStatus().equalsIgnoreCase("Pending")){
            holder.status.setTextColor(Color.parseColor("#fff176"));
        }
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txID,date,operator,number,amount,status,servc,oprtref;
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.serviceImg);
            txID = itemView.findViewById(R.id.transID);
            date = itemView.findViewById(R.id.time);
            operator = itemView.findViewById(R.id.operator);
            number = itemView.findViewById(R.id.number);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            servc = itemView.findViewById(R.id.serviceText);
            oprtref = itemView.findViewById(R.id.refID);
        }
    }
}
