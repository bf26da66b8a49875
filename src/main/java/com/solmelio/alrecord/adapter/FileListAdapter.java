/*
 * Shows each MediaInfo2 as a thumbnail with a mm:ss length label, and on a tap routes to the
 * short-video screen with the item's file path inside a Bundle. All rows share one layout and one
 * view type.
 */
package com.solmelio.alrecord.adapter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.alrecord.R;
import com.solmelio.alrecord.activity.ShortVideoCommitActivity;
import com.solmelio.alrecord.model.MediaInfo2;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * Grid of local media files with their length; tapping one opens the short-video form for it.
 */
public class FileListAdapter extends BaseListAdapter<MediaInfo2, BaseViewHolder> {

    public FileListAdapter(Context context, List<MediaInfo2> data) {
        super(context, data);
        setItemClickListener((ItemClickListener<MediaInfo2>) (position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putString(ShortVideoCommitActivity.FILE_PATH, item.path);
            // The path travels under FILE_PATH inside a Bundle stored under the key "bundle", so
            // the receiving screen must read it from there.
            ARouter.getInstance().build("/al/shortVideoActivity").withBundle("bundle", bundle).navigation(context);
        });
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MediaInfo2 item) {
        // The same loading drawable is passed for both image arguments.
        holder.loadImageWithPlaceholder(R.id.iv_file_thumb, item.thumbPath, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        // Milliseconds are truncated to whole seconds: 125,400 ms gives 125 s, shown as "02:05";
        // lengths of 100 minutes or more print extra minute digits, e.g. 6000 s gives "100:00".
        long seconds = item.duration / 1000;
        // Images pass null instead of a length; Locale.ROOT keeps the digits ASCII whatever the
        // device locale.
        holder.setTextOrHide(R.id.tv_file_duration, item.type == MediaInfo2.TYPE_IMAGE ? null
                : String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_al_file;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
