/*
 * A parcelable value of three strings for one picture, with getters only. writeToParcel and the
 * Parcel constructor handle the fields in the order image path, title, description. CREATOR is
 * what a typed list reader needs to rebuild a list of pictures.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a photo article.
 */
public class PictureBean implements Parcelable {
    private String imgPath;
    private String title;
    private String description;

    public PictureBean() {
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because writeString marks them and readString
        // returns null.
        dest.writeString(this.imgPath);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected PictureBean(Parcel in) {
        this.imgPath = in.readString();
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
