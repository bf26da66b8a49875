/*
 * Fills each view field of MediaMatrixDetailActivity by looking up its id under a root view, and
 * wires the back and share icons to the activity's onClick. The constructor does every lookup and
 * listener setup in one pass. unbind later nulls the same fields and removes both listeners. A
 * binding can be unbound only once, and any lookup that cannot find a view of the right type
 * throws while the binding is being built.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MediaMatrixDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null value is what makes a second unbind call fail.
   */
  private MediaMatrixDetailActivity target;

  /**
   * The bound click views are kept separately, because unbind nulls the target's fields but still
   * needs these views to remove their listeners.
   */
  private View viewIcBack;

  private View viewMediaShareIcon;

  @UiThread
  public MediaMatrixDetailActivity_ViewBinding(MediaMatrixDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaMatrixDetailActivity_ViewBinding(final MediaMatrixDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong class throws instead of leaving the
    // field null.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.qa_personal_titles, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // The view is fetched untyped first so the same reference can be stored, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    viewIcBack = view;
    // The debouncing listener drops rapid repeat taps and sends each accepted tap to the shared
    // onClick, which tells the two icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_share_icon, "field 'media_share_icon' and method 'onClick'");
    target.media_share_icon = Utils.castView(view, R.id.media_share_icon, "field 'media_share_icon'", ImageView.class);
    viewMediaShareIcon = view;
    // Both icons share one handler, so a new clickable icon also needs its own id branch in the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.qa_personal_img, "field 'personalHeadImg'", ImageView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.qa_personal_name, "field 'personalName'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.tv_expandable_content, "field 'expandableText'", FolderTextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'detailTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.qa_personal_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    target.cl_head_container = Utils.findRequiredViewAsType(source, R.id.cl_head_container, "field 'cl_head_container'", FrameLayout.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaMatrixDetailActivity target = this.target;
    // Guards against a double unbind; the check comes before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.icBack = null;
    target.media_share_icon = null;
    target.personalHeadImg = null;
    target.personalName = null;
    target.expandableText = null;
    target.detailTitle = null;
    target.mToolbar = null;
    target.ll_title_container = null;
    target.rlViewPager = null;
    target.cl_head_container = null;
    target.ctl = null;

    // The listeners capture target, so they are detached here to stop the views keeping the
    // activity reachable after unbind.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewMediaShareIcon.setOnClickListener(null);
    viewMediaShareIcon = null;
  }
}
