package com.solmelio.gansu.dao.model.others;

/**
 * A video tapped in the article page: its url, poster and box in the page (dp; 0 when unknown).
 */
public class VideoSingleBean {

    private String url;

    private String poster;

    private float x;

    private float y;

    private float w;

    private float h;

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }
}
