/*
 * Holds seven float settings for the watermark, with getters only and no setters or constructor
 * that takes values. An instance that is never filled reports 0 for each value. Unlike its
 * neighbours, the class is not Parcelable.
 */
package com.solmelio.gansu.dao.model.response.live;

/**
 * Place of the watermark over the video, read from the widgetCfg json text.
 */
public class WidgetCfgDTO {
    private float ratioWidth;
    private float ratioHeight;
    private float logoWidth;
    private float logoHeight;
    private float top;
    private float left;
    private float rotate;

    public float getRatioWidth() {
        return ratioWidth;
    }

    public float getRatioHeight() {
        return ratioHeight;
    }

    public float getLogoWidth() {
        return logoWidth;
    }

    public float getLogoHeight() {
        return logoHeight;
    }

    public float getTop() {
        return top;
    }

    public float getLeft() {
        return left;
    }

    public float getRotate() {
        return rotate;
    }
}
