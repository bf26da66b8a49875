/*
 * Attaches the activity's view fields and click handler to a root view, and detaches them again.
 * The constructor looks up each required view by id and casts it into the matching target field.
 * For the four clickable ids it adds a debouncing listener that forwards to target.click, and it
 * keeps those views so unbind can clear their listeners. unbind nulls every field and listener and
 * can succeed only once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MCommentsDetailActivity_ViewBinding implements Unbinder {
  private MCommentsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the three views below.
   */
  private View praiseView;

  private View leftButtonView;

  private View commentActionView;

  private View commentClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public MCommentsDetailActivity_ViewBinding(MCommentsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCommentsDetailActivity_ViewBinding(final MCommentsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    praiseView = view;
    // Debouncing suppresses repeated taps that arrive in quick succession before calling
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
    target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", ImageView.class);
    commentActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
    // tv_comment has no field of its own. Only its click is bound, and the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MCommentsDetailActivity target = this.target;
    // A second call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.leftButton = null;
    target.tvCommentDate = null;
    target.rlComment = null;
    target.tvTitle = null;
    target.iv_comment_action = null;
    target.logo_border = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    praiseView.setOnClickListener(null);
    praiseView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    commentActionView.setOnClickListener(null);
    commentActionView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
  }
}
