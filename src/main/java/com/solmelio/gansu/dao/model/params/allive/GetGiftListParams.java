/*
 * Describes a paged gift-list request made of a page number, a page size and a free-gift filter.
 * getMap emits these as strings, and writeToParcel and the Parcel constructor move them through a
 * Parcel. Both parcel directions handle the base fields first, then pageNum, pageSize and isFree.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetGiftListParams extends BaseListParam{
    /**
     * These fields back the overridden page accessors below, and the map entries and the two ints
     * parceled here are taken from them.
     */
    private int pageNum;
    private int pageSize;
    private String isFree;

    public String getIsFree() {
        return isFree;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Ints are converted with String.valueOf, so a page that was never set gives "0".
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        //免费礼物(0:否,1:是)
        if(TextUtils.isEmpty(isFree)){
            map.put("isFree","");
        }else {
            map.put("isFree",isFree);
        }

        return map;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static final Parcelable.Creator<GetGiftListParams> CREATOR = new Parcelable.Creator<GetGiftListParams>() {
        @Override
        public GetGiftListParams createFromParcel(Parcel source) {
            return new GetGiftListParams(source);
        }

        @Override
        public GetGiftListParams[] newArray(int size) {
            return new GetGiftListParams[size];
        }
    };

    public GetGiftListParams() {
    }

    protected GetGiftListParams(Parcel in) {
        super(in);
        // Two readInt calls and then readString, matching the writeInt, writeInt, writeString
        // order in writeToParcel.
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.isFree = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.isFree);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
