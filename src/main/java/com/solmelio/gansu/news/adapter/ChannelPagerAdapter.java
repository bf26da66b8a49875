/*
 * Feeds a ViewPager's pages from a list of fragments and optional titles, and links each created
 * page fragment to a statistics item by position. updatePages removes the old fragments from the
 * FragmentManager before it swaps in the new list. getItemPosition answers POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page. destroyItem removes a page's fragment from the manager
 * rather than detaching it.
 */
package com.solmelio.gansu.news.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.solmelio.module_uar.statistic.StatisticItem;
import com.solmelio.module_uar.statistic.StatisticManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private List<StatisticItem> statistics;

    /**
     * Keeps the given list without touching the FragmentManager or notifying. titles stays the
     * empty initial list, so getPageTitle gives an empty string.
     */
    public ChannelPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }


    public ChannelPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        fragmentManager = fm;
        // this.fragments is still the empty initial list here, so updatePages commits an empty
        // removal before it takes the new list.
        updatePages(fragments, titles);
    }

    public void updatePages(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (null != this.fragments) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // Runs the removal at once, so the next instantiateItem cannot find an old fragment
            // under the same page tag and reuse it instead of the new list's fragment.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setStatistics(List<StatisticItem> statistics) {
        this.statistics = statistics;
    }

    /**
     * Removes rather than detaches, and commits at once while allowing state loss. The fragment is
     * then gone from the manager when the page is rebuilt, and the call does not throw after state
     * has been saved.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null != titles && !titles.isEmpty() ? titles.get(position) : "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment != null && statistics != null && statistics.size() > position) {
            // The key is the fragment's hashCode, so it belongs to this fragment instance. Pages
            // past the end of statistics are only logged.
            StatisticManager.getInstance().register(fragment.hashCode(), statistics.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));

        }
        return fragment;
    }

}
