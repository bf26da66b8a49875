/*
 * Binds a live broadcast card in a horizontal strip. The picture's corners and the card background
 * follow the app's round-image setting. The carousel image is loaded and the live title is set
 * with its read-state colour. The state badge's background, text and living flag are chosen from
 * the live bean's state code.
 */
package com.solmelio.gansu.core.holder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.core.widget.live.LivingView;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

public class TopicLiveHolder extends BaseItemHolder<HorizontalNewsAdapter, CommonViewHolder, NewsItemBean> {

    public TopicLiveHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder commonViewHolder, NewsItemBean newsItemBean, int i) {
        // Items without a live bean skip binding entirely, so a recycled row keeps its previous
        // content.
        if (newsItemBean.getLiveBean() != null) {
            NewsLiveBean bean = newsItemBean.getLiveBean();
            OvalImageView iv = commonViewHolder.getView(R.id.iv_pic);

            // With round images off, all corners get radius 0 and the card uses the square
            // background. With them on, only the bottom corners are flattened, so only the top
            // corners can stay rounded.
            if (!BaseApplication.instance().isRoundImg()) {
                iv.setRadius(0);
                commonViewHolder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_no_round_bg);
            } else {
                iv.setBottomLeftRadius(0);
                iv.setBottomRightRadius(0);
            }
            if (bean != null) {
                GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT,
                        commonViewHolder.getContext(), commonViewHolder.getImageView(R.id.iv_pic), newsItemBean.getCarouselImgUrl(), R.drawable.vc_image_loading_16_9
                        , R.drawable.vc_image_loading_16_9);
                commonViewHolder.setTextOrHide(R.id.tv_title, bean.getTitle());
                // The read-state colour is applied by live id after the title text is set.
                ReadTextColorHelper.setReadTextColor((TextView) commonViewHolder.getView(R.id.tv_title), bean.getId());

                LivingView tv_live_state = commonViewHolder.getView(R.id.tv_live_state);
                // State 1 shows the notice badge, 2 shows the living badge, and 3 shows the review
                // badge. Any other state leaves the badge as the recycled row had it.
                if (bean.getState() == 1) {
                    //预告
                    tv_live_state.setBackground(ContextCompat.getDrawable(commonViewHolder.getContext(), R.drawable.ic_live_trail_notice));
                    tv_live_state.isLiving = false;
                    tv_live_state.setText(R.string.string_trail_notice);
                } else if (bean.getState() == 2) {
                    //直播
                    tv_live_state.setBackground(ContextCompat.getDrawable(commonViewHolder.getContext(), R.drawable.ic_live_living));
                    // Only state 2 sets isLiving to true, and states 1 and 3 set it back to false
                    // on a recycled view.
                    tv_live_state.isLiving = true;
                    tv_live_state.setText(R.string.string_living);

                } else if (bean.getState() == 3) {
                    //回顾
                    tv_live_state.setBackground(ContextCompat.getDrawable(commonViewHolder.getContext(), R.drawable.ic_live_finished));
                    tv_live_state.isLiving = false;
                    tv_live_state.setText(R.string.string_review);
                }
            }
        }
    }
}
