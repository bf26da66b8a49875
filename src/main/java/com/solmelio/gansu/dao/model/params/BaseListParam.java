/*
 * Adds paging to the shared request parameters: getMap extends the base query map with pageNum and
 * pageSize, and parceling appends these two ints after the base fields. It has no CREATOR of its
 * own, so subclasses such as CommonListParams provide one that calls the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;

import java.util.HashMap;

@SuppressLint("ParcelCreator")
public class BaseListParam extends BaseParam {

    public int pageNum;

    public int pageSize;

    public BaseListParam() {
        super();
    }


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("pageNum", String.valueOf(pageNum));
        // A pageSize of zero or less is replaced by 10 and stored back into the field, so later
        // getPageSize calls also return 10; pageNum is sent as it is, including 0.
        if (pageSize <= 0) {
            pageSize = 10;
        }
        this.map.put("pageSize", String.valueOf(pageSize));

        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        pageNum = source.readInt();
        pageSize = source.readInt();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected BaseListParam(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

}
