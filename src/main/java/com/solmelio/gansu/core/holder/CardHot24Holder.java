/*
 * Binds the 24-hour hot list card. The header shows a logo and title and opens the full list
 * screen, and the body is a ViewFlipper of pages holding up to three headline rows each. bindData
 * keeps at most nine entries, pads four to eight entries with new Hot24Response objects up to a
 * multiple of three, slices the result into pages and inflates one view per page. Each row tap
 * builds a NewsItemBean from its Hot24Response and opens it with AppRouter.openNewsDetail, and the
 * flipper runs only when there are several pages.
 */
package com.solmelio.gansu.core.holder;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;

import java.util.ArrayList;
import java.util.List;

public class CardHot24Holder extends AdapterViewHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {


    public CardHot24Holder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, final NewsItemBean bean, int position) {

        // responses holds the pages, each a subList view of allResponses. allResponses is not
        // changed after those views are taken, which subList views require.
        List<List<Hot24Response>> responses = new ArrayList<>();
        List<Hot24Response> allResponses = new ArrayList<>();

        ViewFlipper flipper = holder.findView(R.id.news_flipper);
        // The holder is reused across binds and addView appends, so the old pages must be cleared
        // first or they would pile up.
        flipper.removeAllViews();

        // The header opens the full hot list, not only the nine entries shown. The cast needs
        // getHot24ResponseList() to really be an ArrayList, or it fails when the header is tapped.
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getStyleCardBean().getId());
            bundle.putParcelableArrayList("response_flag", (ArrayList<? extends Parcelable>) bean.getHot24ResponseList());
            AppRouter.openRouteWithBundle("/news/GanSuHotNewsActivity", bundle);
        });
        GlideImageLoader.displayImage(
                GlideImageLoader.MODE_DEFAULT,
                holder.getContext(),
                holder.getImageView(R.id.iv_logo),
                bean.getStyleCardBean().getLogo(),
                R.drawable.vc_hot_24_card,
                R.drawable.vc_hot_24_card
        );
        // Emptiness is tested on getTitle(true), but the text shown is getTitle(). The fixed label
        // is used only when getTitle(true) is empty.
        holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(bean.getTitle(true)) ? "24h热榜" : bean.getTitle());

        LayoutInflater layoutInflater = LayoutInflater.from(holder.getContext());
        // Nine or more entries keep the first nine. Zero to three entries are used as they are,
        // which gives one short page, or no page at all for an empty list.
        if (bean.getHot24ResponseList().size() >= 9) {
            allResponses.addAll(bean.getHot24ResponseList().subList(0, 9));
        } else if (bean.getHot24ResponseList().size() <= 3) {
            allResponses.addAll(bean.getHot24ResponseList());
        } else {
            // pad with empty entries so every page holds three rows
            int index = bean.getHot24ResponseList().size();
            // Four to six entries are padded to 6, and seven or eight to 9. For example, five
            // entries get one extra entry and form two pages, while seven get two and form three
            // pages.
            int size = bean.getHot24ResponseList().size() > 6 ? 9 : 6;
            allResponses.addAll(bean.getHot24ResponseList());
            for (int i = index; i < size; i++) {
                allResponses.add(new Hot24Response());
            }
        }
        // The list is split into pages of three. Only a list of one or two entries yields a page
        // shorter than three.
        for (int i = 0; i < allResponses.size(); i += 3) {
            responses.add(allResponses.subList(i, Math.min(i + 3, allResponses.size())));
        }

        for (final List<Hot24Response> page : responses) {
            // Each page is inflated without a parent; the flipper supplies its layout parameters
            // when the page is added below.
            View item = layoutInflater.inflate(R.layout.item_hot_24_content, null);
            AppCompatTextView content1 = item.findViewById(R.id.hot_24_top);
            AppCompatTextView content2 = item.findViewById(R.id.hot_24_center);
            AppCompatTextView content3 = item.findViewById(R.id.hot_24_bottom);
            // Rows beyond the page's size are hidden, so their listeners, and the get(1) and
            // get(2) calls inside them, can only fire when that entry exists.
            content2.setVisibility(page.size() > 1 ? View.VISIBLE : View.GONE);
            content3.setVisibility(page.size() > 2 ? View.VISIBLE : View.GONE);
            // There is no id check here because padding only comes after real entries, so a page's
            // first row is always a real one. For example, four entries become pages [0,1,2] and
            // [3, pad, pad].
            content1.setOnClickListener(v -> {
                Hot24Response hot24Response = page.get(0);
                NewsItemBean newsItemBean = new NewsItemBean(hot24Response.getObjectId(),
                        hot24Response.getContentType());
                newsItemBean.setTitle(hot24Response.getObjectName());
                newsItemBean.setListpattern(hot24Response.getmListPattern());

                // For content types other than 1 and 11, the entry's pub URL becomes the bean's
                // url and, when an article bean exists, its related-news URL.
                if ((hot24Response.getContentType() != 1) && (hot24Response.getContentType() != 11)) {
                    newsItemBean.setUrl(hot24Response.getPubUrl());
                    if (newsItemBean.getArticleBean() != null) {
                        newsItemBean.getArticleBean().setRelNewsUrl(hot24Response.getPubUrl());
                    }
                }
                AudioBean audioBean = new AudioBean();
                audioBean.setFromType(1);
                AppRouter.openNewsDetail(newsItemBean, audioBean, false, false);
            });
            content2.setOnClickListener(v -> {
                // A row whose getId() is empty does nothing when tapped; otherwise the entry opens
                // exactly as the first row does.
                if (!TextUtils.isEmpty(page.get(1).getId())) {
                    Hot24Response hot24Response = page.get(1);
                    NewsItemBean newsItemBean = new NewsItemBean(hot24Response.getObjectId(),
                            hot24Response.getContentType());
                    newsItemBean.setTitle(hot24Response.getObjectName());
                    newsItemBean.setListpattern(hot24Response.getmListPattern());

                    if ((hot24Response.getContentType() != 1) && (hot24Response.getContentType() != 11)) {
                        newsItemBean.setUrl(hot24Response.getPubUrl());
                        if (newsItemBean.getArticleBean() != null) {
                            newsItemBean.getArticleBean().setRelNewsUrl(hot24Response.getPubUrl());
                        }
                    }
                    AudioBean audioBean = new AudioBean();
                    audioBean.setFromType(1);
                    AppRouter.openNewsDetail(newsItemBean, audioBean, false, false);
                }
            });
            content3.setOnClickListener(v -> {
                // The third row follows the same rule as the second.
                if (!TextUtils.isEmpty(page.get(2).getId())) {
                    Hot24Response hot24Response = page.get(2);
                    NewsItemBean newsItemBean = new NewsItemBean(hot24Response.getObjectId(), hot24Response.getContentType());
                    newsItemBean.setTitle(hot24Response.getObjectName());
                    newsItemBean.setListpattern(hot24Response.getmListPattern());

                    if ((hot24Response.getContentType() != 1) && (hot24Response.getContentType() != 11)) {
                        newsItemBean.setUrl(hot24Response.getPubUrl());
                        if (newsItemBean.getArticleBean() != null) {
                            newsItemBean.getArticleBean().setRelNewsUrl(hot24Response.getPubUrl());
                        }
                    }
                    AudioBean audioBean = new AudioBean();
                    audioBean.setFromType(1);
                    AppRouter.openNewsDetail(newsItemBean, audioBean, false, false);
                }
            });
            // Only rows with a non-empty id get their name set. A row without one has its compound
            // drawables cleared instead.
            switch (page.size()) {
                case 1:
                    content1.setText(page.get(0).getObjectName());
                    break;
                case 2:
                    content1.setText(page.get(0).getObjectName());
                    if (!TextUtils.isEmpty(page.get(1).getId())) {
                        content2.setText(page.get(1).getObjectName());
                    } else {
                        content2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                case 3:
                    content1.setText(page.get(0).getObjectName());
                    if (!TextUtils.isEmpty(page.get(1).getId())) {
                        content2.setText(page.get(1).getObjectName());
                    } else {
                        content2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    }
                    if (!TextUtils.isEmpty(page.get(2).getId())) {
                        content3.setText(page.get(2).getObjectName());
                    } else {
                        content3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
                default:
                    break;
            }
            flipper.addView(item);
        }
        // Flipping runs only with two or more pages. stopFlipping also halts flipping that an
        // earlier bind left running on this reused flipper.
        flipper.setAutoStart(responses.size() > 1);
        if (responses.size() > 1) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
    }

}
