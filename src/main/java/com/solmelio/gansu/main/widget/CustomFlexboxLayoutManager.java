/*
 * Caps a flexbox layout at maxLines rows while the limit is on. Each read of the flex lines trims
 * the extra rows from the list. The first read after a reset also tells the listener whether rows
 * were cut (VISIBLE) or not (GONE), and another notice needs resetNotified first.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.view.View;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class CustomFlexboxLayoutManager extends FlexboxLayoutManager {

    private boolean limitEnabled;
    private int maxLines;
    /**
     * Set after the first notification and cleared only by resetNotified; turning the limit on or
     * off does not clear it.
     */
    private boolean notified = false;
    public boolean isLimitEnabled() {
        return limitEnabled;
    }

    // 定义一个可见性改变通知接口
    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    // 重置 notified 状态
    public void resetNotified() {
        notified = false;
    }

    private VisibilityListener visibilityListener;  // 可见性监听器


    public CustomFlexboxLayoutManager(Context context, int maxLines) {
        super(context);
        this.maxLines = maxLines;
    }

    // 设置可见性监听器
    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    // 动态更新就否限制
    public void setLimitEnabled(boolean limitEnabled) {
        this.limitEnabled = limitEnabled;
    }

    /**
     * With maxLines 2 and five lines, the listener gets VISIBLE, indices 2 to 4 are removed in
     * place from the superclass's list and two lines are returned. A maxLines of 0 disables the
     * cap and reports GONE.
     */
    @Override
    public List<FlexLine> getFlexLinesInternal() {
        if (!isLimitEnabled()) {
            // 如果限制关闭，直接返回原始行列表
            return super.getFlexLinesInternal();
        }
        List<FlexLine> lines = super.getFlexLinesInternal();
        int totalLines = lines.size();

        // 如果 visibilityListener 不为空，且未发送通知
        if (visibilityListener != null && !notified) {
            int visibility = (maxLines > 0 && totalLines > maxLines) ? View.VISIBLE : View.GONE;
            visibilityListener.onVisibilityChanged(visibility);  // 通知可见性变化
            notified = true;  // 确保只通知一次
        }
        if (maxLines > 0 && totalLines > maxLines) {
            // 丢弃额外的行
            lines.subList(maxLines, totalLines).clear();
            return lines;
        } else {
            // 如果没有超过限制，返回原始行
            return super.getFlexLinesInternal();
        }
    }

    @Override
    public int getMaxLine() {
        // 获取原始的最大行数
        return super.getMaxLine();
    }
}
