/*
 * Media group node that can hold child groups of its own type, forming a tree that parcels
 * recursively. On top of the BaseResponse fields, each node carries a code, long code, name,
 * parent id, site id, sort values, logo, an int visibility value and a selection flag.
 * writeToParcel, the Parcel constructor and readFromParcel share one order: base fields, then this
 * class's scalars and strings, then the children through CREATOR. Any new field must be added to
 * all three at the same position.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MediaGroupItemBean extends BaseResponse implements Parcelable {

    /**
     * Selection flag, parceled as one byte.
     */
    private boolean isSelect;
    private String code;
    private String createtime;
    private String id;
    private int isShow;
    private String name;
    private String pid;
    private String siteId;
    private int sort;
    private String longCode;
    private String pSort;

    /**
     * Child groups; may be null, and getGroups hides that from callers.
     */
    private List<MediaGroupItemBean> groups;

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getpSort() {
        return pSort;
    }

    public void setpSort(String pSort) {
        this.pSort = pSort;
    }

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public MediaGroupItemBean() {
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Builds a node with only its id set; every other field keeps its default.
     */
    public MediaGroupItemBean(String id) {
        this.id = id;
    }

    /**
     * A fresh empty list is returned on each call while groups is null, so items added to it are
     * not stored on this node. Use setGroups to attach children.
     */
    public List<MediaGroupItemBean> getGroups() {
        if (groups == null) {
            return new ArrayList<>();//如果为null就返回new 空的arrayList
        }
        return groups;
    }

    public void setGroups(List<MediaGroupItemBean> groups) {
        this.groups = groups;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Refills this node in the order: base part, createtime, id, isShow, name, siteId, sort,
     * selection byte, code, longCode, pid, pSort, logo, and finally the children. This differs
     * from the field declaration order and must stay identical to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.createtime = in.readString();
        this.id = in.readString();
        this.isShow = in.readInt();
        this.name = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.isSelect = in.readByte() != 0;

        this.code = in.readString();
        this.longCode = in.readString();
        this.pid = in.readString();
        this.pSort = in.readString();
        this.logo = in.readString();
        this.groups = in.createTypedArrayList(MediaGroupItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.isShow);
        dest.writeString(this.name);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        // Written as byte 1 or 0; the readers turn any nonzero byte back into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);

        dest.writeString(this.code);
        dest.writeString(this.longCode);
        dest.writeString(this.pid);
        dest.writeString(this.pSort);
        dest.writeString(this.logo);
        // Children go last. writeTypedList writes their count and then calls each child's
        // writeToParcel, so a deep tree recurses once per level. A null list is written as -1 and
        // read back as null.
        dest.writeTypedList(this.groups);
    }

    protected MediaGroupItemBean(Parcel in) {
        super(in);
        this.createtime = in.readString();
        this.id = in.readString();
        this.isShow = in.readInt();
        this.name = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.isSelect = in.readByte() != 0;

        this.code = in.readString();
        this.longCode = in.readString();
        this.pid = in.readString();
        this.pSort = in.readString();
        this.logo = in.readString();
        // createTypedArrayList calls CREATOR for each child, which re-enters this constructor for
        // the next level of the tree.
        this.groups = in.createTypedArrayList(MediaGroupItemBean.CREATOR);
    }

    public static final Parcelable.Creator<MediaGroupItemBean> CREATOR = new Parcelable.Creator<MediaGroupItemBean>() {
        @Override
        public MediaGroupItemBean createFromParcel(Parcel source) {
            return new MediaGroupItemBean(source);
        }

        @Override
        public MediaGroupItemBean[] newArray(int size) {
            return new MediaGroupItemBean[size];
        }
    };
}
