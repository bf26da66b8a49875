/*
 * Paged request for one challenge and its item list. getMap always adds challengeId and color, and
 * adds keyword only when it is set. writeToParcel writes the three strings after the parent's
 * data, and the Parcel constructor reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 挑战详情及其稿件列表
 */
public class ChallengeDetailParams extends BaseListParam {
    private String challengeId;
    private String keyWord;
    private String color;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // This key is put even when the id is unset, so a missing id goes into the map as a null
        // value.
        this.map.put("challengeId", this.challengeId);
        if (!TextUtils.isEmpty(this.keyWord)) {
            // The field is named keyWord but the map key is the lowercase "keyword". A null or
            // empty keyword leaves the key out.
            this.map.put("keyword", this.keyWord);
        }
        this.map.put("color", this.color);
        return this.map;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.challengeId);
        dest.writeString(this.keyWord);
        dest.writeString(this.color);
    }

    public ChallengeDetailParams() {
    }

    /**
     * Reads challengeId, keyWord and color in the order writeToParcel wrote them, and only after
     * super(in).
     */
    protected ChallengeDetailParams(Parcel in) {
        super(in);
        this.challengeId = in.readString();
        this.keyWord = in.readString();
        this.color = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChallengeDetailParams> CREATOR = new Creator<ChallengeDetailParams>() {
        @Override
        public ChallengeDetailParams createFromParcel(Parcel source) {
            return new ChallengeDetailParams(source);
        }

        @Override
        public ChallengeDetailParams[] newArray(int size) {
            return new ChallengeDetailParams[size];
        }
    };
}
