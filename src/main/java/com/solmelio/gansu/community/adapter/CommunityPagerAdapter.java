/*
 * Pages through a list of fragments held by this adapter, and only the page on screen is moved to
 * the resumed state. setFragments swaps the whole list and refreshes the pager.
 */
package com.solmelio.gansu.community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 踩了吧 -- 频道页。Each setFragments replaces every page, so a new street's channels never mix with the
 * old ones.
 */
public class CommunityPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public CommunityPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The caller's list is copied in, so later changes to it don't reach the pager until
     * setFragments is called again.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged; without
     * it, old fragments could stay at positions whose content changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
