/*
 * Public-cloud parameters with their own version name, salt and app key. The constructor runs the
 * base constructor first and then replaces these three fields, so getMap sends the version and
 * includes it in the signature. Parceling only delegates to the base class.
 */
package com.solmelio.gansu.dao.model.params;

import android.os.Parcel;

public class RecommendPublicCloudParam extends PublicCloudBaseParam {
    public RecommendPublicCloudParam() {
        this.versionName = "2.1.0";
        this.salt = "YOUR_RECOMMEND_SALT";
        this.appId = "YOUR_RECOMMEND_APP_KEY";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

    protected RecommendPublicCloudParam(Parcel in) {
        super(in);
    }
}
