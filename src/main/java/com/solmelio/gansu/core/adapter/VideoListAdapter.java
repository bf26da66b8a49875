/*
 * Backs a vertical short-video list of news items. Subscribed items use MediaVerticalVideoHolder
 * and the rest use NormalVerticalVideoHolder, both inflating item_short_video. Callers send an int
 * payload with notifyItemChanged to refresh one part of a row through its PdmiVerticalPlayer
 * without a full rebind: praise, collect, share, follow or comment state, or the other-app panel.
 * A bind without payloads falls through to the full bind. The class also stores a
 * VideoActionListener for other code to fetch with getListener.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.QrCodeUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;

import java.util.List;

/**
 * 短视频列表适配器
 */
public class VideoListAdapter extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * getViewType maps subscribed items to TYPE_SUBSCRIBE and all other items to TYPE_NORMAL.
     */
    public static final int TYPE_SUBSCRIBE = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Payload codes read by the payload bind; PAYLOAD_FULL refreshes every action state except the
     * other-app panel.
     */
    public static final int PAYLOAD_FULL = -1;
    public static final int PAYLOAD_OTHER_APP = 1;
    public static final int PAYLOAD_PRAISE = 2;
    public static final int PAYLOAD_COLLECT = 3;
    public static final int PAYLOAD_SHARE = 4;
    public static final int PAYLOAD_SUBSCRIBE = 5;
    public static final int PAYLOAD_COMMENT = 6;

    public VideoListAdapter(Context context) {
        super(context);
        registerItemType(TYPE_SUBSCRIBE, R.layout.item_short_video, MediaVerticalVideoHolder.class);
        registerItemType(TYPE_NORMAL, R.layout.item_short_video, NormalVerticalVideoHolder.class);
    }

    @Override
    public BaseItemHolder findHolder(int viewType, String itemKey) {
        return super.findHolder(viewType, itemKey);
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public int getViewType(NewsItemBean item) {
        if (item.isSubscribe()) {
            return TYPE_SUBSCRIBE;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Integer because the cast unboxes
            // it; any payloads after it are ignored.
            int payload = (int) payloads.get(0);
            // Every payload case except PAYLOAD_OTHER_APP goes through this player view.
            PdmiVerticalPlayer player = holder.findView(R.id.video_view);
            NewsItemBean bean = this.dataList.get(position);
            switch (payload) {
                case PAYLOAD_PRAISE:
                    player.updatePraiseState(bean.getPraiseCount(), bean.isPraise());
                    break;
                case PAYLOAD_COLLECT:
                    // Article items take their state from the article bean and subscribed items
                    // from the media bean; an item that is neither changes nothing.
                    if (bean.isArticle()) {
                        player.setCollect(bean.getArticleBean().getIsCollect());
                    } else if (bean.isSubscribe()) {
                        player.setCollect(bean.getMediaBean().getIsCollect());
                    }
                    break;
                case PAYLOAD_SHARE:
                    if (bean.isArticle()) {
                        player.updateShareState(bean.getArticleBean().getShareCount());
                    } else if (bean.isSubscribe()) {
                        player.updateShareState(bean.getMediaBean().getShareCount());
                    }

                    break;
                case PAYLOAD_SUBSCRIBE:
                    if (bean.isSubscribe()) {
                        // A value of 1 shows the item as followed; any other value shows it as not
                        // followed.
                        player.updateFollowState(bean.getMediaBean().getIsSubScribe() == 1);
                    }
                    break;
                case PAYLOAD_COMMENT:
                    if (bean.isArticle()) {
                        player.updateCommentState(bean.getCommentCount(),bean.getArticleBean().getIsShield());
                    } else if (bean.isSubscribe()) {
                        player.updateCommentState(bean.getCommentCount(),bean.getMediaBean().getIsShield());
                    }

                    break;
                case PAYLOAD_FULL:
                    // Praise is refreshed for every item, while the other states depend on the
                    // article or media bean as in the single cases. Follow state applies only to
                    // subscribed items.
                    player.updatePraiseState(bean.getPraiseCount(), bean.isPraise());
                    if (bean.isArticle()) {
                        player.setCollect(bean.getArticleBean().getIsCollect());
                        player.updateShareState(bean.getArticleBean().getShareCount());
                        player.updateCommentState(bean.getCommentCount(),bean.getArticleBean().getIsShield());
                    } else if (bean.isSubscribe()) {
                        player.setCollect(bean.getMediaBean().getIsCollect());
                        player.updateShareState(bean.getMediaBean().getShareCount());
                        player.updateFollowState(bean.getMediaBean().getIsSubScribe() == 1);
                        player.updateCommentState(bean.getCommentCount(),bean.getMediaBean().getIsShield());
                    }
                    break;
                case PAYLOAD_OTHER_APP:
                    OtherSiteResult otherSite = bean.getResult();
                    // A null result hides the logo and name; otherwise both views are shown and
                    // filled.
                    if (otherSite != null) {
                        holder.setVisibility(R.id.other_app_logo, View.VISIBLE);
                        holder.setVisibility(R.id.other_app_name, View.VISIBLE);

                        ImageView logoView = holder.getView(R.id.other_app_logo);
                        // The logo loads as a Bitmap. When it is ready, the logo and the download
                        // URL go to QrCodeUtils.createQrCode, and a non-null result replaces the
                        // image. A failed load leaves the view unchanged.
                        GlideImageLoader.displayAs(Bitmap.class, GlideImageLoader.MODE_PLAIN, holder.getContext(), otherSite.getLogo(), new CustomViewTarget<ImageView, Bitmap>(logoView) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap codeBitmap = QrCodeUtils.createQrCode(context, otherSite.getDownloadUrl(), bitmap);
                                if (codeBitmap != null) {
                                    logoView.setImageBitmap(codeBitmap);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            }

                            @Override
                            protected void onResourceCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        logoView.setOnLongClickListener(v -> {
                            // Without a download URL the long press is not consumed. Otherwise the
                            // URL is opened with an ACTION_VIEW intent from the holder's activity,
                            // and the press is consumed.
                            if (otherSite == null || TextUtils.isEmpty(otherSite.getDownloadUrl())) {
                                return false;
                            }
                            Uri uri = Uri.parse(otherSite.getDownloadUrl());
                            // 打开网页
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            holder.getActivity().startActivity(intent);
                            return true;
                        });
                        TextView viewById = holder.getTextView(R.id.other_app_name);
                        viewById.setText(otherSite.getName());

                    } else {
                        holder.setVisibility(R.id.other_app_logo, View.GONE);
                        holder.setVisibility(R.id.other_app_name, View.GONE);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Empty or null payloads take the normal full bind path.
            onBindViewHolder(holder, position);
        }


    }

    private VideoActionListener listener;

    public VideoActionListener getListener() {
        return listener;
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    public interface VideoActionListener {
        void onShareClick(int position);

        void onBackClick(int position);

        void onFollowClick(int position);

        void onMediaClick(int position, long userId);

        void onPraiseClick(int position);

        /**
         * Unlike the other callbacks, play reports the item id and its player instead of a
         * position.
         */
        void onPlayClick(String id, PdmiVerticalPlayer player);

        void onCollectClick(int position);

        void onStopTracking(long id,int position);
    }
}
