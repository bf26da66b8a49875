/*
 * Describes a page for the in-app web view and carries it between components as a Parcelable. type
 * and title are fixed at construction, and only url can change later. writeToParcel writes type,
 * title and url in that order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Page opened in the app's web view. type picks the title bar and back behaviour of the page.
 */
public class WebBean implements Parcelable {

    private int type;

    private String title;

    private String url;

    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is the only mutator: type and title cannot change after construction.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    protected WebBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<WebBean> CREATOR = new Parcelable.Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel source) {
            return new WebBean(source);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
