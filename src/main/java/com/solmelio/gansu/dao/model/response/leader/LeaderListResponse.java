/*
 * Wraps one page of LeaderBean records with paging counters, on top of the fields and parcel
 * handling of BaseResponse. Writing calls the superclass first and then appends total, pageSize,
 * pageNum, pages and the list; the Parcel constructor lets super(in) read the superclass part and
 * then reads the same four ints and the list in that order.
 */
package com.solmelio.gansu.dao.model.response.leader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LeaderListResponse extends BaseResponse {
    private int total;
    private int pageSize;
    private int pageNum;
    private int pages;

    private List<LeaderBean> list;

    public LeaderListResponse() {
    }

    public List<LeaderBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<LeaderBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor lets super(in) consume the base part
        // before it reads these ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        // Each element is written through its own writeToParcel; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.list);
    }

    protected LeaderListResponse(Parcel in) {
        super(in);
        this.total = in.readInt();
        this.pageSize = in.readInt();
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        // Builds a new ArrayList, rebuilding each element with LeaderBean.CREATOR.
        this.list = in.createTypedArrayList(LeaderBean.CREATOR);
    }

    public static final Parcelable.Creator<LeaderListResponse> CREATOR = new Parcelable.Creator<LeaderListResponse>() {
        @Override
        public LeaderListResponse createFromParcel(Parcel source) {
            return new LeaderListResponse(source);
        }

        @Override
        public LeaderListResponse[] newArray(int size) {
            return new LeaderListResponse[size];
        }
    };
}
