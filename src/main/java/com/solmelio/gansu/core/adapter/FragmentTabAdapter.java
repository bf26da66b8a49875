/*
 * Feeds a ViewPager from a list of fragments and titles held by this adapter. Pages leaving the
 * window are hidden rather than detached, and they are shown again when instantiated.
 * getItemPosition forces every page to be rebuilt on each notifyDataSetChanged. updateFragments
 * removes the old fragments from the FragmentManager before switching lists. When statistic items
 * are set, each instantiated fragment is bound by its hash code to the item at the same index.
 */
package com.solmelio.gansu.core.adapter;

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

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private FragmentManager fragmentManager;

    private List<StatisticItem> statisticInfos;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        // Takes the list as it is, without removing anything from the manager.
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        // The fragments field still holds its initial empty list here, so no removal happens.
        updateFragments(fragments, titles);
    }

    /**
     * Every old fragment is removed, then the removal is committed and executed, all before the list is swapped. The new
     * list is then announced with notifyDataSetChanged.
     */
    public void updateFragments(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // The removal must run now: FragmentPagerAdapter finds existing fragments by a tag
            // built from the position, and would reattach an old one instead of asking getItem.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();

    }


    public void setStatisticInfos(List<StatisticItem> statisticInfos) {
        this.statisticInfos = statisticInfos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base detach is not called, so the fragment stays added and is only hidden.
        fragmentManager.beginTransaction().hide((Fragment) object).commit();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles list must be at least as long as fragments; a null or empty list
        // gives an empty title.
        return (titles != null && !titles.isEmpty()) ? titles.get(position) : "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        if (fragment != null && statisticInfos != null && statisticInfos.size() > position) {
            StatisticManager.getInstance().bindPage(fragment.hashCode(), statisticInfos.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }
}
