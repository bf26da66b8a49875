/*
 * Turns each NewsItemBean in a feed into an integer view type, and each type into a layout and
 * holder class registered in the constructor. getViewType branches on the item's content type,
 * then on its list pattern or a nested topic, style-card, media or UAR bean. getLayoutRes gives
 * the no-pic layout to any type that was never registered. The per-list settings stored here
 * (channel, list mode, banner/card/header flags, listener) are only stored and read back through
 * getters. The theme's list-view type is read once in the constructor, so it fixes for good which
 * side small images sit on.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CardHot24Holder;
import com.solmelio.gansu.core.holder.ChannelStyleCardHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsActivity41Holder;
import com.solmelio.gansu.core.holder.NewsBigPicHolder;
import com.solmelio.gansu.core.holder.NewsFianceMediumRootHolder;
import com.solmelio.gansu.core.holder.NewsFourPicHolder;
import com.solmelio.gansu.core.holder.NewsHotTopicHolder;
import com.solmelio.gansu.core.holder.NewsMediaMatrixHolder;
import com.solmelio.gansu.core.holder.NewsMediaOfficeHolder;
import com.solmelio.gansu.core.holder.NewsNoPicHolder;
import com.solmelio.gansu.core.holder.NewsPosterHolder;
import com.solmelio.gansu.core.holder.NewsRecommendFlashHolder;
import com.solmelio.gansu.core.holder.NewsRecommendHolder;
import com.solmelio.gansu.core.holder.NewsRecommendHorizontalVideoHolder;
import com.solmelio.gansu.core.holder.NewsRecommendVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NewsRelatedContentHolder;
import com.solmelio.gansu.core.holder.NewsShortVideoHolder;
import com.solmelio.gansu.core.holder.NewsSmallPicRightHolder;
import com.solmelio.gansu.core.holder.NewsSubRecommendHolder;
import com.solmelio.gansu.core.holder.NewsSubscribeLiveHolder;
import com.solmelio.gansu.core.holder.NewsSubscribeQAHolder;
import com.solmelio.gansu.core.holder.NewsSubscribeTakeHandHolder;
import com.solmelio.gansu.core.holder.NewsThreePicHolder;
import com.solmelio.gansu.core.holder.NewsTopicAudioHolder;
import com.solmelio.gansu.core.holder.NewsTwoPicHolder;
import com.solmelio.gansu.core.holder.NewsVideoHolder;
import com.solmelio.gansu.core.holder.NewsVideoListHolder;
import com.solmelio.gansu.core.holder.ServiceItemBigPicHolder;
import com.solmelio.gansu.core.holder.ServiceNoPicHolder;
import com.solmelio.gansu.core.holder.ServicePictureHolder;
import com.solmelio.gansu.core.holder.ServiceStyleHolder;
import com.solmelio.gansu.core.holder.TopicBannerHolder;
import com.solmelio.gansu.core.holder.TopicChannelHolder;
import com.solmelio.gansu.core.holder.TopicNoPicHolder;
import com.solmelio.gansu.core.holder.TopicStyleHolder;
import com.solmelio.gansu.core.holder.TopicStyleLiveHolder;
import com.solmelio.gansu.core.holder.TopicThreePicHolder;
import com.solmelio.gansu.core.holder.TopicWithPicRootHolder;
import com.solmelio.gansu.core.holder.VerticalVideoHolder;
import com.solmelio.gansu.core.holder.VoteHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.List;

/**
 * Each row is a NewsItemBean bound by a CommonViewHolder. Each row's key comes from getItemKey and
 * its view type from getViewType.
 */
public class NewsItemAdapter extends BaseMultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    /**
     * Several type values equal raw list-pattern numbers, so getViewType can return a pattern
     * unchanged and still hit a registered layout, e.g. pattern 4 gives TYPE_NO_PIC.
     */
    public static final int TYPE_NO_PIC = 4;
    public static final int TYPE_TWO_PIC = 5;
    public static final int TYPE_FOUR_PIC = 6;
    public static final int TYPE_ACTIVITY_BIG_PIC = 7;
    public static final int TYPE_VERTICAL_VIDEO = 8;
    public static final int TYPE_MEDIA_ONE_PIC = 11;
    public static final int TYPE_VIDEO = 14;
    public static final int TYPE_SUBSCRIBE_TAKE_HAND = 13;
    public static final int TYPE_SMALL_PIC_RIGHT = 15;
    public static final int TYPE_LIVE_VIDEO = 17;
    /**
     * The same value serves as a list mode: when listMode equals it, article videos (content type
     * 4) get this view type whatever their list pattern.
     */
    public static final int TYPE_VIDEO_LIST = 101;
    /**
     * Video items with list pattern 10, the big-picture pattern, get this type: type 10 itself is
     * registered to the big-picture holder.
     */
    public static final int TYPE_VIDEO_BIG_PIC = 103;
    /**
     * Content types 102 and 104 are returned unchanged as their own view types.
     */
    public static final int TYPE_TOPIC_MORE = 102;
    public static final int MULTI_ITEM_CHANNEL_UGC_VIDEO = 104;
    public static final int TYPE_SHORT_VIDEO = 105;
    public static final int TYPE_RESERVED_106 = 106;
    public static final int TYPE_RESERVED_107 = 107;
    /**
     * Produced for style cards (content type 20) whose card type is 12.
     */
    public static final int MULTI_ITEM_CHANNEL_JR_MEDIA = 109;
    /**
     * Types 91 to 95 come only from topic items (content type 6), chosen by topic type, list
     * pattern 9 and cover style.
     */
    public static final int TYPE_TOPIC_VERTICAL = 91;
    public static final int TYPE_TOPIC_HORIZONTAL = 92;
    public static final int TYPE_TOPIC_HORIZONTAL_B = 93;
    public static final int TYPE_TOPIC_AUDIO = 94;
    public static final int TYPE_TOPIC_LIVE = 95;
    public static final int TYPE_RESERVED_111 = 111;
    public static final int TYPE_ONE_PIC = 1;
    public static final int TYPE_BIG_PIC = 2;
    public static final int TYPE_THREE_PIC = 3;

    /**
     * Set by the caller and read back through getHasMore.
     */
    private boolean hasMore;
    /**
     * Null until setListener is called, and handed out as is by getListener.
     */
    private DetailRequestListener listener;

    /**
     * Read on every getViewType call, so it must be set before rows are typed for video rows to
     * switch to TYPE_VIDEO_LIST.
     */
    public int listMode;
    private String channelName;
    private String channelId;
    private boolean showBanner;
    private boolean showCard;
    private boolean showHeader;
    public boolean needRefresh;

    public NewsItemAdapter(Context context) {
        super(context);

        // Value 2 selects the right-image layouts and any other value the left-image ones. The
        // holder classes are the same either way, so only the layout differs.
        int resType = AppThemeInstance.getInstance().getAppTheme().getListviewType();
        if (resType == 2) {
            registerViewType(TYPE_ONE_PIC, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerViewType(TYPE_MEDIA_ONE_PIC, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerViewType(TYPE_SHORT_VIDEO, R.layout.news_item_short_video_right, NewsShortVideoHolder.class);
            // Type 31 comes from UAR rows (content type 30) whose UAR list pattern is 1.
            registerViewType(31, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
        } else {
            registerViewType(TYPE_ONE_PIC, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerViewType(TYPE_MEDIA_ONE_PIC, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerViewType(TYPE_SHORT_VIDEO, R.layout.news_item_short_video_left, NewsShortVideoHolder.class);
            registerViewType(31, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
        }
        registerViewType(TYPE_NO_PIC, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        registerViewType(TYPE_TWO_PIC, R.layout.news_item_two_photo, NewsTwoPicHolder.class);
        registerViewType(TYPE_THREE_PIC, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        registerViewType(TYPE_FOUR_PIC, R.layout.news_item_four_photo, NewsFourPicHolder.class);
        // Reached by topic items whose own list pattern is 12.
        registerViewType(12, R.layout.topic_item_three_photo, TopicThreePicHolder.class);
        registerViewType(TYPE_BIG_PIC, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        // Activities and challenges with pattern 7 are remapped to 71, so other content types
        // reach this registration only through a pattern of 7.
        registerViewType(TYPE_ACTIVITY_BIG_PIC, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerViewType(71, R.layout.news_item_activity_41, NewsActivity41Holder.class);
        // Pattern 10 stays on the big-picture holder for non-video content; video content (article
        // content type 4 and content type 14) remaps 10 to TYPE_VIDEO_BIG_PIC instead.
        registerViewType(10, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerViewType(TYPE_VIDEO_BIG_PIC, R.layout.news_item_video, NewsVideoHolder.class);
        registerViewType(TYPE_VERTICAL_VIDEO, R.layout.item_vertical_video, VerticalVideoHolder.class);
        registerViewType(MULTI_ITEM_CHANNEL_UGC_VIDEO, R.layout.news_item_related_content, NewsRelatedContentHolder.class);
        registerViewType(TYPE_VIDEO, R.layout.news_item_video, NewsVideoHolder.class);
        registerViewType(TYPE_SMALL_PIC_RIGHT, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
        registerViewType(TYPE_SUBSCRIBE_TAKE_HAND, R.layout.item_subscribe_take_hand, NewsSubscribeTakeHandHolder.class);
        registerViewType(TYPE_LIVE_VIDEO, R.layout.item_subscribe_live_video, NewsSubscribeLiveHolder.class);
        // Type 42 is produced for subscription Q&A items.
        registerViewType(42, R.layout.item_subscribe_qa, NewsSubscribeQAHolder.class);

        //-----------style card start

        //快讯
        registerViewType(201, R.layout.news_item_flash, NewsRecommendFlashHolder.class);
        //视频
        registerViewType(202, R.layout.news_item_recommend_video, NewsRecommendHorizontalVideoHolder.class);
        // Types 202 to 204 share one layout and differ only in the holder class that binds it.
        registerViewType(203, R.layout.news_item_recommend_video, NewsRecommendVerticalVideoHolder.class);
        registerViewType(204, R.layout.news_item_recommend_video, NewsSubRecommendHolder.class);

        //话题
        registerViewType(2051, R.layout.topic_item_new_style, TopicNoPicHolder.class);
        registerViewType(2052, R.layout.topic_item_new_style, TopicWithPicRootHolder.class);
        // Card type 5 with show type "5" lands here.
        registerViewType(2053, R.layout.topic_item_hot, NewsHotTopicHolder.class);
        // Card type 5 with show type "10" lands here.
        registerViewType(2054, R.layout.topic_item_banner, TopicBannerHolder.class);

        //服务
        registerViewType(206, R.layout.service_item_style_card_one, ServiceStyleHolder.class);

        //栏目
        registerViewType(207, R.layout.style_card_item_channel, ChannelStyleCardHolder.class);
        //汇聚
        registerViewType(208, R.layout.style_card_item_recommend, NewsRecommendHolder.class);

        //24小时热点
        registerViewType(108, R.layout.news_item_hot_24, CardHot24Holder.class);

        //-----------style card end

        //媒体矩阵
        registerViewType(213, R.layout.news_item_office, NewsMediaOfficeHolder.class);
        registerViewType(214, R.layout.news_item_recommend_video, NewsMediaMatrixHolder.class);
        registerViewType(215, R.layout.news_item_recommend_video, NewsPosterHolder.class);

        registerViewType(TYPE_TOPIC_VERTICAL, R.layout.news_item_topic_style_vertical, TopicStyleHolder.class);
        // The two horizontal topic types share layout and holder. Cover style 2 maps to
        // TYPE_TOPIC_HORIZONTAL and cover style 3 to TYPE_TOPIC_HORIZONTAL_B.
        registerViewType(TYPE_TOPIC_HORIZONTAL, R.layout.news_item_topic_style_horizontal, TopicStyleHolder.class);
        registerViewType(TYPE_TOPIC_HORIZONTAL_B, R.layout.news_item_topic_style_horizontal, TopicStyleHolder.class);
        registerViewType(TYPE_TOPIC_AUDIO, R.layout.news_item_topic_audio, NewsTopicAudioHolder.class);
        // Live topics reuse the horizontal layout with their own holder.
        registerViewType(TYPE_TOPIC_LIVE, R.layout.news_item_topic_style_horizontal, TopicStyleLiveHolder.class);
        registerViewType(TYPE_TOPIC_MORE, R.layout.topic_item_more, TopicChannelHolder.class);
        registerViewType(TYPE_VIDEO_LIST, R.layout.news_item_video_list, NewsVideoListHolder.class);
        // Types 30 and 32 are UAR types. Type 30 keeps the plain no-pic layout, the same one
        // TYPE_NO_PIC uses.
        registerViewType(30, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        registerViewType(32, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        //服务
        registerViewType(210, R.layout.service_item_no_pic, ServiceNoPicHolder.class);
        // The picture service type follows the same theme left/right rule as the small-picture
        // rows above.
        if (resType == 2) {
            registerViewType(211, R.layout.service_item_photo_right, ServicePictureHolder.class);
        } else {
            registerViewType(211, R.layout.service_item_photo_left, ServicePictureHolder.class);
        }
        //服务
        registerViewType(212, R.layout.service_item_photo_big, ServiceItemBigPicHolder.class);
        //投票
        registerViewType(800, R.layout.item_news_vote_list, VoteHolder.class);
        //金融媒体
        registerViewType(MULTI_ITEM_CHANNEL_JR_MEDIA, R.layout.item_news_finance_medium_root, NewsFianceMediumRootHolder.class);

        // Type 60 is never produced by name in getViewType. It is reached only when a list pattern
        // of 60 passes straight through.
        registerViewType(60, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);

    }

    @Override
    protected String getItemKey(NewsItemBean entity) {
        // Style cards are keyed by position plus id, so the same card id at two feed positions
        // still gets two distinct keys, e.g. position 3 and id "abc" give "3abc". Every other row
        // is keyed by its id alone.
        if (entity.getContentType() == 20) {
            return entity.getPosition() + entity.getId();
        } else {
            return entity.getId();
        }
    }

    @Override
    protected int getViewType(NewsItemBean entity) {
        // Any item that matches no branch below keeps this no-pic type.
        int itemViewType = TYPE_NO_PIC;
        // Challenges take this branch too, so their list pattern passes through here before the
        // challenge override at the end.
        if (entity.isArticle() || entity.isChallenge()) {
            if (entity.getContentType() == 4) {
                if (listMode == TYPE_VIDEO_LIST) {
                    itemViewType = TYPE_VIDEO_LIST;
                } else {
                    // Pattern 10 is remapped because type 10 itself is registered to the
                    // big-picture holder, not the video one.
                    if (entity.getMListpattern() == 10) {
                        itemViewType = TYPE_VIDEO_BIG_PIC;
                    } else {
                        // Unregistered patterns that pass through are caught later by
                        // getLayoutRes.
                        itemViewType = entity.getMListpattern();
                    }
                }

            } else {
                itemViewType = entity.getMListpattern();
            }
        } else if (entity.getContentType() == 6) { //专题类型
            NewsTopicBean topicBean = entity.getTopicBean();
            // The audio check reads the topic bean's own list pattern, while the branches below
            // read the entity's pattern.
            if (topicBean.getTopicType() == 2 && topicBean.getMListpattern() == 9) {
                itemViewType = TYPE_TOPIC_AUDIO;
            } else {
                if (entity.getMListpattern() == 12) {
                    itemViewType = entity.getMListpattern();
                } else if (entity.getMListpattern() == 9) {
                    if (topicBean.getTopicType() == 3) {
                        itemViewType = TYPE_TOPIC_LIVE;
                    } else if (topicBean.getCoverStyle() == 1) {
                        itemViewType = TYPE_TOPIC_VERTICAL;
                    } else if (topicBean.getCoverStyle() == 2) {
                        itemViewType = TYPE_TOPIC_HORIZONTAL;
                    } else if (topicBean.getCoverStyle() == 3) {
                        itemViewType = TYPE_TOPIC_HORIZONTAL_B;
                    } else {
                        itemViewType = entity.getMListpattern();
                    }
                } else {
                    itemViewType = entity.getMListpattern();
                }
            }
        } else if (entity.getContentType() == 7 || entity.isActivity()) {
            // This branch is entered only for content type 7 or activities, so the vote type 800
            // needs an activity with content type 8 and an article bean of type 3.
            if (entity.getContentType() == 8 && entity.getArticleBean() != null && entity.getArticleBean().getType() == 3) {
                itemViewType = 800;
            } else if (entity.isActivity() && entity.getMListpattern() == TYPE_ACTIVITY_BIG_PIC) {
                itemViewType = 71;
            } else {
                itemViewType = entity.getMListpattern();
            }

        } else if (entity.getContentType() == 11) {
            //栏目号
            MediaBean mediaBean = entity.getMediaBean();
            // A media item with media list pattern 1 becomes TYPE_MEDIA_ONE_PIC. That shares the
            // one-pic layout but is a type of its own. A missing media bean falls back to the
            // entity's pattern.
            if (mediaBean != null && mediaBean.getListpattern() == TYPE_ONE_PIC) {
                itemViewType = TYPE_MEDIA_ONE_PIC;
            } else {
                itemViewType = entity.getMListpattern();
            }
        } else if (entity.getContentType() == 14) { //视频
            // For example, pattern 10 gives 103, pattern 8 gives TYPE_VERTICAL_VIDEO, and any
            // other pattern passes through.
            itemViewType = entity.getMListpattern() == 10 ? TYPE_VIDEO_BIG_PIC : entity.getMListpattern();
        } else if (entity.getContentType() == 15) {

            itemViewType = entity.getMListpattern();
        } else if (entity.getContentType() == 102 || entity.getContentType() == MULTI_ITEM_CHANNEL_UGC_VIDEO) {
            // The content type itself (102 or 104) becomes the view type.
            itemViewType = entity.getContentType();
        } else if (entity.getContentType() == 13) {
            itemViewType = TYPE_SUBSCRIBE_TAKE_HAND;
        } else if (entity.getContentType() == 17) {
            itemViewType = TYPE_LIVE_VIDEO;
        } else if (entity.getContentType() == 20) {
            StyleCardBean styleCardBean = entity.getStyleCardBean();
            // Card types outside 1 to 9, 11 and 12, for example 10, fall to TYPE_NO_PIC at the end
            // of this chain.
            int StyleCardType = styleCardBean.getCardType();
            String topicStyleId = styleCardBean.getShowType();
            if (StyleCardType == 1) {
                itemViewType = 201;
            } else if (StyleCardType == 2) {
                itemViewType = 202;
            } else if (StyleCardType == 3) {
                itemViewType = 203;
            } else if (StyleCardType == 4) {
                itemViewType = 204;
            } else if (StyleCardType == 5) {
                // TextUtils.equals accepts null, so a card with no show type simply takes the
                // default 2051.
                if (TextUtils.equals("2", topicStyleId)) {
                    itemViewType = 2052;
                } else if (TextUtils.equals("5", topicStyleId)) {
                    itemViewType = 2053;
                } else if (TextUtils.equals("10", topicStyleId)) {
                    itemViewType = 2054;
                } else {
                    itemViewType = 2051;
                }
            } else if (StyleCardType == 6) {
                itemViewType = 206;
            } else if (StyleCardType == 7) {
                itemViewType = 207;
            } else if (StyleCardType == 8) {
                itemViewType = 208;
            } else if (StyleCardType == 9) {
                itemViewType = 108;
            } else if (StyleCardType == 11) {
                itemViewType = 215;
            } else if (StyleCardType == 12) {
                itemViewType = MULTI_ITEM_CHANNEL_JR_MEDIA;
            } else {
                itemViewType = TYPE_NO_PIC;
            }
        } else if (entity.getContentType() == 21) {
            // Pattern 1 gives the picture service row, 10 the big-picture one, and anything else
            // (e.g. 3) the no-pic service row 210.
            itemViewType = 1 == entity.getMListpattern() ? 211 :
                    (10 == entity.getMListpattern() ? 212 : 210);
        } else if (entity.getContentType() == 30) {
            UarDataBean uarDataBean = entity.getUarDataBean();
            // Pattern 4 keeps 30, pattern 1 gives 31, pattern 3 gives 32, and every other pattern,
            // or a missing UAR bean, gives TYPE_NO_PIC.
            itemViewType = 30;
            if (uarDataBean != null) {
                if (uarDataBean.getmListpattern() != 4) {
                    if (uarDataBean.getmListpattern() == 1) {
                        itemViewType = 31;
                    } else if (uarDataBean.getmListpattern() == 3) {
                        itemViewType = 32;
                    } else {
                        itemViewType = TYPE_NO_PIC;
                    }
                }
            } else {
                itemViewType = TYPE_NO_PIC;
            }
        } else if (entity.getContentType() == 22 || entity.getContentType() == 23 ||
                entity.getContentType() == 26 || entity.getContentType() == 27) {
            itemViewType = entity.getMListpattern();
        } else if (entity.isSubscribeQA()) {//订阅号问答类型
            itemViewType = 42;
        } else if (entity.getContentType() == 61) {
            itemViewType = 214;
        } else if (entity.getContentType() == 62) {
            itemViewType = 213;
        }

        // This runs after every branch and overrides its result, so a challenge with pattern 7
        // always ends on type 71.
        if (entity.isChallenge() && entity.getMListpattern() == TYPE_ACTIVITY_BIG_PIC) {
            itemViewType = 71;
        }

        // Zero or negative results, e.g. a list pattern of 0, fall back to TYPE_NO_PIC. Positive
        // but unregistered values are left for getLayoutRes.
        return itemViewType > 0 ? itemViewType : TYPE_NO_PIC;
    }

    @Override
    public int getLayoutRes(int viewType) {
        // A result of 0 means the type was never registered. Such a type, e.g. 999, is registered
        // on the spot to the no-pic layout and holder, and the no-pic layout is returned.
        int res = super.getLayoutRes(viewType);
        if (res == 0) {
            registerViewType(viewType, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        }
        return res == 0 ? R.layout.news_item_no_pic : res;
    }


    /**
     * Looks up the holder cached for this view type and item id and returns it as is.
     */
    public BaseItemHolder findHolder(int viewType, String id){
        BaseItemHolder cacheHolder = getCachedHolder(viewType, id);
        return cacheHolder;
    }

    public NewsSubRecommendHolder findSubRecommendHolder(int viewType, String id) {
        BaseItemHolder cacheHolder = getCachedHolder(viewType, id);
        // The cast needs a view type whose holder is NewsSubRecommendHolder (type 204). A cached
        // holder of another class throws ClassCastException, while a null result passes through.
        return (NewsSubRecommendHolder) cacheHolder;
    }

    /**
     * Callback that adapter users install through setListener: one call requests a finance style
     * card, the other a vote's details.
     */
    public interface DetailRequestListener {
        void requestFinanceStyle(String itemId, int cardMode);

        void requestVoteDetail(String itemId, List<VoteItemBean> voteItems, int relateType);
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean getShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setListener(DetailRequestListener listener) {
        this.listener = listener;
    }

    public DetailRequestListener getListener() {
        return listener;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getShowCard() {
        return showCard;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }

    public int getListMode() {
        return listMode;
    }

    /**
     * Applies only to rows typed after the call, since getViewType reads listMode each time.
     */
    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    /**
     * The width the row images and players are sized against.
     */
    public int getImageMode() {
        // Returns getContentWidth unchanged, the same value getItemPadding returns.
        return getContentWidth();
    }

    public int getItemPadding() {
        // Returns the same content width as getImageMode rather than a separate padding value.
        return getContentWidth();
    }

    /**
     * Rows in these lists always open their detail on tap, show the account line and may play
     * inline.
     */
    public boolean isItemClickable() {
        return true;
    }

    public boolean isHideSubscribeInfo() {
        return false;
    }

    public boolean isUnPlay() {
        return false;
    }

    public boolean getShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
