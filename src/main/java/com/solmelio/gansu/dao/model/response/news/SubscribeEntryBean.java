/*
 * Plain holder for a title, a second title and an int type, set through the constructor or the
 * setters, with no parcel support.
 */
package com.solmelio.gansu.dao.model.response.news;

public class SubscribeEntryBean {
    private String title;
    private int type;
    private String secondTitle;

    /**
     * The arguments come in the order title, secondTitle, type, which differs from the field
     * order.
     */
    public SubscribeEntryBean(String title, String secondTitle, int type) {
        this.title = title;
        this.secondTitle = secondTitle;
        this.type = type;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
