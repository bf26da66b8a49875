// Stand-in for MixClipSelectedMediaViewHolder of Aliyun's short-video UI kit (not served): a picked clip's
// thumbnail; it keeps the data position it was bound to.
package com.aliyun.svideo.editor.editor;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class MixClipSelectedMediaViewHolder extends RecyclerView.ViewHolder {
    final ImageView thumbnail;
    int customPosition;

    MixClipSelectedMediaViewHolder(ImageView thumbnail) {
        super(thumbnail);
        this.thumbnail = thumbnail;
    }

    public int getCustomPosition() {
        return customPosition;
    }
}
