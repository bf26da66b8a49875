/*
 * Wires the view fields of a MediaFragment to views found by id in the source tree, and sends
 * clicks on the recommend-more, other_tv and register views to its onViewClicked through
 * debouncing listeners. A lookup throws, naming the field, when its id is absent or the view has
 * the wrong type. unbind clears each field and listener set here and may run once; a second call
 * throws IllegalStateException.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MediaFragment_ViewBinding implements Unbinder {

    private MediaFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the fragment fields
     * are cleared.
     */
    private View recommendMoreView;

    private View otherTvView;

    private View registerView;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found once and then used both for the typed field and for the click listener.
        View recommendMore = Utils.findRequiredView(source, R.id.recommend_more, "field 'recommendMore' and method 'onViewClicked'");
        target.recommendMore = Utils.castView(recommendMore, R.id.recommend_more, "field 'recommendMore'", TextView.class);
        recommendMoreView = recommendMore;
        // Calls onViewClicked through ButterKnife's debouncing listener, which filters rapid
        // repeated clicks.
        recommendMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewpagerRecommend = Utils.findRequiredViewAsType(source, R.id.viewpager_recommend, "field 'viewpagerRecommend'", ViewPager.class);
        target.indicatorSubscribeRecommend = Utils.findRequiredViewAsType(source, R.id.indicator_subscribe_recommend, "field 'indicatorSubscribeRecommend'", MagicIndicator.class);
        target.rl_top_more = Utils.findRequiredViewAsType(source, R.id.rl_top_more, "field 'rl_top_more'", RelativeLayout.class);
        target.mediaIndicator = Utils.findRequiredViewAsType(source, R.id.media_indicator, "field 'mediaIndicator'", MagicIndicator.class);
        target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.news_viewPager, "field 'newsViewPager'", ViewPager.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.singView = Utils.findRequiredView(source, R.id.singView, "field 'singView'");
        View otherTv = Utils.findRequiredView(source, R.id.other_tv, "field 'other_tv' and method 'onViewClicked'");
        target.other_tv = Utils.castView(otherTv, R.id.other_tv, "field 'other_tv'", TextView.class);
        otherTvView = otherTv;
        otherTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.other_media = Utils.findRequiredViewAsType(source, R.id.other_media, "field 'other_media'", GridView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        View register = Utils.findRequiredView(source, R.id.iv_media_register, "field 'iv_media_register' and method 'onViewClicked'");
        // Assigned uncast because the fragment declares this field as a plain View.
        target.iv_media_register = register;
        registerView = register;
        register.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        MediaFragment target = this.target;
        // target is read and nulled before anything else, so a second unbind fails straight away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recommendMore = null;
        target.refreshLayout = null;
        target.viewpagerRecommend = null;
        target.indicatorSubscribeRecommend = null;
        target.rl_top_more = null;
        target.mediaIndicator = null;
        target.newsViewPager = null;
        target.appBar = null;
        target.singView = null;
        target.other_tv = null;
        target.other_media = null;
        target.line = null;
        target.iv_media_register = null;
        target.banner = null;

        // Removing the listeners means the views no longer hold callbacks into the fragment after
        // unbinding.
        recommendMoreView.setOnClickListener(null);
        recommendMoreView = null;

        otherTvView.setOnClickListener(null);
        otherTvView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }

}
