/*
 * Binds the views of a LiveAppointmentFragment layout into the fragment's fields and wires its
 * click handling with ButterKnife's lookup helpers. The constructor looks up each id in the given
 * root view and casts it to the field's type where one is named. For six views it also installs a
 * debouncing listener that forwards the click to the fragment's single click(View) method. Those
 * six views are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind works once: it nulls every bound fragment field and every listener reference.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;

public class LiveAppointmentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private LiveAppointmentFragment target;

    /**
     * These six fields hold the views that carry click listeners, kept only so unbind can clear
     * the listeners and drop the references.
     */
    private View appointmentView;
    private View videoShareView;
    private View shareView;
    private View sharePosterView;
    private View backView;
    private View castView;

    @UiThread
    public LiveAppointmentFragment_ViewBinding(LiveAppointmentFragment target, View view) {
        this.target = target;

        target.tv_live_title = Utils.findRequiredViewAsType(view, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        // findRequiredView throws if the id is absent from the layout, so every view bound here
        // must exist in the inflated layout; the description string is what appears in that error.
        View view1 = Utils.findRequiredView(view, R.id.tv_appointment, "field 'tv_appointment' and method 'click'");
        target.tv_appointment = Utils.castView(view1, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
        appointmentView = view1;
        // Every clickable view forwards to the same target.click(view), so that method has to tell
        // the sources apart by the view it receives; the debouncing base class filters rapid
        // repeat clicks before doClick runs.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.tv_start_time = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);

        target.tvVideoTitle = Utils.findRequiredViewAsType(view, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
        target.layout_top_live = Utils.findRequiredView(view, R.id.layout_top_live, "field 'layout_top_live'");
        View view2 = Utils.findRequiredView(view, R.id.iv_video_share, "field 'iv_video_share' and method 'click'");
        target.iv_video_share = Utils.castView(view2, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
        videoShareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The layout id video_view is bound to the field videoPlayer and cast to the custom player
        // type, so the layout element must be that type or the cast fails.
        target.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoPlayer'",PdmiVideoPlayer.class);
        target.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ll_parent = Utils.findRequiredView(view, R.id.ll_parent, "field 'll_parent'");
        target.view_line_top = Utils.findRequiredView(view, R.id.view_line_top, "field 'view_line_top'");

        View view3 = Utils.findRequiredView(view, R.id.tv_share, "field 'tv_share' and method 'click'");
        // tv_share and tv_share_poster are stored as plain View with no cast, so any view type in
        // the layout works for them.
        target.tv_share = view3;
        shareView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                target.click(view7);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_share_poster, "field 'tv_share_poster' and method 'click'");
        target.tv_share_poster = view4;
        sharePosterView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.click(view5);
            }
        });
        target.horizonal_divider = Utils.findRequiredView(view, R.id.horizonal_divider, "field 'horizonal_divider'");
        View view5 = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'click'");
        target.iv_back = Utils.castView(view5, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view10) {
                target.click(view10);
            }
        });
        target.tv_channel_name = Utils.findRequiredView(view, R.id.tv_channel_name, "field 'tv_channel_name'");
        target.ll_magic_indicator = Utils.findRequiredView(view, R.id.ll_magic_indicator, "field 'll_magic_indicator'");
        // Layout id iv_cast feeds the field ivTVCast; the names differ, so renaming either side
        // means updating both.
        View view6 = Utils.findRequiredView(view, R.id.iv_cast, "field 'ivTVCast' and method 'click'");
        target.ivTVCast = Utils.castView(view6, R.id.iv_cast, "field 'ivTVCast'", ImageView.class);
        castView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        target.tv_multi_title = Utils.findRequiredViewAsType(view, R.id.tv_multi_title, "field 'tv_multi_title'", TextView.class);
        target.multiRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_multi, "field 'multiRecyclerView'", RecyclerView.class);

        target.fl_container = Utils.findRequiredViewAsType(view, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveAppointmentFragment target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_live_title = null;
        target.tv_appointment = null;
        target.tv_start_time = null;
        target.tv_content = null;
        target.tvVideoTitle = null;
        target.layout_top_live = null;
        target.iv_video_share = null;
        target.videoPlayer = null;
        target.ivImg = null;
        target.ll_parent = null;
        target.view_line_top = null;
        target.tv_share = null;
        target.tv_share_poster = null;
        target.horizonal_divider = null;
        target.iv_back = null;
        target.tv_channel_name = null;
        target.ll_magic_indicator = null;
        target.ivTVCast = null;
        target.tv_multi_title = null;
        target.multiRecyclerView = null;
        target.fl_container = null;

        // Removing each listener breaks the path from the views back to the fragment, which the
        // anonymous listener classes hold, before the local references are dropped.
        appointmentView.setOnClickListener(null);
        appointmentView = null;
        videoShareView.setOnClickListener(null);
        videoShareView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        sharePosterView.setOnClickListener(null);
        sharePosterView = null;
        backView.setOnClickListener(null);
        backView = null;
        castView.setOnClickListener(null);
        castView = null;
    }
}
