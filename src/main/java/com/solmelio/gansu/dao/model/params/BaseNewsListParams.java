/*
 * Carries paging, a pull-refresh flag, a JSON path and a version number for list requests, on top
 * of the shared base parameters. Only pageNum and pageSize go into the query map; the other three
 * fields are reached only through the accessors and the Parcel. The CREATOR rebuilds an instance
 * through the Parcel constructor, which reads the fields in the order writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

public class BaseNewsListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    /**
     * Defaults to true, so a new instance counts as a pull refresh until setPullRefresh(false) is
     * called.
     */
    private boolean isPullRefresh = true;
    private String jsonPath;
    private long version;

    public BaseNewsListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Unlike BaseListParam, no default page size is applied here, so an unset pageSize is sent
        // as "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public void setVersion(long version) {
        this.version = version;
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
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
    }

    protected BaseNewsListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.isPullRefresh = in.readByte() != 0;
        this.jsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Creator<BaseNewsListParams> CREATOR = new Creator<BaseNewsListParams>() {
        @Override
        public BaseNewsListParams createFromParcel(Parcel source) {
            return new BaseNewsListParams(source);
        }

        @Override
        public BaseNewsListParams[] newArray(int size) {
            return new BaseNewsListParams[size];
        }
    };
}
