/*
 * Shows cities as a list of names where one can be marked selected. Binding colours each name by
 * its select flag, and a tap moves the flag onto the tapped city and redraws. The listener then
 * receives the whole list. Items only accumulate through addCities.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {

    private OnCitySelectListener onCitySelectListener;

    /**
     * Starts empty, so getItemCount is zero until addCities runs.
     */
    private ArrayList<ChannelBean> cities = new ArrayList<>();

    private Context context;


    public static class CityHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.city_name);
        }
    }

    public CityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each city twice. A null
     * argument is ignored without a refresh.
     */
    public void addCities(ArrayList<ChannelBean> citiesList) {
        if (citiesList != null) {
            cities.addAll(citiesList);
            notifyDataSetChanged();
        }
    }

    public OnCitySelectListener getOnCitySelectListener() {
        return onCitySelectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        ChannelBean channelBean = cities.get(position);
        // Both branches set a colour because holders are reused: a row that showed a selected city
        // must be reset when it is bound to an unselected one.
        if (channelBean.isSelect()) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.Cr_F54D42));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }
        holder.nameView.setText(channelBean.getName());
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks only the tapped city as selected and clears all others, then refreshes
                // the list so the colours follow the new selection.
                for (int i = 0; i < cities.size(); i++) {
                    if (position == i) {
                        cities.get(i).setSelect(true);
                    } else {
                        cities.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
                if (onCitySelectListener != null) {
                    // The listener gets the full list, not the tapped city. The chosen one is the
                    // single entry whose select flag is now true.
                    onCitySelectListener.onCitiesSelected(cities);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (cities == null) {
            return 0;
        }
        return cities.size();
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_city, parent, false);
        return new CityHolder(view);
    }

    public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        this.onCitySelectListener = onCitySelectListener;
    }

    public interface OnCitySelectListener {
        void onCitiesSelected(List<ChannelBean> cities);
    }

}
