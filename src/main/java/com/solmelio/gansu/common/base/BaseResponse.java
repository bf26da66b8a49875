package com.solmelio.gansu.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every server reply. status and msg come from the body; the underscore fields are filled
 * by the client: _success means the HTTP call succeeded, _responseCode is its code and _response
 * an error text for the user.
 */
public class BaseResponse implements Parcelable {
    public boolean _success;
    public int _responseCode;
    public String _response;

    public int status;
    public String msg;

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        status = in.readInt();
        msg = in.readString();
    }

    public boolean is_success() {
        return _success;
    }

    /**
     * Marks a reply built or parsed locally as a successful one.
     */
    public void statusOK() {
        _success = true;
        _responseCode = 200;
        status = 200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (_success ? 1 : 0));
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeInt(status);
        dest.writeString(msg);
    }

    public void readFromParcel(Parcel in) {
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        status = in.readInt();
        msg = in.readString();
    }
}
