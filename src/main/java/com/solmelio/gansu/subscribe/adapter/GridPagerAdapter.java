/*
 * Serves a fixed list of prebuilt GridView pages to a ViewPager. instantiateItem detaches the page
 * from any RelativeLayout parent it still has, adds it to the container and returns the view
 * itself as the page key. isViewFromObject then matches by identity, and destroyItem removes that
 * same view. The list is held by reference.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GridPagerAdapter extends PagerAdapter {

    private ArrayList<GridView> pages;


    public GridPagerAdapter(ArrayList<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (pages != null && pages.size() > 0) {
            // A view can have only one parent, so a page still attached elsewhere is detached
            // first. The cast expects that parent, if any, to be a RelativeLayout, and
            // removeAllViews clears every child of it, not just this page.
            RelativeLayout relativeLayout = (RelativeLayout) pages.get(position).getParent();
            if (relativeLayout != null) {
                relativeLayout.removeAllViews();
            }
            container.addView(pages.get(position));
            return pages.get(position);
        }
        // Reached only when the list is null or empty.
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
