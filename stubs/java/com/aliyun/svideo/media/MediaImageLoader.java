// Stand-in for MediaImageLoader of Aliyun's short-video UI kit (not served): loads a media file's picture
// (a video's first frame) into an ImageView with Glide.
package com.aliyun.svideo.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MediaImageLoader {
    private final Context context;

    public MediaImageLoader(Context context) {
        this.context = context;
    }

    public void displayImage(String path, ImageView view) {
        Glide.with(context).load(path).centerCrop().into(view);
    }
}
