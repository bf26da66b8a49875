/*
 * Binds three-picture news rows by reusing the small-picture row's binding and replacing only the
 * cover step, so the title, voice entry and close button behave as they do there.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 三张图片布局的新闻条目
 */
public class NewsThreePicHolder extends NewsSmallPicRightHolder {

    public NewsThreePicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Three equal covers; each content type keeps its three small covers in its own bean. Radio
     * and television items have one cover only, shown in the first slot.
     */
    @Override
    protected void bindCover(BaseViewHolder holder, NewsItemBean bean) {
        // All three image views are sized together from the theme's list ratio and the adapter's
        // item width before any image loads.
        LayoutRatioHelper.getInstance().setThreeImageViewsRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic1),
                holder.getImageView(R.id.iv_news_pic2), holder.getImageView(R.id.iv_news_pic3),
                AppThemeInstance.getInstance().getAppTheme().getListviewRatio(), getAdapter().getItemWidth());
        String[] covers;
        // Articles, activities and challenges all read from the article bean, while topics, lives
        // and subscriptions read from their own beans; any other type falls through to the last
        // branch.
        if (bean.isArticle() || bean.isActivity() || bean.isChallenge()) {
            covers = new String[]{bean.getArticleBean().getMCoverImg1_s(), bean.getArticleBean().getMCoverImg2_s(), bean.getArticleBean().getMCoverImg3_s()};
        } else if (bean.isTopic()) {
            covers = new String[]{bean.getTopicBean().getmCoverImg1_s(), bean.getTopicBean().getmCoverImg2_s(), bean.getTopicBean().getmCoverImg3_s()};
        } else if (bean.isLive()) {
            covers = new String[]{bean.getLiveBean().getMCoverImg1_s(), bean.getLiveBean().getMCoverImg2_s(), bean.getLiveBean().getMCoverImg3_s()};
        } else if (bean.isSubscribe()) {
            covers = new String[]{bean.getMediaBean().getCoverImg1_s(), bean.getMediaBean().getCoverImg2_s(), bean.getMediaBean().getCoverImg3_s()};
        } else {
            covers = new String[]{bean.getMCoverImg_s(), null, null};
        }
        // Every slot is loaded on every bind, including the null ones from the last branch.
        holder.loadImage3x2(R.id.iv_news_pic1, covers[0]);
        holder.loadImage3x2(R.id.iv_news_pic2, covers[1]);
        holder.loadImage3x2(R.id.iv_news_pic3, covers[2]);
    }
}
