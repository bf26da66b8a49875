/*
 * Request parameters that carry a single survey id. getMap adds that id to the base entries for a
 * request. writeToParcel and the Parcel constructor carry the id after the base fields, so an
 * instance keeps its value when passed between Android components.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：问卷详情参数
 */
public class SurveyDetailParams extends BaseParam {
    private String surveyId;

    public SurveyDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called only for its effect on the inherited map. Its return value is dropped, and the
        // inherited map field is filled and returned below.
        super.getMap();
        // A null surveyId is stored as a null value under the key, which HashMap permits.
        map.put("surveyId", surveyId);
        return map;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.surveyId);
    }

    protected SurveyDetailParams(Parcel in) {
        // The base fields must be read first, mirroring writeToParcel, or the surveyId read would
        // pick up the wrong bytes.
        super(in);
        this.surveyId = in.readString();
    }

    public static final Parcelable.Creator<SurveyDetailParams> CREATOR = new Parcelable.Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel source) {
            return new SurveyDetailParams(source);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };
}
