/*
 * Binds the top headline row. It puts the item's title into a FixMarqueeTextView, sizes the text
 * from two dimension resources and starts scrolling one second after binding. When a scroll
 * finishes, the view stops. If the item's title equals the adapter's top news title, the adapter's
 * startAll is then called. start() lets the adapter restart the most recently bound view after two
 * seconds.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.haohaohu.autoscrolltextview.IMarqueeListener;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HomeNewsTopAdapter;
import com.solmelio.gansu.core.widget.FixMarqueeTextView;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class HomeNewsTopHolder extends BaseItemHolder<HomeNewsTopAdapter, BaseViewHolder, NewsItemBean> {

    /**
     * Holds the view from the latest bindData call only, so start() does nothing until a bind has
     * happened.
     */
    FixMarqueeTextView homeTopTitle;

    public HomeNewsTopHolder(HomeNewsTopAdapter adapter) {
        super(adapter);
    }

    public void start() {
        if (homeTopTitle !=null){
            homeTopTitle.postStartScroll(2*1000);
        }
    }
    @Override
    public void bindData(BaseViewHolder holder, final NewsItemBean newsItem, int position) {
        homeTopTitle = holder.getView(R.id.home_news_top_title);
        // The listener keeps this local copy so that onFinish stops the view it was attached to,
        // even if a later bind reassigns homeTopTitle.
        final FixMarqueeTextView boundTitle = homeTopTitle;
        FontSizeUtils.adjustTextSize(homeTopTitle, holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        homeTopTitle.setText(newsItem.getTitle());
        homeTopTitle.setSpeed(20);
        homeTopTitle.postStartScroll(1000);
        homeTopTitle.setMarqueeListener(new IMarqueeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                boundTitle.stopScroll();
                if (getAdapter().getTopNews() != null && TextUtils.equals(newsItem.getTitle(), getAdapter().getTopNews().getTitle())) {
                    getAdapter().startAll();
                }

            }


        });
    }
}
