// Stand-in for MixClipSelectedMediaAdapter of Aliyun's short-video UI kit (not served): the row of picked
// clips (the last entry is the add button, a MediaInfo without a path); reports taps and the total length.
package com.aliyun.svideo.editor.editor;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MixClipSelectedMediaAdapter extends RecyclerView.Adapter<MixClipSelectedMediaViewHolder> {

    public interface OnItemViewCallback {
        void onItemPhotoClick(MediaInfo info, int position);

        void onItemDeleteClick(MediaInfo info, int position);

        void onDurationChange(long duration, boolean finished);
    }

    private final MediaImageLoader imageLoader;
    private final long maxDuration;
    private final List<MediaInfo> data = new ArrayList<>();
    private OnItemViewCallback callback;

    public MixClipSelectedMediaAdapter(MediaImageLoader imageLoader, long maxDuration) {
        this.imageLoader = imageLoader;
        this.maxDuration = maxDuration;
    }

    public void setItemViewCallback(OnItemViewCallback callback) {
        this.callback = callback;
    }

    public List<MediaInfo> getAdapterData() {
        return data;
    }

    public void addMedia(MediaInfo info) {
        data.add(info);
        notifyItemInserted(data.size() - 1);
        durationChanged();
    }

    public void removeMedia(MediaInfo info) {
        int index = data.indexOf(info);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
            durationChanged();
        }
    }

    public void swap(MixClipSelectedMediaViewHolder from, MixClipSelectedMediaViewHolder to) {
        Collections.swap(data, from.getAdapterPosition(), to.getAdapterPosition());
        notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
    }

    private void durationChanged() {
        long total = 0;
        for (MediaInfo info : data) {
            total += info.duration;
        }
        if (callback != null) {
            callback.onDurationChange(total, total >= maxDuration);
        }
    }

    @Override
    public MixClipSelectedMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (60 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new MixClipSelectedMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MixClipSelectedMediaViewHolder holder, int position) {
        MediaInfo info = data.get(position);
        holder.customPosition = position;
        if (TextUtils.isEmpty(info.filePath)) {
            holder.thumbnail.setImageResource(android.R.drawable.ic_input_add);
        } else {
            imageLoader.displayImage(info.filePath, holder.thumbnail);
        }
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemPhotoClick(info, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
