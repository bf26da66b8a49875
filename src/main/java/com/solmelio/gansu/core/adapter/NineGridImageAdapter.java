/*
 * AdapterView adapter over a list of ImageInfo kept by reference, so changes to the caller's list
 * appear once the owning view refreshes. Each cell is a single ImageView, reused when the recycled
 * view is one, centre-cropped and loaded through GlideImageLoader. The same loading drawable
 * serves as both placeholder and error image. The local flag, fixed at construction, chooses path
 * over path_s for every cell.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * The images of a NineGridView. Local images (just picked) show their file; uploaded ones their
 * thumbnail.
 */
public class NineGridImageAdapter extends BaseAdapter {

    private final Context context;
    private final List<ImageInfo> images;
    private final boolean local;

    public NineGridImageAdapter(Context context, List<ImageInfo> images, boolean local) {
        this.context = context;
        this.images = images;
        this.local = local;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageInfo getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not an ImageView is ignored and a new ImageView is created.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageInfo info = images.get(position);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, context, imageView, local ? info.getPath() : info.getPath_s(),
                R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        return imageView;
    }
}
