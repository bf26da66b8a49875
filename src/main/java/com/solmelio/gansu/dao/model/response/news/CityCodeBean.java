/*
 * Holds one channel id and three column values and carries them across Android Parcels.
 * writeToParcel writes channelId, Column1, Column3 and Column10 in that order. The Parcel
 * constructor, which CREATOR calls, reads them back in the same order, and so does readFromParcel.
 * A new field has to be added at the same position in all three methods, or every value after it
 * is read into the wrong field.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CityCodeBean implements Parcelable{
    private String channelId ;
    private int Column1;
    private String Column3;

    public String getChannelId() {
        return channelId;
    }

    public int getColumn1() {
        return Column1;
    }

    public String getColumn10() {
        return Column10;
    }

    public String getColumn3() {
        return Column3;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColumn1(int column1) {
        Column1 = column1;
    }

    public void setColumn10(String column10) {
        Column10 = column10;
    }

    public void setColumn3(String column3) {
        Column3 = column3;
    }

    @Override
    public String toString() {
        return "CityCodeBean{" +
                "channelId='" + channelId + '\'' +
                ", Column1=" + Column1 +
                ", Column3='" + Column3 + '\'' +
                ", Column10='" + Column10 + '\'' +
                '}';
    }

    /**
     * Column10 is declared below the methods but is parceled last, after Column3, in every read
     * and write.
     */
    private String Column10 ;

    public CityCodeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing instance rather than creating a new one. It must read exactly the four
     * values that writeToParcel wrote, in the same order, or every later read from the same Parcel
     * is shifted.
     */
    public void readFromParcel(Parcel source) {
        this.channelId = source.readString();
        this.Column1 = source.readInt();
        this.Column3 = source.readString();
        this.Column10 = source.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeInt(this.Column1);
        dest.writeString(this.Column3);
        dest.writeString(this.Column10);
    }


    /**
     * Only CREATOR calls this. The class has no base part to read, so reading starts directly at
     * channelId.
     */
    protected CityCodeBean(Parcel in) {
        this.channelId = in.readString();
        this.Column1 = in.readInt();
        this.Column3 = in.readString();
        this.Column10 = in.readString();
    }

    public static final Parcelable.Creator<CityCodeBean> CREATOR = new Parcelable.Creator<CityCodeBean>() {
        @Override
        public CityCodeBean createFromParcel(Parcel source) {
            return new CityCodeBean(source);
        }

        @Override
        public CityCodeBean[] newArray(int size) {
            return new CityCodeBean[size];
        }
    };
}
