/*
 * Shows picked pictures, videos and audio as a grid of item_grid_img tiles. A trailing add tile
 * appears while fewer than maxSelectNum items are picked and an AddPicListener exists. The add
 * tile calls that listener so the caller can pick more. Each media tile's delete area removes its
 * entry from the list in place, and tile taps go to the optional OnItemClickListener. getItemCount
 * and isShowAddItem together decide where the add tile sits, so both must agree with mediaList.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description：多媒体
 */
public class LocalMediaAdapter extends RecyclerView.Adapter<LocalMediaAdapter.MediaViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PIC = 2;
    private Context context;
    private LayoutInflater inflater;
    // 选中的图片的数据集合
    private List<LocalMedia> mediaList = new ArrayList<>();
    // 展示几张图片
    private int maxSelectNum = 9;
    /**
     * Null means no add tile at all, which is also why the add tile's click can call it without a
     * check.
     */
    private AddPicListener addPicListener;
    // 添加按钮图标
    private int addIcon;

    public LocalMediaAdapter(Context context, AddPicListener mAddPicListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addPicListener = mAddPicListener;
    }

    @Override
    public int getItemCount() {
        // Adds a slot for the add tile: a max of 9 with 3 picked and a listener gives 4; with 9
        // picked, or with no listener, it gives the list size.
        return mediaList.size() < maxSelectNum && addPicListener != null ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PIC;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same tile; only onBindViewHolder makes it an add button or a
        // media tile.
        View view = inflater.inflate(R.layout.item_grid_img, parent, false);
        return new MediaViewHolder(view);
    }


    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MediaViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // 添加图片按钮
            viewHolder.imageView.setImageResource(addIcon == 0 ? R.drawable.ic_common_add_photo : addIcon);
            viewHolder.imageView.setOnClickListener(view -> {
                // Needs no null check because the add tile only exists when addPicListener is set.
                addPicListener.onAddPicClick();
            });
            // INVISIBLE rather than GONE keeps the delete area's space in the layout.
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.deleteLayout.setOnClickListener(view -> {
                // Reads the position at tap time rather than the bound one, since earlier
                // deletions shift the rows.
                int index = viewHolder.getAdapterPosition();
                // getAdapterPosition()可能返回-1
                if (index != RecyclerView.NO_POSITION) {
                    // Removes from the list object passed to setMediaList, so the caller's list
                    // shrinks too.
                    mediaList.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows from the removed index on, so their shifted positions
                    // refresh.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });
            LocalMedia media = mediaList.get(position);
            int mimeType = media.getMimeType();

            String path = "";
            // Picks the file to show: cut only uses the cut path, compressed (cut or not) uses the
            // compressed path, and anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());

            }
            long duration = media.getDuration();
            // The duration label shows when isPictureType returns 2, and is forced on below for
            // audio.
            viewHolder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(viewHolder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.durationView, drawable, 0);
            }
            viewHolder.durationView.setText(DateUtils.timeParse(duration));
            // Audio has no image to load, so a placeholder drawable stands in; other media load
            // the chosen path through GlideImageLoader.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                GlideImageLoader.displayImage(GlideImageLoader.MODE_PLAIN, viewHolder.itemView.getContext(), viewHolder.imageView, path, R.color.color_f6, R.color.color_f6);
            }
            // The tap listener is attached only if one is set at bind time; tiles bound earlier
            // get it when they are next rebound.
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(adapterPosition, view);
                });

            }
        }
    }

    /**
     * 创建ViewHolder
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

    private boolean isShowAddItem(int position) {
        int size = mediaList.size() == 0 ? 0 : mediaList.size();
        // The add tile is the slot just past the last media item, and only when getItemCount made
        // room for it: with 3 items it sits at position 3.
        return position == size && getItemCount() != mediaList.size();
    }


    public interface AddPicListener {
        // 添加图片
        void onAddPicClick();
    }

    /**
     * 设置添加图片图标
     */
    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Keeps the given list itself, not a copy; notify the adapter after replacing it.
        this.mediaList = mediaList;
    }

    protected OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 增加显示几个媒体文件，默认的是9
     */
    public void setMaxSelectNum(int maxSelectNum) {
        // Takes effect at the next count check, so notify the adapter after changing it.
        this.maxSelectNum = maxSelectNum;
    }
}
