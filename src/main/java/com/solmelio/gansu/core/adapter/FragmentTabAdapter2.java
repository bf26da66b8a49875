package com.solmelio.gansu.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.module_uar.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabAdapter for pages without titles, whose fragments are handed over later and swapped
 * on each channel load.
 */
public class FragmentTabAdapter2 extends FragmentTabAdapter {

    public FragmentTabAdapter2(FragmentManager fm) {
        super(fm, new ArrayList<>());
    }

    public void setFragments(List<Fragment> fragments) {
        updateFragments(fragments, null);
    }

    public void setStatisticItems(List<StatisticItem> statisticItems) {
        setStatisticInfos(statisticItems);
    }

    public void setStatistics(List<StatisticItem> statisticItems) {
        setStatisticInfos(statisticItems);
    }
}
