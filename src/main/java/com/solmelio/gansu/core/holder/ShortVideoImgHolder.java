/*
 * Binds one cell of a two-column short-video grid. The cover is sized to 9:16 from the adapter's
 * content width. The content type then chooses the source: an article bean for type 4, or a media
 * bean for type 13, which also shows the publisher's head image. Position parity decides which
 * side spacer is visible.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ShortVideoImgAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/**
 * 短视频2列图片样式
 */
public class ShortVideoImgHolder extends BaseItemHolder<ShortVideoImgAdapter, CommonViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoImgAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder commonViewHolder, NewsItemBean contentBean, int position) {
        ImageView imageView = commonViewHolder.getImageView(R.id.iv_pic);
        ImageView media_img = commonViewHolder.getImageView(R.id.media_img);
        // The label colour comes from the app theme's search font colour.
        commonViewHolder.setLabel(AppThemeInstance.getInstance().getSearchFontColor());
        // The cover view is sized from "9:16" and the adapter's content width before any image is
        // loaded into it.
        LayoutRatioHelper.getInstance().setImageViewAspectString(commonViewHolder.getContext(),imageView, 2,"9:16", 2, getAdapter().getContentWidth());

        // Type 4 hides the avatar and uses the article's short title when it is non-empty,
        // otherwise the full title. Content types other than 4 and 13 leave the cover, title and
        // avatar as the recycled row had them.
        if(contentBean.getContentType()==4){
            media_img.setVisibility(View.GONE);
            NewsArticleBean articleBean = contentBean.getArticleBean();
            GlideImageLoader.display(GlideImageLoader.MODE_CENTER_CROP,commonViewHolder.getContext(),imageView, articleBean.getMCoverImg_s());
            commonViewHolder.setTextOrHide(R.id.tv_content,TextUtils.isEmpty(articleBean.getShorttitle())?articleBean.getTitle():articleBean.getShorttitle());

        }else if(contentBean.getContentType()==13){
            // Type 13 shows the avatar and takes its cover and title from the media bean, using
            // the same short-title-first rule.
            media_img.setVisibility(View.VISIBLE);
            MediaBean mediaBean = contentBean.getMediaBean();
            GlideImageLoader.display(GlideImageLoader.MODE_CENTER_CROP,commonViewHolder.getContext(),imageView, mediaBean.getCoverImg_s());
            commonViewHolder.setTextOrHide(R.id.tv_content,TextUtils.isEmpty(mediaBean.getShorttitle())?mediaBean.getTitle():mediaBean.getShorttitle());

            // An empty head image URL sets the circle placeholder resource directly instead of
            // starting a load.
            if(!TextUtils.isEmpty(mediaBean.getMediaHeadImg())){
                commonViewHolder.loadImageTyped(GlideImageLoader.MODE_CIRCLE, R.id.media_img, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);

            }else {
                commonViewHolder.setImageRes(R.id.media_img,R.drawable.ic_circle_replace);
            }
        }
        // For even positions such as 0 and 2, v_left is hidden and v_right is shown. For odd
        // positions such as 1 and 3, the opposite pair is shown.
        if(position % 2 ==0){
            commonViewHolder.setVisibility(R.id.v_left,View.GONE);
            commonViewHolder.setVisibility(R.id.v_right,View.VISIBLE);
        }else{
            commonViewHolder.setVisibility(R.id.v_left,View.VISIBLE);
            commonViewHolder.setVisibility(R.id.v_right,View.GONE);
        }
    }
}
