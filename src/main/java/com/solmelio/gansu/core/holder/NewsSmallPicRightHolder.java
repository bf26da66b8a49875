/*
 * Binds single-cover news rows. Each content type's bind step leads into bindCover, which
 * subclasses override to change the cover layout, while behaviour-reporting items show only title
 * and source. resetView hides the special tag and the subscription strip and wires the close
 * button to the adapter's click listener. setAdapterType decides whether the voice-broadcast entry
 * and the close button appear.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.VoiceBroadcastUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 单张小图的新闻条目，图片在左或在右由注册的布局决定
 */
public class NewsSmallPicRightHolder extends NewsViewHolder {

    public NewsSmallPicRightHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Loads the item's cover; every content type takes it from its own bean through
     * NewsItemBean.getMCoverImg_s.
     */
    protected void bindCover(BaseViewHolder holder, NewsItemBean bean) {
        ImageView cover = holder.getImageView(R.id.iv_news_pic);
        // The cover box is sized from the theme's list ratio and the adapter's item width before
        // the image is loaded into it.
        LayoutRatioHelper.getInstance().setImageViewThirdWidthRatio(holder.getContext(), cover,
                AppThemeInstance.getInstance().getAppTheme().getListviewRatio(), getAdapter().getItemWidth());
        holder.loadImage3x2(R.id.iv_news_pic, bean.getMCoverImg_s());
        // The play mark shows only for content types 4 and 14 and is set to GONE otherwise, so a
        // reused row never keeps a mark from an earlier item.
        holder.setVisibility(R.id.iv_play, bean.getContentType() == 4 || bean.getContentType() == 14 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindArticle(BaseViewHolder holder, NewsItemBean bean, int position) {
        bindCover(holder, bean);
    }

    @Override
    protected void bindTopic(BaseViewHolder holder, NewsItemBean bean, int position) {
        bindCover(holder, bean);
    }

    @Override
    protected void bindActivity(BaseViewHolder holder, NewsItemBean bean, int position) {
        bindCover(holder, bean);
    }

    @Override
    protected void bindLive(BaseViewHolder holder, NewsItemBean bean, int position) {
        bindCover(holder, bean);
    }

    @Override
    protected void bindSubscribe(BaseViewHolder holder, NewsItemBean bean, int position) {
        bindCover(holder, bean);
    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder holder, NewsItemBean bean, int position) {
        bindCover(holder, bean);
    }

    /**
     * Behaviour-reporting items carry no cover, so only their title and source are shown.
     */
    @Override
    protected void bindUar(BaseViewHolder holder, NewsItemBean bean, int position) {
        // uar is read without a null check, so items bound here must carry a UarDataBean.
        UarDataBean uar = bean.getUarDataBean();
        holder.setSizedHtmlText(R.id.tv_news_title, uar.getTitle());
        ReadTextColorHelper.setReadTextColor(holder.getTextView(R.id.tv_news_title), uar.getId());
        holder.setTextOrHide(R.id.tv_news_source, uar.getSourceName());
    }

    @Override
    protected void resetView(BaseViewHolder holder, NewsItemBean bean, int position) {
        super.resetView(holder, bean, position);
        holder.setVisibility(R.id.tv_news_special, View.GONE);
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        // The listener is looked up at click time rather than at bind time, so one set on the
        // adapter after binding still gets the event; position is the one captured when the row
        // was bound.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    @Override
    protected void setAdapterType(BaseViewHolder holder, NewsItemBean bean, int position) {
        // 免费的文章或订阅号内容显示语音播报入口
        holder.setVisibility(R.id.iv_news_voice_broadcast, View.GONE);
        // The entry shows only for type 1 with link type 0 and pay amount 0, or type 11 with link
        // type 0 and price 0; for example type 1 with a pay amount of 5 stays hidden. The article
        // or media bean is read without a null check, so items of those types must carry one.
        if ((bean.getContentType() == 1 && bean.getArticleBean().getLinkType() == 0 && bean.getArticleBean().getPayAmount() == 0)
                || (bean.getContentType() == 11 && bean.getMediaBean().getLinkType() == 0 && bean.getMediaBean().getPrice() == 0)) {
            holder.setVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            // The broadcast receives the adapter's whole data list together with this row's
            // position.
            holder.getView(R.id.view_voice).setOnClickListener(v -> VoiceBroadcastUtils.startBroadcast(holder.getActivity(), getAdapter().getDataList(), position));
        }
        // 列表模式为107时显示关闭按钮，置顶内容不显示
        holder.setVisibility(R.id.iv_news_close, getAdapter().listMode == 107 && bean.getIsTop() == 0 ? View.VISIBLE : View.GONE);
    }
}
