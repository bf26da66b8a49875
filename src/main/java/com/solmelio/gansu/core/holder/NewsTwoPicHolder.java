/*
 * Binds one news-list row that shows two cover images, for articles, activities (which go through
 * the article path), live streams, subscription media and topics. resetView sizes both image
 * containers from the theme's list ratio and the adapter's item width, hides the special tag and
 * subscribe info, and wires the close button. setAdapterType then turns the voice-broadcast, close
 * and visit/praise views on or off from the item's content type and the adapter's listMode. Every
 * click handler here calls back into the adapter's view click listener with the row position, so
 * the adapter decides what each tap does.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ShareTextUtils;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.VoiceBroadcastUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.live.LivingView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

/**
 * 两张图片布局的新闻条目
 */
public class NewsTwoPicHolder extends NewsViewHolder {

    public NewsTwoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindActivity(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        // Activity items have no layout of their own here, so they read getArticleBean() and rely
        // on it being set for this content type.
        bindArticle(holder, bean, position);
    }

    @Override
    protected void bindArticle(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        NewsArticleBean dataBean = bean.getArticleBean();
        // Each slot loads a 3:2 small cover variant, with cover 1 on the left image and cover 2 on
        // the right.
        holder.loadImage3x2(R.id.iv_news_pic1, dataBean.getMCoverImg1_s());
        holder.loadImage3x2(R.id.iv_news_pic2, dataBean.getMCoverImg2_s());
    }

    @Override
    protected void bindLive(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        NewsLiveBean dataBean = bean.getLiveBean();
        holder.loadImage3x2(R.id.iv_news_pic1, dataBean.getMCoverImg1_s());
        holder.loadImage3x2(R.id.iv_news_pic2, dataBean.getMCoverImg2_s());
        // The live badge is shown for every live item, and its text and background are chosen by
        // state further down.
        holder.setVisibility(R.id.tv_live_state, View.VISIBLE);

        TextView tvLiveVisit = holder.getTextView(R.id.tv_live_visit);
        TextView tvLivePraise = holder.getTextView(R.id.tv_live_praise);
        TextView tvLiveAppointmentState = holder.getTextView(R.id.tv_live_appointment_state);
        // Switches the row from the old layout to the bottom container that holds the live counts
        // and buttons.
        holder.setVisibility(R.id.ll_bottom_container, View.VISIBLE);
        holder.setVisibility(R.id.ll_old_style, View.GONE);
        TextView tvLiveTally = holder.getTextView(R.id.tv_live_tally);

        // A long tally is cut to its first 9 characters plus "...": a 12-character tally keeps
        // characters 1 to 9 and gains the ellipsis, while 9 or fewer are shown as they are, and a
        // null or empty tally hides the view.
        if (!TextUtils.isEmpty(dataBean.getTally())) {
            String tally = dataBean.getTally();
            if (tally.length() > 9) {
                tally = tally.substring(0, 9) + "...";
            }
            tvLiveTally.setText(tally);
            tvLiveTally.setVisibility(View.VISIBLE);
        } else {
            tvLiveTally.setVisibility(View.GONE);
        }

        //预告
        if (dataBean.getState() == 1) {
            // State 1 uses the schedule block instead of the new-style block, and it prints the
            // begin time in the "yyyy-MM-dd-HH:mm" pattern after a fixed label.
            holder.setVisibility(R.id.ll_live_new_style, View.GONE);
            holder.setVisibility(R.id.ll_live_state, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_live_time, "直播开始时间：" +
                    DateUtils2.format(DateUtils2.toDate(dataBean.getBegintime()), "yyyy-MM-dd-HH:mm"));
            // The listener is looked up at click time, so a click does nothing if the adapter has
            // no listener set.
            tvLiveAppointmentState.setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
            // isAppointment 1 gives the grey booked style, and any other value gives the red
            // "book" style, whose background is then recoloured to the app theme.
            if (dataBean.getIsAppointment() == 1) {
                tvLiveAppointmentState.setText(holder.getContext().getString(R.string.live_appointmented));
                tvLiveAppointmentState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
                tvLiveAppointmentState.setBackgroundResource(R.drawable.shape_live_state_gray);
            } else {
                tvLiveAppointmentState.setText(holder.getContext().getString(R.string.live_appointment));
                tvLiveAppointmentState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
                tvLiveAppointmentState.setBackgroundResource(R.drawable.shape_live_state_red);
                ThemeUtils.applyBackgroundColor(tvLiveAppointmentState);
            }
        } else {//直播中和结束
            // States other than 1 show the new-style block with a share button and the
            // visit/praise counts.
            holder.setVisibility(R.id.ll_live_new_style, View.VISIBLE);
            holder.setVisibility(R.id.ll_live_state, View.GONE);
            // The share info is built from the live bean only when tapped, and its title is passed
            // through ShareTextUtils.cleanText before the dialog opens.
            holder.getView(R.id.tv_live_share).setOnClickListener(v -> {
                ShareInfo shareInfo = ShareInfo.getShareInfo(bean.getLiveBean());
                shareInfo.setShareTitle(ShareTextUtils.cleanText(shareInfo.getShareTitle()));
                ShareDialogManager.getInstance().showShare(holder.getActivity(), shareInfo, false);
            });
            // There are four cases. When visits > 0 with praises > 0 and isPc 1, both counts are
            // shown. When visits > 0 otherwise, only visits are shown and praise is INVISIBLE, so
            // it keeps its space. When visits are 0 with isPc 1 and praises > 0, the praise count
            // goes into the visit view with the praise icon. Anything else, including a negative
            // visit count, hides both. For example, visits 0, praises 5 and isPc 1 give the
            // formatted 5 next to the praise icon.
            if (dataBean.getVisitCount() > 0) {
                if (dataBean.getPraiseCount() > 0 && dataBean.getIsPc() == 1) {
                    tvLiveVisit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit), null, null, null);
                    tvLiveVisit.setText(NumberFormatUtils.formatLiveCount(dataBean.getVisitCount()));
                    tvLivePraise.setText(NumberFormatUtils.formatLiveCount(dataBean.getPraiseCount()));
                    tvLivePraise.setVisibility(View.VISIBLE);
                } else {
                    tvLiveVisit.setText(NumberFormatUtils.formatLiveCount(dataBean.getVisitCount()));
                    tvLivePraise.setVisibility(View.INVISIBLE);
                    tvLiveVisit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit), null, null, null);
                }
                tvLiveVisit.setVisibility(View.VISIBLE);
            } else {
                if (dataBean.getVisitCount() == 0 && dataBean.getIsPc() == 1 && dataBean.getPraiseCount() > 0) {
                    tvLiveVisit.setText(NumberFormatUtils.formatLiveCount(dataBean.getPraiseCount()));
                    tvLivePraise.setVisibility(View.INVISIBLE);
                    tvLiveVisit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_praise), null, null, null);
                    tvLiveVisit.setVisibility(View.VISIBLE);
                } else {
                    tvLiveVisit.setVisibility(View.INVISIBLE);
                    tvLivePraise.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Only states 1, 2 and 3 set the badge. For any other value the recycled badge keeps the
        // background, text and isLiving flag from its last bind.
        LivingView livingView = holder.getView(R.id.tv_live_state);
        if (dataBean.getState() == 1) {
            livingView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_trail_notice));
            livingView.isLiving = false;
            livingView.setText(R.string.string_trail_notice);
        } else if (dataBean.getState() == 2) {
            livingView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living));
            livingView.isLiving = true;
            livingView.setText(R.string.string_living);
        } else if (dataBean.getState() == 3) {
            livingView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_finished));
            livingView.isLiving = false;
            livingView.setText(R.string.string_review);
        }

        // This second appointment view sends its clicks to the adapter listener in the same way.
        holder.getTextView(R.id.tv_two_appointment).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder holder, final NewsItemBean bean, final int position) {

    }

    @Override
    protected void bindSubscribe(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        // The subscribe info is hidden while the adapter reports more data and shown otherwise.
        // resetView always hides it first.
        if (getAdapter().getHasMore()) {
            holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        MediaBean dataBean = bean.getMediaBean();
        // The captured media bean opens its media page through AppRouter when the logo is tapped.
        holder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> AppRouter.openMedia(dataBean));

        holder.loadImage3x2(R.id.iv_news_pic1, dataBean.getCoverImg1_s());
        holder.loadImage3x2(R.id.iv_news_pic2, dataBean.getCoverImg2_s());
    }

    @Override
    protected void bindTopic(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        NewsTopicBean dataBean = bean.getTopicBean();
        holder.loadImage3x2(R.id.iv_news_pic1, dataBean.getmCoverImg1_s());
        holder.loadImage3x2(R.id.iv_news_pic2, dataBean.getmCoverImg2_s());
    }

    @Override
    protected void bindUar(BaseViewHolder holder, final NewsItemBean bean, final int position) {

    }

    @Override
    protected void resetView(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        // The base reset runs first, and this layout's defaults are applied on top of it, so a
        // recycled row does not carry over the last item's visibility.
        super.resetView(holder, bean, position);

        RelativeLayout iv1 = holder.getView(R.id.iv_news_layout1);
        RelativeLayout iv2 = holder.getView(R.id.iv_news_layout2);
        // Both containers use the same theme ratio and the adapter's item width, so the two
        // pictures always come out the same size.
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        LayoutRatioHelper.getInstance().setRelativeLayoutHalfRatio(holder.getContext(), iv1, listviewRatio, getAdapter().getItemWidth());
        LayoutRatioHelper.getInstance().setRelativeLayoutHalfRatio(holder.getContext(), iv2, listviewRatio, getAdapter().getItemWidth());

        // The special tag is hidden for every item bound through this holder.
        holder.setVisibility(R.id.tv_news_special, View.GONE);
        // The close handler is always attached, but setAdapterType shows the button only in
        // listMode 107.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        // The subscribe info is hidden here so that only bindSubscribe can bring it back.
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);

    }

    @Override
    protected void setAdapterType(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        // Voice broadcast starts hidden. It is shown only for free, unlinked articles (content
        // type 1, linkType 0, payAmount 0) or free, unlinked media (content type 11, linkType 0,
        // price 0), so an article with payAmount 3 stays hidden. Short-circuiting means
        // getMediaBean is read only when the content type is 11.
        holder.setVisibility(R.id.iv_news_voice_broadcast, View.GONE);
        if ((bean.getContentType() == 1 &&
                bean.getArticleBean().getLinkType() == 0 &&
                bean.getArticleBean().getPayAmount() == 0) || (bean.getContentType() == 11 &&
                bean.getMediaBean().getLinkType() == 0 &&
                bean.getMediaBean().getPrice() == 0)) {
            holder.setVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            // Broadcast starts from the adapter's whole data list at this row's position, not from
            // this item alone.
            holder.getView(R.id.view_voice).setOnClickListener(v -> VoiceBroadcastUtils.startBroadcast(holder.getActivity(), getAdapter().getDataList(), position));
        }
        holder.setVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);

        // listMode 111 shows the formatted visit and praise counts with icons, and the praise icon
        // is filled or empty by mediaNewsIsPraise. All other modes hide both counts.
        if (getAdapter().listMode == 111) {
            TextView tvVisitCount = holder.getTextView(R.id.tv_visit_count);
            tvVisitCount.setVisibility(View.VISIBLE);
            tvVisitCount.setText(NumberFormatUtils.formatCount(bean.getMediaNewsVisitCount()));
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            // setCompoundDrawables draws with the drawable's own bounds, unlike the
            // WithIntrinsicBounds variant used in bindLive, so without these bounds the icon would
            // have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            tvVisitCount.setCompoundDrawables(drawable, null, null, null);

            TextView tvPraiseCount = holder.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(NumberFormatUtils.formatCount(bean.getMediaDetailPraiseCount()));
            Drawable praiseDrawable;
            if (bean.mediaNewsIsPraise()) {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight()); //设置边界
            tvPraiseCount.setCompoundDrawables(praiseDrawable, null, null, null);
        } else {
            holder.setVisibility(R.id.tv_visit_count, View.GONE);
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
