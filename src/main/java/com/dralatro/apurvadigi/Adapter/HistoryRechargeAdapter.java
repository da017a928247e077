/*
 * Shows a list of past recharges, one ContactModel per row: mobile number, operator, transaction
 * id, operator type, date and time, amount, and a success or failure icon. Each holder starts a
 * shimmer on the mobile-number text when it is created. Each bind slides the row in from the left
 * and then fills its fields.
 */
package com.dralatro.apurvadigi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;

import java.util.List;

public class HistoryRechargeAdapter extends RecyclerView.Adapter<HistoryRechargeAdapter.ViewHolder> {

    /**
     * Held by reference, so getItemCount and every bind read the caller's list as it stands at
     * that moment.
     */
    private List<ContactModel> list;
    Context mctx;
    String status;
    public HistoryRechargeAdapter(Context context, List<ContactModel> list) {

        this.mctx = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_width and layout_height from XML are
        // not applied; RecyclerView gives it the layout manager's default layout params instead.
        View view = LayoutInflater.from(mctx).inflate(R.layout.history_recharge_list_single_item, null);
        return new ViewHolder(view, mctx, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactModel ci = list.get(position);

        // The animation is loaded and started on every bind, so rows slide in again each time they
        // are rebound while scrolling, not only on first display.
        Animation animation = AnimationUtils.loadAnimation(mctx,
                android.R.anim.slide_in_left);
        holder.lay_recharge_list.startAnimation(animation);

        holder.txt_mobile_number.setText(ci.getRecharge_Mobile_No());

        holder.txt_operator_name.setText("Operator" + " : " + ci.getRecharge_Operator());

        holder.txt_trans_id.setText("Transcation Id" + " : " + ci.getRecharge_trans_id());

        holder.txt_operator_type.setText("Operator Type" + " : " + ci.getRecharge_Service_Type());

        // Date and time are joined with "/ ", so a date D and time T read "D/ T".
        holder.txt_date.setText( ci.getRecharge_Date() + "/ " + ci.getRecharge_Time());

        holder.txt_total_Amount.setText("\u20A8 "+ ci.getRecharge_Amount()+" /-");

        // A null status would throw at the equalsIgnoreCase call below.
        status=ci.getRecharge_Status();

        // Only "Success", in any case, counts as success; every other value, including "", shows
        // the failure icon. Both visibilities are set each time so a recycled row never keeps the
        // previous record's icon.
        if(status.equalsIgnoreCase("Success")){
            holder.img_success.setVisibility(View.VISIBLE);
            holder.img_fail.setVisibility(View.GONE);
        }else{
            holder.img_success.setVisibility(View.GONE);
            holder.img_fail.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ShimmerTextView txt_mobile_number;
        TextView txt_operator_name,txt_trans_id,txt_operator_type,txt_date,txt_total_Amount;
        ImageView img_success,img_fail;
        Context mctx;
        List<ContactModel> testList;
        RelativeLayout lay_recharge_list;
        Shimmer shimmer;

        public ViewHolder(View itemView, Context ctx, List<ContactModel> testList) {
            super(itemView);
            this.mctx = ctx;
            this.testList = testList;
            lay_recharge_list = (RelativeLayout) itemView.findViewById(R.id.lay_recharge_list);

            txt_mobile_number = (ShimmerTextView) itemView.findViewById(R.id.txt_mobile_number);
            txt_operator_name = (TextView) itemView.findViewById(R.id.txt_operator_name);
            txt_trans_id = (TextView) itemView.findViewById(R.id.txt_trans_id);
            txt_operator_type = (TextView) itemView.findViewById(R.id.txt_operator_type);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_total_Amount = (TextView) itemView.findViewById(R.id.txt_total_Amount);

            img_success = (ImageView)itemView.findViewById(R.id.img_success);
            img_fail = (ImageView)itemView.findViewById(R.id.img_fail);

            // The shimmer starts once per holder and keeps running across rebinds; only the text
            // under it changes.
            shimmer = new Shimmer();
            shimmer.start(txt_mobile_number);
        }
    }
}
