/*
 * Holds the fields for creating a live broadcast and turns them into a request map, while also
 * letting the whole object travel through a Parcel. getMap calls the base version first and then
 * fills the inherited map. The Parcel constructor reads back exactly what writeToParcel wrote:
 * base fields first, then nine strings in declaration order. The ischeck and channelType setters
 * change only what is parceled, because getMap writes fixed values for those two keys.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreatLiveParams extends BaseParam {
    private String username;  //用户id
    private String mediaId;   //媒体id
    private String title;    //稿件标题
    private String cover;    // 稿件封面路径
    private String ischeck;  // 是否需要审核，0为不需要审核
    private String channelType; //栏目id
    private String notice;  //公告
    private String startTime; //直播开始时间的时间戳
    private String isUpTop;  //是否总台接入推流   总台接入推流1是，0不是

    public String getChannelType() {
        return channelType;
    }

    public String getCover() {
        return cover;
    }

    public String getIsUpTop() {
        return isUpTop;
    }

    public String getIscheck() {
        return ischeck;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs the base logic first; its return value is dropped and entries are added to the
        // inherited map field.
        super.getMap();
        map.put("username", username);
        map.put("mediaId", mediaId);
        map.put("title", title);
        map.put("cover", cover);
        // These two keys always carry "0" and "1", so an instance with ischeck set to "1" still
        // sends ischeck=0.
        map.put("ischeck", "0");
        map.put("channelType","1");
        // notice, startTime and isUpTop go in as set, and a null is stored as a null value by
        // HashMap.
        map.put("notice", notice);
        map.put("startTime", startTime);
        map.put("isUpTop", isUpTop);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getNotice() {
        return notice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIsUpTop(String isUpTop) {
        this.isUpTop = isUpTop;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first here, and the constructor below also reads it first, so the two
        // orders stay in step.
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.ischeck);
        dest.writeString(this.channelType);
        dest.writeString(this.notice);
        dest.writeString(this.startTime);
        dest.writeString(this.isUpTop);
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CreatLiveParams> CREATOR = new Parcelable.Creator<CreatLiveParams>() {
        @Override
        public CreatLiveParams createFromParcel(Parcel source) {
            return new CreatLiveParams(source);
        }

        @Override
        public CreatLiveParams[] newArray(int size) {
            return new CreatLiveParams[size];
        }
    };

    public CreatLiveParams() {
    }

    /**
     * Reads the nine strings in the same order writeToParcel wrote them. Swapping two reads would
     * silently put, for example, the title into mediaId.
     */
    protected CreatLiveParams(Parcel in) {
        super(in);
        this.username = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.ischeck = in.readString();
        this.channelType = in.readString();
        this.notice = in.readString();
        this.startTime = in.readString();
        this.isUpTop = in.readString();
    }
}
