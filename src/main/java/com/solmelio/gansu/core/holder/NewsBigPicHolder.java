/*
 * Binds one news-list row built around a large 3:2 cover image, filling content-type specific
 * views through the NewsViewHolder hooks for articles, activities, live streams, radio and TV,
 * subscription media and topics. resetView hides the atlas, live badge, vote timer, tag, special
 * label and subscribe panel. Each bind method then shows only the views its item needs, so a
 * recycled row starts clean when resetView runs before it. setAdapterType adds the audio-broadcast
 * entry for free content and visit and praise counts in list mode 111. It then sets the cover
 * ratio from the item's list pattern.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ShareTextUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.VoiceBroadcastUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.live.LivingView;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class NewsBigPicHolder extends NewsViewHolder {

    public NewsBigPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * 处理news
     */
    @Override
    protected void bindArticle(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // The cover is always loaded. The atlas block and the "图集" tag are shown only for content
        // type 2 with list pattern 2 or 10, so other patterns keep the hidden state that resetView
        // leaves.
        NewsArticleBean newsBean = newsItemBean.getArticleBean();
        holder.loadImage3x2(R.id.iv_news_pic, newsBean.getMCoverImg_s());
        int listPattern = newsItemBean.getMListpattern();
        if (newsItemBean.getContentType() == 2 && (listPattern == 2 || listPattern == 10)) {
            holder.setVisibility(R.id.ll_atlas, View.VISIBLE);
            // The picture count comes from the article bean, and setTextOrHide is given its string
            // form.
            holder.setTextOrHide(R.id.tv_atlas, String.valueOf(newsItemBean.getArticleBean().getPics()));
            holder.setTextOrHide(R.id.tv_pic_tag, "图集");
            holder.setVisibility(R.id.tv_pic_tag, View.VISIBLE);
            holder.setBackgroundDrawableRes(R.id.tv_pic_tag, R.drawable.shape_tv_tag);
        }
    }

    @Override
    protected void bindActivity(BaseViewHolder holder,
                                NewsItemBean newsItemBean, int position) {
        NewsArticleBean newsBean = newsItemBean.getArticleBean();
        // The pattern is read from the article bean, not from the item as bindArticle does. Only
        // patterns 2 and 10 get the vote layout, and other patterns bind nothing here.
        int listPattern = newsBean.getMListpattern();
        //投票的展示
        if (listPattern == 2 || listPattern == 10) {
            RelativeLayout timeLayout = holder.getView(R.id.rl_vote_time);
            holder.loadImage3x2(R.id.iv_news_pic, newsBean.getMCoverImg_s());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(newsBean.getPublishTime(), false));
            // The source label is hidden so that the vote countdown takes its place next to the
            // publish time.
            holder.setVisibility(R.id.tv_news_source, View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            // getRemainingTime returning "0" is treated as an ended vote, which gives "已结束" and
            // the finished background. Any other value is shown as "距截止" followed by that value,
            // on the tag shape.
            String voteTime = DateUtils2.getRemainingTime(newsBean.getEndtime());
            if (!"0".equals(voteTime)) {
                holder.setTextOrHide(R.id.tv_vote_time, "距截止" + voteTime);
                timeLayout.setBackground(ContextCompat.getDrawable(timeLayout.getContext(),
                        R.drawable.shape_tv_tag));
            } else {
                holder.setTextOrHide(R.id.tv_vote_time, "已结束");
                timeLayout.setBackgroundResource(R.drawable.icon_vote_time_finish);
            }
        }
    }

    /**
     * Binds nothing for this item type.
     */
    @Override
    protected void bindUar(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
    }

    /**
     * 处理直播item
     */
    @Override
    protected void bindLive(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsLiveBean live = newsItemBean.getLiveBean();
        TextView appointState = holder.getTextView(R.id.tv_live_appointment_state);
        TextView visitCount = holder.getTextView(R.id.tv_live_visit);
        TextView praiseCount = holder.getTextView(R.id.tv_live_praise);
        TextView tvLiveTally = holder.getTextView(R.id.tv_live_tally);
        int listPattern = live.getMListpattern();
        holder.loadImage3x2(R.id.iv_news_pic, live.getMCoverImg_s());
        //设置观点
        if (!TextUtils.isEmpty(live.getTally())) {
            String tally = live.getTally();
            // A tally longer than 9 characters is cut to its first 9 plus "...". For example, a
            // 12-character tally shows 9 characters and an ellipsis. A tally of 9 or fewer
            // characters is shown whole.
            tvLiveTally.setText(tally.length() > 9 ? tally.substring(0, 9) + "..." : tally);
            tvLiveTally.setVisibility(View.VISIBLE);
        } else {
            tvLiveTally.setVisibility(View.GONE);
        }
        // Rows with any other list pattern get only the cover and the tally. The state badge,
        // bottom container and counts are left untouched.
        if (listPattern == 2 || listPattern == 10) {
            //显示状态
            holder.setVisibility(R.id.tv_live_state, View.VISIBLE);
            holder.setVisibility(R.id.ll_bottom_container, View.VISIBLE);
            holder.setVisibility(R.id.ll_old_style, View.GONE);
            //如果直播状态为1者为预告
            if (live.getState() == 1) {
                holder.setVisibility(R.id.ll_live_new_style, View.GONE);
                holder.setVisibility(R.id.ll_live_state, View.VISIBLE);
                // The begin time is parsed and re-rendered as yyyy-MM-dd-HH:mm after the "直播开始时间："
                // label.
                holder.setTextOrHide(R.id.tv_live_time, "直播开始时间：" + DateUtils2.formatDate(DateUtils2.parseDate(live.getBegintime()), "yyyy-MM-dd-HH:mm"));
                //预约状态按钮
                appointState.setOnClickListener(v -> {
                    if (getAdapter().getViewClickListener() != null) {
                        getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                    }
                });
                // An appointment flag of 1 gets the booked text on a gray shape. Any other value
                // gets the booking text on a red shape, and the theme background colour is then
                // applied over that red shape.
                if (1 == live.getIsAppointment()) {
                    //已预约
                    appointState.setText(holder.getContext().getString(R.string.live_appointmented));
                    appointState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
                    appointState.setBackgroundResource(R.drawable.shape_live_state_gray);

                } else {
                    appointState.setText(holder.getContext().getString(R.string.live_appointment));
                    appointState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
                    appointState.setBackgroundResource(R.drawable.shape_live_state_red);
                    ThemeUtils.applyBackgroundColor(appointState);
                }
            } else {
                //直播中为回看
                holder.setVisibility(R.id.ll_live_new_style, View.VISIBLE);
                holder.setVisibility(R.id.ll_live_state, View.GONE);
                //直播的分享事件
                View shareLive = holder.getView(R.id.tv_live_share);
                // The share data is built from the item's live bean at tap time. Its title is
                // passed through ShareTextUtils.formatTitle before the share dialog opens on the
                // holder's activity.
                shareLive.setOnClickListener(v -> {
                    ShareInfo shareData = ShareInfo.getShareInfo(newsItemBean.getLiveBean());
                    shareData.setShareTitle(ShareTextUtils.formatTitle(shareData.getShareTitle()));
                    ShareDialogManager.getInstance().showShare(holder.getActivity(), shareData, false);
                });

                //有访问量
                if (live.getVisitCount() > 0) {
                    //点赞量大于0，且 当前直播间 支持PC访问状态
                    if (live.getPraiseCount() > 0 && live.getIsPc() == 1) {
                        //显示点赞量与浏览量
                        visitCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit), null, null, null);
                        visitCount.setText(NumberFormatUtils.formatLiveCount(live.getVisitCount()));
                        praiseCount.setText(NumberFormatUtils.formatLiveCount(live.getPraiseCount()));
                        praiseCount.setVisibility(View.VISIBLE);
                    } else {
                        //仅显示浏览量
                        visitCount.setText(NumberFormatUtils.formatLiveCount(live.getVisitCount()));
                        // INVISIBLE rather than GONE keeps the praise view's space in the layout,
                        // so the visit count does not shift.
                        praiseCount.setVisibility(View.INVISIBLE);
                        visitCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit), null, null, null);
                    }
                    visitCount.setVisibility(View.VISIBLE);
                } else if (live.getVisitCount() == 0 && live.getIsPc() == 1 && live.getPraiseCount() > 0) {
                    //无浏览量，且 当前直播间 支持PC访问，且点赞量大于0，则仅显示点赞量
                    visitCount.setText(NumberFormatUtils.formatLiveCount(live.getPraiseCount()));
                    praiseCount.setVisibility(View.INVISIBLE);
                    // The praise count reuses the visit TextView here, so the praise icon replaces
                    // the visit icon to mark what the number means.
                    visitCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_praise), null, null, null);
                    visitCount.setVisibility(View.VISIBLE);
                } else {
                    //隐藏浏览量和点赞量
                    visitCount.setVisibility(View.INVISIBLE);
                    // Both views stay INVISIBLE, keeping their layout space, while the bottom row
                    // still holds the share button.
                    praiseCount.setVisibility(View.INVISIBLE);
                }

            }
            // Only states 1 to 3 restyle the badge. isLiving is true only while live (state
            // 2).
            LivingView tvLiveState = holder.getView(R.id.tv_live_state);
            //状态 1：直播未开始 2：直播中 3：已结束(回看)
            if (live.getState() == 1) {
                tvLiveState.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_trail_notice));
                tvLiveState.isLiving = false;
                tvLiveState.setText(R.string.string_trail_notice);
            } else if (live.getState() == 2) {
                tvLiveState.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living));
                tvLiveState.isLiving = true;
                tvLiveState.setText(R.string.string_living);
            } else if (live.getState() == 3) {
                tvLiveState.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_finished));
                tvLiveState.isLiving = false;
                tvLiveState.setText(R.string.string_review);
            }
        }

    }

    /**
     * 处理电台/电视
     */
    @Override
    protected void bindRadioTelevision(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // The cover comes from the radio/TV bean. Content types 22 and 23 get the channel layout,
        // and anything else falls back to a plain title and creation time.
        RadioTelevisionBean radioTelevision = newsItemBean.getRadioTelevisionBean();
        holder.loadImage3x2(R.id.iv_news_pic, radioTelevision.getCoverImg_s());
        //如果是电视台或电台
        if (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23) {
            //显示直播
            String channelName;
            // The current program name is preferred for the title. The channel name is used when
            // no program name is set.
            if (TextUtils.isEmpty(radioTelevision.getLiveProgramName())) {
                channelName = radioTelevision.getChannelName();
            } else {
                channelName = radioTelevision.getLiveProgramName();
            }
            // With no URL, the HTML title is shown as is and the tag layout stays hidden. Its
            // background is still set, so a later show uses the live tag image.
            if (TextUtils.isEmpty(radioTelevision.getUrl())) {
                TextView titleView = holder.getTextView(R.id.tv_news_title);
                titleView.setText(Html.fromHtml(channelName));
                titleView.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_tv_live_bg);
                holder.setVisibility(R.id.tag_layout, View.GONE);
            } else {
                SpannableString ss = new SpannableString(Html.fromHtml(channelName));
                // With a URL, the first line of the title is indented by 50dp while later lines
                // start at 0. This leaves room for the tag layout, which is made visible right
                // after.
                LeadingMarginSpan.Standard span2 = new LeadingMarginSpan.Standard(DensityUtils2.dp2px(50.0F), 0);
                ss.setSpan(span2, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                TextView titleView = holder.getTextView(R.id.tv_news_title);
                titleView.setText(ss);
                titleView.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_tv_live_bg);
                holder.setVisibility(R.id.tag_layout, View.VISIBLE);
            }
            //显示直播频道
            holder.setTextOrHide(R.id.tv_news_time, radioTelevision.getChannelName());
            // Type 22 is labelled with the TV string. Every other type reaching here, which can
            // only be 23, gets the radio string.
            if (newsItemBean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setVisibility(R.id.tag_layout, View.GONE);
            holder.setTextOrHide(R.id.tv_news_title, radioTelevision.getTitle());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(radioTelevision.getCreatetime(), false));
        }
    }

    @Override
    protected void bindSubscribe(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Only the cover is bound for subscription media.
        MediaBean mediaBean = newsItemBean.getMediaBean();
        //加载封面
        holder.loadImage3x2(R.id.iv_news_pic, mediaBean.getCoverImg_s());
    }

    @Override
    protected void bindTopic(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsTopicBean topicBean = newsItemBean.getTopicBean();
        holder.loadImage3x2(R.id.iv_news_pic, topicBean.getMCoverImg_s());
        // Topics always get the "专题" tag on the same tag shape that bindArticle uses for atlases.
        holder.setTextOrHide(R.id.tv_pic_tag, "专题");
        holder.setVisibility(R.id.tv_pic_tag, View.VISIBLE);
        holder.setBackgroundDrawableRes(R.id.tv_pic_tag, R.drawable.shape_tv_tag);
    }

    @Override
    protected void resetView(BaseViewHolder holder, NewsItemBean itemBean, int position) {
        // The base reset runs first, and this holder then hides its own optional views on top of
        // it.
        super.resetView(holder, itemBean, position);
        holder.setVisibility(R.id.ll_atlas, View.GONE);
        holder.setVisibility(R.id.tv_live_state, View.GONE);
        holder.setVisibility(R.id.tv_news_special, View.GONE);
        holder.setVisibility(R.id.rl_vote_time, View.GONE);
        holder.setVisibility(R.id.tv_pic_tag, View.GONE);
        // The close button is shown only when the adapter is in list mode 107. Every other mode
        // hides it on each reset.
        holder.setVisibility(R.id.iv_news_close, ((NewsItemAdapter) getAdapter()).listMode == 107 ? View.VISIBLE : View.GONE);
        //屏蔽订阅源的信息
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    /**
     * 特殊的adapter样式展示 (视听 模式)
     */
    @Override
    protected void setAdapterType(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        //语音播报
        holder.setVisibility(R.id.iv_news_voice_broadcast, View.GONE);
        //如果新闻权限为免费
        if (((newsItemBean.getContentType() == 1) &&
                newsItemBean.getArticleBean().getLinkType() == 0 &&
                newsItemBean.getArticleBean().getPayAmount() == 0) ||
                ((newsItemBean.getContentType() == 11) &&
                        newsItemBean.getMediaBean().getLinkType() == 0 &&
                        newsItemBean.getMediaBean().getPrice() == 0)) {
            // The icon is hidden first and shown only for content type 1 articles or type 11 media
            // that have link type 0 and a zero price or pay amount. This keeps recycled paid rows
            // from showing it.
            holder.setVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            // The tap hands the adapter's whole data list and this position to the broadcaster.
            holder.getView(R.id.view_voice).setOnClickListener(v -> VoiceBroadcastUtils.startBroadcast(holder.getActivity(),
                    ((NewsItemAdapter) getAdapter()).getDataList(), position));
        }
        //如果为视听模式
        if (((NewsItemAdapter) getAdapter()).listMode == 111) {
            // In list mode 111, visit and praise counts are shown with icons. Every other mode
            // hides both views.
            TextView tvRelateVisit = (TextView) holder.getTextView(R.id.tv_visit_count);
            tvRelateVisit.setVisibility(View.VISIBLE);
            tvRelateVisit.setText(NumberFormatUtils.formatCount(newsItemBean.getMediaNewsVisitCount()));
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            // Bounds must be set before setCompoundDrawables, because that call uses the
            // drawable's own bounds. Without them the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRelateVisit.setCompoundDrawables(drawable, null, null, null);

            TextView tvRelatePraise = (TextView) holder.getTextView(R.id.tv_praise_count);
            tvRelatePraise.setVisibility(View.VISIBLE);
            tvRelatePraise.setText(NumberFormatUtils.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            // The praise icon reflects whether the media news is already praised.
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRelatePraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setVisibility(R.id.tv_visit_count, View.GONE);
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }

        // The cover ratio is applied last from the item's list pattern, after the row's views are
        // set.
        setViewRatio(holder, holder.getImageView(R.id.iv_news_pic), newsItemBean.getMListpattern());
    }
}
