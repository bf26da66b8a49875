/*
 * Models one node of a channel tree as a Parcelable, cloneable bean, along with the string codes,
 * aliases and source types that callers match against its fields. Two beans count as the same
 * channel when their id values are equal, and hash codes are built to agree with that. Small
 * derived checks read channelTag, channelType, sourceType, children and classIftName to decide tag
 * icons, subscribability and whether a sort tab exists. The parcel writer, the Parcel constructor
 * and readFromParcel must handle every field in one fixed order, and the child list travels
 * recursively through CREATOR.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.R;

import java.util.List;

/**
 * @Description:频道实体
 */
public class ChannelBean implements Parcelable, Cloneable {
    /**
     * Channel codes. No method in this class reads them; they are published for comparisons made
     * elsewhere.
     */
    public static final String CODE_GANSUHAO = "gansuhao"; // 甘肃号
    public static final String CODE_JIGOURONGMEI = "jgrm"; // 机构榕媒
    public static final String CODE_XIANRONGMEI = "xianrongmei"; // 县榕媒
    public static final String CODE_SHIRONGMEI = "shirongmei"; // 市榕媒
    public static final String CODE_DDJS = "ddjs"; // 党的建设
    public static final String CODE_DJ = "dj"; // 党建
    public static final String CODE_GSHTJ = "gshtj"; // 甘肃号推荐
    public static final String CODE_GS_CLOUD_TJ_CODE = "tjpd"; // 甘肃云推荐频道
    public static final String CODE_PAIPAI = "paipai";//拍拍视频
    /**
     * 频道名称相关别名
     */
    public static final String ALIAS_NEWS_PAPER = "gbz"; // 報紙
    public static final String ALIAS_NEWS_GSH = "gsh"; // 甘肃号
    public static final String ALIAS_ZB = "zb"; // 直播
    public static final String ALIAS_LEADER_LIST = "ldbd";
    public static final String ALIAS_XIANRONGMEI = "xrm"; // 县榕媒
    public static final String ALIAS_XIANRONGMEI_TUIJIAN = "xrm-tuijian"; // 县榕媒推荐
    public static final String ALIAS_XIANRONGMEI_JUZHEN = "xrm-juzhen";// 县榕媒矩阵
    public static final String ALIAS_DINGYUE = "xgsdy";
    public static final String ALIAS_JINGXUAN = "xgsjx";
    public static final String ALIAS_PAI_1 = "ssp";
    public static final String ALIAS_PAI_2 = "xsp";
    public static final String ALIAS_YOU = "sp";
    public static final String ALIAS_CITY = "sz";//同城
    public static final String ALIAS_HDTB = "gansu-hdtb"; // 互动投保
    /**
     * Source types compared against sourceType. Inside this class only inner, live, topic and
     * paipai are read, by isCanSubscribe and only when channelType is 1.
     */
    public static final String SOURCE_TYPE_INNER = "inner";
    public static final String SOURCE_TYPE_LIVE = "live";
    public static final String SOURCE_TYPE_TOPIC = "topic";
    public static final String SOURCE_TYPE_MPPP = "mppp";
    public static final String SOURCE_TYPE_OTHER = "other";
    public static final String SOURCE_TYPE_LINK = "link";
    public static final String SOURCE_TYPE_RFT = "rft";
    public static final String SOURCE_TYPE_PARTY = "party";
    public static final String SOURCE_TYPE_LIGHTHOUSE = "lighthouse";
    public static final String SOURCE_TYPE_SHOWLIVE = "showlive";
    public static final String SOURCE_TYPE_COMMUNITY = "community"; // 圈子
    public static final String SOURCE_TYPE_PAIPAI = "paipai"; //拍拍

    private String alias;
    /**
     * Read by isCanSubscribe: 1 defers to sourceType, 2, 3 and 4 are always subscribable, and any
     * other value is not.
     */
    private int channelType;
    private int contentType;
    private String createTime;
    private String description;//描述
    private String id;//当前频道主键
    private int isDefaultSub;//是否默认订阅 1：默认订阅,0:取消订阅
    private int isFixed;//是否固定
    private int isInjection;//是否插播 1：是0：否
    private int isShield;//是否屏蔽 1：屏蔽 0：不屏蔽
    private int ischeck;
    private int iscomment;//是否可以评论,1：是0：否
    private int isshow;//是否显示
    private int isShowSub;//是否展示子频道,1:展示,0:不展示
    private String jsonPath;//数据的json路径
    private String longCode;
    private String name;//当前频道名
    private String pid;//所属父频道
    private String siteId;//站点id
    private int sort;
    /**
     * Compared by value against the SOURCE_TYPE_ constants, so case and spelling must match
     * exactly.
     */
    private String sourceType;//频道来源类型
    private int rftType;//资源类型
    private String thumb;
    private String thumbon;
    /**
     * Public, unlike the other fields, yet still carried through the parcel like the rest.
     */
    public String skipFlag;//跳转标志位标志跳转页面的名字
    private String introduction;//介绍
    /**
     * Nested beans of the same type, so a channel tree is written and restored recursively through
     * the parcel.
     */
    private List<ChannelBean> children;//下级频道
    private int isOpenRecommend;
    private int isOpenTop;
    private int isOpenfixedPosition;
    private String recommendCode;
    private int subChannelShowStyle; // 0 顶置 ，1列表 ，2大图 ，3 四图
    private int isSubShowAll;// 频道消息列表页中,是否展示子频道tab
    /**
     * Starts as empty rather than null for beans built with either public constructor. A parceled
     * bean takes whatever value was written, which may be null.
     */
    private String parentAlias = "";// 父类别名
    private boolean isSelect;// 是否被选中
    private String logo;
    private String isReward;//是否可以积分打赏 1：积分打赏 0：不能打赏
    private String otherChannel;
    private String otherSite;
    private String linkUrl;//链接url
    private String styleCardJsonPath;
    private String carouselJsonPath;
    private String channelInfoJsonPath;
    private String versionPath;
    private String channelBuoyJsonPath;
    private String otherChannelId;
    private boolean isVirtual;//是否虚拟频道
    private String virtualName;//虚拟频道的名字
    /**
     * Starts at -1 for beans built directly. The parcel carries the stored value, so -1 survives a
     * round trip.
     */
    private int index = -1;
    /**
     * Matched by name against the ChannelTag constants, that is the exact strings close, hottest
     * and newest.
     */
    private String channelTag;
    private String firstChannelId;//精选中的第一个id
    /**
     * A non-empty value makes isHasSortChannel return true.
     */
    private String classIftName;//精选tab名称

    /**
     * Sets only these five fields. Every other int stays 0, every other reference stays null, and
     * index and parentAlias keep their initial -1 and empty string.
     */
    public ChannelBean(String name, int isFixed, int isshow, String sourceType, String id) {
        this.name = name;
        this.isFixed = isFixed;
        this.isshow = isshow;
        this.sourceType = sourceType;
        this.id = id;
    }

    public ChannelBean() {
    }

    /**
     * Constant names double as the accepted channelTag strings, so renaming a constant changes
     * which server values match.
     */
    public enum ChannelTag {close, hottest, newest}

    /**
     * Maps channelTag to an icon. Only "hottest" yields ic_hot. An empty or null tag, "close",
     * "newest" or any unknown value all fall through to ic_new, so the result is never 0.
     */
    public int tagResId() {
        if (!TextUtils.isEmpty(channelTag)) {
            if (TextUtils.equals(channelTag, ChannelTag.hottest.name())) {
                return R.mipmap.ic_hot;
            } else if (TextUtils.equals(channelTag, ChannelTag.newest.name())) {
                return R.mipmap.ic_new;
            }
        }
        return R.mipmap.ic_new;
    }

    /**
     * True only for a non-empty tag other than "close". For example, null gives false, "close"
     * gives false, and "hottest" or any unknown string gives true.
     */
    public boolean isShowHotTag() {
        return !(TextUtils.isEmpty(channelTag) || TextUtils.equals(channelTag, ChannelTag.close.name()));
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same children list and
            // strings with the original. Changing the list through one bean shows up in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this exception only for classes that do not implement Cloneable.
            // This class does, so the null branch exists only because the checked exception must
            // be handled.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * id相同则判定为相同频道
     */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test already rejects null, and it also accepts subclasses. All other
        // fields, name and children included, are ignored.
        if (obj != null && obj instanceof ChannelBean) {
            ChannelBean channelBean = (ChannelBean) obj;
            // TextUtils.equals treats two nulls as equal, so two beans that both lack an id
            // compare equal.
            return TextUtils.equals(id, channelBean.id);
        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Uses 0 for a null id, matching equals where null ids are equal. This keeps beans with
        // equal ids in the same hash bucket.
        return this.id == null ? 0 : this.id.hashCode();
    }

    /**
     * Stricter than equals: an empty or null argument always gives false. That holds even when
     * this bean's own id is also empty or null.
     */
    public boolean isSameChannel(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else {
            return TextUtils.equals(id, this.getId());
        }
    }

    /**
     * Example: channelType 1 with sourceType "link" gives false, channelType 1 with "live" gives
     * true, and channelType 3 gives true whatever sourceType holds.
     */
    public boolean isCanSubscribe() {
        if (this.getChannelType() == 1) {
            return TextUtils.equals(this.getSourceType(), SOURCE_TYPE_INNER) || TextUtils.equals(this.getSourceType(), SOURCE_TYPE_LIVE) || TextUtils.equals(this.getSourceType(), SOURCE_TYPE_TOPIC) || TextUtils.equals(getSourceType(), SOURCE_TYPE_PAIPAI);
        }
        return this.getChannelType() == 2 || this.getChannelType() == 3 || this.getChannelType() == 4;
    }

    /**
     * Returns true as soon as any direct child passes isCanSubscribe. Grandchildren are not
     * examined.
     */
    public boolean isChildHasSubscribe() {
        boolean childHasSubscribe = false;
        // Iterates children directly, so the list must be set before calling. getAllChannelList
        // only calls this after checking the list is non-null and non-empty.
        for (ChannelBean channel : children) {
            if (channel.isCanSubscribe()) {
                childHasSubscribe = true;
                break;
            }
        }
        return childHasSubscribe;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public String getParentAlias() {
        return parentAlias;
    }

    public void setParentAlias(String parentAlias) {
        this.parentAlias = parentAlias;
    }

    /**
     * get与set区域
     */

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsInjection() {
        return isInjection;
    }

    public void setIsInjection(int isInjection) {
        this.isInjection = isInjection;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbon() {
        return thumbon;
    }

    public void setThumbon(String thumbon) {
        this.thumbon = thumbon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<ChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public void setIsOpenRecommend(int isOpenRecommend) {
        this.isOpenRecommend = isOpenRecommend;
    }

    public int getIsOpenTop() {
        return isOpenTop;
    }

    public void setIsOpenTop(int isOpenTop) {
        this.isOpenTop = isOpenTop;
    }

    public int getIsOpenfixedPosition() {
        return isOpenfixedPosition;
    }

    public void setIsOpenfixedPosition(int isOpenfixedPosition) {
        this.isOpenfixedPosition = isOpenfixedPosition;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public void setIsSubShowAll(int isSubShowAll) {
        this.isSubShowAll = isSubShowAll;
    }

    /**
     * Exposed as isSelect and setSelect rather than get/set, following the boolean field name.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. It must match the Parcel constructor and readFromParcel
        // field for field, or every later read shifts and picks up the wrong type.
        dest.writeString(this.alias);
        dest.writeInt(this.channelType);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.isDefaultSub);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.isInjection);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isshow);
        dest.writeInt(this.isShowSub);
        dest.writeString(this.jsonPath);
        dest.writeString(this.longCode);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeInt(this.rftType);
        dest.writeString(this.thumb);
        dest.writeString(this.thumbon);
        dest.writeString(this.skipFlag);
        dest.writeString(this.introduction);
        // Writes each child through its own writeToParcel. A null list is written as a marker that
        // reads back as null rather than as an empty list.
        dest.writeTypedList(this.children);
        dest.writeInt(this.isOpenRecommend);
        dest.writeInt(this.isOpenTop);
        dest.writeInt(this.isOpenfixedPosition);
        dest.writeString(this.recommendCode);
        dest.writeInt(this.subChannelShowStyle);
        dest.writeInt(this.isSubShowAll);
        dest.writeString(this.parentAlias);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeString(this.isReward);
        dest.writeString(this.otherChannel);
        dest.writeString(this.otherSite);
        dest.writeString(this.linkUrl);
        dest.writeString(this.styleCardJsonPath);
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.channelInfoJsonPath);
        dest.writeString(this.versionPath);
        dest.writeString(this.channelBuoyJsonPath);
        dest.writeString(this.otherChannelId);
        dest.writeByte(this.isVirtual ? (byte) 1 : (byte) 0);
        dest.writeString(this.virtualName);
        dest.writeInt(this.index);
        dest.writeString(this.channelTag);
        dest.writeString(this.firstChannelId);
        dest.writeString(this.classIftName);
    }

    /**
     * Used by CREATOR. It must read in exactly the order writeToParcel writes.
     */
    protected ChannelBean(Parcel in) {
        this.alias = in.readString();
        this.channelType = in.readInt();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.isDefaultSub = in.readInt();
        this.isFixed = in.readInt();
        this.isInjection = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isshow = in.readInt();
        this.isShowSub = in.readInt();
        this.jsonPath = in.readString();
        this.longCode = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.rftType = in.readInt();
        this.thumb = in.readString();
        this.thumbon = in.readString();
        this.skipFlag = in.readString();
        this.introduction = in.readString();
        // Recurses through CREATOR, building one new bean for each child that was written.
        this.children = in.createTypedArrayList(ChannelBean.CREATOR);
        this.isOpenRecommend = in.readInt();
        this.isOpenTop = in.readInt();
        this.isOpenfixedPosition = in.readInt();
        this.recommendCode = in.readString();
        this.subChannelShowStyle = in.readInt();
        this.isSubShowAll = in.readInt();
        this.parentAlias = in.readString();
        this.isSelect = in.readByte() != 0;
        this.logo = in.readString();
        this.isReward = in.readString();
        this.otherChannel = in.readString();
        this.otherSite = in.readString();
        this.linkUrl = in.readString();
        this.styleCardJsonPath = in.readString();
        this.carouselJsonPath = in.readString();
        this.channelInfoJsonPath = in.readString();
        this.versionPath = in.readString();
        this.channelBuoyJsonPath = in.readString();
        this.otherChannelId = in.readString();
        this.isVirtual = in.readByte() != 0;
        this.virtualName = in.readString();
        this.index = in.readInt();
        this.channelTag = in.readString();
        this.firstChannelId = in.readString();
        this.classIftName = in.readString();
    }

    /**
     * Refills an existing instance instead of creating one. It repeats the constructor's read
     * sequence, so both must change together whenever a field is added or moved.
     */
    public void readFromParcel(Parcel in) {
        this.alias = in.readString();
        this.channelType = in.readInt();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.isDefaultSub = in.readInt();
        this.isFixed = in.readInt();
        this.isInjection = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isshow = in.readInt();
        this.isShowSub = in.readInt();
        this.jsonPath = in.readString();
        this.longCode = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.rftType = in.readInt();
        this.thumb = in.readString();
        this.thumbon = in.readString();
        this.skipFlag = in.readString();
        this.introduction = in.readString();
        // Replaces any existing children list with a freshly built one, so references to the old
        // list no longer track this bean.
        this.children = in.createTypedArrayList(CREATOR);
        this.isOpenRecommend = in.readInt();
        this.isOpenTop = in.readInt();
        this.isOpenfixedPosition = in.readInt();
        this.recommendCode = in.readString();
        this.subChannelShowStyle = in.readInt();
        this.isSubShowAll = in.readInt();
        this.parentAlias = in.readString();
        this.isSelect = in.readByte() != 0;
        this.logo = in.readString();
        this.isReward = in.readString();
        this.otherChannel = in.readString();
        this.otherSite = in.readString();
        this.linkUrl = in.readString();
        this.styleCardJsonPath = in.readString();
        this.carouselJsonPath = in.readString();
        this.channelInfoJsonPath = in.readString();
        this.versionPath = in.readString();
        this.channelBuoyJsonPath = in.readString();
        this.otherChannelId = in.readString();
        this.isVirtual = in.readByte() != 0;
        this.virtualName = in.readString();
        this.index = in.readInt();
        this.channelTag = in.readString();
        this.firstChannelId = in.readString();
        this.classIftName = in.readString();
    }

    /**
     * Rebuilds beans through the protected Parcel constructor. It also serves the child lists
     * inside this class.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the parcel code then fills.
            return new ChannelBean[size];
        }
    };

    public String getOtherChannel() {
        return otherChannel;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public String getIsReward() {
        return isReward;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public void setChannelInfoJsonPath(String channelInfoJsonPath) {
        this.channelInfoJsonPath = channelInfoJsonPath;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getChannelBuoyJsonPath() {
        return channelBuoyJsonPath;
    }

    public void setChannelBuoyJsonPath(String channelBuoyJsonPath) {
        this.channelBuoyJsonPath = channelBuoyJsonPath;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public void setOtherChannelId(String otherChannelId) {
        this.otherChannelId = otherChannelId;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    /**
     * Returns -1 unless a caller has set a value, or the value came across a parcel.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFirstChannelId() {
        return firstChannelId;
    }

    public void setFirstChannelId(String firstChannelId) {
        this.firstChannelId = firstChannelId;
    }

    public String getClassIftName() {
        return classIftName;
    }

    public void setClassIftName(String classIftName) {
        this.classIftName = classIftName;
    }

    /**
     * True when classIftName is non-empty. Null and the empty string both give false.
     */
    public boolean isHasSortChannel() {
        return !TextUtils.isEmpty(classIftName);
    }

}
