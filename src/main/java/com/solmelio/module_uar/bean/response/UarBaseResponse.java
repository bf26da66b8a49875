/*
 * Carries the status fields shared by the response beans that extend it: three underscore-prefixed
 * fields, plus status, msg and result. Subclasses parcel these six values first by calling
 * super(in) and super.writeToParcel before their own data, so the order used here fixes the
 * leading part of every subclass parcel.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UarBaseResponse implements Parcelable {
    /**
     * Is true by default only for instances made with the no-arg constructor; the Parcel
     * constructor overwrites it from the stream.
     */
    public boolean _success = true;
    public int _responseCode;
    public String _response;

    public int status;
    public String msg;
    public String result;


    public UarBaseResponse() {
    }

    public UarBaseResponse(Parcel in) {
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        status = in.readInt();
        msg = in.readString();
        result = in.readString();
    }

    public static final Creator<UarBaseResponse> CREATOR = new Creator<UarBaseResponse>() {
        @Override
        public UarBaseResponse createFromParcel(Parcel in) {
            return new UarBaseResponse(in);
        }

        @Override
        public UarBaseResponse[] newArray(int size) {
            return new UarBaseResponse[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Null Strings print as the word null inside the quotes, for example msg='null'.
        return "UarBaseResponse{" +
                "_success=" + _success +
                ", _responseCode=" + _responseCode +
                ", _response='" + _response + '\'' +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (_success ? 1 : 0));
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(result);
    }
}
