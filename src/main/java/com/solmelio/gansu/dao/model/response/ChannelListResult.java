/*
 * Holds one channel-list response: version and identifiers, the top-level list, a children list
 * and classIftList, on top of BaseResponse. getAllChannelList regroups the top-level list into
 * subscribable groups, while isHasSameChannel checks for an id among top-level entries only.
 * Parceling writes the base fields first and then this class's fields, and the Parcel constructor
 * reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 频道结果实体类
 */
public class ChannelListResult extends BaseResponse {
    private long version;
    private String alias;
    private String id;
    private String pid;

    private List<ChannelBean> list;
    private List<ChannelBean> children;
    private List<ChannelBean> classIftList;

    public ChannelListResult() {
        super();
    }


    /**
     * Builds the subscription view. Every subscribable top-level channel without children goes
     * into one synthetic group at index 0. Each parent with at least one subscribable child
     * follows in list order. For list [A(type 2, no children), B(children C type 1 "link", D type
     * 3), E(children F type 5)], the result is [synthetic{A}, B{D}], and E is dropped.
     */
    public List<ChannelBean> getAllChannelList() {
        List<ChannelBean> allChildList = new ArrayList<>();
        List<ChannelBean> allChannelList = new ArrayList<>();
        if (list != null) {
            for (ChannelBean channel : list) {
                // A null or empty child list both count as a leaf, so such a channel is judged by
                // its own isCanSubscribe.
                if (channel.getChildren() == null || (channel.getChildren() != null && channel.getChildren().size() == 0)) {
                    if (channel.isCanSubscribe()) {
                        allChildList.add(channel);
                    }
                } else if (channel.isChildHasSubscribe()) {
                    // This is the original child list, not a copy, so filtering changes the bean
                    // held in list as well.
                    List<ChannelBean> channelBeanList = channel.getChildren();
                    // List.removeIf exists only from API 24 (N). Older devices hand the same
                    // predicate to ListUtils.filter instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        channelBeanList.removeIf(channelBean -> !channelBean.isCanSubscribe());
                    } else {
                        ListUtils.filter(channelBeanList, channelBean -> !channelBean.isCanSubscribe());
                    }
                    allChannelList.add(channel);
                }
            }
        }
        // The synthetic group is added even when allChildList is empty. The result therefore
        // always holds at least one element, and the group always sits at index 0.
        ChannelBean channel = new ChannelBean();
        channel.setName("一级频道");
        channel.setId("home_channel_subscribe_first_id");
        channel.setChildren(allChildList);
        allChannelList.add(0, channel);
        return allChannelList;
    }

    /**
     * 列表中是否有相同id的频道
     */
    public boolean isHasSameChannel(String id) {
        // Scans only the top-level list, not children or classIftList. TextUtils.equals lets a
        // null id match a channel whose id is also null.
        if (list != null) {
            for (ChannelBean channelBean : list) {
                if (TextUtils.equals(channelBean.getId(), id)) {
                    return true;
                }
            }
        }
        return false;
    }


    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public List<ChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields go first. The Parcel constructor calls super(in) first, so the two
        // orders stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.version);
        dest.writeString(this.alias);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        // Each list is written whole, recursing through ChannelBean. A null list reads back as
        // null.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.children);
        dest.writeTypedList(this.classIftList);
    }

    protected ChannelListResult(Parcel in) {
        // Must run before the reads below, because the base class fields sit at the front of the
        // parcel.
        super(in);
        this.version = in.readLong();
        this.alias = in.readString();
        this.id = in.readString();
        this.pid = in.readString();
        this.list = in.createTypedArrayList(ChannelBean.CREATOR);
        this.children = in.createTypedArrayList(ChannelBean.CREATOR);
        this.classIftList = in.createTypedArrayList(ChannelBean.CREATOR);
    }

    public static final Parcelable.Creator<ChannelListResult> CREATOR = new Parcelable.Creator<ChannelListResult>() {
        @Override
        public ChannelListResult createFromParcel(Parcel source) {
            return new ChannelListResult(source);
        }

        @Override
        public ChannelListResult[] newArray(int size) {
            return new ChannelListResult[size];
        }
    };

    public List<ChannelBean> getClassIftList() {
        return classIftList;
    }

    public void setClassIftList(List<ChannelBean> classIftList) {
        this.classIftList = classIftList;
    }
}
