/*
 * Builds a vote request from a vote id, selected item ids, a source tag and two values derived
 * from the user's phone, and carries them through a map or a Parcel. tkw and token are taken from
 * UserManager when the object is created, so they reflect the user at that moment until the
 * setters replace them. writeToParcel, readFromParcel and the Parcel constructor share one order
 * for all five fields after the parent's.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsVoteIdsParams extends BaseParam {
    private String voteId;
    private String itemIds;
    /**
     * Sent as "app" unless setSource changes it.
     */
    private String source = "app";
    /**
     * Field initializers run in every constructor, including the Parcel one, so UserManager is
     * queried there too before the parcel values overwrite the result.
     */
    private String tkw = NumberFormatUtils.encrypt(UserManager.getInstance().getPhone());
    /**
     * Fixed when the object is created; a later change of user in UserManager does not update it.
     */
    private String token = UserManager.getInstance().getEncryptedPhone();

    public String getItemIds() {
        return itemIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("voteId", voteId);
        map.put("token", token);
        map.put("tkw", tkw);
        map.put("source", source);
        // All five keys are put even when a value is null, so the map always holds these entries.
        map.put("itemIds", itemIds);
        return map;
    }

    public String getSource() {
        return source;
    }

    public String getTkw() {
        return tkw;
    }

    public String getToken() {
        return token;
    }

    public String getVoteId() {
        return voteId;
    }

    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Same order as writeToParcel: voteId, itemIds, source, tkw, token.
        this.voteId = in.readString();
        this.itemIds = in.readString();
        this.source = in.readString();
        this.tkw = in.readString();
        this.token = in.readString();
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTkw(String tkw) {
        this.tkw = tkw;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(voteId);
        parcel.writeString(itemIds);
        parcel.writeString(source);
        parcel.writeString(tkw);
        parcel.writeString(token);
    }

    public NewsVoteIdsParams() {
    }

    protected NewsVoteIdsParams(Parcel in) {
        super(in);
       this.voteId=in.readString();
       this.itemIds=in.readString();
        this.source = in.readString();
        this.tkw = in.readString();
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsVoteIdsParams> CREATOR = new Parcelable.Creator<NewsVoteIdsParams>() {
        @Override
        public NewsVoteIdsParams createFromParcel(Parcel source) {
            return new NewsVoteIdsParams(source);
        }

        @Override
        public NewsVoteIdsParams[] newArray(int size) {
            return new NewsVoteIdsParams[size];
        }
    };
}
