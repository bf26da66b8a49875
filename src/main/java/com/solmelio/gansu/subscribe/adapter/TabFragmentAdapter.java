/*
 * FragmentPagerAdapter over a replaceable list of BaseFragment pages, with a separate tab title
 * list. setFragments removes the old fragments from the FragmentManager in one transaction,
 * executed immediately, then copies in the new list and notifies the pager. getItemPosition always
 * returns POSITION_NONE, so after each notify the pager rebuilds every page and picks up the new
 * fragments.
 */
package com.solmelio.gansu.subscribe.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.solmelio.gansu.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private FragmentManager fragmentManager;

    public List<String> getTitles() {
        return titles;
    }


    public void setFragments(List<BaseFragment> fragments) {
        // FragmentPagerAdapter finds existing fragments by a tag built from the position. Removing
        // the old ones first makes it call getItem for the new list instead of reattaching the old
        // fragment at that position. The size check counts every fragment in the manager, not only
        // this adapter's.
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                transaction.remove(f);
            }
            transaction.commit();
            // Forces the removal to finish now, before notifyDataSetChanged makes the pager
            // instantiate pages again.
            fragmentManager.executePendingTransactions();
        }
        if (fragments != null) {
            // The new fragments are copied into this adapter's own list, so later changes to the
            // caller's list don't reach the pager. A null argument leaves the old list in place.
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }

    }

    public void setTitles(List<String> titles) {
        // Held by reference; getPageTitle indexes it by page position, so it needs at least as
        // many entries as there are fragments.
        this.titles = titles;
    }

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
