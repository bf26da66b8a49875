/*
 * Lists topic titles from news items in a RecyclerView and marks even rows as selected so
 * alternate rows can differ. Taps on topic rows go to an optional OnTopicClickListener.
 * setNewsList replaces or extends the list and then rebinds everything.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class TopicNewsAdapter extends RecyclerView.Adapter<TopicNewsAdapter.TopicViewHolder> {

    /**
     * Must not be null: getItemCount and appending read it directly.
     */
    private List<NewsItemBean> newsList;
    private Context context;

    public TopicNewsAdapter(List<NewsItemBean> newsList) {
        this.newsList = newsList;
    }

    public void setNewsList(boolean isRefresh, List<NewsItemBean> list) {
        if (isRefresh) {
            // A refresh keeps the given list itself, not a copy.
            this.newsList = list;
        } else {
            // Appending writes into the held list, which is the caller's own object from the
            // constructor or from the last refresh.
            this.newsList.addAll(list);
        }
        // Rebinds all rows even when only new items were appended.
        notifyDataSetChanged();
    }

    public OnTopicClickListener getItemClickListener() {
        return itemClickListener;
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        LinearLayout rootView;
        View itemView;

        private TopicViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rootView = itemView.findViewById(R.id.root_view);
            contentView = itemView.findViewById(R.id.tv_content);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        // Only items with a topic bean are bound. For other items, the holder's title and click
        // listener are cleared.
        NewsItemBean newsItemBean = newsList.get(position);
        if (newsItemBean.getTopicBean() != null) {
            NewsTopicBean newsTopicBean = newsItemBean.getTopicBean();
            // Even positions are selected, so 0 and 2 are and 1 is not; the layout's selected
            // state can then stripe the rows.
            holder.rootView.setSelected(position % 2 == 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(newsItemBean);
                    }
                }
            });
            holder.contentView.setText(newsTopicBean.getTitle());
        } else {
            // Recycled holders keep their last title and click handler, so both are reset here.
            holder.contentView.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_style, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    private OnTopicClickListener itemClickListener;

    public interface OnTopicClickListener {
        void onItemClick(NewsItemBean itemBean);
    }

    public void setTopicClickListener(OnTopicClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
