/*
 * Displays search filter chips and turns a tap into a listener callback, tinting the selected chip
 * with the theme color. Chips without a time string are reported through onSimpleTitleSelected.
 * Time chips first get start and end timestamps, computed from the current time and written into
 * the item, and are then reported through onTitleSelected. After either callback the tapped chip
 * becomes the only selected one and the whole list is rebound. When no listener is set, a tap does
 * nothing.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.SearchTitleResponse;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.SearchFilterView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>Description: 搜索筛选条件适配器</p>
 */
public class SearchTitleAdapter extends RecyclerView.Adapter<SearchTitleAdapter.TitleViewHolder> {

    private List<SearchTitleResponse> titles = new ArrayList<>();

    private Context context;

    private OnTitleClickListener listener;
    /**
     * The list is held by reference. The click handler writes selection flags and time ranges into
     * its items, so the caller sees those changes.
     */
    public SearchTitleAdapter(List<SearchTitleResponse> titles, Context context) {
        this.titles = titles;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        SearchTitleResponse searchTitleResponse = titles.get(position);
        // A new rounded-rectangle background is built on every bind, so each chip's color is set
        // independently.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils2.dpToPx(3.0F));
        shape.setShape(GradientDrawable.RECTANGLE);
        if (searchTitleResponse.isSelect()){
            // Putting 1A after the # adds an alpha of 0x1A, about 10 percent, so #FF5500 becomes
            // #1AFF5500. This expects the theme hex to be in #RRGGBB form.
            shape.setColor(Color.parseColor(ThemeUtils.getThemeHexColor().replace("#","#1A")));
            holder.titleView.setTextColor(ThemeUtils.getThemeColor());
        }else {
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.color_tit_22_dd));
            shape.setColor(ContextCompat.getColor(context,R.color.color_f2f4f5_262628));
        }
        holder.titleView.setBackground(shape);
        holder.titleView.setText(searchTitleResponse.getTitle());
        holder.titleView.setOnClickListener(v -> {
            if (listener != null){
                if (TextUtils.isEmpty(searchTitleResponse.getTimeStr())){
                    listener.onSimpleTitleSelected(searchTitleResponse);
                }else {
                    String startStr = "";
                    long now = System.currentTimeMillis();
                    // The title is matched against TIME_LABELS entries 1 to 4, giving one day, one
                    // week, 30 days and one calendar year back. Any other time label leaves the
                    // start string empty while the end is still set.
                    if (TextUtils.equals(searchTitleResponse.getTitle(),SearchFilterView.TIME_LABELS[1])){
                        //1天
                        long oneDay = 24*60*60*1000;
                       startStr = DateUtils2.formatMillis(now - oneDay,"yyyy-MM-dd HH:mm:ss");
                    }else if (TextUtils.equals(searchTitleResponse.getTitle(),SearchFilterView.TIME_LABELS[2])){
                        //一周
                        long oneWeek = 7 * 24*60*60*1000;
                       startStr = DateUtils2.formatMillis(now - oneWeek,"yyyy-MM-dd HH:mm:ss");
                    }else if (TextUtils.equals(searchTitleResponse.getTitle(),SearchFilterView.TIME_LABELS[3])){
                        //一个月
                        long oneMonth = 30L * 24 *60 * 60 * 1000;
                       // The 30L forces long arithmetic. Thirty days is 2,592,000,000 ms, which is
                       // beyond the int limit of 2,147,483,647. The one-week product, 604,800,000,
                       // still fits in an int.
                       startStr = DateUtils2.formatMillis(now - oneMonth,"yyyy-MM-dd HH:mm:ss");
                    }else if (TextUtils.equals(searchTitleResponse.getTitle(),SearchFilterView.TIME_LABELS[4])){
                        //一年
                       Calendar cl = Calendar.getInstance();
                       // Calendar subtracts a calendar year, so month lengths and leap days are
                       // handled by the calendar rather than by a fixed millisecond count.
                       cl.setTimeInMillis(now);
                       cl.add(Calendar.YEAR,-1);
                       startStr = DateUtils2.formatMillis(cl.getTimeInMillis(),"yyyy-MM-dd HH:mm:ss");
                    }
                    // Start and end are derived from the same now, so the range ends exactly at
                    // the tap.
                    String endStr = DateUtils2.formatMillis(now,"yyyy-MM-dd HH:mm:ss");
                    searchTitleResponse.setStartTimeStr(startStr);
                    searchTitleResponse.setEndTimeStr(endStr);
                    listener.onTitleSelected(searchTitleResponse);
                }
                // Selection is exclusive: the tapped position is set and all others are cleared.
                // The full rebind then repaints every chip's colors.
                for (int i = 0; i < titles.size(); i++) {
                   titles.get(i).setSelect(i == position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_filter,parent,false);
        return new TitleViewHolder(view);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView titleView ;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }


    public interface OnTitleClickListener{
        void onTitleSelected(SearchTitleResponse searchTitleResponse);
        void onSimpleTitleSelected(SearchTitleResponse searchTitleResponse);
    }
}
