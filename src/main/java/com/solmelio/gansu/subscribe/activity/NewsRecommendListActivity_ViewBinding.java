package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.i_2;
import androidx.annotation.w0;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Butter Knife binder that fills leftBtn, magicIndicator and viewPager from the layout.
 */
public class NewsRecommendListActivity_ViewBinding implements Unbinder {
  private NewsRecommendListActivity target;

  @w0
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target) {
    // With no explicit source view, the lookup searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target, View source) {
    this.target = target;

    target.leftBtn = g_2.f(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.magicIndicator = g_2.f(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = g_2.f(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void a() {
    NewsRecommendListActivity target = this.target;
    // Unbinding twice is rejected: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
