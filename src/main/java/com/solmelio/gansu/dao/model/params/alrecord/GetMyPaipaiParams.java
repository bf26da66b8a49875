/*
 * List-request parameters for the user's own Paipai items, adding a mediaId and an optional search
 * keyword to the paging data of the base list class. Both fields are parcelled after the base
 * data, in the same order on write and read.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：我的拍拍列表参数
 */
public class GetMyPaipaiParams extends BaseListParam {
    private String mediaId;
    private String keyword;

    public GetMyPaipaiParams() {
    }

    /**
     * The keyword key is added only when TextUtils.isEmpty is false, so a null or empty keyword
     * leaves the key out. mediaId is always put, even when null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.keyword);
    }

    /**
     * super(in) consumes the base list data first, then mediaId and keyword are read in the order
     * writeToParcel wrote them.
     */
    protected GetMyPaipaiParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<GetMyPaipaiParams> CREATOR = new Parcelable.Creator<GetMyPaipaiParams>() {
        @Override
        public GetMyPaipaiParams createFromParcel(Parcel source) {
            return new GetMyPaipaiParams(source);
        }

        @Override
        public GetMyPaipaiParams[] newArray(int size) {
            return new GetMyPaipaiParams[size];
        }
    };
}
