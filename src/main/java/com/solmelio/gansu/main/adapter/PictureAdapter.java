/*
 * Shows picked media as a grid of square thumbnails, plus a trailing add tile while fewer than
 * maxSelectNum items are held. The add tile calls OnAddPicClickListener. Each thumbnail has a
 * delete button that removes its entry from the list in place, and tapping a thumbnail reports its
 * current adapter position. The file a thumbnail shows depends on whether the media was cropped or
 * compressed, and in URI mode an unprocessed original is loaded as a Uri.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.helper.ModeChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PicHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    protected OnPicItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * Replaced by reference in setMedias, so deletions here also remove entries from the caller's
     * list.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private OnAddPicClickListener addPicListener;
    /**
     * Defaults to 3 slots; the add tile disappears once the list reaches this size.
     */
    private int maxSelectNum = 3;
    private boolean uriMode;

    public PictureAdapter(Context context, OnAddPicClickListener addPicListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
        uriMode = ModeChecker.isUriMode();
    }

    private boolean isAddPosition(int position) {
        int index = medias.size();
        // Both arms of the conditional yield medias.size(), so the add tile is the slot right
        // after the last picture, e.g. position 2 when two pictures are held.
        return position == (index == 0 ? 0 : index);
    }

    @Override
    public int getItemCount() {
        // With a maximum of 3, two pictures give 3 rows, the third being the add tile. Three
        // pictures also give 3 rows, but no position equals 3, so there is no add tile.
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.ic_add_image);
            holder.imageView.setOnClickListener(view -> {
                        // Not null-checked, so the constructor must receive a listener.
                        addPicListener.onAddPicClick();
                    }
            );
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> {
                        // Read at click time because earlier deletions shift rows after they were
                        // bound. The size check also stops an index past the end.
                        int currentPosition = holder.getAdapterPosition();
                        // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码
                        if (currentPosition != RecyclerView.NO_POSITION && medias.size() > currentPosition) {
                            medias.remove(currentPosition);
                            notifyItemRemoved(currentPosition);
                            // Rows from the removed index onward are rebound, so their positions
                            // and the add tile match the shorter list.
                            notifyItemRangeChanged(currentPosition, medias.size());
                        }
                    }
            );

            LocalMedia media = medias.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // Returns before loading when the entry or its path is empty; the delete listener
                // above is already attached by then.
                return;
            }
            int mimeType = media.getMimeType();
            String path = "";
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
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // The size is logged in whole kilobytes through integer division, e.g. 2500 bytes
                // logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                // Only audio entries make the duration label visible.
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                // Audio shows a fixed drawable instead of a loaded thumbnail.
                holder.imageView.setImageResource(R.drawable.live_view_num);
            } else {
                Object source = path;
                // 原图在uriMode下以Uri加载
                if (uriMode && !media.isCut() && !media.isCompressed()) {
                    // Cropped or compressed outputs stay plain path strings; only the untouched
                    // original becomes a Uri.
                    source = Uri.parse(path);
                }
                GlideImageLoader.displayImage(
                    GlideImageLoader.MODE_PLAIN,
                    holder.itemView.getContext(),
                    holder.imageView,
                    source,
                    R.color.Cr_99,
                    R.color.Cr_99
                    );
            }
            if (onItemClickListener != null) {
                // Attached only when a listener exists at bind time. It reports the holder's
                // current adapter position rather than the bound one.
                holder.itemView.setOnClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(adapterPosition, view);
                });
            }
        }
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = inflater.inflate(R.layout.item_report_img, parent, false);
        return new PicHolder(itemview);
    }

    public void setMedias(List<LocalMedia> medias) {
        // Does not notify, so callers must refresh the adapter after setting the list.
        this.medias = medias;
    }

    public void setOnItemClickListener(OnPicItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public interface OnPicItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public class PicHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteView;
        TextView durationView;

        public PicHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
            // Three tiles share the screen width minus 35dp. For example, a screen 1080px wide at
            // density 3 gives (1080 - 105) / 3 = 325px per square side.
            int wh = (DensityUtils2.getScreenWidth(inflater.getContext()) - DensityUtils2.dp2px(35)) / 3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wh, wh);
            imageView.setLayoutParams(layoutParams);
        }
    }
}
