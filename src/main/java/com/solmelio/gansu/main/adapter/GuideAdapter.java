/*
 * Pages a fixed array of guide images in a ViewPager, one inflated image layout per page. The last
 * page is the way out: it opens the main route through ARouter with fade transitions. Pages are
 * keyed by their own root view.
 */
package com.solmelio.gansu.main.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.callback.NavigationCallback;
import com.solmelio.gansu.main.R;

public class GuideAdapter extends PagerAdapter {

  Activity activity;
  /**
   * Its length sets the page count and its last index marks the exit page; an empty array gives no
   * pages.
   */
  private int[] imageResIds;// 图片数组

  public GuideAdapter(Activity activity, int[] imageResIds) {
    this.activity = activity;
    this.imageResIds = imageResIds;
  }

  @Override
  public int getCount() {
    return imageResIds.length;
  }

  @Override
  public Object instantiateItem( ViewGroup container, int position) {
    View view = View.inflate(activity, R.layout.item_guide_adapter, null);
    ImageView imageView = view.findViewById(R.id.image);

    imageView.setImageResource(imageResIds[position]);
    // Only the last page leaves the guide. Lifting the finger at the end of a touch on it starts
    // navigation, and returning true consumes the event.
    if (position == imageResIds.length - 1) {
      imageView.setOnTouchListener((v,  event) -> {
          // The listener returns true for every action, including the first down, and that is what
          // lets it see the later up.
          if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ARouter
                .getInstance()
                .build("/main/main")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(activity, new NavigationCallback(activity));
          }
          return true;
      });
    }
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as the key, so an identity check is enough and
    // destroyItem can cast it back.
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
