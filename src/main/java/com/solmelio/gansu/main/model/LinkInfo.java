/*
 * Plain holder for a link's title, URL and enabled flag, filled through the two-argument
 * constructor or the setters.
 */
package com.solmelio.gansu.main.model;

public class LinkInfo {
    private boolean enabled;
    private String title;
    private String url;

    /**
     * Leaves enabled false and title and url null. The two-argument constructor also leaves
     * enabled false.
     */
    public LinkInfo() {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LinkInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
