/*
 * A Parcelable record of a service entry with fifteen fields: twelve strings and three ints
 * (mListpattern, type and loginState). writeToParcel and the parcel constructor list the fields in
 * one shared order, so a new field must be added at the same place in both. Only mCarouselImg_s
 * and miniProgramHomePage have setters, so those two are the only fields that can be changed after
 * loading.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service of the service hall: a web page, a built-in function or a mini program.
 */
public class ServiceBean implements Parcelable {
    private String id;
    private String servicename;
    private String title;
    private String description;
    private String icon;
    private String mCoverImg_s;
    private String mCarouselImg_s;
    private int mListpattern;
    private int type;
    private String url;
    private String builtinCode;
    private String miniProgramId;
    private String miniProgramHomePage;
    private int loginState;
    private String createtime;

    /**
     * The no-argument constructor leaves every string null and every int at 0.
     */
    public ServiceBean() {
    }

    public String getId() {
        return id;
    }

    public String getServicename() {
        return servicename;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    /**
     * This is one of the two setters; the new value is parceled like any other field, so the
     * change survives being passed through a parcel.
     */
    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    /**
     * Like the carousel setter, this changes a value that writeToParcel then carries along.
     */
    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public int getLoginState() {
        return loginState;
    }

    /**
     * Returns createtime as the raw string; no date parsing happens here.
     */
    public String getCreatetime() {
        return createtime;
    }

    protected ServiceBean(Parcel in) {
        this.id = in.readString();
        this.servicename = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCarouselImg_s = in.readString();
        // The three ints sit at positions eight, nine and fourteen of the fifteen-field sequence;
        // a readInt against a string slot would desync every later field, so both methods must
        // stay aligned.
        this.mListpattern = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.builtinCode = in.readString();
        this.miniProgramId = in.readString();
        this.miniProgramHomePage = in.readString();
        this.loginState = in.readInt();
        this.createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.servicename);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCarouselImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.builtinCode);
        dest.writeString(this.miniProgramId);
        dest.writeString(this.miniProgramHomePage);
        dest.writeInt(this.loginState);
        dest.writeString(this.createtime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<ServiceBean> CREATOR = new Parcelable.Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
