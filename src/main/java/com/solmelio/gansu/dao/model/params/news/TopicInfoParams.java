/*
 * A parameter object holding one int, p, on top of the base fields. There is no getMap override,
 * so this class adds p to no map. It travels only through the getter, the setter and the Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：话题信息参数，p 为列表位置
 */
public class TopicInfoParams extends BaseParam {
    /**
     * Defaults to 0 until set. For example, setP(5) followed by a Parcel write and read gives
     * getP() == 5.
     */
    private int p;

    public TopicInfoParams() {
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as an int after the base fields. The constructor reads it with readInt in the
        // same position.
        dest.writeInt(this.p);
    }

    protected TopicInfoParams(Parcel in) {
        super(in);
        this.p = in.readInt();
    }

    public static final Parcelable.Creator<TopicInfoParams> CREATOR = new Parcelable.Creator<TopicInfoParams>() {
        @Override
        public TopicInfoParams createFromParcel(Parcel source) {
            return new TopicInfoParams(source);
        }

        @Override
        public TopicInfoParams[] newArray(int size) {
            return new TopicInfoParams[size];
        }
    };
}
