/*
 * Request parameters listing articles to delete, each identified by content type, source and
 * article id. It travels as a Parcelable: the UarBaseParams fields come first, then the list of
 * items.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeleteArticleParams extends UarBaseParams {

    public List<DeleteArticleItem> ids;

    /**
     * Serializable rather than Parcelable, so writeList stores each item through Java
     * serialization.
     */
    public static class DeleteArticleItem implements Serializable {
        public String contentType;
        public String source;
        public String articleId;

        public String getContentType() {
            return this.contentType;
        }

        public String getSource() {
            return this.source;
        }

        public String getArticleId() {
            return this.articleId;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }
    }

    public DeleteArticleParams() {
    }

    public DeleteArticleParams(Parcel in) {
        super(in);
        // The list is created before readList fills it, so ids is never null on an instance read
        // from a Parcel.
        this.ids = new ArrayList<DeleteArticleItem>();
        // DeleteArticleItem's class loader is used to resolve the serialized items.
        in.readList(this.ids, DeleteArticleItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<DeleteArticleItem> getIds() {
        return this.ids;
    }

    public void setIds(List<DeleteArticleItem> ids) {
        this.ids = ids;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the superclass fields to match the Parcel constructor.
        dest.writeList(this.ids);
    }

    public static final Creator<DeleteArticleParams> CREATOR = new Creator<DeleteArticleParams>() {
        @Override
        public DeleteArticleParams createFromParcel(Parcel source) {
            return new DeleteArticleParams(source);
        }

        @Override
        public DeleteArticleParams[] newArray(int size) {
            return new DeleteArticleParams[size];
        }
    };
}
