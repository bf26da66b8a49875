/*
 * Gathers the fields for creating a post with a file, images, cover, location and linked challenge
 * values, and sends them as a request map or moves them through a Parcel. getMap runs the base
 * version, then writes twelve keys unconditionally and mediaId only when it is non-empty.
 * writeToParcel, readFromParcel and the protected constructor all handle the base state and then
 * the thirteen strings in one fixed order, so all three must change together.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreateALPaipaiParams extends BaseParam{
    private String userName;   //用户id
    private String mediaId;   //媒体id
    private String title;   //稿件标题
    private String fileUrl;   //稿件的路径
    private String pic_zip_path;   //稿件图片路径
    private String channelType;   //栏目id
    private String description;   //描述
    private String cover;   //封面路径
    private String location;   //地名
    private String coordinate;   //坐标描述
    private String challengeId;   //关联的挑战id
    private String subjectIds;   //关联的挑战值存在一个值的话可直接为challengeId与挑战值
    /**
     * Nothing in this class copies subjectIds into attrId; each is sent exactly as set, so callers
     * that want them equal must set both.
     */
    private String attrId;       //直接与subjectIds的值相同即可

    public String getAttrId() {
        return attrId;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // userName is always put, even when null.
        map.put("userName",userName);
        // An empty or null mediaId leaves the key out entirely instead of sending "". For example,
        // "" gives no mediaId key, while "7" gives mediaId=7.
        if(!TextUtils.isEmpty(mediaId)){
            map.put("mediaId",mediaId);
        }
        map.put("title",title);
        map.put("fileUrl",fileUrl);
        map.put("channelType",channelType);
        map.put("description",description);
        map.put("cover",cover);
        map.put("location",location);
        map.put("coordinate",coordinate);
        map.put("challengeId",challengeId);
        map.put("subjectIds",subjectIds);
        map.put("attrId",attrId);
        // pic_zip_path is put last, but HashMap keeps no insertion order, so its position here
        // carries no meaning.
        map.put("pic_zip_path",pic_zip_path);

        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPic_zip_path() {
        return pic_zip_path;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Reads the base fields, then the thirteen strings, in writeToParcel's order.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Field order here matches writeToParcel line for line. pic_zip_path comes fifth, right
        // after fileUrl, unlike in getMap.
        this.userName = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.fileUrl = in.readString();
        this.pic_zip_path = in.readString();
        this.channelType = in.readString();
        this.description = in.readString();
        this.cover = in.readString();
        this.location = in.readString();
        this.coordinate = in.readString();
        this.challengeId = in.readString();
        this.subjectIds = in.readString();
        this.attrId = in.readString();
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPic_zip_path(String pic_zip_path) {
        this.pic_zip_path = pic_zip_path;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state first, then the thirteen strings in declaration order; readFromParcel and the
        // constructor rely on this sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.fileUrl);
        dest.writeString(this.pic_zip_path);
        dest.writeString(this.channelType);
        dest.writeString(this.description);
        dest.writeString(this.cover);
        dest.writeString(this.location);
        dest.writeString(this.coordinate);
        dest.writeString(this.challengeId);
        dest.writeString(this.subjectIds);
        dest.writeString(this.attrId);
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel defers to the
     * protected constructor, and newArray only allocates the array.
     */
    public static final Parcelable.Creator<CreateALPaipaiParams> CREATOR = new Parcelable.Creator<CreateALPaipaiParams>() {
        @Override
        public CreateALPaipaiParams createFromParcel(Parcel source) {
            return new CreateALPaipaiParams(source);
        }

        @Override
        public CreateALPaipaiParams[] newArray(int size) {
            return new CreateALPaipaiParams[size];
        }
    };

    /**
     * Leaves every field null until the setters run, and getMap then sends those nulls, except for
     * mediaId, which it omits.
     */
    public CreateALPaipaiParams() {
    }

    protected CreateALPaipaiParams(Parcel in) {
        // Repeats readFromParcel's sequence for construction from a Parcel. A field added to one
        // of the three parceling methods must be added to the other two at the same position.
        super(in);
        this.userName = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.fileUrl = in.readString();
        this.pic_zip_path = in.readString();
        this.channelType = in.readString();
        this.description = in.readString();
        this.cover = in.readString();
        this.location = in.readString();
        this.coordinate = in.readString();
        this.challengeId = in.readString();
        this.subjectIds = in.readString();
        this.attrId = in.readString();
    }
}
