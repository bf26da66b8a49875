/*
 * Holds a list of gifts on top of BaseListResponse and parcels it, base part first and then the
 * typed list. GiftBean, nested inside, is the element type: it parcels its own twelve fields, and
 * createTypedArrayList uses its CREATOR to rebuild each element. The outer list round-trips only
 * while GiftBean's writeToParcel and Parcel constructor agree field by field.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class GiftListResponse extends BaseListResponse {
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list through as null and
     * an empty list as empty.
     */
    private List<GiftBean> list;

    /**
     * Builds an empty response with a null list, for filling through setList.
     */
    public GiftListResponse() {
    }

    public List<GiftBean> getList() {
        return list;
    }

    public void setList(List<GiftBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base part, to match super(in) before createTypedArrayList in the
        // constructor. writeTypedList stores the size and then each GiftBean through its own
        // writeToParcel, with no class names.
        dest.writeTypedList(this.list);
    }

    protected GiftListResponse(Parcel in) {
        super(in);
        // Reads each element with GiftBean.CREATOR. For a list of 3, it reads a count of 3 and
        // then three runs of GiftBean fields back to back.
        this.list = in.createTypedArrayList(GiftBean.CREATOR);
    }

    /**
     * Android uses this field to unparcel the whole list response through the protected
     * constructor.
     */
    public static final Parcelable.Creator<GiftListResponse> CREATOR = new Parcelable.Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel source) {
            return new GiftListResponse(source);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };

    /**
     * Static nested, so it holds no reference to an outer GiftListResponse and can be parcelled on
     * its own.
     */
    public static class GiftBean implements Parcelable {

        private String createTime;
        private String iconUrl;
        private String id;
        private int isShow;
        private String modifyTime;
        /**
         * Kept as a string; nothing here converts it to a number, so any arithmetic must parse it
         * first.
         */
        private String monetaryValue;
        private String presentCode;
        private String presentName;
        /**
         * isShow, presentType and presentNum are ints that read back exactly as written and are 0
         * until set.
         */
        private int presentType;
        private String siteId;
        private int presentNum;
        private String userName;

        /**
         * Builds an empty gift for filling through setters; strings start null and ints 0.
         */
        public GiftBean() {
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getMonetaryValue() {
            return monetaryValue;
        }

        public String getPresentCode() {
            return presentCode;
        }

        public String getPresentName() {
            return presentName;
        }

        public int getPresentNum() {
            return presentNum;
        }

        public int getPresentType() {
            return presentType;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setMonetaryValue(String monetaryValue) {
            this.monetaryValue = monetaryValue;
        }

        public void setPresentCode(String presentCode) {
            this.presentCode = presentCode;
        }

        public void setPresentName(String presentName) {
            this.presentName = presentName;
        }

        public void setPresentNum(int presentNum) {
            this.presentNum = presentNum;
        }

        public void setPresentType(int presentType) {
            this.presentType = presentType;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the layout that GiftBean(Parcel) reads. It differs from
            // GiftRecordBean's order even where field names match, so parcels of the two beans are
            // not interchangeable.
            dest.writeString(this.createTime);
            dest.writeString(this.iconUrl);
            dest.writeString(this.id);
            dest.writeInt(this.isShow);
            dest.writeString(this.modifyTime);
            dest.writeString(this.monetaryValue);
            dest.writeString(this.presentCode);
            dest.writeString(this.presentName);
            dest.writeInt(this.presentType);
            dest.writeString(this.siteId);
            dest.writeInt(this.presentNum);
            dest.writeString(this.userName);
        }

        /**
         * Reads one gift in write order and leaves the Parcel at the start of the next element,
         * which createTypedArrayList relies on when it reads elements in a row.
         */
        protected GiftBean(Parcel in) {
            this.createTime = in.readString();
            this.iconUrl = in.readString();
            this.id = in.readString();
            this.isShow = in.readInt();
            this.modifyTime = in.readString();
            this.monetaryValue = in.readString();
            this.presentCode = in.readString();
            this.presentName = in.readString();
            this.presentType = in.readInt();
            this.siteId = in.readString();
            this.presentNum = in.readInt();
            this.userName = in.readString();
        }

        /**
         * createTypedArrayList in the outer class goes through this CREATOR, so it must keep
         * building GiftBean from the protected constructor.
         */
        public static final Parcelable.Creator<GiftBean> CREATOR = new Parcelable.Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel source) {
                return new GiftBean(source);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };
    }
}
