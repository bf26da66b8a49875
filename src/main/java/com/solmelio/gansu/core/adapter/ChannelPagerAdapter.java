/*
 * Feeds a ViewPager2 one routed child fragment per channel and records a statistic entry for every
 * fragment it creates. setChannels keeps the channel list and a parallel list of item ids in step,
 * and getItemId and containsItem answer from those ids so the pager can tell current pages from
 * stale ones.
 */
package com.solmelio.gansu.core.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.module_uar.statistic.StatisticItem;
import com.solmelio.module_uar.statistic.StatisticManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStateAdapter {
    private List<ChannelBean> channels = new ArrayList();
    /**
     * Holds one id per channel at the same index, drawn from nextItemId and never reused.
     */
    private final List<Long> itemIds = new ArrayList<>();
    /**
     * Only grows, even across refreshes: three channels get ids 0 to 2, then a refresh with two
     * channels gets 3 and 4, so the old ids stop matching.
     */
    private long nextItemId = 0;

    public ChannelPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * On refresh the list is cleared first. A null list adds nothing and notifies only on refresh.
     */
    public void setChannels(boolean isRefresh, List<ChannelBean> datas) {
        if (isRefresh) {
            channels.clear();
            itemIds.clear();
        }
        if (datas != null) {
            channels.addAll(datas);
            for (int i = 0; i < datas.size(); i++) {
                itemIds.add(nextItemId++);
            }
        }
        if (isRefresh || datas != null) {
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page is a new fragment from the router path, given its channel as the channelBean
        // parcelable.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/YouChildFragment").withParcelable("channelBean", channels.get(position)).navigation();

        // The tool type comes from the second foot list entry of the app theme, read again for
        // each page.
        FootListBean footListBean = AppThemeInstance.getInstance().getAppTheme().getFootList().get(1);
        StatisticItem statisticItem = new StatisticItem(footListBean.getToolType(), channels.get(position).getName(), channels.get(position).getId());
        // The entry is keyed by the fragment's hash code.
        StatisticManager.getInstance().addStatistic(fragment.hashCode(),statisticItem);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }
}
