/*
 * List-request parameters that hold a group id and a JSON path. Only the group id is added to the
 * request map. The path is read through its getter and, like the id, survives a Parcel round trip
 * after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：专题分组文章参数，groupJsonPath 不为空时读取静态文件
 */
public class TopicChildrenArticleParams extends BaseListParam {
    private String groupId;
    /**
     * Never put into the map by getMap. It is exposed only through getGroupJsonPath and the
     * Parcel.
     */
    private String groupJsonPath;

    public TopicChildrenArticleParams() {
    }

    public String getGroupJsonPath() {
        return groupJsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // groupJsonPath is left out here. A null groupId becomes a null value under the key.
        map.put("groupId", groupId);
        return map;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        // Written after groupId. The constructor below reads the two strings in this same order;
        // swapping either side would exchange id and path.
        dest.writeString(this.groupJsonPath);
    }

    protected TopicChildrenArticleParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
        // Second string read, matching the second write in writeToParcel.
        this.groupJsonPath = in.readString();
    }

    public static final Parcelable.Creator<TopicChildrenArticleParams> CREATOR = new Parcelable.Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel source) {
            return new TopicChildrenArticleParams(source);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };
}
