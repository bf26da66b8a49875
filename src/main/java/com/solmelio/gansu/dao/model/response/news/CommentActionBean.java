/*
 * Gathers, for one content, the switches and counts that comment handling needs, and carries them
 * between components as a Parcelable. Callers fill it either from a MediaBean through setMediaBean
 * or from an ArticleDetailResult through setArticleDetailResult. They then add the comment total,
 * the list position and the chosen comment through setters. The whole state, including the nested
 * CommentBean and MNewsCommentResponse, goes out through writeToParcel and comes back through the
 * protected constructor in the same order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/**
 * What the comment screens need of a content: its id, whether comments are open (isComment) or
 * hidden (isShield), the comment count, and the comment opened with its list position.
 */
public class CommentActionBean implements Parcelable {
    private String id;
    private int isComment;
    private int isShield;
    /**
     * ischeck and openPraise have setters but no getters in this class, so they are only stored
     * and carried through the parcel.
     */
    private int ischeck;
    private int openPraise;
    private int commentTotal;
    /**
     * Set only through setPosition. Neither copy method touches it, nor commentTotal, nor the two
     * nested objects.
     */
    private int position;
    private CommentBean commentBean;
    private MNewsCommentResponse mNewsCommentResponse;

    public CommentActionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return mNewsCommentResponse;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse mNewsCommentResponse) {
        this.mNewsCommentResponse = mNewsCommentResponse;
    }

    /**
     * Takes id and comment switches from a media content.
     */
    public void setMediaBean(MediaBean bean) {
        // Leaves ischeck untouched, unlike setArticleDetailResult, so a value set earlier by
        // setIscheck or by a previous copy stays in place.
        id = bean.getId();
        isComment = bean.getIsComment();
        isShield = bean.getIsShield();
        openPraise = bean.getOpenPraise();
    }

    /**
     * Takes id and comment switches from an article detail.
     */
    public void setArticleDetailResult(ArticleDetailResult result) {
        // Overwrites id and all four switches; commentTotal, position and the nested objects keep
        // whatever they held before.
        id = result.getId();
        isComment = result.getIsComment();
        isShield = result.getIsShield();
        ischeck = result.getIscheck();
        openPraise = result.getOpenPraise();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.commentTotal);
        dest.writeInt(this.position);
        // The nested objects go last and are written together with their class name, which is why
        // the constructor passes a class loader to readParcelable.
        dest.writeParcelable(this.commentBean, flags);
        dest.writeParcelable(this.mNewsCommentResponse, flags);
    }

    /**
     * Reads the seven plain values and then the two nested objects, in exactly the order
     * writeToParcel wrote them. A new field has to be added at the same place on both sides.
     */
    protected CommentActionBean(Parcel in) {
        this.id = in.readString();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.openPraise = in.readInt();
        this.commentTotal = in.readInt();
        this.position = in.readInt();
        this.commentBean = in.readParcelable(CommentBean.class.getClassLoader());
        this.mNewsCommentResponse = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    public static final Creator<CommentActionBean> CREATOR = new Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel source) {
            return new CommentActionBean(source);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
