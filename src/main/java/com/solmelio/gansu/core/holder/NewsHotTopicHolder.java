/*
 * Binds a hot-topic card row in the news list. Only when the item's content type is 20, it shows
 * the card title, fills a ViewFlipper with one inflated page per contained news item, and makes
 * the header open the card's topic page. For any other content type the row's views are left as
 * they are.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.EditTextUtil;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.List;

/**
 * 热点专题阵列
 */

public class NewsHotTopicHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {


    public NewsHotTopicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean entity, int position) {
        // Only content type 20 is handled; any other type binds nothing, so a recycled row keeps
        // whatever an earlier bind put into its views.
        if (entity.getContentType() == 20) {
            StyleCardBean styleCardBean = entity.getStyleCardBean();
            // An empty card title falls back to the built-in hot-topic string, so the header is
            // always given non-empty text.
            holder.setTextOrHide(R.id.tv_name, TextUtils.isEmpty(styleCardBean.getTitle()) ? holder.getContext().getString(R.string.string_topic_hot) : styleCardBean.getTitle());
            List<NewsItemBean> newsItemBeans = styleCardBean.getContentList();
            ViewFlipper flipper = holder.findView(R.id.view_flipper);
            // Clears the pages from the previous bind first; without this a recycled row would
            // keep adding pages for every item it has shown.
            flipper.removeAllViews();
            for (NewsItemBean newsItemBean : newsItemBeans) {
                View view = View.inflate(AppContext.getContext(), R.layout.view_fliper_topic_hot, null);
                TextView textView = view.findViewById(R.id.tv_title);
                EditTextUtil.setTextStyle(textView);
                textView.setText(newsItemBean.getTitle(true));
                ImageView imageView = view.findViewById(R.id.iv_news_pic);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, holder.getContext(), imageView, newsItemBean.getMCoverImg_s(), R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
                // Each page captures its own news item, so a tap opens that item whichever page
                // the flipper is showing.
                view.setOnClickListener(view1 -> {
                    AppRouter.openNewsItemDefault(newsItemBean);
                });
                flipper.addView(view);
            }
            // The header passes the raw card title, not the fallback string, together with the
            // card id to the topic page.
            holder.getView(R.id.tv_name).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/TopicStyleCardActivity")
                        .withString("title", styleCardBean.getTitle())
                        .withString("styleCardId", styleCardBean.getId())
                        .navigation();
            });
        }

    }


}
