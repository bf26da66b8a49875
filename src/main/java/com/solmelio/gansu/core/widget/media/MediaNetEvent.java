package com.solmelio.gansu.core.widget.media;

/**
 * 播放状态通知：type 99 tells the news lists that the switch page closed the item with this id.
 */
public class MediaNetEvent {
    public int type;
    public String id;

    public MediaNetEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
