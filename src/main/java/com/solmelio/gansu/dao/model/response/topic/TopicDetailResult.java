/*
 * Holds the details of a topic after the base response fields: texts, image paths, a list pattern,
 * a child flag, a detail json path and two NewsItemBean lists. It parcels all of them. Besides the
 * getters, only title, carouselList and coverList have setters, and addUrl is the one method that
 * derives a new value, rewriting url in place.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.net.Uri;
import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * Detail of a topic (contentType 6).
 */
public class TopicDetailResult extends BaseResponse {
    private String id;
    private String title;
    private String description;
    private String url;
    private String publishTime;
    private String userName;
    private String author;
    private String tally;
    private String mTopicLogo;
    private String mCoverImg;
    private String mSharePic_s;
    private int mListpattern;
    private String detailJsonPath;
    /**
     * This is an int, not a boolean, and is parcelled with writeInt just like mListpattern.
     */
    private int ischild;
    private List<NewsItemBean> carouselList;
    private List<NewsItemBean> coverList;

    public TopicDetailResult() {
    }

    /**
     * A stand-in for a detail that did not load; success tells whether the request itself worked.
     */
    public TopicDetailResult(boolean success) {
        // Leaves every topic field null or zero and sets only the _success flag inherited from the
        // base class.
        this._success = success;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getAuthor() {
        return author;
    }

    public String getTally() {
        return tally;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public int getIschild() {
        return ischild;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setCoverList(List<NewsItemBean> coverList) {
        this.coverList = coverList;
    }

    /**
     * Adds a query parameter to the share url.
     */
    public void addUrl(String key, String value) {
        // A null url is left unchanged rather than parsed. Uri.Builder encodes the key and value
        // and appends instead of replacing, so repeated calls add duplicates. For example, url
        // "topic.html?id=7" with addUrl("from", "app") becomes "topic.html?id=7&from=app", and a
        // second call gives "topic.html?id=7&from=app&from=app". The rewritten url is the one
        // writeToParcel later stores.
        if (url != null) {
            url = Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values follow the base fields: eleven strings, an int, a string, an int and two
        // NewsItemBean lists. The Parcel constructor must read them back with the same types in
        // this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.userName);
        dest.writeString(this.author);
        dest.writeString(this.tally);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mSharePic_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.detailJsonPath);
        dest.writeInt(this.ischild);
        dest.writeTypedList(this.carouselList);
        dest.writeTypedList(this.coverList);
    }

    protected TopicDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.userName = in.readString();
        this.author = in.readString();
        this.tally = in.readString();
        this.mTopicLogo = in.readString();
        this.mCoverImg = in.readString();
        this.mSharePic_s = in.readString();
        this.mListpattern = in.readInt();
        this.detailJsonPath = in.readString();
        this.ischild = in.readInt();
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        // coverList is read last, matching its last place in writeToParcel. A list written as null
        // comes back as null.
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel source) {
            return new TopicDetailResult(source);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };
}
