/*
 * List-request parameters that filter by an int type, a keyword and a unit id. getMap turns the
 * three into string entries after the base list entries. writeToParcel and the Parcel constructor
 * move them in the fixed order type, keyword, unitId after the base fields.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：问政内容列表参数
 */
public class GetContentListParams extends BaseListParam {
    /**
     * Defaults to 0. getMap converts any nonzero value to its decimal string.
     */
    private int type;
    private String keyword;
    private String unitId;

    public GetContentListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** Type 0 (a search) and an absent keyword or unit are not sent: questions of every kind. */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // For example, type 3 puts "3", while type 0 puts a null value under "type". Negative
        // values are converted as well, so -1 gives "-1".
        this.map.put("type", type == 0 ? null : String.valueOf(type));
        this.map.put("keyword", keyword);
        this.map.put("unitId", unitId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order type, keyword, unitId here must match the three reads in the constructor
        // exactly.
        dest.writeInt(type);
        dest.writeString(keyword);
        dest.writeString(unitId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetContentListParams(Parcel in) {
        super(in);
        type = in.readInt();
        keyword = in.readString();
        // Third read, matching the third write. A null unitId written as null reads back as null.
        unitId = in.readString();
    }

    public static final Parcelable.Creator<GetContentListParams> CREATOR = new Parcelable.Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel source) {
            return new GetContentListParams(source);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };
}
