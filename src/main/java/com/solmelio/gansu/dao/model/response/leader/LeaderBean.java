/*
 * Holds one record of six strings and carries it across Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor share a fixed sequence (leaderName,
 * leaderIcon, administrativeLevel, detailUrl, code, introduction) that differs from the
 * declaration order of the fields, so the two methods must be edited together. CREATOR rebuilds
 * single instances and sized arrays, and LeaderListResponse uses it to read back its list.
 */
package com.solmelio.gansu.dao.model.response.leader;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderBean implements Parcelable {
    private String code;
    private String administrativeLevel;
    private String detailUrl;
    private String introduction;
    private String leaderIcon;
    private String leaderName;

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getCode() {
        return code;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setAdministrativeLevel(String administrativeLevel) {
        this.administrativeLevel = administrativeLevel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLeaderIcon(String leaderIcon) {
        this.leaderIcon = leaderIcon;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public LeaderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.leaderName);
        dest.writeString(this.leaderIcon);
        dest.writeString(this.administrativeLevel);
        dest.writeString(this.detailUrl);
        dest.writeString(this.code);
        dest.writeString(this.introduction);
    }

    /**
     * Reads in the write order, not the declaration order above; null strings survive the round
     * trip because writeString and readString both handle null.
     */
    protected LeaderBean(Parcel in) {
        this.leaderName = in.readString();
        this.leaderIcon = in.readString();
        this.administrativeLevel = in.readString();
        this.detailUrl = in.readString();
        this.code = in.readString();
        this.introduction = in.readString();
    }

    public static final Creator<LeaderBean> CREATOR = new Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel source) {
            return new LeaderBean(source);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };
}
