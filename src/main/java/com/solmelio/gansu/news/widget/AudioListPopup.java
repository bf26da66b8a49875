/*
 * Wraps a full-window PopupWindow that shows the caller's adapter in a RecyclerView, anchored at
 * the bottom of the screen. The popup closes on an outside touch, on a tap on the bottom text or
 * the root view, or through hidePopup. release dismisses it and drops the popup, view and adapter
 * references, after which show does nothing.
 */
package com.solmelio.gansu.news.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.AudioPopListAdapter;

public class AudioListPopup {
    private PopupWindow popupWindow;
    private Activity activity;
    private int layoutId;
    private View contentView;
    private AudioPopListAdapter adapter;

    public AudioListPopup(Activity activity, int layoutId, int width, AudioPopListAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
        this.layoutId = layoutId;
        contentView = View.inflate(activity, layoutId, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView audio_list_pop_rv = contentView.findViewById(R.id.rcv_audio_list);
        audio_list_pop_rv.setLayoutManager(new LinearLayoutManager(activity));
        audio_list_pop_rv.setAdapter(adapter);
        //设置弹窗动画
        this.popupWindow.setAnimationStyle(R.style.pop_animation);
        //设置popupWindow透明度
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击弹窗之外的裁剪和事件分发
        this.popupWindow.setOutsideTouchable(true);
        //设置可以获取焦点和触摸
        this.popupWindow.setTouchable(true);
        //弹窗关闭监听
        popupWindow.setOnDismissListener(this::hidePopup);
        // Both tap targets close the popup. The dismiss listener then calls hidePopup a second
        // time, which does nothing because the window is no longer showing.
        contentView.findViewById(R.id.tv_pop_bottom).setOnClickListener((View v) -> {
            if (popupWindow != null) hidePopup();
        });

        contentView.findViewById(R.id.root_view).setOnClickListener((View v) -> {
            if (popupWindow != null) hidePopup();
        });
    }

    public void release() {
        // hidePopup returns true whenever the popup object exists, showing or not, so the first
        // release always drops it; a later release finds it null and leaves it null.
        if (hidePopup()) popupWindow = null;
        contentView = null;
        adapter = null;
    }

    public boolean hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Reports whether a popup object exists, not whether one was just dismissed.
        return popupWindow != null;
    }

    public void show(View view) {
        if (popupWindow != null)
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Refreshes the list on every show, so data changed while the popup was hidden appears;
        // after release both steps are skipped.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
