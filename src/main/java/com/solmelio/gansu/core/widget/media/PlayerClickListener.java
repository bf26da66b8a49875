/*
 * Actions from list players, each given the current item; PdmiRadioPlayer calls onPlayStart and
 * onPlayPause as its state changes.
 */
package com.solmelio.gansu.core.widget.media;

/**
 * 列表播放器的操作回调：上一条、下一条、开始、暂停与关闭，参数为当前播放项
 */
public abstract class PlayerClickListener<T> {

    public abstract void onNext(T item);

    public abstract void onPrevious(T item);

    public abstract void onPlayStart(T item);

    public abstract void onPlayPause(T item);

    /** 播放器关闭；默认不处理 */
    public void onClose(T item) {
    }
}
