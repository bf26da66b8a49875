package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Reply of an integral event: the rule code, the points it gave, the time of the event and power 1
 * when the event may be counted more than once a day.
 */
public class AddIntegralResponse extends BaseResponse {
    private String code;
    private int integral;
    private int power;
    private String time;

    public AddIntegralResponse() {
    }

    public String getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeInt(this.integral);
        dest.writeInt(this.power);
        dest.writeString(this.time);
    }

    protected AddIntegralResponse(Parcel in) {
        super(in);
        this.code = in.readString();
        this.integral = in.readInt();
        this.power = in.readInt();
        this.time = in.readString();
    }

    public static final Creator<AddIntegralResponse> CREATOR = new Creator<AddIntegralResponse>() {
        @Override
        public AddIntegralResponse createFromParcel(Parcel source) {
            return new AddIntegralResponse(source);
        }

        @Override
        public AddIntegralResponse[] newArray(int size) {
            return new AddIntegralResponse[size];
        }
    };
}
