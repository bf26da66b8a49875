/*
 * Binds MeFragment's view fields to views found in the source layout and sends clicks on fifteen
 * views to fragment.onViewClicked. Each clickable view gets a DebouncingOnClickListener and is
 * also kept in a private field, so unbind can detach those listeners later. Some views are bound
 * only as fields with no listener, and ll_integral and iv_message are bound only for clicks.
 * unbind clears every fragment field and listener set here, and refuses to run a second time.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;
import com.youth.banner.Banner;

/**
 * The Butter Knife Unbinder that ties one MeFragment to its views; it holds them only until unbind
 * is called.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; the null value is how a second unbind call is
   * detected.
   */
  private MeFragment target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener without a new
   * lookup.
   */
  private View ivPatternView;
  private View ivUserLogoView;
  private View tvUsernameView;
  private View ivModifyInfoView;
  private View tvPersonAuthView;
  private View llCollectView;
  private View llCommentView;
  private View rlReadHistoryView;
  private View llSubscribeView;
  private View systemSettingsView;
  private View ivBackView;
  private View ivChangeMediaView;
  private View tvSignView;
  private View llIntegralView;
  private View ivMessageView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment fragment, View source) {
    target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pattern, "field 'ivPattern' and method 'onViewClicked'");
    fragment.ivPattern = Utils
        .castView(view, R.id.iv_pattern, "field 'ivPattern'", ImageView.class);
    ivPatternView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid repeated taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    fragment.ivUserLogo = Utils
        .castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    ivUserLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ivUserLogoWarning =
        Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    fragment.tvUsername = Utils
        .castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The iv_modify_info id fills the field ivPersonal, so the field name and the id differ; the
    // field is still what the fragment reads.
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
    fragment.ivPersonal = Utils
        .castView(view, R.id.iv_modify_info, "field 'ivPersonal'", ImageView.class);
    ivModifyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // tv_person_auth is cast to ImageView, so the layout must declare that id as an ImageView or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.tv_person_auth, "field 'ivPersonalAuth' and method 'onViewClicked'");
    fragment.ivPersonalAuth = Utils
        .castView(view, R.id.tv_person_auth, "field 'ivPersonalAuth'", ImageView.class);
    tvPersonAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // ll_collect, ll_comment, rl_read_history and ll_subscribe are all cast to TextView, so those
    // layout elements must be TextViews despite their prefixes.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    fragment.llCollect = Utils
        .castView(view, R.id.ll_collect, "field 'llCollect'", TextView.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    fragment.llComment = Utils
        .castView(view, R.id.ll_comment, "field 'llComment'", TextView.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_history, "field 'rl_read_history' and method 'onViewClicked'");
    fragment.rl_read_history = Utils
        .castView(view, R.id.rl_read_history, "field 'rl_read_history'", TextView.class);
    rlReadHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    fragment.llSubscribe = Utils
        .castView(view, R.id.ll_subscribe, "field 'llSubscribe'", TextView.class);
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The system_settings id fills the field rl_my_terms as an ImageView and shares the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.system_settings, "field 'rl_my_terms' and method 'onViewClicked'");
    fragment.rl_my_terms = Utils
        .castView(view, R.id.system_settings, "field 'rl_my_terms'", ImageView.class);
    systemSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    fragment.ivBack = Utils
        .castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // These views are bound only as fields; no click listener is attached and unbind just nulls
    // them.
    fragment.tv_use_integral =
        Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
    fragment.tv_use_integral_level =
        Utils.findRequiredViewAsType(source, R.id.tv_use_integral_level, "field 'tv_use_integral_level'", TextView.class);
    fragment.ivIntegralBac =
        Utils.findRequiredViewAsType(source, R.id.iv_integral_bac, "field 'ivIntegralBac'", ImageView.class);
    fragment.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    fragment.me_recycle = Utils.findRequiredViewAsType(source, R.id.me_recycle, "field 'me_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
    fragment.ivChangeMedia = Utils
        .castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
    ivChangeMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    fragment.tvIntegralPrompt =
        Utils.findRequiredViewAsType(source, R.id.tv_me_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
    fragment.ivMessageUnRead =
        Utils.findRequiredViewAsType(source, R.id.iv_message_unread, "field 'ivMessageUnRead'", ImageView.class);
    // logo_border is kept as a plain View with no type cast.
    fragment.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    fragment.tvSignInCount =
        Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignInCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSignIn' and method 'onViewClicked'");
    fragment.tvSignIn = Utils
        .castView(view, R.id.tv_sign, "field 'tvSignIn'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.signInRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.sign_in_recycler_view, "field 'signInRecyclerView'", RecyclerView.class);
    // Bound only for the click; there is no fragment field, so only llIntegralView keeps the
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and nulls target before clearing fields, so a repeated call hits the null
    // check and throws IllegalStateException.
    MeFragment fragment = target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    fragment.ivPattern = null;
    fragment.ivUserLogo = null;
    fragment.ivUserLogoWarning = null;
    fragment.tvUsername = null;
    fragment.ivPersonal = null;
    fragment.ivPersonalAuth = null;
    fragment.llCollect = null;
    fragment.llComment = null;
    fragment.rl_read_history = null;
    fragment.llSubscribe = null;
    fragment.rl_my_terms = null;
    fragment.ivBack = null;
    fragment.tv_use_integral = null;
    fragment.tv_use_integral_level = null;
    fragment.ivIntegralBac = null;
    fragment.llScore = null;
    fragment.me_recycle = null;
    fragment.ivChangeMedia = null;
    fragment.ivHeaderBg = null;
    fragment.tvIntegralPrompt = null;
    fragment.ivMessageUnRead = null;
    fragment.logo_border = null;
    fragment.banner = null;
    fragment.tvSignInCount = null;
    fragment.tvSignIn = null;
    fragment.signInRecyclerView = null;

    // Each kept view has its listener removed before the reference is dropped, which releases the
    // anonymous listeners that capture the fragment.
    ivPatternView.setOnClickListener(null);
    ivPatternView = null;
    ivUserLogoView.setOnClickListener(null);
    ivUserLogoView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    ivModifyInfoView.setOnClickListener(null);
    ivModifyInfoView = null;
    tvPersonAuthView.setOnClickListener(null);
    tvPersonAuthView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    rlReadHistoryView.setOnClickListener(null);
    rlReadHistoryView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
    systemSettingsView.setOnClickListener(null);
    systemSettingsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChangeMediaView.setOnClickListener(null);
    ivChangeMediaView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
