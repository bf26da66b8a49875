/*
 * Parameters for requesting a recommendation style card, scoped by location codes from country
 * down to district, plus a slot id and a device id. getMap fills the superclass entries first,
 * then adds the seven own strings, each put even when null. The same seven strings follow the
 * superclass data in the parcel. Both the Parcel constructor and readFromParcel read them back in
 * that order. toString lists the seven own fields only.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetRecommendInfoParams extends BaseParam {

    /**
     * 样式卡片标识
     */
    private String styleCardId;
    /**
     * 国家编码
     */
    private String country;
    /**
     * 省编码
     */
    private String province;
    /**
     * 市编码
     */
    private String city;
    /**
     * 区编码
     */
    private String districts;
    /**
     * 坑位ID
     */
    private String recPosId;
    /**
     * 设备ID
     */
    private String devId;

    public GetRecommendInfoParams() {
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDevId() {
        return devId;
    }

    public String getDistricts() {
        return districts;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Own keys are put after this call, so they take precedence over any same-named superclass
        // entries. Unset fields appear as keys with null values, which HashMap allows.
        super.getMap();
        map.put("styleCardId", styleCardId);
        map.put("country", country);
        map.put("province", province);
        map.put("city", city);
        map.put("districts", districts);
        map.put("recPosId", recPosId);
        map.put("devId", devId);
        return map;
    }

    public String getProvince() {
        return province;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    /**
     * Reads the superclass data first, then the seven own strings in the order writeToParcel
     * writes them, as GetRecommendInfoParams(Parcel) does.
     */
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.styleCardId = source.readString();
        this.country = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.districts = source.readString();
        this.recPosId = source.readString();
        this.devId = source.readString();

    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    /**
     * Leaves out every superclass field, so two instances that differ only in base parameters
     * print the same. A null field prints inside the quotes, as city='null'.
     */
    @Override
    public String toString() {
        return "GetRecommendInfoParams{" +
                "styleCardId='" + styleCardId + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", districts='" + districts + '\'' +
                ", recPosId='" + recPosId + '\'' +
                ", devId='" + devId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data first, so super(in) and super.readFromParcel each consume exactly their
        // share before styleCardId is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.styleCardId);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.districts);
        dest.writeString(this.recPosId);
        dest.writeString(this.devId);
    }

    /**
     * Builds a new instance, while readFromParcel does the same reads into an existing one, so the
     * two must change together with writeToParcel.
     */
    protected GetRecommendInfoParams(Parcel in) {
        super(in);
        this.styleCardId = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.districts = in.readString();
        this.recPosId = in.readString();
        this.devId = in.readString();
    }

    /**
     * Android uses this to rebuild the object from a parcel and to size typed arrays. It always
     * goes through the protected constructor, never readFromParcel.
     */
    public static final Parcelable.Creator<GetRecommendInfoParams> CREATOR = new Parcelable.Creator<GetRecommendInfoParams>() {
        @Override
        public GetRecommendInfoParams createFromParcel(Parcel source) {
            return new GetRecommendInfoParams(source);
        }

        @Override
        public GetRecommendInfoParams[] newArray(int size) {
            return new GetRecommendInfoParams[size];
        }
    };
}
