/*
 * Carries three long version numbers on top of the base response, with getters only. writeToParcel
 * appends c, s and l after the parent's data, and the Parcel constructor reads them back in that
 * order. All three share one type, so swapping two lines on only one side would silently exchange
 * the versions.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Versions of a channel's json files: c the carousel, s the style cards, l the list.
 */
public class NewsVersionResponse extends BaseResponse {
    /**
     * A value that was never set stays 0, which cannot be told apart from a real version of zero.
     */
    private long c;
    private long s;
    private long l;

    public NewsVersionResponse() {
    }

    public long getC() {
        return c;
    }

    public long getS() {
        return s;
    }

    public long getL() {
        return l;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.c);
        dest.writeLong(this.s);
        dest.writeLong(this.l);
    }

    protected NewsVersionResponse(Parcel in) {
        super(in);
        this.c = in.readLong();
        this.s = in.readLong();
        this.l = in.readLong();
    }

    public static final Creator<NewsVersionResponse> CREATOR = new Creator<NewsVersionResponse>() {
        @Override
        public NewsVersionResponse createFromParcel(Parcel source) {
            return new NewsVersionResponse(source);
        }

        @Override
        public NewsVersionResponse[] newArray(int size) {
            return new NewsVersionResponse[size];
        }
    };
}
