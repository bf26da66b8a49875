/*
 * Displays picked photos as thumbnails, each with a close button, and reports taps back through
 * OnItemActionListener. The adapter reads the caller's LocalMedia list directly for both the item
 * count and binding, so edits to that list appear once the adapter is refreshed. Items without a
 * path show a placeholder drawable and no close button.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class PhotoPickAdapter extends RecyclerView.Adapter<PhotoPickAdapter.PhotoViewHolder> {

    private Activity activity;
    /**
     * This is the caller's own list, not a copy. getItemCount and onBindViewHolder read it on
     * every call.
     */
    private List<LocalMedia> mediaList;
    private LayoutInflater inflater;
    private OnItemActionListener listener;


    public PhotoPickAdapter(List<LocalMedia> mediaList, Activity activity) {
        this.mediaList = mediaList;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, final int position) {
        LocalMedia media = mediaList.get(position);
        // The close button appears only for an item with a non-empty path.
        if (!TextUtils.isEmpty(media.getPath())) {
            holder.closeView.setVisibility(View.VISIBLE);
        } else {
            holder.closeView.setVisibility(View.GONE);
        }
        // Both click handlers capture the position given to this bind call and check for a
        // listener only when tapped, so setListener may be called after rows are already bound.
        holder.closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClose(holder.closeView, position);
            }
        });
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(holder.imageView, position);
            }
        });
        if (!TextUtils.isEmpty(media.getPath())) {
            // A non-empty compressed path is shown in preference to the original path. When the
            // compressed path is empty, the original file path is loaded.
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, activity, holder.imageView, TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        } else {
            // An item with no path shows the vc_pic_choose_replace drawable instead of a photo.
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, activity, holder.imageView, R.drawable.vc_pic_choose_replace);
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // still passed so that item_img's layout params take effect.
        return new PhotoViewHolder(inflater.inflate(R.layout.item_img, parent, false));
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView closeView;


        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            closeView = itemView.findViewById(R.id.iv_close);
        }
    }

    /**
     * Callback for the two tap targets: itemClose for the close button and itemClick for the
     * picture. Each receives the tapped view and the position captured at bind time.
     */
    public interface OnItemActionListener {
        void itemClose(View view, int position);

        void itemClick(View view, int position);
    }
}
