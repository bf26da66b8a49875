/*
 * Binds a news-flash card of content type 20 whose headlines rotate in a ViewFlipper. bindData
 * picks flip animations from the card's slip type and a layout from its show type. Show type "4"
 * gives an 84dp card with two headlines per page; any other value gives a 48dp card with one. The
 * matching init method rebuilds the flipper's pages from the content list, each headline opening
 * its item on tap, and flipping starts after that. notice_vf is shared state: bindData must assign
 * it before either init method runs, because both add pages to it.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.EditTextUtil;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendFlashHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {
    /**
     * Flipper of the most recently bound row; both init methods read it instead of taking it as a
     * parameter.
     */
    ViewFlipper notice_vf;
    List<NewsItemBean> contentFlashList = new ArrayList<>();

    public NewsRecommendFlashHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Clears the old pages, then inflates one item_flash page per entry with a styled title. A
     * null or empty list leaves the flipper with no pages.
     */
    private void initViewFlipper(Context context, List<NewsItemBean> flashContentBeanList) {

        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (flashContentBeanList == null || flashContentBeanList.isEmpty()) {
            return;
        } else {
            for (int i = 0; i < flashContentBeanList.size(); i++) {
                View vfLayout = View.inflate(context, R.layout.item_flash, null);
                TextView tv_title = vfLayout.findViewById(R.id.tv_title);
                EditTextUtil.applyStyle(tv_title);
                tv_title.setText(flashContentBeanList.get(i).getTitle(true));
                // Copied into a local that the click lambda can capture, so each page opens its
                // own entry.
                int finalPos = i;

                vfLayout.setOnClickListener(view -> {
                    AppRouter.openNewsItemDefault(flashContentBeanList.get(finalPos));
                });
                notice_vf.addView(vfLayout);
            }
        }
    }

    /**
     * Builds pages from item_flash_2, where page i shows entries 2i and 2i+1, and each title opens
     * its own entry.
     */
    private void initViewFlipper2(Context context, List<NewsItemBean> flashContentBeanList) {

        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (flashContentBeanList == null || flashContentBeanList.isEmpty()) {
            return;
        } else {
            // 每页显示两条，数量为奇数时补齐
            if (flashContentBeanList.size() % 2 != 0) {
                // An odd-sized list is appended to itself, changing the list it was given. For
                // example, 3 entries become 6, forming pages (0,1), (2,0) and (1,2).
                flashContentBeanList.addAll(flashContentBeanList);
            }
            for (int i = 0; i < flashContentBeanList.size() / 2; i++) {
                View vfLayout = View.inflate(context, R.layout.item_flash_2, null);
                TextView tv_title = vfLayout.findViewById(R.id.tv_title);
                TextView tv_title2 = vfLayout.findViewById(R.id.tv_title2);
                EditTextUtil.applyStyle(tv_title);
                EditTextUtil.applyStyle(tv_title2);
                tv_title.setText(flashContentBeanList.get(i * 2).getTitle(true));
                tv_title2.setText(flashContentBeanList.get(i * 2 + 1).getTitle(true));
                int finalPos = i*2;

                tv_title.setOnClickListener(view -> {

                    AppRouter.openNewsItemDefault(flashContentBeanList.get(finalPos));

                });
                tv_title2.setOnClickListener(view -> {

                    AppRouter.openNewsItemDefault(flashContentBeanList.get(finalPos+1));

                });
                notice_vf.addView(vfLayout);
            }
        }
    }


    /**
     * Returns the small cover URL by content kind. Articles and activities use the article bean,
     * type 6 the topic bean, type 7 the live bean and subscribe items the media bean. Any other
     * kind gives an empty string.
     */
    public String getImg(NewsItemBean flashContent) {
        if (flashContent.isArticle()||flashContent.isActivity()) {
            return flashContent.getArticleBean().getMCoverImg_s();
        } else if (flashContent.getContentType() == 6) {
            return flashContent.getTopicBean().getMCoverImg_s();
        } else if (flashContent.getContentType() == 7) {
            return flashContent.getLiveBean().getMCoverImg_s();
        } else if (flashContent.isSubscribe()) {
            return flashContent.getMediaBean().getCoverImg_s();
        } else {
            return "";
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView v_circle = holder.findView(R.id.v_circle);
        // The circle icon is tinted with the theme colour before the type check, so every bind
        // gets the tint.
        v_circle.setColorFilter(ThemeUtils.getThemeColor());
        ImageView iv_news_pic = holder.findView(R.id.iv_news_pic);
        // Only a non-null type-20 item is bound; anything else gets just the circle tint.
        if (newsItemBean != null && newsItemBean.getContentType() == 20) {
            StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
            notice_vf = holder.findView(R.id.homepage_notice_vf);
            //在代码中设置Animation动画
            int inId = R.anim.in_bottomtop;
            int outId = R.anim.out_topbottom;
            // Slip type 2 replaces the default bottom-to-top animations with horizontal ones.
            if (styleCardBean.getSlipType() == 2) {
                inId = R.anim.in_leftright;
                outId = R.anim.out_rightleft;
            }
            notice_vf.setInAnimation(holder.getContext(), inId);
            notice_vf.setOutAnimation(holder.getContext(), outId);
            // TextUtils.equals also accepts a null show type without throwing. The root height and
            // background are set on every bind because a recycled row may still carry the other
            // layout's values.
            if (TextUtils.equals(styleCardBean.getShowType(), "4")) {
                holder.setVisibility(R.id.v_circle, View.GONE);
                View view1 = holder.getView(R.id.root);
                ViewGroup.LayoutParams params1 = view1.getLayoutParams();
                params1.height = DensityUtils2.dp2px(84f);
                view1.setLayoutParams(params1);
                view1.setBackgroundResource(R.drawable.shape_flash_card_bg2);

                initViewFlipper2(holder.getContext(), styleCardBean.getContentList());

                if (!TextUtils.isEmpty(styleCardBean.getLogo())) {
                    GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, holder.context, iv_news_pic, styleCardBean.getLogo());
                } else {
                    iv_news_pic.setImageResource(ThemeUtils.getThemeDrawableId("ic_flash_card2"));

                }
            } else {
                holder.setVisibility(R.id.v_circle, View.VISIBLE);
                View view = holder.getView(R.id.root);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = DensityUtils2.dp2px(48f);
                view.setLayoutParams(params);
                view.setBackgroundResource(R.drawable.shape_flash_card_bg);


                initViewFlipper(holder.getContext(), styleCardBean.getContentList());

                if (!TextUtils.isEmpty(styleCardBean.getLogo())) {
                    GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, holder.context, iv_news_pic, styleCardBean.getLogo());
                } else {
                    iv_news_pic.setImageResource(ThemeUtils.getThemeDrawableId("ic_flash_card"));

                }
            }
            // Flipping starts only after the init method has added the pages.
            notice_vf.startFlipping();
            // Tapping the logo opens the news flash screen through ARouter, passing the whole
            // style card as a parcelable.
            iv_news_pic.setOnClickListener(view -> {
                ARouter.getInstance()
                        .build("/news/NewsFlashActivity")
                        .withParcelable("styleCardBean", styleCardBean)
                        .navigation();
            });

            holder.getView(R.id.root).setOnClickListener(view -> {


            });


        }

    }
}
