/*
 * Parameters naming another site. The class does not override getMap(), so otherSite is not added
 * to the request map here. The value is reachable through its getter and is carried through the
 * Parcel after the base state.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：其他站点信息参数
 */
public class OtherSiteParams extends BaseParam {
    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.otherSite);
    }

    /**
     * Reads otherSite right after super(in), the order writeToParcel uses.
     */
    protected OtherSiteParams(Parcel in) {
        super(in);
        this.otherSite = in.readString();
    }

    public static final Parcelable.Creator<OtherSiteParams> CREATOR = new Parcelable.Creator<OtherSiteParams>() {
        @Override
        public OtherSiteParams createFromParcel(Parcel source) {
            return new OtherSiteParams(source);
        }

        @Override
        public OtherSiteParams[] newArray(int size) {
            return new OtherSiteParams[size];
        }
    };
}
