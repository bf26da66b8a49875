/*
 * Binds each NewsItemBean to the single timeline row layout item_today_news, which shows a time,
 * an author, a title and a date header. bindItem sets the row decorations, then hands off to
 * bindItemView. bindItemView chooses which nested bean supplies the author, title and date from
 * the item's content type. It then compares the item's publish time with the previous entry in the
 * same data list to decide whether the date header appears. That comparison means rows depend on
 * their neighbours, so the list order is the display order.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.news.R;

public class NewsItemAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    private String placeholder = "";

    public NewsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, NewsItemBean bean) {
        // The first row's top_line is set INVISIBLE rather than GONE, so it still takes up its
        // space and the first row lines up with the rows below it.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // List patterns 2, 7 and 10 pass true as isShowImg, and every other pattern passes false.
        if (2 == bean.getMListpattern()
                || 7 == bean.getMListpattern()
                || 10 == bean.getMListpattern()) {
            bindItemView(holder, position, bean, true);
        } else {
            bindItemView(holder, position, bean, false);
        }
        // The dot icon and the time colour are set again on every bind. The colour is looked up
        // through ThemeUtils at bind time, so rows follow whichever theme colour is current when
        // they are bound or rebound.
        holder.setImageRes(R.id.iv_dot, R.drawable.ic_today_news);
        holder.getTextView(R.id.tv_time).setTextColor(
                ContextCompat.getColor(holder.getContext(), ThemeUtils
                        .getThemeColorResId()));
    }

    public void bindItemView(BaseViewHolder item, int position, NewsItemBean bean,
                             boolean isShowImg) {
        // The time comes from the item's own publish time formatted with the pattern HH:mm,
        // whatever content type the row has.
        item.getTextView(R.id.tv_time).setText(
                DateUtils2.format(bean.getPublishTime(), "HH:mm"));
        //文章
        if (bean.isArticle() || bean.isChallenge()) {
            // For articles and challenges, whether the author is visible depends on the nested
            // article bean's source name. The author, title and date text, however, are read from
            // the item itself.
            if (TextUtils.isEmpty(bean.getArticleBean().getSourceName())) {
                item.getTextView(R.id.tv_author).setVisibility(View.GONE);
            } else {
                item.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
            }
            item.getTextView(R.id.tv_author).setText(bean.getSourceName());
            item.getTextView(R.id.tv_title).setText(bean.getTitle());
            item.getTextView(R.id.tv_date).setText(DateUtils2.getDateText(bean.getPublishTime()));
        } else {
            // Content types 8, 9 and 10 take their texts from the nested article bean. Types 11,
            // 13, 14, 15 and 17 use the media bean, 6 the topic bean, 7 the live bean and 42 the
            // Q&A bean. Each branch hides tv_author when that bean's name is empty.
            if (bean.getContentType() == 8
                    || bean.getContentType() == 9
                    || bean.getContentType() == 10) {
                NewsArticleBean articleBean = bean.getArticleBean();
                if (TextUtils.isEmpty(articleBean.getSourceName())) {
                    item.getTextView(R.id.tv_author).setVisibility(View.GONE);
                } else {
                    item.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
                }
                item.getTextView(R.id.tv_author).setText(articleBean.getSourceName());
                item.getTextView(R.id.tv_title).setText(articleBean.getTitle());
                item.getTextView(R.id.tv_date).setText(DateUtils2.getDateText(articleBean.getPublishTime()));
            } else if (bean.getContentType() == 11
                    || bean.getContentType() == 13
                    || bean.getContentType() == 14
                    || bean.getContentType() == 15
                    || bean.getContentType() == 17) {
                MediaBean mediaBean = bean.getMediaBean();
                if (TextUtils.isEmpty(mediaBean.getSourceName())) {
                    item.getTextView(R.id.tv_author).setVisibility(View.GONE);
                } else {
                    item.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
                }
                item.getTextView(R.id.tv_author).setText(mediaBean.getSourceName());
                item.getTextView(R.id.tv_title).setText(mediaBean.getTitle());
                item.getTextView(R.id.tv_date).setText(DateUtils2.getDateText(mediaBean.getPublishTime()));
            } else if (bean.getContentType() == 6) {
                //专题
                NewsTopicBean topicBean = bean.getTopicBean();
                if (TextUtils.isEmpty(topicBean.getSourceName())) {
                    item.getTextView(R.id.tv_author).setVisibility(View.GONE);
                } else {
                    item.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
                }
                item.getTextView(R.id.tv_author).setText(topicBean.getSourceName());
                item.getTextView(R.id.tv_title).setText(topicBean.getTitle());
                item.getTextView(R.id.tv_date).setText(DateUtils2.getDateText(topicBean.getPublishTime()));
            } else if (bean.getContentType() == 7) {
                //直播
                NewsLiveBean liveBean = bean.getLiveBean();
                if (TextUtils.isEmpty(liveBean.getSourceName())) {
                    item.getTextView(R.id.tv_author).setVisibility(View.GONE);
                } else {
                    item.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
                }
                item.getTextView(R.id.tv_author).setText(liveBean.getSourceName());
                item.getTextView(R.id.tv_title).setText(liveBean.getTitle());
                item.getTextView(R.id.tv_date).setText(DateUtils2.getDateText(liveBean.getPublishTime()));
            } else if (bean.getContentType() == 42) {
                //问政
                SubscribeQABean subscribeQABean = bean.getSubscribeQABean();
                if (TextUtils.isEmpty(subscribeQABean.getMediaName())) {
                    item.getTextView(R.id.tv_author).setVisibility(View.GONE);
                } else {
                    item.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
                }
                item.getTextView(R.id.tv_author).setText(subscribeQABean.getMediaName());
                // For Q&A items the question content stands in as the title, and the date comes
                // from its creation time instead of a publish time.
                item.getTextView(R.id.tv_title).setText(subscribeQABean.getContent());
                item.getTextView(R.id.tv_date).setText(DateUtils2.getDateText(subscribeQABean.getCreateTime()));
            }
        }

        // The date header is shown only when the day differs from the previous item
        if (position == 0) {
            item.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {
            // The day check always uses the outer item's publish time, even where the shown date
            // came from a nested bean.
            String time = bean.getPublishTime();
            // Position 0 is handled above, so position - 1 is never negative here. The previous
            // entry is read from the same data list, so position must index that list directly.
            // For example, if items at 1 and 2 fall on the same day, row 2 hides its date.
            NewsItemBean preBean = getDataList().get(position - 1);
            String preTime = preBean.getPublishTime();
            if (DateUtils2.isSameDay(time, preTime)) {
                item.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                item.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Every row uses this one layout, matching the constant item type below.
        return R.layout.item_today_news;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }


    @Override
    public int getItemCount() {
        // The count is exactly the data list size, so no header, footer or load-more rows are
        // counted here.
        return getDataList().size();
    }

}
