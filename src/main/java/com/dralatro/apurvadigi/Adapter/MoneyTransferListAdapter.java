/*
 * Binds a list of ContactModel money-transfer records to RecyclerView rows. onCreateViewHolder
 * inflates the single-item layout and builds a ViewHolder, which looks up its views and starts a
 * Shimmer effect on the beneficiary name. onBindViewHolder then fills those views from the record
 * at the given position. The adapter keeps the caller's list reference rather than a copy, so the
 * row count follows that list's current size. Each bind also replays a slide-in animation and
 * shows one of two status icons.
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

public class MoneyTransferListAdapter extends RecyclerView.Adapter<MoneyTransferListAdapter.ViewHolder> {
    Context mctx;
    private List<ContactModel> list;
    /**
     * Holds the status of the row most recently bound; each bind overwrites it before reading it,
     * so it carries nothing from one row to the next.
     */
    String status;

    public MoneyTransferListAdapter(Context mctx, List<ContactModel> list) {
        this.mctx = mctx;
        this.list = list;
    }

    @Override
    public MoneyTransferListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets proper layout params, but with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mctx).inflate(R.layout.money_transfer_list_single_item, parent, false);
        return new MoneyTransferListAdapter.ViewHolder(view, mctx, list);
    }

    @Override
    public void onBindViewHolder(final MoneyTransferListAdapter.ViewHolder holder, final int position) {

        final ContactModel contactModel = list.get(position);

        // Runs on every bind, so a recycled row that scrolls back into view slides in again, not
        // only when it is first created.
        Animation myAnim = AnimationUtils.loadAnimation(mctx, android.R.anim.slide_in_left);
        holder.lay_money_transfer_list.startAnimation(myAnim);


        holder.txt_benificiary_name.setText(contactModel.getMoney_Beneficiary_Name());
        holder.txt_Beneficaly_Account_No.setText("Beneficiary Account Number : " + contactModel.getMoney_Beneficaly_Account_No());
        holder.txt_Customer_Name.setText("Customer Name : " + contactModel.getMoney_Customer_Name());
        holder.txt_Client_trans_id.setText("Client Transcation Id : " + contactModel.getMoney_Client_trans_id());
        holder.txt_Bank_trans_id.setText("Bank Transcation Id : " + contactModel.getMoney_Bank_trans_id());
        // Joins the two fields with "/ ", so values D and T show as "D/ T".
        holder.txt_date.setText(contactModel.getMoney_Lastupdate() + "/ " + contactModel.getMoney_Time());
        holder.txt_Amount.setText("Amount : " + contactModel.getMoney_Amount());
        holder.txt_TransferSurcharge.setText("Transfer Surcharge : " + contactModel.getMoney_TransferSurcharge());
        // The total is shown as returned, with no number formatting; a total of 150 shows as "₨
        // 150 /-".
        holder.txt_total_Amount.setText("₨ " + contactModel.getMoney_Total_Amount() + " /-");
        status = contactModel.getMoney_status();

        // Only a case-insensitive "Success" shows the success icon; any other status, such as
        // "Pending" or an empty string, shows the fail icon. The status must be non-null because
        // equalsIgnoreCase is called on it. Both branches set both icons, so a recycled row never
        // keeps the previous row's icon.
        if (status.equalsIgnoreCase("Success")) {
            holder.img_success.setVisibility(View.VISIBLE);
            holder.img_fail.setVisibility(View.GONE);
        } else {
            holder.img_success.setVisibility(View.GONE);
            holder.img_fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once, so onBindViewHolder only sets their content without repeated
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Context mctx;
        Shimmer shimmer;
        List<ContactModel> testList;
        RelativeLayout lay_money_transfer_list;
        ShimmerTextView txt_benificiary_name;
        TextView txt_Beneficaly_Account_No;
        TextView txt_Customer_Name;
        TextView txt_Client_trans_id;
        TextView txt_Bank_trans_id;
        TextView txt_date;
        TextView txt_Amount;
        TextView txt_TransferSurcharge;
        TextView txt_total_Amount;
        ImageView img_success;
        ImageView img_fail;


        public ViewHolder(View itemView, Context ctx, List<ContactModel> contactList) {
            super(itemView);
            mctx = ctx;
            testList = contactList;
            lay_money_transfer_list = (RelativeLayout) itemView.findViewById(R.id.lay_money_transfer_list);
            txt_benificiary_name = (ShimmerTextView) itemView.findViewById(R.id.txt_benificiary_name);
            txt_Beneficaly_Account_No = (TextView) itemView.findViewById(R.id.txt_Beneficaly_Account_No);
            txt_Customer_Name = (TextView) itemView.findViewById(R.id.txt_Customer_Name);
            txt_Client_trans_id = (TextView) itemView.findViewById(R.id.txt_Client_trans_id);
            txt_Bank_trans_id = (TextView) itemView.findViewById(R.id.txt_Bank_trans_id);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_Amount = (TextView) itemView.findViewById(R.id.txt_Amount);
            txt_TransferSurcharge = (TextView) itemView.findViewById(R.id.txt_TransferSurcharge);
            txt_total_Amount = (TextView) itemView.findViewById(R.id.txt_total_Amount);
            img_success = (ImageView) itemView.findViewById(R.id.img_success);
            img_fail = (ImageView) itemView.findViewById(R.id.img_fail);
            // The shimmer is created and started once per holder, at construction, not on each
            // bind. It therefore stays on the name view while the holder is reused for other rows.
            shimmer = new Shimmer();
            shimmer.start(txt_benificiary_name);

        }
    }
}
