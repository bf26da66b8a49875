/*
 * Binds the user-detail activity's annotated view fields to views under a source root and sends
 * clicks from fourteen views to its onClick(View). The constructor runs one required lookup per
 * view and casts each to its declared type. For clickable views it also keeps the View privately
 * and attaches a debounced listener. unbind clears all 35 fields, detaches all fourteen listeners,
 * and throws if called again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PaiUserDetailActivity_ViewBinding implements Unbinder {
    private PaiUserDetailActivity target;

    /**
     * References to each clickable view, kept apart from the target's fields because four of them
     * have no field there and unbind must still clear their listeners.
     */
    private View viewIcBack;
    private View viewEmpty;
    private View viewMediaShare;
    private View viewFollow;
    private View viewLetters;
    private View viewEdit;
    private View viewPraiseCount;
    private View viewFollowCount;
    private View viewFansCount;
    private View viewPaiEntrance;
    private View viewBlackBack;
    private View viewPraiseCountName;
    private View viewFansCountName;
    private View viewFollowCountName;

    /**
     * Roots lookups at the window's decor view, which covers the whole activity layout once
     * content is set.
     */
    @UiThread
    public PaiUserDetailActivity_ViewBinding(PaiUserDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiUserDetailActivity_ViewBinding(final PaiUserDetailActivity target, View source) {
        // Stored before the lookups; if any lookup throws, construction fails and no binding
        // exists to unbind.
        this.target = target;

        View view;
        // Throws IllegalStateException when the id is missing under source or the view is not of
        // the given class. The quoted text names the field in that message.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.qa_personal_titles, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        // Views with both a field and a handler are found once with findRequiredView, then
        // castView checks the type, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        viewIcBack = view;
        // Once a debounced listener fires, clicks on any debounced view are dropped until the main
        // thread re-enables them, which suppresses double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen handlers call the same onClick with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onClick(v);
            }
        });
        target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_user_introduction, "field 'userIntroduction'", LinearLayout.class);
        // The empty-state layout is itself clickable and is routed to onClick like the buttons.
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
        target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only. Unlike empty_view, no listener is attached, and the same holds
        // for empty_view_no_service.
        target.mEmptyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyLayoutContainer'", LinearLayout.class);
        target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.qa_personal_img, "field 'personalHeadImg'", ImageView.class);
        target.personalName = Utils.findRequiredViewAsType(source, R.id.qa_personal_name, "field 'personalName'", TextView.class);
        target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
        // The layout element for tv_expandable_content must be a FolderTextView or subclass, or
        // castView throws.
        target.expandableText = Utils.findRequiredViewAsType(source, R.id.tv_expandable_content, "field 'expandableText'", FolderTextView.class);
        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'detailTitle'", TextView.class);
        // Bound without a click handler, unlike the neighbouring media_share_icon.
        target.mediaFocusIcon = Utils.findRequiredViewAsType(source, R.id.media_focus_icon, "field 'mediaFocusIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.media_share_icon, "field 'mediaShareIcon' and method 'onClick'");
        target.mediaShareIcon = Utils.castView(view, R.id.media_share_icon, "field 'mediaShareIcon'", ImageView.class);
        viewMediaShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.questionLayout = Utils.findRequiredViewAsType(source, R.id.qa_personal_question_layout, "field 'questionLayout'", LinearLayout.class);
        // Cast to the AndroidX Toolbar, so a framework Toolbar in the layout would fail the type
        // check.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.qa_personal_toolbar, "field 'mToolbar'", Toolbar.class);
        target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
        target.empty_view_no_service = Utils.findRequiredViewAsType(source, R.id.empty_view_no_service, "field 'empty_view_no_service'", EmptyLayout.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
        target.flNonPublic = Utils.findRequiredViewAsType(source, R.id.fl_non_public, "field 'flNonPublic'", FrameLayout.class);
        target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
        target.cl_head_container = Utils.findRequiredViewAsType(source, R.id.cl_head_container, "field 'cl_head_container'", ConstraintLayout.class);
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
        // Looked up with findRequiredView and no cast, so any View type is accepted; only its
        // presence is checked.
        target.iv_head_bg_view = Utils.findRequiredView(source, R.id.iv_head_bg_view, "field 'iv_head_bg_view'");
        // Bound as a plain RecyclerView; no adapter or layout manager is set here.
        target.userDesPicRecycler = Utils.findRequiredViewAsType(source, R.id.user_description_pic, "field 'userDesPicRecycler'", RecyclerView.class);
        target.content_info_layout = Utils.findRequiredViewAsType(source, R.id.content_info_layout, "field 'content_info_layout'", FrameLayout.class);
        // tv_follow, tv_letters and tv_edit each get a field and a debounced listener, following
        // the same pattern as ic_back.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_letters, "field 'tvLetters' and method 'onClick'");
        target.tvLetters = Utils.castView(view, R.id.tv_letters, "field 'tvLetters'", TextView.class);
        viewLetters = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each count view is clickable, and so is its matching *_name label bound further down, so
        // tapping either text reaches onClick.
        view = Utils.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount' and method 'onClick'");
        target.tvPraiseCount = Utils.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        viewPraiseCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount' and method 'onClick'");
        target.tvFollowCount = Utils.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
        viewFollowCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount' and method 'onClick'");
        target.tvFansCount = Utils.castView(view, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        viewFansCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pai_entrance, "field 'ivPaiEntrance' and method 'onClick'");
        target.ivPaiEntrance = Utils.castView(view, R.id.iv_pai_entrance, "field 'ivPaiEntrance'", ImageView.class);
        viewPaiEntrance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ic_black_back has no field on the target; it is kept only in viewBlackBack so its
        // listener can be attached and later detached.
        view = Utils.findRequiredView(source, R.id.ic_black_back, "method 'onClick'");
        viewBlackBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three *_name labels likewise exist here only for their listeners and have no target
        // field.
        view = Utils.findRequiredView(source, R.id.tv_praise_count_name, "method 'onClick'");
        viewPraiseCountName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_count_name, "method 'onClick'");
        viewFansCountName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_count_name, "method 'onClick'");
        viewFollowCountName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once. The null check turns a second call into IllegalStateException instead
     * of a NullPointerException on the cleared target.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaiUserDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which is what makes any later unbind call hit the check above.
        this.target = null;

        // Drops the activity's references to its views; activity code that reads these fields
        // afterwards gets null.
        target.mIndicator = null;
        target.mViewPager = null;
        target.mAppBarLayout = null;
        target.icBack = null;
        target.userIntroduction = null;
        target.mEmptyLayout = null;
        target.mEmptyLayoutContainer = null;
        target.personalHeadImg = null;
        target.personalName = null;
        target.vipImg = null;
        target.expandableText = null;
        target.detailTitle = null;
        target.mediaFocusIcon = null;
        target.mediaShareIcon = null;
        target.questionLayout = null;
        target.mToolbar = null;
        target.ll_title_container = null;
        target.empty_view_no_service = null;
        target.tvEmptyTitle = null;
        target.flNonPublic = null;
        target.rlViewPager = null;
        target.cl_head_container = null;
        target.ivHeadBg = null;
        target.ivHeadIcon = null;
        target.ctl = null;
        target.iv_head_bg_view = null;
        target.userDesPicRecycler = null;
        target.content_info_layout = null;
        target.tvFollow = null;
        target.tvLetters = null;
        target.tvEdit = null;
        target.tvPraiseCount = null;
        target.tvFollowCount = null;
        target.tvFansCount = null;
        target.ivPaiEntrance = null;

        // Removes listeners from all fourteen stored views, including the four without fields, so
        // none of them calls back into the activity.
        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewMediaShare.setOnClickListener(null);
        viewMediaShare = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewLetters.setOnClickListener(null);
        viewLetters = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewPraiseCount.setOnClickListener(null);
        viewPraiseCount = null;
        viewFollowCount.setOnClickListener(null);
        viewFollowCount = null;
        viewFansCount.setOnClickListener(null);
        viewFansCount = null;
        viewPaiEntrance.setOnClickListener(null);
        viewPaiEntrance = null;
        viewBlackBack.setOnClickListener(null);
        viewBlackBack = null;
        viewPraiseCountName.setOnClickListener(null);
        viewPraiseCountName = null;
        viewFansCountName.setOnClickListener(null);
        viewFansCountName = null;
        viewFollowCountName.setOnClickListener(null);
        viewFollowCountName = null;
    }
}
