/*
 * Shows bill-payment history entries in a RecyclerView, one row per ContactModel.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its views and starts a shimmer
 * on the number field. onBindViewHolder then fills each text from the model and labels the bill
 * type. The type comes from matching the entry's operator code against three fixed code arrays for
 * electricity, gas and water. The str_operator_type field is overwritten on every bind, so it only
 * holds the code of the row bound last.
 */
package com.dralatro.apurvadigi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;

import java.util.List;

public class BBPSHistoryAdapter extends RecyclerView.Adapter<BBPSHistoryAdapter.ViewHolder> {

    Context mctx;
    private List<ContactModel> list;
    String str_operator_type;
    /**
     * Operator codes that count as electricity. Each is compared by exact, case-sensitive equals
     * against the entry's operator.
     */
    private String oprtID[] = {"BBPSAJVVNL", "BBPSASSAM", "BBPSASMPNR", "BBPSBESCOM", "BESTINSTA", "BBPSBRTELE",
            "BBPSBKESL", "BBPSBEST", "BBPSBRAJ", "BBPSBYPL", "BBPSCESC", "BBPSJDVVNL", "BBPSJBVNL", "BBPSJVVNL",
            "BBPSKOTAEL", "BBPSMPMKR", "BBPSMPMKU", "BBPSMPPK", "BBPSMGVCL", "BBPSMSEDC", "MPPKVINSTA", "MSEBMUM", "BBPSMUZVVL",
            "BBPSNESCO", "BBPSNPCL", "BBPSNBIHPD", "BBPSPGVCL", "BBPSPSPCL", "BBPSREL", "BBPSSNDLNG", "BBPSSBIHPD", "BBPSSOUTHC",
            "BBPSSPDCAP", "BBPSTATPD", "BBPSTATPM", "BBPSTNEB", "BBPSTORPAG", "BBPSTORPAH", "BBPSTORPBH", "BBPSTORPSU",
            "APCPDCL", "BBPSTPAJMR", "BBPSTRIPEL", "BBPSUGVCL", "BBPSUHBVN", "BBPSUPPOCL", "BBPSUPPCLR", "BBPSUPPCL",
            "BBPSWESCO", "BBPSWBSEDCL", "BBPSMSEDCL", "BBPSTSSPDCL", "BBPSBESTINSTA", "BBPSAPSPDCL", "BBPSHESCOM",
            "BBPSGESCOM", "BBPSCHESC", "BBPSJBVNLGOVINDPUR", "BBPSAPSPDCL", "BBPSHPSEBL", "BBPSMSEDCL2461KANDHAR","BBPSDGVCL"};
    /**
     * Operator codes that count as gas, matched the same way as the electricity codes.
     */
    private String gasOprtID[] = {"BBPSINPGAS", "BBPSADAGU", "BBPSADAHA", "BBPSCHAROG", "BBPSGUJGAS", "BBPSHARCG",
            "BBPSMGL", "BBPSMNGL", "BBPSSGL", "BBPSSITIUT", "BBPSTRIGAS", "BBPSUCPGPL"};
    /**
     * Operator codes that count as water, matched the same way.
     */
    private String waterOprtID[] = {"BBPSDJB", "BBPSHMWSSB", "BBPSMCGUR", "BBPSUITB", "BBPSUJSO"};

    public BBPSHistoryAdapter(Context context, List<ContactModel> list) {

        this.mctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mctx).inflate(R.layout.history_bbps_list_single_item, null);
        return new ViewHolder(v, mctx, list);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        final ContactModel contactModel = list.get(i);

        // Every bind replays the slide-in animation, so rows animate again when they scroll back
        // into view and are rebound.
        Animation animator = AnimationUtils.loadAnimation(mctx, android.R.anim.slide_in_left);
        holder.lay_recharge_list.startAnimation(animator);

        holder.txt_k_number.setText(contactModel.getBbps_K_number());
        holder.txt_customer_name.setText("Customer Name : " +contactModel.getBbps_Custmer_name());
        holder.txt_txn_id.setText("Txn Id : " + contactModel.getBbps_Txn_id());
        holder.txt_due_date.setText("Due Date : " + contactModel.getBbps_Bill_due_date());
        // Date and time are joined with a slash and a space: a date "D" and a time "T" show as "D/
        // T".
        holder.txt_date.setText(contactModel.getBbps_Date() + "/ " + contactModel.getBbps_Time());
        holder.txt_total_Amount.setText("\u20A8 " + contactModel.getBbps_Bill_amount() + " /-");


        str_operator_type = contactModel.getBbps_Opeator();

        // The three loops do not stop at a match and run in the order electricity, gas, water. A
        // code found in more than one array would end with the label of the later loop. A code
        // found in none of them leaves the label as it was before this call.
        for (String oprtID : oprtID) {
            if (oprtID.equals(str_operator_type)) {
                holder.txt_operator_type.setText("Type : Electricity");
            }
        }
        for (String oprtID : gasOprtID) {
            if (oprtID.equals(str_operator_type)) {
                holder.txt_operator_type.setText("Type : Gas");
            }
        }
        for (String opoprtID : waterOprtID) {
            if (opoprtID.equals(str_operator_type)) {
                holder.txt_operator_type.setText("Type : Water");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Shimmer shimmer;
        Context mctx;
        RelativeLayout lay_recharge_list;
        ShimmerTextView txt_k_number;
        TextView txt_customer_name, txt_txn_id, txt_operator_type, txt_due_date, txt_date, txt_total_Amount;
        List<ContactModel> testList;

        public ViewHolder(View itemView, Context context, List<ContactModel> list) {

            super(itemView);

            this.mctx = context;
            this.testList = list;
            lay_recharge_list = itemView.findViewById(R.id.lay_recharge_list);
            txt_k_number = itemView.findViewById(R.id.txt_k_number);
            txt_customer_name = itemView.findViewById(R.id.txt_customer_name);
            txt_txn_id = itemView.findViewById(R.id.txt_txn_id);
            txt_operator_type = itemView.findViewById(R.id.txt_operator_type);
            txt_due_date = itemView.findViewById(R.id.txt_due_date);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_total_Amount = itemView.findViewById(R.id.txt_total_Amount);
            // The shimmer starts once, when the holder is created, not on each bind, so it keeps
            // running on the same view while the holder is reused for other rows.
            shimmer = new Shimmer();
            shimmer.start(txt_k_number);

        }


    }
}
