/*
 * Binds one vertical-video item in a horizontal list. It sizes the cover to 9:16 from a height
 * derived from screen width, loads it center-cropped, drops the corner radius when the app turns
 * off rounded images, and shows or hides the title.
 */
package com.solmelio.gansu.core.holder;

import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsVerticalVideoHolder extends BaseItemHolder<HorizontalNewsAdapter,
        BaseViewHolder, NewsItemBean> {

    /**
     * These fields are reassigned from the holder's views on every bindData, so they point at the
     * most recently bound row.
     */
    OvalImageView iv, bg;
    TextView title;

    public NewsVerticalVideoHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, final NewsItemBean bean, final int position) {
        iv = holder.getView(R.id.iv_pic);
        bg = holder.getView(R.id.iv_text_bg);
        title = holder.getTextView(R.id.tv_content);
        holder.setLabel(AppThemeInstance.getInstance().getSearchFontColor());
        // Integer division runs before the multiply: a 1080 px wide screen gives 1080/25 = 43,
        // then 43 * 16 = 688 px, which is then converted to dp.
        int height = DensityUtils2.px2dp(DensityUtils2.getScreenWidth(AppContext.getContext())/25*16);
        LayoutRatioHelper.getInstance().setImageViewAspectString(holder.getContext(), iv, 1, "9:16", height, ScreenUtils.getScreenWidth(holder.getContext()));
        GlideImageLoader.display(GlideImageLoader.MODE_CENTER_CROP, holder.getContext(), iv, bean.getMCoverImg_s());
        // The radius is changed only when rounded images are off. Otherwise the views keep
        // whatever radius they already have.
        if (!BaseApplication.instance().isRoundImg()) {
            iv.setRadius(0);
            bg.setRadius(0);
        }
        holder.setTextOrHide(R.id.tv_content,bean.getTitle());
    }

}
