/*
 * Drives a video feed in which every item uses the same VideoSwitchListHolder layout. Holders read
 * shared state back through the getters: the selected position, the autoPlay flag, a ViewAttr and
 * a VideoItemListener. Partial rebinds take integer payloads 0 to 4 that refresh praise and
 * comment counts, toggle the un_select_bg overlay or start playback, so a row need not be fully
 * rebound. appendData adds rows without rebinding existing ones.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.VideoSwitchListHolder;
import com.solmelio.gansu.core.utils.ViewAttr;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 视频新闻
 */
public class VideoNewsAdapter extends BaseMultiTypeAdapter<NewsItemBean, CommonViewHolder> {
    public static final int TYPE_VIDEO = 0;
    /**
     * Starts at -1, which matches no row, so nothing is selected yet.
     */
    private int selectedPosition = -1;
    private ViewAttr viewAttr;
    /**
     * Public, and also set by setAutoPlay; true by default.
     */
    public boolean autoPlay = true;
    private VideoItemListener listener;

    public interface VideoItemListener {
        void onPlayStart(int position);

        void onVideoPrepared(int position);

        void onSwitchPlay(int position, boolean lastPlay);

        void onQuitFullscreen();

        void onAutoPlayStarted();

        void onPlayNearEnd(int position, boolean nearEnd);

        void onFullscreenChanged(boolean fullscreen);
    }

    public VideoNewsAdapter(Context context) {
        super(context);
        registerItemType(TYPE_VIDEO, R.layout.item_video_switch_list, VideoSwitchListHolder.class);
    }

    @Override
    protected String getItemId(NewsItemBean bean) {
        return bean.getId();
    }

    @Override
    protected int getViewType(NewsItemBean bean) {
        return TYPE_VIDEO;
    }

    public ViewAttr getViewAttr() {
        return viewAttr;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public VideoItemListener getListener() {
        return listener;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Looked up once for all cases; cases 0, 2, 3 and 4 check each view for null before
            // use.
            TextView text = holder.getView(R.id.video_praise);
            View unSelectBg = holder.getView(R.id.un_select_bg);
            PdmiVideoPlayer videoPlayer = holder.getView(R.id.video_view);
            // Only the first payload is read; codes outside 0 to 4 change nothing.
            int payload = (int) payloads.get(0);
            switch (payload) {
                // 0: redraw only the praise count and icon.
                case 0:
                    if (text != null) {
                        bindPraise(holder.getContext(), text, getDataList().get(position));
                    }
                    break;
                // 1: redraw praise and the comment count, then decide which of the two show.
                case 1:
                    if (text != null) {
                        bindPraise(holder.getContext(), text, getDataList().get(position));
                    }
                    TextView comment = holder.getView(R.id.video_comment);
                    if (comment != null) {
                        // A count of 0 shows the audio_detail_comment string instead of a number.
                        comment.setText(getDataList().get(position).getCommentCount() == 0 ? holder.getActivity().getResources().getString(R.string.audio_detail_comment) : NumberFormatUtils.formatCount(getDataList().get(position).getCommentCount()));
                    }
                    // Articles show praise only when openPraise is 1 and comments only when
                    // isComment is 1; media items always show praise and take isComment from the
                    // media bean.
                    if (getDataList().get(position).isArticle()) {
                        text.setVisibility(getDataList().get(position).getArticleBean().getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
                        comment.setVisibility(getDataList().get(position).getArticleBean().getIsComment() != 1 ? View.GONE : View.VISIBLE);
                    } else {
                        text.setVisibility(View.VISIBLE);
                        comment.setVisibility(getDataList().get(position).getMediaBean().getIsComment() != 1 ? View.GONE : View.VISIBLE);
                    }
                    break;
                // 2: show un_select_bg over the row and hide the player's loop layout.
                case 2:
                    if (unSelectBg != null) {
                        unSelectBg.setVisibility(View.VISIBLE);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.hideLoopLayout();
                    }
                    break;
                // 3: remove that overlay and hide the loop layout.
                case 3:
                    if (unSelectBg != null) {
                        unSelectBg.setVisibility(View.GONE);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.hideLoopLayout();
                    }
                    break;
                // 4: start playback through startPlayLogic, hide the loop layout and remove the
                // overlay.
                case 4:
                    if (videoPlayer != null) {
                        videoPlayer.startPlayLogic();
                        videoPlayer.hideLoopLayout();
                    }
                    if (unSelectBg != null) {
                        unSelectBg.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    private void bindPraise(Context context, TextView text, NewsItemBean bean) {
        Drawable image;
        // Subscribe items take praise state from the media bean and others from the article bean;
        // a missing bean leaves the view as it was.
        if (bean.isSubscribe()) {
            if (bean.getMediaBean() != null) {
                // 点赞
                if (bean.getMediaBean().getIsPraise() == 1) {
                    text.setTextColor(context.getResources().getColor(R.color.color_f36b49));
                    image = ContextCompat.getDrawable(context, R.drawable.ic_praise);
                } else {
                    text.setTextColor(context.getResources().getColor(R.color.color_66));
                    image = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
                }
                // setCompoundDrawables draws nothing without bounds, so the icon gets its minimum
                // size here.
                image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
                text.setCompoundDrawables(image, null, null, null);
                // Counts of 0 or less show the praise string; positive counts go through
                // formatCount.
                text.setText(bean.getPraiseCount() <= 0 ? context.getResources().getString(R.string.praise) : NumberFormatUtils.formatCount(bean.getPraiseCount()));
            }
        } else {
            if (bean.getArticleBean() != null) {
                // 点赞
                if (bean.getArticleBean().getIsPraise() == 1) {
                    text.setTextColor(context.getResources().getColor(R.color.color_f36b49));
                    image = ContextCompat.getDrawable(context, R.drawable.ic_praise);
                } else {
                    text.setTextColor(context.getResources().getColor(R.color.color_66));
                    image = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
                }
                image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
                text.setCompoundDrawables(image, null, null, null);
                text.setText(bean.getPraiseCount() <= 0 ? context.getResources().getString(R.string.praise) : NumberFormatUtils.formatCount(bean.getPraiseCount()));
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; rows change only when rebound or sent payloads 2 to 4.
        this.selectedPosition = selectedPosition;
    }

    public void setViewAttr(ViewAttr viewAttr) {
        this.viewAttr = viewAttr;
    }

    public void appendData(List<NewsItemBean> items) {
        // For example, 10 rows plus 5 items notify an insert of 5 at position 10, so rows 0 to 9
        // are not rebound.
        int startPosition = getDataList().size();
        getDataList().addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }
}
