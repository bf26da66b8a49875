/*
 * Binds an audio topic item: cover, title, source and time, plus an episode count and a play
 * button that opens the topic's audio list at index 0.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 音频专题条目：封面、标题、节目数，播放按钮从第一期开始播放专题内的音频
 */
public class NewsTopicAudioHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {

    public NewsTopicAudioHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean bean, int position) {
        // topicBean is used without a null check, so items bound here must carry a topic bean.
        NewsTopicBean topicBean = bean.getTopicBean();
        holder.loadImage3x2(R.id.iv_news_pic, topicBean.getmCoverImg_s());
        holder.setSizedHtmlText(R.id.tv_news_title, topicBean.getTitle());
        ReadTextColorHelper.setReadTextColor(holder.getTextView(R.id.tv_news_title), topicBean.getId());
        holder.setTextOrHide(R.id.tv_news_source, bean.getSourceName());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(bean.getPublishTime(), false));
        boolean hasAudio = topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty();
        // With three entries in the cover list the label reads 共3期; a null or empty list hides
        // both the label and the play button.
        holder.setTextOrHide(R.id.tv_audio_count, hasAudio ? "共" + topicBean.getCoverList().size() + "期" : null);
        holder.setVisibility(R.id.iv_audio, hasAudio ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden, and it reads the cover list at click
        // time.
        holder.getView(R.id.iv_audio).setOnClickListener(v -> AppRouter.openAudioList(topicBean.getCoverList(), 0, false));
    }
}
