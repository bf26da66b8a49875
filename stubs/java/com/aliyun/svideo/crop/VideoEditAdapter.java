// Stand-in for VideoEditAdapter of Aliyun's short-video UI kit (not served): the strip of square thumbnail
// slots under the trim bar; the SDK's frame fetcher is not rebuilt, so the slots stay blank.
package com.aliyun.svideo.crop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;

public class VideoEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The editor fills its strip width with this many thumbnails. */
    private static final int COUNT_PER_WIDTH = 8;
    private final Context context;
    private final int itemWidth;
    private int count;

    public VideoEditAdapter(Context context, int maxWidth, double count, AliyunIThumbnailFetcher fetcher) {
        this.context = context;
        this.itemWidth = maxWidth / COUNT_PER_WIDTH;
        this.count = (int) Math.ceil(count);
    }

    public void setData(double count, AliyunIThumbnailFetcher fetcher) {
        this.count = (int) Math.ceil(count);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View slot = new View(context);
        slot.setBackgroundColor(Color.DKGRAY);
        slot.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        return new RecyclerView.ViewHolder(slot) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
