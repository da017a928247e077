/*
 * Shows recharge plans with price, validity and description, and lets the user pick one. Each bind
 * extracts the number from the row's plan text for display and rebuilds amount and description
 * arrays from the whole list. The select handler reads the chosen plan's text from that array,
 * extracts the number again, stores it in GlobalVariable.amount and closes BrowsePlanActivity.
 * Tapping the description area opens a dialog with the full description.
 */
package com.dralatro.apurvadigi.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.BrowsePlanActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.ContactModel;
import com.dralatro.apurvadigi.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowsePlanAdapter extends RecyclerView.Adapter<BrowsePlanAdapter.ViewHolder> {

    Context mctx;
    private List<ContactModel> list;
    String amount, description;

    String[] amount_arr;
    String[] description_arr;


    public BrowsePlanAdapter(Context context, List<ContactModel> list) {

        this.mctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mctx).inflate(R.layout.browse_plan_single_item, null);
        return new ViewHolder(v, mctx, list);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        final ContactModel contactModel = list.get(i);

        Animation animator = AnimationUtils.loadAnimation(mctx, android.R.anim.slide_in_left);
        viewHolder.lay.startAnimation(animator);

        amount = contactModel.getPlan();
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(amount);
        // The loop keeps the last run of digits: "Rs 199" gives "199", and "2 GB 249" gives "249".
        // Text with no digits is shown unchanged.
        while (m.find()) {
            amount = m.group();
        }

        // Parallel arrays indexed by adapter position. They are rebuilt from the full list on
        // every bind and read by the click handlers.
        amount_arr = new String[list.size()];
        description_arr = new String[list.size()];
        for (int k = 0; k < list.size(); k++) {
            ContactModel plan = list.get(k);
            amount_arr[k] = plan.getPlan();
            description_arr[k] = plan.getDescription();
        }


        viewHolder.txt_description.setText(contactModel.getDescription());
        viewHolder.txt_validity.setText("Validity " + contactModel.getValidity());
        viewHolder.txt_amount.setText("\u20B9 " + amount);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mctx;
        List<ContactModel> planList;
        LinearLayout lay;
        TextView txt_amount, txt_validity, txt_select,txt_description;
        LinearLayout lay_select,lay_description;

        public ViewHolder(View vh, Context context, final List<ContactModel> list) {

            super(vh);

            this.mctx = context;
            this.planList = list;
            lay = (LinearLayout) vh.findViewById(R.id.lay);
            txt_amount = (TextView) vh.findViewById(R.id.txt_amount);
            txt_validity = vh.findViewById(R.id.txt_validity);
            txt_select = vh.findViewById(R.id.txt_select);
            txt_description = vh.findViewById(R.id.txt_description);
            lay_select = vh.findViewById(R.id.lay_select);
            lay_description = vh.findViewById(R.id.lay_description);


            txt_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final int position = getAdapterPosition();
                    // The array holds the raw plan text, so the digits are extracted again here in
                    // the same way as in onBindViewHolder.
                    amount = amount_arr[position];
                    Pattern p = Pattern.compile("\\d+");
                    Matcher m = p.matcher(amount);
                    while (m.find()) {
                        amount = m.group();
                    }

                    ((BrowsePlanActivity) mctx).finish();
                    // finish() only schedules the close, so this assignment still runs afterwards.
                    // The context must be a BrowsePlanActivity, or the cast above throws
                    // ClassCastException.
                    GlobalVariable.amount = amount;
                }
            });
            lay_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    description = description_arr[position];

                    // The builder takes its context from the clicked view's root.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                    builder.setMessage(description);
                    builder.setTitle("Description");
                    // The empty OK listener relies on the dialog closing itself when the button is
                    // pressed.
                    builder.setNeutralButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                          ;
                    builder.show();
                }
            });

        }


    }
}
