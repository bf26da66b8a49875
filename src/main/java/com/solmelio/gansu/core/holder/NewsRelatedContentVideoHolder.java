/*
 * Binds a related-content row with a cover image, title, source and time. bindData scales the
 * title font first, then setContentUi fills the title, cover, time, source and icon visibility
 * from whichever sub-bean matches the item's kind. It then sizes the cover to 3:2 and, if the
 * adapter shows sources, reveals the source and calls setTitle to add a type tag once the view is
 * ready. For radio and TV types 22, 23, 26 and 27, bindData afterwards overwrites the cover, title
 * and time from the RadioTelevisionBean. The field iv carries the cover ImageView from
 * setContentUi to that later branch, so setContentUi must run first.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.TagDrawableUtils;
import com.solmelio.gansu.core.utils.SizeTagHandler;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 文件名称:     NewsRelatedContentVideoHolder
 * 内容摘要:     相关文章列表项
 */
public class NewsRelatedContentVideoHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Assigned at the start of setContentUi and read by bindData's radio and TV branch; it holds
     * whichever row was bound last.
     */
    ImageView iv;

    public NewsRelatedContentVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Fills title, id, cover, source and time from the sub-bean matching the item's kind. Only the
     * article and subscribe branches set visibility for the source and special views, and they show
     * the play and audio views by type. The topic and live branches hide the play and audio views.
     */
    private void setContentUi(CommonViewHolder holder, NewsItemBean itemBean) {
        iv = holder.getImageView(R.id.iv_news_pic);
        // Tags the title view with the current item so the posted runnable in setTitle can skip
        // work for a row that has since been rebound.
        holder.getTextView(R.id.tv_news_title).setTag(R.id.tv_news_title, itemBean);

        String idd = "";
        String title = "";
        String releaseTime = "";
        String source = "";
        if (itemBean.isArticle() || itemBean.isActivity() || itemBean.isChallenge()) {
            NewsArticleBean articleBean = itemBean.getArticleBean();
            if (articleBean != null) {
                // A non-empty short title wins over the full title.
                title = TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle()
                        : articleBean.getShorttitle();
                idd = articleBean.getId();
                source = articleBean.getSourceName();
                releaseTime = DateUtils2.formatTime(
                        articleBean.getPublishTime(), false);
                holder.setImageUrl(R.id.iv_news_pic, articleBean.getMCoverImg_s());
                holder.setVisibility(R.id.tv_news_source, View.GONE);
                holder.setVisibility(R.id.tv_news_special, View.GONE);
                // The play icon shows for content type 4 or when the article says it contains a
                // video (containVideo equal to 1). The audio icon shows only for type 5.
                holder.setVisibility(R.id.iv_play, (itemBean.getContentType() == 4
                        || articleBean.getContainVideo() == 1) ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.iv_audio, (itemBean.getContentType() == 5) ?
                        View.VISIBLE : View.GONE);
            }
        } else if (itemBean.isSubscribe()) {
            MediaBean data = itemBean.getMediaBean();
            if (data != null) {
                title = data.getTitle();
                idd = data.getId();
                source = data.getSourceName();
                holder.setImageUrl(R.id.iv_news_pic, data.getCoverImg_s());
                releaseTime = DateUtils2.formatTime(
                        data.getPublishTime(), false);
                holder.setVisibility(R.id.tv_news_source, View.GONE);
                holder.setVisibility(R.id.tv_news_special, View.GONE);
                // Subscribed media use types 14 and 15 for the play and audio checks, where
                // articles use 4 and 5.
                holder.setVisibility(R.id.iv_play, (itemBean.getContentType() == 14
                        || data.getContainVideo() == 1) ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.iv_audio, (itemBean.getContentType() == 15) ?
                        View.VISIBLE : View.GONE);
            }
        } else if (itemBean.getContentType() == 6) {
            NewsTopicBean topicBean = itemBean.getTopicBean();
            // Both icons are hidden before the null check, so a recycled row drops them even when
            // the topic bean is missing.
            holder.setVisibility(R.id.iv_play, View.GONE);
            holder.setVisibility(R.id.iv_audio, View.GONE);
            if (topicBean != null) {
                title = topicBean.getTitle();
                idd = topicBean.getId();
                source = topicBean.getSourceName();
                holder.setImageUrl(R.id.iv_news_pic, topicBean.getmCoverImg_s());
                releaseTime = DateUtils2.formatTime(
                        topicBean.getPublishTime(), false);
            }
        } else if (itemBean.getContentType() == 7) {
            NewsLiveBean liveBean = itemBean.getLiveBean();
            // Like the topic branch, the icons are cleared whether or not the live bean is
            // present.
            holder.setVisibility(R.id.iv_play, View.GONE);
            holder.setVisibility(R.id.iv_audio, View.GONE);
            if (liveBean != null) {
                title = liveBean.getTitle();
                idd = liveBean.getId();
                source = liveBean.getSourceName();
                holder.setImageUrl(R.id.iv_news_pic, liveBean.getMCoverImg_s());
                releaseTime = DateUtils2.formatTime(
                        liveBean.getPublishTime(), false);
            }
        }

        // If no branch matched, or its sub-bean was null, the title and id are empty and the cover
        // keeps whatever the recycled view last showed.
        holder.setText(R.id.tv_news_title, title);
        ReadTextColorHelper.setReadTextColor(holder.getView(R.id.tv_news_title), idd);
        // Sizes the cover to a 3:2 ratio according to the outer adapter's image mode.
        LayoutRatioHelper.getInstance().setImageViewThirdWidthRatio(holder.getContext(), iv, "3:2", getAdapter().getImageMode());
        // This sub-bean release time is replaced below by the item's own publish time in both
        // branches.
        holder.setText(R.id.tv_news_time, releaseTime);
        holder.setText(R.id.tv_news_source, source);
        // Only this branch makes the source visible. Otherwise it keeps the visibility set above,
        // which is GONE for articles and subscribed media.
        if ((getAdapter().isShowSource())) {
            holder.setVisibility(R.id.tv_news_source, View.VISIBLE);
            setTitle(holder, itemBean);
            holder.setText(R.id.tv_news_time, DateUtils2.formatTime(
                    itemBean.getPublishTime(), false));
        } else {
            holder.setText(R.id.tv_news_time, DateUtils2.formatTime(
                    itemBean.getPublishTime(), false));
        }
    }

    /**
     * 给文章标题设置标签
     *
     * @param holder
     */
    private void setTitle(CommonViewHolder holder, NewsItemBean newsItemBean) {
        if (!newsItemBean.isRadioAndTelevision()) {
            ReadTextColorHelper.setReadTextColor(holder.getView(R.id.tv_news_title), newsItemBean.getId());
        }
        final String tagText;
        int contentType = newsItemBean.getContentType();
        int listPattern = newsItemBean.getMListpattern();
        // The branches are tested in order and the first match wins. Unlike the text-only row,
        // types 14 and 15 are tested in their own later branches, with the same exclusions and the
        // same tags. For example, type 14 with list pattern 4 gets the video tag, while list
        // pattern 1 gets none unless the item is a challenge.
        if (contentType == 2 && listPattern != 2 &&
                listPattern != 10) {
            tagText = "图集";
        } else if (contentType == 4 &&
                listPattern != 10 &&
                listPattern != 2 && listPattern != 1) {
            tagText = "视频";
        } else if (contentType == 5 &&
                listPattern != 10 &&
                listPattern != 2 && listPattern != 1) {
            tagText = "音频";
        } else if (contentType == 6 && listPattern != 10 &&
                listPattern != 2 && listPattern != 7) {
            tagText = "专题";
        } else if (contentType == 7 &&
                listPattern != 10 && listPattern != 2 &&
                listPattern != 5 && listPattern != 6) {
            tagText = "直播";
        } else if (contentType == 8 && listPattern != 10 &&
                listPattern != 2) {
            tagText = "投票";
        } else if (contentType == 9 && listPattern != 10 &&
                listPattern != 2) {
            tagText = "报名";
        } else if (contentType == 10 && listPattern != 10 &&
                listPattern != 2) {
            tagText = "问卷";
        } else if (contentType == 14 &&
                listPattern != 10 &&
                listPattern != 2 && listPattern !=
                1) {
            tagText = "视频";
        } else if (contentType == 15 &&
                listPattern != 10 &&
                listPattern != 2 && listPattern !=
                1) {
            tagText = "音频";
        } else if (newsItemBean.isChallenge()) {
            tagText = "活动";
        } else {
            tagText = null;
        }

        // With no tag, the plain title from setContentUi stays.
        if (TextUtils.isEmpty(tagText)) {
            return;
        }

        final TextView view = holder.getTextView(R.id.tv_news_title);

        // Runs on a later UI pass. The identity check drops it if the row was rebound in the
        // meantime, so an old item's tagged title never replaces the current one.
        view.post(() -> {
            if (view.getTag(R.id.tv_news_title) != newsItemBean) {
                return;
            }
            // Uses the item's own title, which can differ from the short title that setContentUi
            // displayed.
            String title = newsItemBean.getTitle();

            // The first of the leading spaces is replaced by the tag image; the title is parsed as
            // HTML through SizeTagHandler.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder("  ");
            spanBuilder.append((SpannableStringBuilder) Html.fromHtml(" " + title, null, new SizeTagHandler()));
            SpannableString spannableString = new SpannableString(spanBuilder);
            Drawable bg = TagDrawableUtils.createTagDrawable(view, R.layout.icon_vote_tag, tagText);
            // The tag size is fixed at 30 by 20 dp.
            bg.setBounds(0, 0, DensityUtils2.dp2px(30.0f), DensityUtils2.dp2px(20.0f));

            CenteredImageSpan imageSpan = new CenteredImageSpan(bg, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // 使用TextView显示
            view.setText(spannableString);
        });
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean itemBean, int position) {
        // The font is adjusted before setContentUi, so the text set there and any later tagged
        // title use the scaled size.
        FontSizeUtils.adjustTextSize(holder.getTextView(R.id.tv_news_title), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        //文字颜色处理
        setContentUi(holder, itemBean);
        // Radio and TV items get their cover, title and time overwritten here after setContentUi.
        // Nothing changes when the RadioTelevisionBean is null.
        if (itemBean.getContentType() == 22 || itemBean.getContentType() == 23
        || itemBean.getContentType() == 26 || itemBean.getContentType() == 27) {
            RadioTelevisionBean radioTelevisionBean = itemBean.getRadioTelevisionBean();
            if (radioTelevisionBean != null) {
                // Uses the iv field captured in setContentUi for this row to apply the 3:2 sizing
                // again before loading the radio or TV cover.
                LayoutRatioHelper.getInstance().setImageViewThirdWidthRatio(holder.getContext(), iv, "3:2", getAdapter().getImageMode());
                holder.setImageUrl(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s());
                // Types 22 and 23 prefer the live programme name and fall back to the channel
                // name. Types 26 and 27 show the bean's title.
                if (itemBean.getContentType() == 23 || itemBean.getContentType() == 22) {
                    String title = TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ?
                            radioTelevisionBean.getChannelName() : radioTelevisionBean.getLiveProgramName();
                    holder.setText(R.id.tv_news_title, title);
                } else {
                    holder.setText(R.id.tv_news_title, radioTelevisionBean.getTitle());
                }
                holder.setText(R.id.tv_news_time, DateUtils2.formatTime(
                        itemBean.getPublishTime(), false));
            }
        }
    }

}
