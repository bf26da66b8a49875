/*
 * Holds one page of news items along with its paging counters, a version, a save time and a source
 * marker. The object can be cloned, sent through a Parcel and changed in place. filterNewsHomeList
 * and getHotHeaderList both split the same list by NewsItemBean.isHotHeader. The first changes the
 * stored list itself; the second returns matches in a new list and leaves the stored list alone.
 * writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线资讯内容结果model
 */
public class NewsContentResult extends BaseResponse implements Cloneable {

    /**
     * 分页数据
     */
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    /**
     * json资讯列表传输预设数
     */
    private int jsonPresetSize;
    private long version;
    private List<NewsItemBean> list;
    private long saveTime;

    /**
     * 来源类型 1本地，2网络 3混合
     */
    private int sourceType;
    public static final int SOURCE_TYPE_LOCAL = 1;
    public static final int SOURCE_TYPE_NET = 2;
    public static final int SOURCE_TYPE_MIX = 3;

    public NewsContentResult() {
    }

    /**
     * If the superclass throws CloneNotSupportedException, a new empty instance is returned
     * instead, so the caller still gets an object but loses all page data. The result is typed as
     * Object and needs a cast.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            o = new NewsContentResult();
        }
        return o;
    }

    /**
     * 过滤热点头条的新闻标题数据
     */
    public List<NewsItemBean> filterNewsHomeList() {
        // On API 24 and above, hot-header items are removed from the stored list itself, so anyone
        // else holding the same list sees the change. Below that, Collection.removeIf is not
        // available, so the field is replaced with whatever ListUtils.filter returns for the same
        // predicate. A null list is returned as null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (list != null) list.removeIf(NewsItemBean::isHotHeader);
        } else {
            if (list != null) list = ListUtils.filter(list, NewsItemBean::isHotHeader);
        }
        return list;
    }

    /**
     * 获取当前列表的热点头条数据
     */
    public List<NewsItemBean> getHotHeaderList() {
        // Builds a fresh list that callers may change freely. On API 24 and above,
        // filterNewsHomeList removes hot-header items from the stored list, so call this method
        // first if both results are needed.
        ArrayList<NewsItemBean> hotList = new ArrayList<>();
        if (list != null) {
            for (NewsItemBean itemBean : list) {
                if (itemBean.isHotHeader()) hotList.add(itemBean);
            }
        }
        return hotList;
    }

    public int getJsonPresetSize() {
        return jsonPresetSize;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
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

    public long getSaveTime() {
        return saveTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getTotal() {
        return total;
    }

    public long getVersion() {
        return version;
    }

    public void setJsonPresetSize(int jsonPresetSize) {
        this.jsonPresetSize = jsonPresetSize;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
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

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setVoteTypeLoading() {
        // Does nothing when the list is null. Otherwise each item is checked in turn, and an item
        // with content type 8 skips the card check through continue.
        if (list == null) return;
        for (NewsItemBean itemBean : list) {

            // 主题投票数据还原
            if (itemBean.getContentType() == 8
                    && itemBean.getArticleBean() != null) {
                itemBean.getArticleBean().setLoadingData(true);
                continue;
            }

            // UI卡片中的投票卡片
            if (itemBean.getContentType() == 20
                    && itemBean.getStyleCardBean() != null
                    && itemBean.getStyleCardBean().getCardType() == 12) {
                // Only items with content type 20 whose style card has card type 12 are flagged.
                // Items whose bean is null are passed over without error.
                itemBean.getStyleCardBean().setLoadingData(true);
            }

        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, and the list sits between version and saveTime. The Parcel
        // constructor reads in exactly this order, so a new field must be added at the same
        // position on both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonPresetSize);
        dest.writeLong(this.version);
        dest.writeTypedList(this.list);
        dest.writeLong(this.saveTime);
        dest.writeInt(this.sourceType);
    }

    protected NewsContentResult(Parcel in) {
        super(in);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.jsonPresetSize = in.readInt();
        this.version = in.readLong();
        // Rebuilds each item through NewsItemBean.CREATOR. It gives back null when writeTypedList
        // was handed a null list, so a null list survives the round trip.
        this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.saveTime = in.readLong();
        this.sourceType = in.readInt();
    }

    public static final Parcelable.Creator<NewsContentResult> CREATOR = new Parcelable.Creator<NewsContentResult>() {
        @Override
        public NewsContentResult createFromParcel(Parcel source) {
            return new NewsContentResult(source);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
