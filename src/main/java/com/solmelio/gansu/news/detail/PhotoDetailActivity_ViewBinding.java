/*
 * Looks up the views of a PhotoDetailActivity by id and stores them in its fields. Taps on the
 * back button, the right button and the save text go to its onViewClicked. Each lookup fails with
 * the given field description when the view is missing or of another type. The three clicked views
 * are kept here so unbind can take their listeners off again; unbind clears the activity's fields
 * and may run only once.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.widget.PhotoBottomLayout;
import com.solmelio.gansu.news.widget.ViewPagerFixed;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  /**
   * Kept only to remove the click listener in unbind; the same holds for the next two fields.
   */
  private View view_left_btn;

  private View view_tv_save;

  private View view_right_btn;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // The window's decor view is the root searched, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view_left_btn = view;
    // Butter Knife's debouncing listener collapses taps in quick succession into one call of
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", PhotoBottomLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageView.class);
    view_right_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSavePic' and method 'onViewClicked'");
    target.tvSavePic = Utils.castView(view, R.id.tv_save, "field 'tvSavePic'", TextView.class);
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.aniView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.leftBtn = null;
    target.mBottomBar = null;
    target.bottomContainer = null;
    target.tvNum = null;
    target.right_btn = null;
    target.tvSavePic = null;
    target.viewpager = null;
    target.ll_detail_comment = null;
    target.lottieAnimationView = null;
    // Listeners are removed through the stored views, since the activity's fields are already
    // null.
    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
    view_right_btn.setOnClickListener(null);
    view_right_btn = null;
  }
}
