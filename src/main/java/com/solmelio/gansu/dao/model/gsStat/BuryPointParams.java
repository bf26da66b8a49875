/*
 * Carries an article id and a signature id on top of the fields of BaseParam, and moves between
 * Android components as a Parcel. writeToParcel writes the base fields first, then articleId, then
 * signId. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

public class BuryPointParams extends BaseParam {

    /**
     * 触发稿件的ID
     */
    private String articleId;

    /**
     * 签名
     */
    private String signId;

    public BuryPointParams() {
    }

    public String getArticleId() {
        return articleId;
    }

    public String getSignId() {
        return signId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before it reads
        // articleId and signId; writing them in another order would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.articleId);
        dest.writeString(this.signId);
    }

    protected BuryPointParams(Parcel in) {
        super(in);
        this.articleId = in.readString();
        this.signId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to size typed arrays.
     */
    public static final Parcelable.Creator<BuryPointParams> CREATOR = new Parcelable.Creator<BuryPointParams>() {
        @Override
        public BuryPointParams createFromParcel(Parcel source) {
            return new BuryPointParams(source);
        }

        @Override
        public BuryPointParams[] newArray(int size) {
            return new BuryPointParams[size];
        }
    };
}
