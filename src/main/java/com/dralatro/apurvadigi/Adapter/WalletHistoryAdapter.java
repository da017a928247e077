/*
 * Binds wallet history ContactModel records to wallet_history_single_item rows. Each bind replays
 * a slide-in animation and shows a signed, coloured amount chosen from the credit and debit
 * fields. It then fills in the narration, the date and time, and the closing balance. The
 * ViewHolder resolves its views once and registers itself as the row's click listener.
 */
package com.dralatro.apurvadigi.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.ViewHolder> {
    Context mctx;
    private List<ContactModel> list;

    public WalletHistoryAdapter(Context mctx, List<ContactModel> list) {
        this.mctx = mctx;
        this.list = list;
    }

    @Override
    public WalletHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null root, so this call does not apply the row root's
        // layout_ attributes.
        View view = LayoutInflater.from(mctx).inflate(R.layout.wallet_history_single_item, null);
        return new WalletHistoryAdapter.ViewHolder(view, mctx, list);
    }

    @Override
    public void onBindViewHolder(final WalletHistoryAdapter.ViewHolder holder, final int position) {

        final ContactModel contactModel = list.get(position);

        Animation myAnim = AnimationUtils.loadAnimation(mctx, android.R.anim.slide_in_left);
        holder.lay_wallet_history.startAnimation(myAnim);


        String Txn_creditAmt = contactModel.getCredit();
        String Txn_debitAmt = contactModel.getDebit();

        // Credit and debit are compared as text, so only the exact string "0.00" counts as zero.
        // Credit takes precedence: credit "150.00" shows "+ ₹ 150.00" whatever the debit is.
        // Credit "0.00" with debit "20.00" shows "- ₹ 20.00", and both at "0.00" leave the text
        // empty and the colour unchanged. getCredit() must be non-null, and so must getDebit()
        // when the credit is "0.00".
        if (!Txn_creditAmt.equalsIgnoreCase("0.00")) {
            holder.txt_amount.setTextColor(Color.parseColor("#00c853"));
            holder.txt_amount.setText("+ ₹ " + contactModel.getCredit());
        } else if (!Txn_debitAmt.equalsIgnoreCase("0.00")) {
            holder.txt_amount.setTextColor(Color.parseColor("#000000"));
            holder.txt_amount.setText("- ₹ " + contactModel.getDebit());
        } else {
            holder.txt_amount.setText("");
        }


        holder.txt_narration.setText(contactModel.getNarration());
        // A date D and time T show as "D / T".
        holder.txt_time.setText(contactModel.getDate() + " / " + contactModel.getTime());
        holder.txt_current_amount.setText("Closing Balance: ₹ " + contactModel.getTotal());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Context mctx;
        List<ContactModel> testList;
        LinearLayout lay_wallet_history;
        TextView txt_narration;
        TextView txt_amount;
        TextView txt_time;
        TextView txt_current_amount;

        public ViewHolder(View itemView, Context ctx, List<ContactModel> contactList) {
            super(itemView);
            mctx = ctx;
            testList = contactList;
            // Clicks anywhere on the row go to this holder's onClick.
            itemView.setOnClickListener(this);
            lay_wallet_history = (LinearLayout) itemView.findViewById(R.id.lay_wallet_history);
            txt_narration = (TextView) itemView.findViewById(R.id.txt_narration);
            txt_amount = (TextView) itemView.findViewById(R.id.txt_amount);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_current_amount = (TextView) itemView.findViewById(R.id.txt_current_amount);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
