/*
 * A Parcelable record of one service with id, code and name strings, a nested list of RuleBean and
 * a boolean selsect that callers can toggle. The list is parceled by writeTypedList and rebuilt
 * through RuleBean.CREATOR, and the boolean travels as a single byte.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaServiceBean implements Parcelable {
    private String id;
    private String code;
    private String name;
    private List<RuleBean> rule;
    private boolean selsect;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public boolean isSelsect() {
        return selsect;
    }

    public void setSelsect(boolean selsect) {
        this.selsect = selsect;
    }

    protected MediaServiceBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        // Must sit between name and the boolean byte, matching writeToParcel; a null rule list
        // comes back as null.
        this.rule = in.createTypedArrayList(RuleBean.CREATOR);
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0, so true
        // round-trips as true.
        this.selsect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeTypedList(this.rule);
        dest.writeByte(this.selsect ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaServiceBean> CREATOR = new Parcelable.Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel source) {
            return new MediaServiceBean(source);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
