/*
 * Response for a list of channel groups, each entry giving a style int and a group id, name and
 * code. The outer class parcels the BaseResponse part and then the typed list. The nested entry
 * parcels its four fields in declaration order. Rebuilding goes through the CREATOR fields, and
 * readFromParcel reuses the Parcel constructor on a temporary instance.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * 云计划 频道 接口返回实体
 */
public class NewCloudChannelListResponse extends BaseResponse implements Parcelable {

    /**
     * Null when a null list was parceled or setList was never called.
     */
    private List<NewCloudChannelResponse> list;

    public NewCloudChannelListResponse() {
    }

    public List<NewCloudChannelResponse> getList() {
        return list;
    }

    /**
     * Builds a temporary instance from the parcel, which reads the base part through super(in) and
     * then the list, and keeps only that list. The read position moves past the base fields, but
     * this object's own base fields are not updated from them.
     */
    public void readFromParcel(Parcel in) {
        this.list = new NewCloudChannelListResponse(in).list;
    }

    public void setList(List<NewCloudChannelResponse> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields, then the list; a null list is written as -1 and comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * Called by CREATOR and by readFromParcel; super(in) consumes the base part before each entry
     * is read through NewCloudChannelResponse.CREATOR.
     */
    protected NewCloudChannelListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewCloudChannelResponse.CREATOR);
    }

    public static final Parcelable.Creator<NewCloudChannelListResponse> CREATOR = new Parcelable.Creator<NewCloudChannelListResponse>() {
        @Override
        public NewCloudChannelListResponse createFromParcel(Parcel source) {
            return new NewCloudChannelListResponse(source);
        }

        @Override
        public NewCloudChannelListResponse[] newArray(int size) {
            return new NewCloudChannelListResponse[size];
        }
    };

    /**
     * One channel group entry. Its parcel holds style as an int, followed by groupId, groupName
     * and groupCode.
     */
    public static class NewCloudChannelResponse implements Parcelable {
        private int style;
        private String groupId;
        private String groupName;
        private String groupCode;

        public NewCloudChannelResponse() {
        }

        public int getStyle() {
            return style;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupCode() {
            return groupCode;
        }

        /**
         * Same read sequence as the Parcel constructor, mirroring writeToParcel. Changing one
         * without the others shifts the string fields.
         */
        public void readFromParcel(Parcel in) {
            this.style = in.readInt();
            this.groupId = in.readString();
            this.groupName = in.readString();
            this.groupCode = in.readString();
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The int comes first, then the three strings; both readers depend on this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.style);
            dest.writeString(this.groupId);
            dest.writeString(this.groupName);
            dest.writeString(this.groupCode);
        }

        protected NewCloudChannelResponse(Parcel in) {
            this.style = in.readInt();
            this.groupId = in.readString();
            this.groupName = in.readString();
            this.groupCode = in.readString();
        }

        public static final Parcelable.Creator<NewCloudChannelResponse> CREATOR = new Parcelable.Creator<NewCloudChannelResponse>() {
            @Override
            public NewCloudChannelResponse createFromParcel(Parcel source) {
                return new NewCloudChannelResponse(source);
            }

            @Override
            public NewCloudChannelResponse[] newArray(int size) {
                return new NewCloudChannelResponse[size];
            }
        };
    }

}
