/*
 * Carries a list of pop-up entries, each a DataBean, on top of the BaseResponse fields. The outer
 * class parcels the base fields and then the list, and rebuilds the list through DataBean.CREATOR.
 * DataBean parcels its fourteen fields in declaration order, mixing strings, ints and longs.
 * Neither class holds any logic beyond access and parcelling, so choosing which entry to show and
 * what it opens rests on whoever reads the getters.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Pop-up and floating news of the site.
 */
public class PopNewsBean extends BaseResponse {
    /**
     * Null when no list is present; writeTypedList and createTypedArrayList carry a null list
     * through as null.
     */
    private List<DataBean> data;

    public PopNewsBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected PopNewsBean(Parcel in) {
        super(in);
        // Builds each element with DataBean.CREATOR, so DataBean must keep its write and read
        // sequences matched for the outer list to come back intact.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<PopNewsBean> CREATOR = new Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel source) {
            return new PopNewsBean(source);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };

    /**
     * One pop-up. sourceType 2 is an outside link (outUrl), otherwise it opens the content; it shows
     * between startTime and endTime (milliseconds).
     */
    public static class DataBean implements Parcelable {
        private String ejectId;
        private int sourceType;
        private int contentType;
        private String contentId;
        private String title;
        private String outUrl;
        private String detailJsonPath;
        private int listpattern;
        private int isChild;
        private int showType;
        private String ejectUrl;
        private String floatUrl;
        /**
         * Both bounds are millisecond values parcelled as longs; for example, startTime 1000 and
         * endTime 5000 span a window of 4000 ms.
         */
        private long startTime;
        private long endTime;

        public DataBean() {
        }

        public String getEjectId() {
            return ejectId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getContentType() {
            return contentType;
        }

        public String getContentId() {
            return contentId;
        }

        public String getTitle() {
            return title;
        }

        public String getOutUrl() {
            return outUrl;
        }

        public String getDetailJsonPath() {
            return detailJsonPath;
        }

        public int getListpattern() {
            return listpattern;
        }

        public int getIsChild() {
            return isChild;
        }

        public int getShowType() {
            return showType;
        }

        public String getEjectUrl() {
            return ejectUrl;
        }

        public String getFloatUrl() {
            return floatUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order interleaves strings and ints and must be mirrored exactly by the
            // Parcel constructor; reading a string where an int was written would misalign every
            // field after it.
            dest.writeString(this.ejectId);
            dest.writeInt(this.sourceType);
            dest.writeInt(this.contentType);
            dest.writeString(this.contentId);
            dest.writeString(this.title);
            dest.writeString(this.outUrl);
            dest.writeString(this.detailJsonPath);
            dest.writeInt(this.listpattern);
            dest.writeInt(this.isChild);
            dest.writeInt(this.showType);
            dest.writeString(this.ejectUrl);
            dest.writeString(this.floatUrl);
            // The two times go last as longs, and readLong on the other side consumes them in the
            // same order, start before end.
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
        }

        protected DataBean(Parcel in) {
            this.ejectId = in.readString();
            this.sourceType = in.readInt();
            this.contentType = in.readInt();
            this.contentId = in.readString();
            this.title = in.readString();
            this.outUrl = in.readString();
            this.detailJsonPath = in.readString();
            this.listpattern = in.readInt();
            this.isChild = in.readInt();
            this.showType = in.readInt();
            this.ejectUrl = in.readString();
            this.floatUrl = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
        }

        /**
         * Referenced by the outer class when it rebuilds its list.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
