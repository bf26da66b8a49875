/*
 * Response carrying an ArrayList of media matrix entries after the BaseResponse fields, with the
 * entry type nested as a static class. Each entry holds ids, a title, source name, content and
 * URL, an icon and three int codes. An entry parcels itself in a fixed order that its Parcel
 * constructor and readFromParcel repeat. The outer class writes the base part and then the typed
 * list, and its Parcel constructor reads them back through the entry's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class MediaMatrixListResponse extends BaseResponse implements Parcelable {

    /**
     * Declared as ArrayList, which matches what createTypedArrayList returns. It is null when a
     * null list was parceled.
     */
    private ArrayList<MediaMatrixResponse> list;
    public static final int TYPE_MEDIA = 11;
    public static final int TYPE_LINK = 12;
    public static final int TYPE_MINI = 13;
    public static final int TYPE_PAPER = 14;

    public MediaMatrixListResponse() {
    }

    public ArrayList<MediaMatrixResponse> getList() {
        return list;
    }

    public void setList(ArrayList<MediaMatrixResponse> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then the list; the Parcel constructor reads them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * Called by CREATOR; super(in) consumes the base part before the typed list is read with
     * MediaMatrixResponse.CREATOR.
     */
    protected MediaMatrixListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MediaMatrixResponse.CREATOR);
    }

    public static final Parcelable.Creator<MediaMatrixListResponse> CREATOR = new Parcelable.Creator<MediaMatrixListResponse>() {
        @Override
        public MediaMatrixListResponse createFromParcel(Parcel source) {
            return new MediaMatrixListResponse(source);
        }

        @Override
        public MediaMatrixListResponse[] newArray(int size) {
            return new MediaMatrixListResponse[size];
        }
    };

    /**
     * One matrix entry. It does not extend BaseResponse, so its parcel holds only its own eleven
     * fields.
     */
    public static class MediaMatrixResponse implements Parcelable {

        private String id;
        private String matrixId;
        private String userId;
        private int contentType;
        private String title;
        private String source;
        private String sourceContent;
        private String sourceUrl;
        private int type;
        private int sourceType;
        private String mediaIcon;

        public MediaMatrixResponse() {
        }

        public String getMediaIcon() {
            return mediaIcon;
        }

        public void setMediaIcon(String mediaIcon) {
            this.mediaIcon = mediaIcon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMatrixId() {
            return matrixId;
        }

        public void setMatrixId(String matrixId) {
            this.matrixId = matrixId;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceContent() {
            return sourceContent;
        }

        public void setSourceContent(String sourceContent) {
            this.sourceContent = sourceContent;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Refills this entry in parcel order: contentType, then eight strings from id to
         * mediaIcon, then sourceType and type. This differs from the field declaration order. Both
         * readers must follow writeToParcel exactly, or later fields receive shifted values.
         */
        public void readFromParcel(Parcel in) {
            this.contentType = in.readInt();
            this.id = in.readString();
            this.matrixId = in.readString();
            this.source = in.readString();
            this.sourceContent = in.readString();
            this.sourceUrl = in.readString();
            this.title = in.readString();
            this.userId = in.readString();
            this.mediaIcon = in.readString();
            this.sourceType = in.readInt();
            this.type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lists every field for logging. String fields are quoted except mediaIcon, and null
         * fields print as null.
         */
        @Override
        public String toString() {
            return "MediaMatrixResponse{" +
                    "contentType=" + contentType +
                    ", id='" + id + '\'' +
                    ", matrixId='" + matrixId + '\'' +
                    ", source='" + source + '\'' +
                    ", sourceContent='" + sourceContent + '\'' +
                    ", sourceUrl='" + sourceUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", userId='" + userId + '\'' +
                    ", sourceType=" + sourceType +
                    ", type=" + type +
                    ", mediaIcon=" + mediaIcon +
                    '}';
        }

        /**
         * The ints sourceType and type are written after all the strings, not beside contentType;
         * keep this order in step with both readers.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.contentType);
            dest.writeString(this.id);
            dest.writeString(this.matrixId);
            dest.writeString(this.source);
            dest.writeString(this.sourceContent);
            dest.writeString(this.sourceUrl);
            dest.writeString(this.title);
            dest.writeString(this.userId);
            dest.writeString(this.mediaIcon);
            dest.writeInt(this.sourceType);
            dest.writeInt(this.type);
        }

        /**
         * Called by CREATOR for each element the outer list reads; follows the same sequence as
         * readFromParcel.
         */
        protected MediaMatrixResponse(Parcel in) {
            this.contentType = in.readInt();
            this.id = in.readString();
            this.matrixId = in.readString();
            this.source = in.readString();
            this.sourceContent = in.readString();
            this.sourceUrl = in.readString();
            this.title = in.readString();
            this.userId = in.readString();
            this.mediaIcon = in.readString();
            this.sourceType = in.readInt();
            this.type = in.readInt();

        }

        /**
         * Creator here resolves to Parcelable.Creator, which this class inherits as a member type
         * by implementing Parcelable.
         */
        public static final Creator<MediaMatrixResponse> CREATOR = new Creator<MediaMatrixResponse>() {
            @Override
            public MediaMatrixResponse createFromParcel(Parcel source) {
                return new MediaMatrixResponse(source);
            }

            @Override
            public MediaMatrixResponse[] newArray(int size) {
                return new MediaMatrixResponse[size];
            }
        };
    }
}
