/*
 * Carries the paging fields of a list reply and moves them through a Parcel after the base fields.
 * The Parcel constructor, writeToParcel and readFromParcel must all use the same order: pageNum,
 * pageSize, pages, total.
 */
package com.solmelio.gansu.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging fields of a list reply. Subclasses parcel their list after these.
 */
public class BaseListResponse extends BaseResponse {
    /**
     * Page number and size as the server sent them; the setters let callers fill these without a
     * server reply.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Page count and item total.
     */
    private int pages;
    private int total;

    public BaseListResponse() {
    }

    protected BaseListResponse(Parcel in) {
        // Base fields come first, matching writeToParcel.
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        total = in.readInt();
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then the four ints in the fixed order that both readers expect.
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeInt(pages);
        dest.writeInt(total);
    }

    /**
     * Refills an existing object from a Parcel in the same order as the constructor, rather than
     * building a new one.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        total = in.readInt();
    }

    /**
     * Builds a plain BaseListResponse, so a subclass needs its own CREATOR for its list to survive
     * parceling.
     */
    public static final Parcelable.Creator<BaseListResponse> CREATOR = new Parcelable.Creator<BaseListResponse>() {
        @Override
        public BaseListResponse createFromParcel(Parcel source) {
            return new BaseListResponse(source);
        }

        @Override
        public BaseListResponse[] newArray(int size) {
            return new BaseListResponse[size];
        }
    };
}
