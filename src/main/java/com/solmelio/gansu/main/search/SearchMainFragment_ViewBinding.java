/*
 * Fills in SearchMainFragment's view fields from its root view and clears them again. The
 * constructor looks up each id in source and fails at once if a view is missing or has the wrong
 * type. unbind sets the same fields back to null and can only run once.
 */
package com.solmelio.gansu.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.SearchFilterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchMainFragment_ViewBinding implements Unbinder {

    /**
     * Not null from the constructor until unbind, which uses it to detect a second call.
     */
    private SearchMainFragment target ;

    @UiThread
    public SearchMainFragment_ViewBinding(SearchMainFragment target, View source){
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name appears in that error.
        target .magicIndicatorSearch = Utils.findRequiredViewAsType(source, R.id.magic_indicator_search, "field \'magicIndicatorSearch\'",MagicIndicator.class);
        target .addChannelIv = Utils.findRequiredViewAsType(source, R.id.add_channel_iv, "field \'addChannelIv\'",ImageView.class);
        target .viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
        target .emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field \'emptyView\'",EmptyLayout.class);
        target .tv_relativity = Utils.findRequiredViewAsType(source, R.id.tv_relativity, "field \'tv_relativity\'",TextView.class);
        target .tv_about_time = Utils.findRequiredViewAsType(source, R.id.tv_about_time, "field \'tv_about_time\'",TextView.class);
        target .search_about = Utils.findRequiredViewAsType(source, R.id.search_about, "field 'search_about'", SearchFilterView.class);
        target .iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
        target .ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        // The last two fields are plain Views, so they are looked up without a type check.
        target .view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target .ll_search = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMainFragment target = this.target ;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so any later unbind call hits the
        // check above.
        this.target = null;
        target.magicIndicatorSearch = null;
        target.addChannelIv = null;
        target.viewPager = null;
        target.emptyView = null;
        target.tv_relativity = null;
        target.tv_about_time = null;
        target.search_about = null;
        target.iv_filter = null;
        target.ll_filter = null;
        target.view = null;
        target.ll_search = null;
    }
}
