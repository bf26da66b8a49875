/*
 * A Parcelable group of services: id, groupname, coverImg, an int isHaveChild and a list of
 * ServiceBean, parceled in that order, with the list written by writeTypedList and rebuilt through
 * ServiceBean.CREATOR. The list is the one field with a setter, so callers can swap in a different
 * list after loading.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceGroupBean implements Parcelable {
    private String id;
    private String groupname;
    private String coverImg;
    private int isHaveChild;
    private List<ServiceBean> serviceList;

    public ServiceGroupBean() {
    }

    public String getId() {
        return id;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    /**
     * Stores the given list itself without copying it; later changes to that list show through
     * getServiceList and are written out if the group is parceled.
     */
    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    protected ServiceGroupBean(Parcel in) {
        this.id = in.readString();
        this.groupname = in.readString();
        this.coverImg = in.readString();
        this.isHaveChild = in.readInt();
        // A null list written by writeTypedList comes back as null here.
        this.serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.groupname);
        dest.writeString(this.coverImg);
        dest.writeInt(this.isHaveChild);
        dest.writeTypedList(this.serviceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceGroupBean> CREATOR = new Parcelable.Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new ServiceGroupBean(source);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
