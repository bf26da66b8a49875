/*
 * Carries the content id needed to finish a live broadcast, both as a request map entry and across
 * a Parcel. getMap adds contentId to the inherited map after the base version runs. The Parcel
 * constructor reads the base state and then the one string, in the order writeToParcel writes
 * them.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class FinishLiveParams extends BaseParam{
    private String contentId;// 稿件id
    public String getContentId() {
        return contentId;
    }
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null contentId is stored as a null value rather than being skipped.
        map.put("contentId",contentId);
        return map;
    }
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    public static final Parcelable.Creator<FinishLiveParams> CREATOR = new Parcelable.Creator<FinishLiveParams>() {
        @Override
        public FinishLiveParams createFromParcel(Parcel source) {
            return new FinishLiveParams(source);
        }

        @Override
        public FinishLiveParams[] newArray(int size) {
            return new FinishLiveParams[size];
        }
    };

    public FinishLiveParams() {
    }

    protected FinishLiveParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }
}
