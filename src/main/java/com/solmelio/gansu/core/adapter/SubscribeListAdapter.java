/*
 * Shows a list of subscribable accounts as cards in a RecyclerView, each with a circular logo, a
 * name and a follow button. The adapter keeps the list it was given and changes it in place:
 * setItems replaces or extends it, and updateSubscribeState changes one row's follow flag after
 * the host has handled a follow tap. Taps go out through the listener, which may be left null.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;

import java.util.List;

/**
 * Media account cards (logo, name, follow button); taps and follow taps go to the listener.
 */
public class SubscribeListAdapter extends RecyclerView.Adapter<SubscribeListAdapter.Holder> {

    private final Context context;
    /**
     * The caller's own list is stored, so the changes setItems and updateSubscribeState make in
     * place are seen through the caller's reference too.
     */
    private final List<SubscribeBean> items;
    private int itemType;
    private SubscribeItemListener listener;

    public SubscribeListAdapter(Context context, List<SubscribeBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubscribeItemListener(SubscribeItemListener listener) {
        this.listener = listener;
    }

    /** A refresh replaces the rows; otherwise they are appended. */
    public void setItems(boolean refresh, List<SubscribeBean> list) {
        if (refresh) {
            items.clear();
        }
        // list must not be null. With 5 rows, appending 10 gives 15; the same call with refresh
        // true gives 10.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Sets the follow state (1 followed, 0 not) of the row at position; other positions are ignored. */
    public void updateSubscribeState(int position, int state) {
        // Also skips -1 (RecyclerView.NO_POSITION), which onFollowClick can pass back when the row
        // has left the adapter; with 3 rows, position 3 is ignored too.
        if (position >= 0 && position < items.size()) {
            items.get(position).setIsSubscribe(state);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_subscribe_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SubscribeBean bean = items.get(position);
        holder.name.setText(bean.getName());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, holder.logo, bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        // Only the value 1 shows as followed; 0 or any other value shows as not followed.
        holder.follow.setFollowed(bean.getIsSubscribe() == 1);
        // The bean is captured at bind time, and rebinding a recycled holder replaces both
        // listeners, so a card never reports the row it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContentClick(bean);
            }
        });
        holder.follow.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than captured, so it stays right after
                // rows move; the host hands it back to updateSubscribeState.
                listener.onFollowClick(bean, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final FollowButton follow;

        Holder(View view) {
            super(view);
            logo = view.findViewById(R.id.img_icon);
            name = view.findViewById(R.id.tv_name);
            follow = view.findViewById(R.id.follow_button);
        }
    }

    public interface SubscribeItemListener {
        void onContentClick(SubscribeBean bean);

        void onFollowClick(SubscribeBean bean, View view, int position);
    }
}
