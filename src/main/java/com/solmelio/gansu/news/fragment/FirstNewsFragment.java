/*
 * Adds a floating banner and an arc icon menu to the news list, both filled from a sticky
 * FloatEvent delivered on the main thread. Tapping a banner item either opens that entry or shows
 * and hides the arc menu, and each arc item opens its own entry.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.banner.FloatBannerAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.events.FloatEvent;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.widget.ArcIconLayout;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends NewsFragment {

    @BindView(R2.id.arc_list)
    ArcIconLayout arcIconLayout;
    @BindView(R2.id.float_banner)
    Banner floatBanner;

    /**
     * Starts false, so the first banner tap shows the arc menu and the next one hides it again.
     */
    private boolean arcExpanded;
    private PopNewsBean popNews;

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_news_first;
    }

    /**
     * Being sticky, an event posted before this subscriber registers is still delivered. Removing
     * it right away stops a later registration from replaying the same banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleFloatNews(FloatEvent event) {
        popNews = event.getBean();
        EventBus.getDefault().removeStickyEvent(event);
        // A null bean leaves the banner and arc menu as they were.
        if (popNews != null) {
            floatBanner.setVisibility(View.VISIBLE);
            final List<PopNewsBean.DataBean> data = popNews.getData();
            floatBanner.setAdapter(new FloatBannerAdapter(data));
            floatBanner.setOnBannerListener((item, position) -> {
                // more than three entries: the banner toggles the arc menu instead of opening one
                if (data.size() > 3) {
                    arcExpanded = !arcExpanded;
                    arcIconLayout.setVisibility(arcExpanded ? View.VISIBLE : View.GONE);
                } else {
                    AppRouter.openPopNews(data.get(position));
                }
            });
            // Arc items always open the entry at their own position, whatever the banner count.
            arcIconLayout.setItems(data, position -> AppRouter.openPopNews(data.get(position)));
        }
    }

}
