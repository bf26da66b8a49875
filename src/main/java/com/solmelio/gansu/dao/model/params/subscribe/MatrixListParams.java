/*
 * List parameters with a keyword and two integer filters that are added to the request map only
 * when set, plus a json string that getMap does not send and that callers read through getJson.
 * writeToParcel and the Parcel constructor carry json, keyword, contentType and roomType after the
 * base list state, in that order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 矩阵列表；json 不为空时直接取该json地址
 */
public class MatrixListParams extends BaseListParam {
    private String json;
    private String keyword;
    private int contentType;
    private int roomType;

    public String getJson() {
        return json;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or empty keyword is left out rather than sent as blank.
        if (!TextUtils.isEmpty(this.keyword)) {
            this.map.put("keyword", this.keyword);
        }
        // Zero counts as unset: with contentType 3 and roomType 0, only "contentType" = "3" is
        // added and roomType is omitted.
        if (0 != this.contentType) {
            this.map.put("contentType", String.valueOf(this.contentType));
        }
        if (0 != this.roomType) {
            this.map.put("roomType", String.valueOf(this.roomType));
        }
        return this.map;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.json);
        dest.writeString(this.keyword);
        dest.writeInt(this.contentType);
        dest.writeInt(this.roomType);
    }

    public MatrixListParams() {
    }

    /**
     * Reads the strings and then the ints in the write order; the two ints must also stay in
     * contentType, roomType order or their values swap.
     */
    protected MatrixListParams(Parcel in) {
        super(in);
        this.json = in.readString();
        this.keyword = in.readString();
        this.contentType = in.readInt();
        this.roomType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatrixListParams> CREATOR = new Creator<MatrixListParams>() {
        @Override
        public MatrixListParams createFromParcel(Parcel source) {
            return new MatrixListParams(source);
        }

        @Override
        public MatrixListParams[] newArray(int size) {
            return new MatrixListParams[size];
        }
    };
}
