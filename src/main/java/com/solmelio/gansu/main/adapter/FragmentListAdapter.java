/*
 * Supplies a ViewPager with fragments from a list that callers replace as a whole.
 * replaceFragments first removes the old fragments from the FragmentManager, then loads the new
 * list and notifies the pager. Because getItemPosition returns POSITION_NONE for every page, each
 * notify drops and recreates all pages.
 */
package com.solmelio.gansu.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;

    }

    public void replaceFragments(List<Fragment> fragments) {
        // Removal only runs when the manager holds at least one fragment.
        // executePendingTransactions applies it at once, so the pager's next lookup does not reuse
        // the removed instances.
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction mCurTransaction = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                mCurTransaction.remove(f);
            }
            mCurTransaction.commit();
            fragmentManager.executePendingTransactions();
        }
        // The incoming list's elements are copied into the adapter's own list, so later changes to
        // the caller's list do not reach the pager.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
