/*
 * Feeds a tabbed ViewPager with fragments and titles. Whenever the set is replaced, the old
 * fragments are removed from the FragmentManager, and when the pager destroys a page its fragment
 * is removed outright. instantiateItem links each created fragment to the statistic entry at the
 * same position in StatisticManager, keyed by the fragment's hashCode. setStatistics must
 * therefore be called before pages are created for them to be tracked. getItemPosition returns
 * POSITION_NONE, so every data change rebuilds all pages.
 */
package com.solmelio.gansu.main.adapter;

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

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<StatisticItem> statistics;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        // This constructor keeps the caller's list itself and leaves titles empty, so every page
        // title is "".
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        // At this point this.fragments is still the empty initial list, so the removal transaction
        // in updateFragments commits with nothing to remove.
        updateFragments(fragments, titles);
    }

    public void updateFragments(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction mCurTransaction = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                mCurTransaction.remove(f);
            }
            mCurTransaction.commit();
            fragmentManager.executePendingTransactions();
        }
        // The caller's list is kept by reference, not copied.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setStatistics(List<StatisticItem> statistics) {
        this.statistics = statistics;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.remove((Fragment) object);
        // The fragment is removed rather than detached, and the commit runs at once even after
        // state is saved. When a page returns, its fragment is therefore added again from the list
        // through getItem.
        trans.commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list yields "" for every position.
        return titles != null && !titles.isEmpty() ? titles.get(position) : "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        // When there are no statistics, or fewer statistics than pages, the page is only logged by
        // its title.
        if (f != null && statistics != null && statistics.size() > position) {
            StatisticManager.getInstance().addStatistic(f.hashCode(), statistics.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return f;
    }
}
