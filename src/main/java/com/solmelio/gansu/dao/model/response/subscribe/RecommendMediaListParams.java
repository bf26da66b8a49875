/*
 * Request parameters for a recommended media list, turned into a string map and parcelable so they
 * can be handed between components. getMap adds code, color and page size to the map from
 * BaseParam, plus the page number when the home flag is set. The parcel writes the base part, then
 * code, color, page number, page size and the home flag.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class RecommendMediaListParams extends BaseParam implements Parcelable {
    private int pageNum;
    private String code;
    private String color;
    private int pageSize;
    /**
     * False unless setHomeMedia(true) is called; the constructor sets it explicitly, and the
     * parcel carries it as a byte.
     */
    private boolean isHomeMedia;

    public RecommendMediaListParams() {
        this.isHomeMedia = false;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    @Override
    public HashMap<String, String> getMap() {
        // map is the field inherited from BaseParam. put replaces an earlier value for the same
        // key, and a null code or color is stored as a null value. Example: code "a", pageNum 2,
        // pageSize 20 and isHomeMedia false put code, color and pageSize "20", with no pageNum key
        // added.
        map = super.getMap();
        map.put("code", code);
        map.put("color", color);
        // pageNum is only sent for the home media list
        if (isHomeMedia) {
            // Numbers become strings by concatenation with an empty string, so pageNum 2 is sent
            // as "2".
            map.put("pageNum", pageNum + "");
        }
        map.put("pageSize", pageSize + "");

        return super.getMap();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isHomeMedia() {
        return isHomeMedia;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHomeMedia(boolean homeMedia) {
        isHomeMedia = homeMedia;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base part first; the Parcel constructor reads code, color, pageNum, pageSize and the flag
     * byte in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.code);
        dest.writeString(this.color);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeByte(this.isHomeMedia ? (byte) 1 : (byte) 0);
    }

    protected RecommendMediaListParams(Parcel in) {
        super(in);

        this.code = in.readString();
        this.color = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 written above.
        this.isHomeMedia = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecommendMediaListParams> CREATOR = new Parcelable.Creator<RecommendMediaListParams>() {
        @Override
        public RecommendMediaListParams createFromParcel(Parcel source) {
            return new RecommendMediaListParams(source);
        }

        @Override
        public RecommendMediaListParams[] newArray(int size) {
            return new RecommendMediaListParams[size];
        }
    };

}
