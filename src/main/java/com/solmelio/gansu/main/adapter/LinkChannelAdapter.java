/*
 * Shows a row of channel logos loaded as rounded images and reports taps by position. Margins
 * depend on position, so the first and last logos sit flush with the list edges while neighbours
 * are spaced apart. The list is held by reference and replaced whole through setDataList.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.main.R;

import java.util.ArrayList;
import java.util.List;

public class LinkChannelAdapter extends RecyclerView.Adapter<LinkChannelAdapter.LinkChannelHolder> {

    private OnLinkChannelClickListener listener;

    /**
     * Overwritten by the constructor and setDataList, which must not pass null because
     * getItemCount reads its size.
     */
    private List<LinkChannelBean> channels = new ArrayList<>();

    private Context context;

    public interface OnLinkChannelClickListener {
        void itemClick(int position);
    }

    public LinkChannelAdapter(Context context,List<LinkChannelBean> channelList){
        this.context = context;
        this.channels = channelList;
    }

    @Override
    public void onBindViewHolder(@NonNull LinkChannelHolder holder, final int position) {
        // The existing params are edited and written back on every bind, since recycled holders
        // still carry the margins of their last position.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
        // For three logos the start/end margins are 0/13dp, 13/13dp and 13/0dp, so adjacent logos
        // are 26dp apart. A single logo gets 0/0.
        if(position == 0){
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(channels.size()==1?0:DensityUtils2.dp2px(13));
        }else{
            if(channels.size()>1 && position==channels.size()-1){
                layoutParams.setMarginStart(DensityUtils2.dp2px(13));
                layoutParams.setMarginEnd(0);
            }else {
                layoutParams.setMarginStart(DensityUtils2.dp2px(13));
                layoutParams.setMarginEnd(DensityUtils2.dp2px(13));
            }
        }
        holder.logoView.setLayoutParams(layoutParams);
        // The last argument is a 3dp corner radius converted to pixels.
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, context, holder.logoView, channels.get(position).getIconUrl(),DensityUtils2.dp2px(3));
        holder.logoView.setOnClickListener((v)->{
            if(listener!=null){
                // Reports the position captured when the row was bound.
                listener.itemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public LinkChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_link_channel, parent, false);
        return new LinkChannelHolder(itemView);
    }

    public void setOnItemClickListener(OnLinkChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public void setDataList(List<LinkChannelBean> channelList){
        this.channels = channelList;
        notifyDataSetChanged();
    }


    class LinkChannelHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;

        public LinkChannelHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
        }
    }
}
