/*
 * Binds short-video items like the small-picture row but replaces only the cover step: a 9:16
 * cover, a play mark that is always shown, and a duration label that is hidden when the length is
 * zero or less.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 短视频条目：竖版9:16封面，封面上显示播放标识与时长
 */
public class NewsShortVideoHolder extends NewsSmallPicRightHolder {

    public NewsShortVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindCover(BaseViewHolder holder, NewsItemBean bean) {
        holder.loadImage9x16(R.id.iv_news_pic, bean.getMCoverImg_s());
        holder.setVisibility(R.id.iv_play, View.VISIBLE);
        // getDuration is in milliseconds; 0 means the server sent no length
        holder.setTextOrHide(R.id.tv_duration, bean.getDuration() > 0 ? DateUtils2.formatDuration(bean.getDuration()) : null);
    }
}
