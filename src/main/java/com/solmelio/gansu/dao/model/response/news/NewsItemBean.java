/*
 * Models one feed item as a Parcelable record whose integer contentType decides which nested bean
 * holds the real data. Article-like types (below 6, 8 to 10, 16, 60) use articleBean, 6 uses
 * topicBean, 7 liveBean, the subscribe set mediaBean, 21 serviceBean, 22/23/26/27
 * radioTelevisionBean and 42 subscribeQABean. Most getters and setters run the same chain of type
 * checks and forward to the matching bean, so that bean must be set, or created by the
 * two-argument constructor, before such calls. The record, nested beans included, crosses Parcel
 * in a fixed field order, and equality rests on id alone.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewsItemBean implements Parcelable {
    /**
     * Item identifier. It is the only field compared by equals and hashCode, and the two-argument
     * constructor copies it into the nested bean it creates.
     */
    private String id;
    /**
     * Discriminator for every isXxx() check below, so it selects which nested bean the forwarding
     * methods read. Changing it through setContentType neither creates nor swaps nested beans.
     */
    private int contentType;
    private String contentId;
    private String carouselImgUrl;
    /**
     * Cached comment count. getCommentCount overwrites it from the nested bean for subscribe,
     * article and live types, and writeToParcel stores this cached value.
     */
    private int commentCount;
    /**
     * Local praise count. getMediaDetailPraiseCount returns it first when it is positive, and each
     * getPraiseCount call may overwrite it from a nested bean.
     */
    private int praiseCount;
    private int position;
    private int liveCount;
    private int listType;
    private int isTop;

    public boolean isVideoSwitch() {
        return isVideoSwitch;
    }

    public void setVideoSwitch(boolean videoSwitch) {
        isVideoSwitch = videoSwitch;
    }

    private boolean isVideoSwitch;
    private int isFreeze;
    private int sort;
    private String detailJsonPath;

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }


    /**
     * Type-specific payloads. The forwarding methods pick one by contentType, while getAuthor,
     * isPraise, location and similar methods take the first non-null bean in a fixed order.
     */
    private NewsArticleBean articleBean;
    private NewsTopicBean topicBean;
    private NewsLiveBean liveBean;
    private MediaBean mediaBean;
    private StyleCardBean styleCardBean;
    private UarDataBean uarDataBean;
    private ServiceBean serviceBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private PageInfoBean pageInfoBean;
    /**
     * Read through getResult and written through setOtherSiteResult.
     */
    private OtherSiteResult result;
    private RadioTelevisionBean radioTelevisionBean;
    private int culturalactivitySubscribe;

    /**
     * Raw text that getParams passes to NumberFormatUtils.parseParams together with an index.
     */
    private String txt;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;
    private int paramIdx;

    /**
     * For live items (type 7) the count is also pushed into liveBean, which must then be non-null.
     * The local copy is updated for every type, and getMediaNewsVisitCount returns it first when
     * it is positive.
     */
    public void setVisitCount(int visitCount) {
        if (isLive()) {
            getLiveBean().setVisitCount(visitCount);
        }
        this.visitCount = visitCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    private int visitCount;
    private String creatorType;
    private String siteId;
    private String channelCode;

    /**
     * Compares getDetailSiteId, which may come from the nested article or media bean, with the
     * site id held by AppThemeInstance. A null or empty detail site id counts as the same site, so
     * items without site information are treated as local.
     */
    public boolean fromSameOriginalSite() {
        if (!TextUtils.isEmpty(getDetailSiteId())) {
            return TextUtils.equals(getDetailSiteId(), AppThemeInstance.getInstance().getSiteId());
        } else {
            return true;
        }
    }

    /**
     * Runs the same test as fromSameOriginalSite, but against this item's own siteId field. For
     * example, siteId "A" against app site "B" gives false, and an empty siteId gives true.
     */
    public boolean fromSamePublishSite() {
        if (!TextUtils.isEmpty(siteId)) {
            return TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId());
        } else {
            return true;
        }
    }

    public String getTopicChildID() {
        return topicChildID;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    private String topicChildID;

    /**
     * isHotHeader is true only when this value equals 1.
     */
    public int getIsTopCarousel() {
        return isTopCarousel;
    }

    public void setIsTopCarousel(int isTopCarousel) {
        this.isTopCarousel = isTopCarousel;
    }

    private int isTopCarousel;


    /**
     * Leaves every nested bean null, so the type-dispatching getters need the matching bean set
     * before they are used.
     */
    public NewsItemBean() {
    }

    /**
     * Creates only the nested bean that matches contentType and gives it the same id. Article,
     * activity and challenge types get a NewsArticleBean, 6 a topic bean, 7 a live bean and
     * subscribe types a MediaBean. Radio/TV, service, QA and other types get no nested bean here
     * and must receive one through the setters.
     */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
        if (isArticle() || isActivity() || isChallenge()) {
            articleBean = new NewsArticleBean();
            articleBean.setId(id);
        } else if (isTopic()) {
            topicBean = new NewsTopicBean();
            topicBean.setId(id);
        } else if (isLive()) {
            liveBean = new NewsLiveBean();
            liveBean.setId(id);
        } else if (isSubscribe()) {
            mediaBean = new MediaBean();
            mediaBean.setId(id);
        }
    }

    /**
     * Type 60 is tested before the generic article-like branch, so it reads the bean's creation
     * time, while type 16, also a challenge, reads the publish time. Radio/TV items use their
     * creation time. Any unmatched type, service included, yields null, and each branch assumes
     * its bean is present.
     */
    public String getPublishTime() {
        if (contentType == 60) {
            return articleBean.getCreatetime();
        } else if (isArticle() || isActivity() || contentType == 16) {
            return articleBean.getPublishTime();
        } else if (isTopic()) {
            return topicBean.getPublishTime();
        } else if (isLive()) {
            return liveBean.getPublishTime();
        } else if (isSubscribe()) {
            return mediaBean.getPublishTime();
        } else if (isRadioAndTelevision()) {
            return radioTelevisionBean.getCreatetime();
        }

        return null;
    }

    /**
     * Radio/TV items report the live program name, or the channel name when the program name is
     * empty. Types with no branch return null.
     */
    public String getSourceName() {
        if (isArticle() || isActivity() || isChallenge()) {
            return articleBean.getSourceName();
        } else if (isTopic()) {
            return topicBean.getSourceName();
        } else if (isLive()) {
            return liveBean.getSourceName();
        } else if (isSubscribe()) {
            return mediaBean.getSourceName();
        } else if (isRadioAndTelevision()) {
            return TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() : radioTelevisionBean.getLiveProgramName();
        }

        return null;
    }

    /**
     * The bean is chosen by which one is present, not by contentType, checking article, then
     * media, then live. For a live bean the reporter name is returned as the author.
     */
    public String getAuthor() {
        if (getArticleBean() != null) {
            return getArticleBean().getAuthor();
        } else if (getMediaBean() != null) {
            return getMediaBean().getAuthor();
        } else if (getLiveBean() != null){
           return getLiveBean().getReporterName();
        } else
            return null;
    }

    /**
     * Article types read the article description and subscribe types the media description.
     * Activity, challenge and all other types fall through to the first non-null of live and topic
     * bean, and get an empty string when neither exists.
     */
    public String getSummary() {
        if (isArticle()) {
            return getArticleBean().getDescription();
        } else if (isSubscribe()) {
            return getMediaBean().getDescription();
        } else if (getLiveBean() != null) {
            return getLiveBean().getDescription();
        } else if (getTopicBean() != null) {
            return getTopicBean().getDescription();
        }
        return "";
    }

    /**
     * Null or empty titles are ignored, so a blank value never overwrites an existing one. An
     * exception from a missing nested bean is caught and printed, which leaves the item unchanged.
     * Radio/TV titles go into the live program name.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        try {
            if (isArticle() || isActivity() || isChallenge()) {
                articleBean.setTitle(title);
            } else if (isTopic()) {
                topicBean.setTitle(title);
            } else if (isLive()) {
                liveBean.setTitle(title);
            } else if (isSubscribe()) {
                mediaBean.setTitle(title);
            } else if (isRadioAndTelevision()) {
                radioTelevisionBean.setLiveProgramName(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getTitle() {
        return getTitle(false);
    }

    /**
     * Starts from an empty string, so types with no title source return "" rather than null. For
     * live radio/TV (22, 23), a true flag forces the channel name; with false, the program name
     * wins unless it is empty, so program "" and channel "C1" gives "C1". On-demand radio/TV,
     * service and QA (42) items return their own title or content when the bean is present.
     */
    public String getTitle(boolean useChannelName) {
        String title = "";
        if (isArticle() || isActivity() || isChallenge()) {
            title = articleBean.getTitle();
        } else if (isTopic()) {
            title = topicBean.getTitle();
        } else if (isLive()) {
            title = liveBean.getTitle();
        } else if (isSubscribe()) {
            title = mediaBean.getTitle();
        } else if (isLiveRadioAndTelevision()) {
            if (radioTelevisionBean != null) {
                return useChannelName ? radioTelevisionBean.getChannelName() : TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() : radioTelevisionBean.getLiveProgramName();
            }
        } else if (isDemandRadioAndTelevision()) {
            if (radioTelevisionBean != null) {
                return radioTelevisionBean.getTitle();
            }
        } else if (isService()) {
            if (serviceBean != null) {
                return serviceBean.getTitle();
            }
        } else if (contentType == 42) {
            if (subscribeQABean != null) {
                return subscribeQABean.getContent();
            }
        } else if (contentType == 20 || contentType == 62 || contentType == 61) {
            // Types 20, 61 and 62 read their title from the style card, which must be set for
            // them.
            return getStyleCardBean().getTitle();
        }
        return title;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public void setUarDataBean(UarDataBean uarDataBean) {
        this.uarDataBean = uarDataBean;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    /**
     * Uses the same type dispatch as getTitle. Only service items are checked for a null bean;
     * other matched types assume their bean exists, and unmatched types give null.
     */
    public String getMCarouselImg_s() {
        if (isArticle() || isActivity() || isChallenge()) {
            return articleBean.getMCarouselImg_s();
        } else if (isTopic()) {
            return topicBean.getMCarouselImg_s();
        } else if (isLive()) {
            return liveBean.getmCarouselImg_s();
        } else if (isSubscribe()) {
            return mediaBean.getCarouselImg_s();
        } else if (isRadioAndTelevision()) {
            return radioTelevisionBean.getmCarouselImg();
        } else if (isService() && serviceBean != null) {
            return serviceBean.getmCarouselImg_s();
        }
        return null;
    }

    /**
     * Mirror of getMCarouselImg_s. For unmatched types, or a service item without a bean, the call
     * does nothing.
     */
    public void setMCarouselImg_s(String carouselImg) {
        if (isArticle() || isActivity() || isChallenge()) {
            articleBean.setMCarouselImg_s(carouselImg);
        } else if (isTopic()) {
            topicBean.setMCarouselImg_s(carouselImg);
        } else if (isLive()) {
            liveBean.setmCarouselImg_s(carouselImg);
        } else if (isSubscribe()) {
            mediaBean.setCarouselImg_s(carouselImg);
        } else if (isRadioAndTelevision()) {
            radioTelevisionBean.setmCarouselImg(carouselImg);
        } else if (isService() && serviceBean != null) {
            serviceBean.setmCarouselImg_s(carouselImg);
        }
    }


    /**
     * Uses the article bean when its start date is non-empty, otherwise the media bean under the
     * same test. Both start and end dates go through DateUtils2.formatDate and are joined by a
     * fixed separator character; with no usable start date the result is an empty string.
     */
    public String activityDate() {
        if (getArticleBean() != null && !TextUtils.isEmpty(getArticleBean().getActivityStartDate())) {
            return DateUtils2.formatDate(getArticleBean().getActivityStartDate()) + "至" + DateUtils2.formatDate(getArticleBean().getActivityEndDate());
        } else if (getMediaBean() != null && !TextUtils.isEmpty(getMediaBean().getActivityStartDate())) {
            return DateUtils2.formatDate(getMediaBean().getActivityStartDate()) + "至" + DateUtils2.formatDate(getMediaBean().getActivityEndDate());
        } else {
            return "";
        }
    }

    /**
     * Returns the article's activity address whenever an article bean exists, even if that address
     * is empty. The media bean is consulted only when there is no article bean.
     */
    public String location() {
        if (getArticleBean() != null) {
            return getArticleBean().getActivityAddress();

        } else if (getMediaBean() != null) {

            return getMediaBean().getActivityAddress();

        } else {
            return "";
        }
    }

    /**
     * A positive local visitCount wins. At zero or below, the count comes from the media bean,
     * then from the article bean's initial count, then 0. For example, visitCount 0 with a media
     * bean reporting 42 gives 42.
     */
    public int getMediaNewsVisitCount() {
        if (visitCount > 0) {
            return visitCount;
        } else {
            if (getMediaBean() != null) {
                return getMediaBean().getVisitCount();
            } else if (getArticleBean() != null) {
                return getArticleBean().getInitvisitCount();
            } else {
                return 0;
            }
        }
    }

    /**
     * Writes only into a nested bean, media first, and never into the local visitCount. A positive
     * local count therefore still takes priority in getMediaNewsVisitCount.
     */
    public void setMediaNewsVisitCount(int visitCount) {
        if (getMediaBean() != null) {
            getMediaBean().setVisitCount(visitCount);
        } else if (getArticleBean() != null) {
            getArticleBean().setInitvisitCount(visitCount);
        }
    }

    public boolean mediaNewsIsPraise() {
        return false;
    }


    /**
     * Reads the flag from the first non-null of media, article and live bean, in that order, and
     * returns 0 when none is set.
     */
    public int isPraise() {
        if (getMediaBean() != null) {
            return getMediaBean().getIsPraise();
        } else if (getArticleBean() != null) {
            return getArticleBean().getIsPraise();
        } else if (getLiveBean() != null) {
            return getLiveBean().getIsPraise();
        }
        return 0;
    }

    /**
     * Updates media or article bean only; unlike isPraise, the live bean is not touched here.
     */
    public void setNewsIsPraise(int isPraise) {
        if (getMediaBean() != null) {
            getMediaBean().setIsPraise(isPraise);
        } else if (getArticleBean() != null) {
            getArticleBean().setIsPraise(isPraise);
        }
    }

    /**
     * Follows the same precedence as getMediaNewsVisitCount: a positive local praiseCount is
     * returned as is, otherwise the media bean's count, then the article bean's count, then 0.
     */
    public int getMediaDetailPraiseCount() {
        if (praiseCount > 0) {
            return praiseCount;
        } else {
            if (getMediaBean() != null) {
                return getMediaBean().getPraiseCount();
            } else if (getArticleBean() != null) {
                return getArticleBean().getPraiseCount();
            } else {
                return 0;
            }
        }
    }

    /**
     * Writes to a nested bean only. The local praiseCount, which getMediaDetailPraiseCount checks
     * first, keeps its value.
     */
    public void setMediaDetailPraiseCount(int praiseCount) {
        if (getMediaBean() != null) {
            getMediaBean().setPraiseCount(praiseCount);
        } else if (getArticleBean() != null) {
            getArticleBean().setPraiseCount(praiseCount);
        }
    }

    /**
     * Only subscribe and plain article types have a video path. Every other type, activity and
     * challenge included, returns an empty string.
     */
    public String getMoVideoPath() {
        if (isSubscribe()) {
            return getMediaBean().getMoVideoPath();
        } else if (isArticle()) {
            return getArticleBean().getMoVideoPath();
        }
        return "";
    }

    public PageInfoBean getPageInfoBean() {
        return pageInfoBean;
    }

    public void setPageInfoBean(PageInfoBean pageInfoBean) {
        this.pageInfoBean = pageInfoBean;
    }

    public OtherSiteResult getResult() {
        return result;
    }

    public void setOtherSiteResult(OtherSiteResult result) {
        this.result = result;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public void setSubscribeQABean(SubscribeQABean subscribeQABean) {
        this.subscribeQABean = subscribeQABean;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public void setCarouselImgUrl(String carouselImgUrl) {
        this.carouselImgUrl = carouselImgUrl;
    }

    /**
     * Chosen by bean presence, not by type. Media beans report an int price, and the article pay
     * amount is narrowed to int by the cast. Returns 0 when neither bean is set.
     */
    public int getDoctorListPayPrice() {
        if (getMediaBean() != null) {
            return getMediaBean().getPrice();
        } else if (getArticleBean() != null) {
            return (int) getArticleBean().getPayAmount();
        }
        return 0;
    }

    public boolean isService() {
        return contentType == 21;
    }


    /**
     * Every value below 6 counts as an article, zero and negatives included. Type 5 is both
     * article and audio (see isAudio), and the article branch comes first in the dispatch chains.
     */
    public static boolean isArticle(int contentType) {
        return contentType < 6;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getId() {
        return id;
    }

    /**
     * A channel id exists only on article-like and subscribe items; every other type returns null.
     */
    public String getChannelId() {

        if (isArticle() || isActivity() || isChallenge()) {
            return articleBean.getChannelId();
        } else if (isSubscribe()) {
            return mediaBean.getChannelId();
        } else {
            return null;
        }
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Article-like and subscribe items prefer the site id in their nested bean and fall back to
     * this item's siteId when that bean is null. Every other type uses siteId directly, so type 3
     * with no article bean returns siteId.
     */
    public String getDetailSiteId() {
        if (isArticle() || isActivity() || isChallenge()) {
            if (null != articleBean) {
                return articleBean.getSiteId();
            } else {
                return siteId;
            }
        } else if (isTopic()) {
            return siteId;
        } else if (isLive()) {
            return siteId;
        } else if (isSubscribe()) {
            if (null != mediaBean) {
                return mediaBean.getSiteId();
            } else {
                return siteId;
            }
        } else if (isRadioAndTelevision()) {
            return siteId;
        }
        return siteId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * Only the discriminator changes. The nested beans stay as they are, so the new type must
     * match a bean that is already set.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Refreshes the cached commentCount from the nested bean for subscribe, plain article and live
     * types. The stored value, and the one later written to a parcel, therefore follows the last
     * read. Other types return the last value set.
     */
    public int getCommentCount() {
        if (isSubscribe()) {
            commentCount = getMediaBean().getCommentCount();
        } else if (isArticle()) {
            commentCount = getArticleBean().getCommentCount();
        } else if (isLive()) {
            commentCount = getLiveBean().getCommentCount();
        }
        return commentCount;
    }

    /**
     * Writes both the nested bean, for the same three type groups, and the cached field, keeping
     * the two in step.
     */
    public void setCommentCount(int commentCount) {
        if (isSubscribe()) {
            getMediaBean().setCommentCount(commentCount);
        } else if (isArticle()) {
            getArticleBean().setCommentCount(commentCount);
        } else if (isLive()) {
            getLiveBean().setCommentCount(commentCount);
        }
        this.commentCount = commentCount;
    }

    /**
     * A nested count is taken only when it is zero or more, so a media count of -1 falls through
     * to the article bean. Live items read liveBean, which must then exist. When no branch
     * applies, the last cached praiseCount is returned; as in getCommentCount, each read
     * overwrites the cached field.
     */
    public int getPraiseCount() {
        if (getMediaBean() != null && getMediaBean().getPraiseCount() >= 0) {
            praiseCount = getMediaBean().getPraiseCount();
        } else if (getArticleBean() != null && getArticleBean().getPraiseCount() >= 0) {
            praiseCount = getArticleBean().getPraiseCount();
        } else if (isLive()) {
            praiseCount = getLiveBean().getPraiseCount();
        }
        return praiseCount;
    }

    /**
     * Live items also push the value into liveBean. For other types only the cached field changes,
     * and a later getPraiseCount may replace it from the media or article bean.
     */
    public void setPraiseCount(int praiseCount) {
        if (isLive()) {
            getLiveBean().setPraiseCount(praiseCount);
        }
        this.praiseCount = praiseCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Subscribe types read the media bean's cover and radio/TV types the radio/TV bean's cover.
     * Unmatched types give null.
     */
    public String getMCoverImg_s() {
        if (isArticle() || isActivity() || isChallenge()) {
            return articleBean.getMCoverImg_s();
        } else if (isTopic()) {
            return topicBean.getMCoverImg_s();
        } else if (isLive()) {
            return liveBean.getMCoverImg_s();
        } else if (isSubscribe()) {
            return mediaBean.getCoverImg_s();
        } else if (isRadioAndTelevision()) {
            return radioTelevisionBean.getCoverImg_s();
        }
        return null;
    }

    /**
     * Unlike getMCoverImg_s, challenge types (16, 60) are not in the first branch and match no
     * later branch, so they return null.
     */
    public String getMCoverImg() {
        if (isArticle() || isActivity()) {
            return articleBean.getMCoverImg();
        } else if (isTopic()) {
            return topicBean.getMCoverImg();
        } else if (isLive()) {
            return liveBean.getMCoverImg();
        } else if (isSubscribe()) {
            return mediaBean.getCoverImg();
        } else if (isRadioAndTelevision()) {
            return radioTelevisionBean.getCoverImg();
        }
        return null;
    }

    public String getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * True only when isTopCarousel equals 1; any other value, including the default 0, gives
     * false.
     */
    public boolean isHotHeader() {
        return isTopCarousel == 1;

    }

    public boolean isArticle() {
        return isArticle(contentType);
    }

    public boolean isTopic() {
        return contentType == 6;
    }

    public boolean isLive() {
        return contentType == 7;
    }

    /**
     * Subscribe content types form a fixed set: 11, 13, 14, 15, 17 and 131. Values 12 and 16 are
     * not in it, and 15 also counts as audio.
     */
    public static boolean isSubscribe(int contentType) {
        return contentType == 11 || contentType == 13
                || contentType == 14
                || contentType == 15
                || contentType == 17
                || contentType == 131;
    }

    public boolean isSubscribe() {
        return isSubscribe(getContentType());
    }

    /**
     * 42 is the same QA type that getTitle and getLongTitle answer with the QA content.
     */
    public boolean isSubscribeQA() {
        return getContentType() == 42;
    }

    /**
     * Covers types 8, 9 and 10 inclusive, which share the article bean.
     */
    public boolean isActivity() {
        return contentType >= 8 && contentType <= 10;
    }

    /**
     * Covers types 16 and 60, which share the article bean; getPublishTime reads a different time
     * field for 60.
     */
    public boolean isChallenge() {
        return contentType == 16 || contentType == 60;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(NewsTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    /**
     * Long-title counterpart of getTitle(boolean), with null rather than an empty string as the
     * default. Challenge types and types 20, 61 and 62 have no branch here and give null. Service
     * items return the service title whichever way the flag is set.
     */
    public String getLongTitle(boolean useChannelName) {
        String longtitle = null;
        if (isArticle() || isActivity()) {
            longtitle = articleBean.getLongTitle();
        } else if (isTopic()) {
            longtitle = topicBean.getLongTitle();
        } else if (isLive()) {
            longtitle = liveBean.getLongTitle();
        } else if (isSubscribe()) {
            longtitle = mediaBean.getLongTitle();
        } else if (isLiveRadioAndTelevision()) {
            if (radioTelevisionBean != null) {
                return useChannelName ? radioTelevisionBean.getChannelName() : TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() : radioTelevisionBean.getLiveProgramName();
            }
        } else if (isDemandRadioAndTelevision()) {
            if (radioTelevisionBean != null) {
                return radioTelevisionBean.getTitle();
            }
        } else if (isService()) {
            if (serviceBean != null) {
                if (useChannelName) {
                    return serviceBean.getTitle();
                } else {
                    return serviceBean.getTitle();
                }
            }
        } else if (contentType == 42) {
            if (subscribeQABean != null) {
                return subscribeQABean.getContent();
            }
        }
        return longtitle;
    }

    /**
     * Version without the flag. All four radio/TV types use the program name, or the channel name
     * when the program name is empty. Unmatched types give null.
     */
    public String getLongTitle() {
        String longtitle = null;
        if (isArticle() || isActivity() || isChallenge()) {
            longtitle = articleBean.getLongTitle();
        } else if (isTopic()) {
            longtitle = topicBean.getLongTitle();
        } else if (isLive()) {
            longtitle = liveBean.getLongTitle();
        } else if (isSubscribe()) {
            longtitle = mediaBean.getLongTitle();
        } else if (isRadioAndTelevision()) {
            if (radioTelevisionBean != null) {
                return TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() : radioTelevisionBean.getLiveProgramName();
            }
        }

        return longtitle;
    }

    /**
     * Types 22 and 23 are live radio/TV and 26 and 27 on-demand; isRadioAndTelevision covers all
     * four.
     */
    public boolean isLiveRadioAndTelevision() {
        return contentType == 22
                || contentType == 23;
    }

    public boolean isDemandRadioAndTelevision() {
        return contentType == 26
                || contentType == 27;
    }

    /**
     * Types 5 and 15 are also article and subscribe types, so the dispatch methods still route
     * them to the article or media bean.
     */
    public boolean isAudio() {
        return getContentType() == 5 || getContentType() == 15;
    }

    /**
     * Defaults to null. Radio/TV items read their tally only when their bean is set.
     */
    public String getTally() {
        String tally = null;
        if (isArticle() || isActivity() || isChallenge()) {
            tally = articleBean.getTally();
        } else if (isTopic()) {
            tally = topicBean.getTally();
        } else if (isLive()) {
            tally = liveBean.getTally();
        } else if (isSubscribe()) {
            tally = mediaBean.getTally();
        } else if (isRadioAndTelevision()) {
            if (radioTelevisionBean != null) {
                return radioTelevisionBean.getTally();
            }
        }
        return tally;
    }

    public boolean isRadioAndTelevision() {
        return contentType == 22
                || contentType == 23
                || contentType == 26
                || contentType == 27;
    }

    /**
     * Each matched branch assumes its bean exists. Unmatched types, service included, give null.
     */
    public String getUrl() {
        String url = null;
        if (isArticle() || isActivity() || isChallenge()) {
            url = articleBean.getUrl();
        } else if (isTopic()) {
            url = topicBean.getUrl();
        } else if (isLive()) {
            url = liveBean.getUrl();
        } else if (isSubscribe()) {
            url = mediaBean.getUrl();
        } else if (isRadioAndTelevision()) {
            url = radioTelevisionBean.getUrl();
        }
        return url;
    }

    /**
     * Blank URLs are ignored, and exceptions from a missing bean are caught and printed, as in
     * setTitle.
     */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (isArticle() || isActivity() || isChallenge()) {
                articleBean.setUrl(url);
            } else if (isTopic()) {
                topicBean.setUrl(url);
            } else if (isLive()) {
                liveBean.setUrl(url);
            } else if (isSubscribe()) {
                mediaBean.setUrl(url);
            } else if (isRadioAndTelevision()) {
                radioTelevisionBean.setUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For article-like and subscribe types a missing bean is first created and kept, so the read
     * never hits null. That new empty bean stays attached and is written to any later parcel.
     * Other types return 0.
     */
    public int getDuration() {
        int getDuration = 0;
        if (isArticle() || isActivity() || isChallenge()) {
            if (articleBean == null) {
                articleBean = new NewsArticleBean();
            }
            getDuration = articleBean.getDuration();
        } else if (isSubscribe()) {
            if (mediaBean == null) {
                mediaBean = new MediaBean();
            }
            getDuration = mediaBean.getDuration();
        }
        return getDuration;
    }

    /**
     * Only topic items with a topic bean are affected; for anything else the call does nothing.
     */
    public void setIsChild(int ischildori) {
        if (isTopic()) {
            if (topicBean != null) {
                topicBean.setIschild(ischildori);
            }
        }
    }

    /**
     * Starts from 4 and keeps that value for types with no branch. Matched types read their bean's
     * pattern and assume the bean is set.
     */
    public int getMListpattern() {
        int pattern = 4;
        if (isArticle() || isActivity() || isChallenge()) {
            pattern = articleBean.getMListpattern();
        } else if (getContentType() == 6) {
            pattern = getTopicBean().getMListpattern();
        } else if (getContentType() == 7) {
            pattern = getLiveBean().getMListpattern();
        } else if (isSubscribe()) {
            pattern = getMediaBean().getListpattern();
        } else if (isService()) {
            pattern = getServiceBean().getmListpattern();
        } else if (isRadioAndTelevision()) {
            pattern = getRadioTelevisionBean().getmListpattern();
        }
        return pattern;
    }

    /**
     * Service items have no branch here, though getMListpattern reads their pattern, so for them
     * the call does nothing.
     */
    public void setListpattern(int listpattern) {
        if (isArticle() || isActivity() || isChallenge()) {
            articleBean.setListpattern(listpattern);
        } else if (isTopic()) {
            topicBean.setMListpattern(listpattern);
        } else if (isLive()) {
            liveBean.setMListpattern(listpattern);
        } else if (isSubscribe()) {
            mediaBean.setListpattern(listpattern);
        } else if (isRadioAndTelevision()) {
            radioTelevisionBean.setmListpattern(listpattern);
        }
    }

    public boolean isHomeHeaderMax() {
        return isHomeHeaderMax;
    }

    public void setHomeHeaderMax(boolean homeHeaderMax) {
        isHomeHeaderMax = homeHeaderMax;
    }

    private boolean isHomeHeaderMax;

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Chosen by type, unlike getDoctorListPayPrice. Article and activity items cast the article
     * pay amount to int, and subscribe items use the media price. Challenge items, missing beans
     * and other types give 0.
     */
    public int getPayAmount() {
        if (isArticle() || isActivity()) {
            if (null != articleBean) {
                return (int) articleBean.getPayAmount();
            }
        } else if (isSubscribe()) {
            if (null != mediaBean) {
                return mediaBean.getPrice();
            }
        }
        return 0;
    }


    /**
     * A null list yields a fresh empty ArrayList that is not stored. Adding to that returned list
     * has no effect on this item until setHot24ResponseList is called.
     */
    public List<Hot24Response> getHot24ResponseList() {
        if (hot24ResponseList == null) {
            return new ArrayList<>();
        } else {
            return hot24ResponseList;
        }
    }

    public void setHot24ResponseList(List<Hot24Response> hot24ResponseList) {
        this.hot24ResponseList = hot24ResponseList;
    }

    private List<Hot24Response> hot24ResponseList;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getParamIdx() {
        return paramIdx;
    }

    public void setParamIdx(int paramIdx) {
        this.paramIdx = paramIdx;
    }

    /**
     * Hands txt and the given index to NumberFormatUtils.parseParams; txt stays null until setTxt
     * is called.
     */
    public List<String> getParams(int idx) {
        return NumberFormatUtils.parseParams(txt, idx);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both methods together, or every later value is read from the wrong
     * slot. Booleans travel as one byte, with non-zero meaning true.
     */
    protected NewsItemBean(Parcel in) {
        id = in.readString();
        contentType = in.readInt();
        contentId = in.readString();
        carouselImgUrl = in.readString();
        commentCount = in.readInt();
        praiseCount = in.readInt();
        position = in.readInt();
        liveCount = in.readInt();
        listType = in.readInt();
        isTop = in.readInt();
        isVideoSwitch = in.readByte() != 0;
        isFreeze = in.readInt();
        sort = in.readInt();
        detailJsonPath = in.readString();
        // Each nested bean is read with its own class's loader so its Parcelable creator can be
        // found. A bean written as null comes back as null.
        articleBean = in.readParcelable(NewsArticleBean.class.getClassLoader());
        topicBean = in.readParcelable(NewsTopicBean.class.getClassLoader());
        liveBean = in.readParcelable(NewsLiveBean.class.getClassLoader());
        mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        uarDataBean = in.readParcelable(UarDataBean.class.getClassLoader());
        serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
        subscribeBean = in.readParcelable(SubscribeBean.class.getClassLoader());
        subscribeQABean = in.readParcelable(SubscribeQABean.class.getClassLoader());
        pageInfoBean = in.readParcelable(PageInfoBean.class.getClassLoader());
        result = in.readParcelable(OtherSiteResult.class.getClassLoader());
        radioTelevisionBean = in.readParcelable(RadioTelevisionBean.class.getClassLoader());
        culturalactivitySubscribe = in.readInt();
        txt = in.readString();
        visitCount = in.readInt();
        creatorType = in.readString();
        siteId = in.readString();
        channelCode = in.readString();
        topicChildID = in.readString();
        isSelect = in.readByte() != 0;
        paramIdx = in.readInt();
        isTopCarousel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * commentCount and praiseCount are written from the cached fields, not read fresh from the
     * nested beans. isHomeHeaderMax and hot24ResponseList are not written, so a recreated item has
     * them at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(contentType);
        dest.writeString(contentId);
        dest.writeString(carouselImgUrl);
        dest.writeInt(commentCount);
        dest.writeInt(praiseCount);
        dest.writeInt(position);
        dest.writeInt(liveCount);
        dest.writeInt(listType);
        dest.writeInt(isTop);
        dest.writeByte((byte) (isVideoSwitch ? 1 : 0));
        dest.writeInt(isFreeze);
        dest.writeInt(sort);
        dest.writeString(detailJsonPath);
        dest.writeParcelable(articleBean, flags);
        dest.writeParcelable(topicBean, flags);
        dest.writeParcelable(liveBean, flags);
        dest.writeParcelable(mediaBean, flags);
        dest.writeParcelable(styleCardBean, flags);
        dest.writeParcelable(uarDataBean, flags);
        dest.writeParcelable(serviceBean, flags);
        dest.writeParcelable(subscribeBean, flags);
        dest.writeParcelable(subscribeQABean, flags);
        dest.writeParcelable(pageInfoBean, flags);
        dest.writeParcelable(result, flags);
        dest.writeParcelable(radioTelevisionBean, flags);
        dest.writeInt(culturalactivitySubscribe);
        dest.writeString(txt);
        dest.writeInt(visitCount);
        dest.writeString(creatorType);
        dest.writeString(siteId);
        dest.writeString(channelCode);
        dest.writeString(topicChildID);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(paramIdx);
        dest.writeInt(isTopCarousel);
    }


    /**
     * Equality checks only id and the exact class. Two items with the same id but different
     * content types or data are equal, and so are two items whose ids are both null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || NewsItemBean.class != obj.getClass()) return false;
        NewsItemBean bean = (NewsItemBean) obj;
        return Objects.equals(id, bean.id);
    }

    /**
     * Consistent with equals: hashes id only, giving 0 for a null id.
     */
    @Override
    public int hashCode() {
        return (id != null) ? id.hashCode() : 0;
    }

    public static final int LIST_TYPE_STICKY = 1;

    /**
     * Creator required by Parcelable. createFromParcel runs the protected Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel in) {
            return new NewsItemBean(in);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };
}
