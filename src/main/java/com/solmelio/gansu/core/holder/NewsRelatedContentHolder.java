/*
 * Binds a text-only related-content row made of a title and a time line. bindData first runs
 * setContentUi, which takes the title and id from whichever sub-bean matches the item's kind,
 * scales the font and applies the read-state colour. When the adapter shows sources, setContentUi
 * also calls setTitle, which prefixes a type tag image to the title on a later UI pass.
 * Afterwards, for radio and TV types 22, 23, 26 and 27, bindData overwrites the title and time
 * from the RadioTelevisionBean. The item stored as a tag on the title view ties each deferred tag
 * rendering to the item that was bound when it was queued.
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
import android.widget.TextView;

import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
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
 * 文件名称:     NewsRelatedContentHolder
 * 内容摘要:     相关文章列表项
 */
public class NewsRelatedContentHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    public NewsRelatedContentHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Checks the item's kinds in order, and the first match supplies the values. If no branch
     * matches, or the matching sub-bean is null, the title and id stay empty strings.
     */
    private void setContentUi(CommonViewHolder holder, NewsItemBean itemBean) {
            String idd = "";
            String title = "";
            String source = "";
            if (itemBean.isArticle() || itemBean.isActivity() || itemBean.isChallenge()) {
                NewsArticleBean articleBean = itemBean.getArticleBean();
                if (articleBean != null) {
                    // The short title is preferred; the full title is used only when the short
                    // title is null or empty.
                    title = TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle()
                            : articleBean.getShorttitle();
                    idd = articleBean.getId();
                    source = articleBean.getSourceName();
                }
            } else if (itemBean.isSubscribe()) {
                MediaBean data = itemBean.getMediaBean();
                if (data != null) {
                    title = data.getTitle();
                    idd = data.getId();
                    source = data.getSourceName();
                }
            } else if (itemBean.getContentType() == 6) {
                NewsTopicBean topicBean = itemBean.getTopicBean();
                if (topicBean != null) {
                    title = topicBean.getTitle();
                    idd = topicBean.getId();
                    source = topicBean.getSourceName();
                }
            } else if (itemBean.getContentType() == 7) {
                NewsLiveBean liveBean = itemBean.getLiveBean();
                if (liveBean != null) {
                    title = liveBean.getTitle();
                    idd = liveBean.getId();
                    source = liveBean.getSourceName();
                }
            }
            // Stores the item on the title view so the runnable posted in setTitle can tell
            // whether this row has been rebound to another item before it runs.
            holder.getTextView(R.id.tv_news_title).setTag(R.id.tv_news_title, itemBean);
            holder.setText(R.id.tv_news_title, title);
            // Passes the sp_16 and sp_24 dimension sizes to the font helper on every bind.
            FontSizeUtils.adjustTextSize(holder.getTextView(R.id.tv_news_title), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),
                    holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
            // Read-state colour is keyed on the sub-bean's id, not the item's own id.
            ReadTextColorHelper.setReadTextColor(holder.getView(R.id.tv_news_title), idd);
        if ((getAdapter().isShowSource())) {
            setTitle(holder, itemBean);
            // Page type 3 hides the time line entirely. Any other page type shows the source name
            // joined directly to the formatted publish time.
            if (((NewsListAdapter)getAdapter()).pageType != 3) {
                holder.setText(R.id.tv_news_time, source + DateUtils2.formatTime(
                        itemBean.getPublishTime(), false));
            }else {
                holder.setVisibility(R.id.tv_news_time, View.GONE);
            }
        } else {
            // Without sources, only the formatted publish time is shown, and page type 3 again
            // hides it.
            if (((NewsListAdapter)getAdapter()).pageType != 3) {
                holder.setText(R.id.tv_news_time, DateUtils2.formatTime(
                        itemBean.getPublishTime(), false));
            }else {
                holder.setVisibility(R.id.tv_news_time, View.GONE);
            }
        }
    }

    /**
     * 给文章标题设置标签
     *
     * @param holder
     */
    private void setTitle(CommonViewHolder holder, NewsItemBean newsItemBean) {
        // Reapplies the read colour using the item's own id, which replaces the one set from the
        // sub-bean id; radio and TV items are skipped.
        if (!newsItemBean.isRadioAndTelevision()) {
            ReadTextColorHelper.setReadTextColor(holder.getView(R.id.tv_news_title), newsItemBean.getId());
        }
        final String tagText;
        int contentType = newsItemBean.getContentType();
        int listPattern = newsItemBean.getMListpattern();
        // The branches are tested in order and the first match wins; each one excludes some list
        // patterns. For example, content type 4 with list pattern 3 gets the video tag. With list
        // pattern 1 it falls through every branch and is tagged only if it is a challenge.
        if (contentType == 2 && listPattern != 2 &&
                listPattern != 10) {
            tagText = "图集";
        } else if ((contentType == 4 || contentType == 14 || contentType == 13) &&
                listPattern != 10 &&
                listPattern != 2 && listPattern != 1) {
            tagText = "视频";
        } else if ((contentType == 5 || contentType == 15) &&
                listPattern != 10 &&
                listPattern != 2 && listPattern != 1) {
            tagText = "音频";
        } else if (contentType == 6 && listPattern != 10 &&
                listPattern != 2 && listPattern != 7) {
            tagText = "专题";
        } else if (contentType == 7 && listPattern != 10 &&
                listPattern != 2 && listPattern != 5 &&
                listPattern != 6) {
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
        } else if (newsItemBean.isChallenge()) {
            tagText = "活动";
        } else {
            tagText = null;
        }

        // With no tag, the title set in setContentUi is left unchanged.
        if (TextUtils.isEmpty(tagText)) {
            return;
        }

        final TextView view = holder.getTextView(R.id.tv_news_title);

        // Deferred to a later UI pass. The tag check drops the work if the recycled row now holds
        // another item, so a stale title cannot overwrite a newer one.
        view.post(() -> {
            if (view.getTag(R.id.tv_news_title) != newsItemBean) {
                return;
            }
            // The tagged text uses the item's own title, not the short title that setContentUi may
            // have shown.
            String title = newsItemBean.getTitle();

            // The two leading spaces act as placeholders: the first is covered by the tag image,
            // and together with the space before the HTML title they set the gap. The title goes
            // through Html.fromHtml with SizeTagHandler for size tags.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder("  ");
            spanBuilder.append((SpannableStringBuilder) Html.fromHtml(" " + title, null, new SizeTagHandler()));
            SpannableString spannableString = new SpannableString(spanBuilder);
            Drawable bg = TagDrawableUtils.createTagDrawable(view, R.layout.icon_vote_tag, tagText);
            // The tag is drawn at a fixed 30 by 20 dp, whatever the text size.
            bg.setBounds(0, 0, DensityUtils2.dp2px(30.0f), DensityUtils2.dp2px(20.0f));

            CenteredImageSpan imageSpan = new CenteredImageSpan(bg, ImageSpan.ALIGN_BASELINE);
            // The image span covers only index 0, replacing the first placeholder space.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // 使用TextView显示
            view.setText(spannableString);
        });
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean itemBean, int position) {
        //文字颜色处理
        setContentUi(holder, itemBean);
        // Runs after setContentUi, so for radio and TV items it replaces the title and time set
        // there. When the RadioTelevisionBean is null, nothing is overwritten.
        if (itemBean.getContentType() == 22 || itemBean.getContentType() == 23
        || itemBean.getContentType() == 26 || itemBean.getContentType() == 27) {
            RadioTelevisionBean radioTelevisionBean = itemBean.getRadioTelevisionBean();
            if (radioTelevisionBean != null) {
                // Types 22 and 23 show the live programme name and fall back to the channel name
                // when it is empty. Types 26 and 27 use the bean's title.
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
