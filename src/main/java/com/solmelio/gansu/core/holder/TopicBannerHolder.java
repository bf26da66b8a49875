/*
 * Binds a banner of topic entries. Only items with content type 20 are handled: the style card's
 * content list is taken, a rectangle indicator is installed at centre gravity, and a
 * NewsBannerAdapter in topic style is attached. Other content types leave the banner view
 * untouched.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * banner 样式 的图集
 */
public class TopicBannerHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    public TopicBannerHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {
        // The style card is dereferenced without a null check, so type 20 items must carry one.
        if(item.getContentType()== 20){
            List<NewsItemBean> news = item.getStyleCardBean().getContentList();
            Banner bannerTopic = channelViewHolder.getView(R.id.banner_topic);

            // A new indicator and adapter are created on each bind, replacing whatever a recycled
            // banner held.
            RectangleIndicator rectangleIndicator = new RectangleIndicator(channelViewHolder.getContext());
            bannerTopic.setIndicator(rectangleIndicator);
            bannerTopic.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            bannerTopic.setAdapter(new NewsBannerAdapter(news, NewsBannerAdapter.STYLE_TOPIC));
        }
    }
}
