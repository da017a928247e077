/*
 * Binds Wallet_List ledger entries to wallet_list rows. Each bind copies the transaction id, date,
 * details, amount and balance into text views and colours the amount by the entry's mode. The
 * adapter keeps the caller's list reference, so getItemCount follows its current size.
 */
package com.dralatro.apurvadigi.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.apurvadigi.Model.Wallet_List;
import com.dralatro.apurvadigi.R;

import java.util.List;

public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.ViewHolder> {
    private List<Wallet_List> wallet_lists;
    public MyWalletAdapter(List<Wallet_List> list){
        this.wallet_lists = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyWalletAdapter.ViewHolder holder, int position) {
        final Wallet_List walletList = wallet_lists.get(position);
        holder.txID.setText(walletList.getTxID());
        holder.time.setText(walletList.getDate());
        holder.detail.setText(walletList.getDetails());
        holder.amount.setText(walletList.getAmount());
        holder.balance.setText(walletList.getBalance());

        // Modes "cr" and "dr" match case-insensitively and give the amount two different colours;
        // any other mode leaves the colour as it was. getMode() must be non-null.
        if (walletList.getMode().equalsIgnoreCase("cr")){
            holder.amount.setTextColor(Color.argb(255,100,221,23));
        }else if (walletList.getMode().equalsIgnoreCase("dr")){
            holder.amount.setTextColor(Color.argb(255,205,78,56));
        }
    }

    @Override
    public int getItemCount() {
        return wallet_lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txID;
        public TextView time;
        public TextView detail;
        public TextView amount;
        public TextView balance;
        View cview;
        public ViewHolder(View itemView) {
            super(itemView);
            // The layout uses the generic ids textView1 to textView5. The mapping from each id to
            // its role (transaction id, time, detail, amount, balance) is defined only here.
            txID = (TextView) itemView.findViewById(R.id.textView1);
            time = (TextView) itemView.findViewById(R.id.textView2);
            detail = (TextView) itemView.findViewById(R.id.textView3);
            amount = (TextView) itemView.findViewById(R.id.textView4);
            balance = (TextView) itemView.findViewById(R.id.textView5);
            cview = itemView.findViewById(R.id.linearLayout1);
        }
    }
}
