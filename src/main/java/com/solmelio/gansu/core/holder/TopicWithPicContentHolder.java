/*
 * Binds one topic entry inside a horizontal strip: a 16:9 cover image, the short title (falling
 * back to the full title when the short one is empty) and a title color set by
 * ReadTextColorHelper. The corner style follows the app-wide isRoundImg setting.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

public class TopicWithPicContentHolder extends BaseItemHolder<HorizontalNewsAdapter, CommonViewHolder, NewsItemBean> {
    public TopicWithPicContentHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean t, int position) {
        // Items with no topic bean return early and keep the previous contents.
        if (t.getTopicBean() == null) {
            return;
        }
        NewsTopicBean newsTopicBean = t.getTopicBean();

        OvalImageView icon = holder.getView(R.id.iv_pic);
        // With rounding off, the image radius goes to zero and the card background becomes the
        // no-round shape. With rounding on, only the image's bottom two corners are set to zero.
        if (!BaseApplication.instance().isRoundImg()) {
            icon.setRadius(0);
            holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_no_round_bg);
        } else {
            icon.setBottomLeftRadius(0);
            icon.setBottomRightRadius(0);
        }
        if (newsTopicBean != null) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_pic), newsTopicBean.getMCoverImg_s(), R.drawable.vc_image_loading_16_9, R.drawable.vc_image_loading_16_9);
            holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(newsTopicBean.getShorttitle()) ? newsTopicBean.getTitle() : newsTopicBean.getShorttitle());
            // Passes the topic id to ReadTextColorHelper, which sets the title's text color for
            // that id.
            ReadTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_title), newsTopicBean.getId());
        }
    }
}
