/*
 * Carries one content id, which getMap adds under contentId after the base getMap call and which
 * is also readable through getContentId. The id is parcelled after the base fields and read back
 * in that position.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：收藏参数
 */
public class AddCollectParams extends BaseParam {
    private String contentId;

    public AddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The value is not checked, so an unset contentId becomes a null value under the key.
        map.put("contentId", contentId);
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

    /**
     * Reads contentId after super(in), the order writeToParcel wrote it in.
     */
    protected AddCollectParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<AddCollectParams> CREATOR = new Parcelable.Creator<AddCollectParams>() {
        @Override
        public AddCollectParams createFromParcel(Parcel source) {
            return new AddCollectParams(source);
        }

        @Override
        public AddCollectParams[] newArray(int size) {
            return new AddCollectParams[size];
        }
    };
}
