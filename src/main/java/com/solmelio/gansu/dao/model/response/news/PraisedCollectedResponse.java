/*
 * Holds six lists of string ids beside the BaseResponse fields, covering collects and praises of
 * contents and of media contents, plus question and live praises. Only getters are exposed. Each
 * list is parcelled with writeStringList after the base fields in declaration order, and read back
 * with createStringArrayList in that same order. A null list stays null through the round trip.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Ids of the contents, media contents, questions and lives the user has collected or praised.
 */
public class PraisedCollectedResponse extends BaseResponse {
    /**
     * Nothing here sorts the ids or removes duplicates, so checking whether an id is present means
     * a linear scan with List.contains.
     */
    private List<String> contentCollectList;
    private List<String> contentPraiseList;
    private List<String> mpContentCollectList;
    private List<String> mpContentPraiseList;
    private List<String> mpQuestionPraiseList;
    private List<String> livePraiseList;

    public PraisedCollectedResponse() {
    }

    public List<String> getContentCollectList() {
        return contentCollectList;
    }

    public List<String> getContentPraiseList() {
        return contentPraiseList;
    }

    public List<String> getMpContentCollectList() {
        return mpContentCollectList;
    }

    public List<String> getMpContentPraiseList() {
        return mpContentPraiseList;
    }

    public List<String> getMpQuestionPraiseList() {
        return mpQuestionPraiseList;
    }

    public List<String> getLivePraiseList() {
        return livePraiseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All six are string lists, so a changed order would not throw on read; it would swap
        // whole lists, for example praises coming back as collects.
        dest.writeStringList(this.contentCollectList);
        dest.writeStringList(this.contentPraiseList);
        dest.writeStringList(this.mpContentCollectList);
        dest.writeStringList(this.mpContentPraiseList);
        dest.writeStringList(this.mpQuestionPraiseList);
        dest.writeStringList(this.livePraiseList);
    }

    protected PraisedCollectedResponse(Parcel in) {
        super(in);
        // Each createStringArrayList call consumes exactly one list written above, so the six
        // reads must stay in the same sequence as the six writes.
        this.contentCollectList = in.createStringArrayList();
        this.contentPraiseList = in.createStringArrayList();
        this.mpContentCollectList = in.createStringArrayList();
        this.mpContentPraiseList = in.createStringArrayList();
        this.mpQuestionPraiseList = in.createStringArrayList();
        this.livePraiseList = in.createStringArrayList();
    }

    public static final Creator<PraisedCollectedResponse> CREATOR = new Creator<PraisedCollectedResponse>() {
        @Override
        public PraisedCollectedResponse createFromParcel(Parcel source) {
            return new PraisedCollectedResponse(source);
        }

        @Override
        public PraisedCollectedResponse[] newArray(int size) {
            return new PraisedCollectedResponse[size];
        }
    };
}
