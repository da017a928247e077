/*
 * Shows a list of City_List items as rows of text in a RecyclerView and reports a tapped row's
 * name and ID to the listener given to setCityClick. Rows are bound from the list passed to the
 * constructor, and the click handler reads that same list at the moment of the tap.
 */
package com.dralatro.apurvadigi.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.apurvadigi.Model.City_List;
import com.dralatro.apurvadigi.R;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    private List<City_List> cityLists;
    /**
     * Set through setCityClick; a row click calls it directly, so it has to be set before any row
     * can be tapped.
     */
    CityListAdapter.OnCityClick onCityClick;

    public void setCityClick(CityListAdapter.OnCityClick onCityClick) {
        this.onCityClick = onCityClick;
    }

    /**
     * The list is kept by reference, so getItemCount and each binding follow whatever the caller's
     * list holds at that time.
     */
    public CityListAdapter(List<City_List> cityLists) {
        this.cityLists = cityLists;
    }

    @Override
    @NonNull
    public CityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.city_list, viewGroup, false);
        return new CityListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityListAdapter.ViewHolder viewHolder, int i) {
        City_List cityList = cityLists.get(i);
        viewHolder.textView.setText(cityList.getName());
    }

    @Override
    public int getItemCount() {
        return cityLists.size();
    }

    public interface OnCityClick {
        void citySelected(String name, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        View lview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView1);
            lview = itemView.findViewById(R.id.linearLayout1);

            lview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position in the adapter, so the name and
            // ID sent come from the item now at that row, both read from the same City_List entry.
            onCityClick.citySelected(cityLists.get(getAdapterPosition()).getName(),cityLists.get(getAdapterPosition()).getID());
        }
    }
}
