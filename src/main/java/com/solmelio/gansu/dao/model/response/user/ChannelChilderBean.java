/*
 * Holds one channel node from a server response and lets it be passed between Android components
 * as a Parcelable. The two self-typed lists, list and children, carry nested nodes. Writing and
 * reading them goes back through this same writeToParcel and Parcel constructor for every
 * descendant, so a whole subtree travels in one parcel. BaseResponse's fields go first on both
 * sides, and then every field of this class follows in one fixed order. writeToParcel and the
 * Parcel constructor must therefore be changed together. hashCode is built from id alone.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ChannelChilderBean extends BaseResponse {

    /**
     * Nested nodes of the same type. writeTypedList writes each element through its own
     * writeToParcel, and a null list is written as a marker that createTypedArrayList turns back
     * into null.
     */
    private List<ChannelChilderBean> list;
    //别名
    private String alias;
    private int channelType;//频道类型（0系统频道 1栏目频道）创建频道时创建
    private int contentType;//:频道下资源类型(1文章 2轮播 更多 组图3280 280X210 3服务 4直播  5点播  6专题  7子频道  8动态 )
    private String createTime;//create_time
    private String description;//描述
    private String id;
    private int isDefaultSub;//1:默认选择
    private int isFixed;//0不固定1固定
    private int isInjection;//否注入到首页
    private int isShield;//0.不屏蔽 1屏蔽
    private int ischeck;
    private int iscomment;
    private int isshow;
    private int isShowSub;//1:显示二级子频道
    private String jsonPath;
    private String longCode;
    private String name;
    private String pid;//父id
    private String siteId;
    private int sort;
    private String sourceType;
    private int rftType;
    private String thumb;
    private String thumbon;
    /**
     * A second self-typed list of nodes, separate from list. It is parcelled at its own position,
     * after thumbon and before isOpenRecommend, so the two lists never share a slot in the parcel.
     */
    private List<ChannelChilderBean> children;
    private int isOpenRecommend;//是否开启栏目推荐
    private int isOpenTop;//是否开启栏目头条

    private int isOpenfixedPosition;//是否开启栏目固定位置

    private String recommendCode;//栏目推荐编号

    private int subChannelShowStyle;
    private int isSubShowAll;
    /**
     * This field has no private modifier, so classes in the same package can set it directly as
     * well as through setSelect. It is parcelled as one byte, 1 for true and 0 for false.
     */
    boolean isSelect;
    private String logo;
    /**
     * Unlike the int flags above, this one is a String, so it goes through writeString and
     * readString, and a missing value stays null rather than becoming 0.
     */
    private String isReward;
    private String otherChannel;
    private String otherSite;
    private String linkUrl;
    private String styleCardJsonPath;
    private String carouselJsonPath;
    private String channelInfoJsonPath;
    private String versionPath;
    private String otherChannelId;
    private boolean isVirtual;//是否是虚拟频道
    /**
     * Starts at -1 for instances made with the no-arg constructor. The parcel carries whatever
     * value is current, so a copy rebuilt from a parcel keeps -1 if the index was never set.
     */
    private int index = -1;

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

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public void setIsSubShowAll(int isSubShowAll) {
        this.isSubShowAll = isSubShowAll;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public int getIsOpenfixedPosition() {
        return isOpenfixedPosition;
    }

    public void setIsOpenfixedPosition(int isOpenfixedPosition) {
        this.isOpenfixedPosition = isOpenfixedPosition;
    }

    public int getIsOpenTop() {
        return isOpenTop;
    }

    public void setIsOpenTop(int isOpenTop) {
        this.isOpenTop = isOpenTop;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public void setIsOpenRecommend(int isOpenRecommend) {
        this.isOpenRecommend = isOpenRecommend;
    }

    public List<ChannelChilderBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelChilderBean> children) {
        this.children = children;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    /**
     * The getter is named isVirtual() and not getIsVirtual(). Any code that matches accessors by
     * name sees the pair isVirtual/setVirtual.
     */
    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * The parameter is named virtual, so the field can be assigned without this.
     */
    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    /**
     * This setter sits apart from its getter, getIsInjection, further down. Both work on the same
     * int field, which is parcelled as an int after isFixed.
     */
    public void setIsInjection(int isInjection) {
        this.isInjection = isInjection;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIsReward() {
        return isReward;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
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

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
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

    public String getOtherChannel() {
        return otherChannel;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public void setOtherChannelId(String otherChannelId) {
        this.otherChannelId = otherChannelId;
    }

    public List<ChannelChilderBean> getList() {
        return list;
    }

    public void setList(List<ChannelChilderBean> list) {
        this.list = list;
    }

    /**
     * The hash depends only on id, so two beans with the same id hash alike whatever their other
     * fields hold. id must be non-null before a bean is hashed, or this call throws
     * NullPointerException. That matters as soon as a bean is put into a HashSet or used as a
     * HashMap key.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Leaves every field at its Java default except index, which its initializer sets to -1.
     */
    public ChannelChilderBean() {
    }

    /**
     * Android finds this static field by name when it rebuilds instances. createFromParcel hands
     * off to the protected Parcel constructor, and newArray supplies correctly typed arrays.
     * createTypedArrayList also uses it directly for list and children.
     */
    public static final Parcelable.Creator<ChannelChilderBean> CREATOR = new Parcelable.Creator<ChannelChilderBean>() {
        @Override
        public ChannelChilderBean createFromParcel(Parcel source) {
            return new ChannelChilderBean(source);
        }

        @Override
        public ChannelChilderBean[] newArray(int size) {
            return new ChannelChilderBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own fields first. The Parcel constructor calls super(in) first
        // so that it consumes exactly those bytes before reading this class's fields.
        super.writeToParcel(dest, flags);
        // Each element is written in full, including its own list and children, so deep trees
        // produce large parcels.
        dest.writeTypedList(this.list);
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
        dest.writeTypedList(this.children);
        dest.writeInt(this.isOpenRecommend);
        dest.writeInt(this.isOpenTop);
        dest.writeInt(this.isOpenfixedPosition);
        dest.writeString(this.recommendCode);
        dest.writeInt(this.subChannelShowStyle);
        dest.writeInt(this.isSubShowAll);
        // Booleans go out as a single byte. The reading side treats any nonzero byte as true.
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
        dest.writeString(this.otherChannelId);
        dest.writeByte(this.isVirtual ? (byte) 1 : (byte) 0);
        // index is written last, and the Parcel constructor reads it last.
        dest.writeInt(this.index);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, matching each read to its write
     * type. If a String were added after alias on the write side only, channelType would read part
     * of that string as an int, and every later field would be shifted.
     */
    protected ChannelChilderBean(Parcel in) {
        super(in);
        // Rebuilds each nested node by calling back into this constructor through CREATOR.
        this.list = in.createTypedArrayList(ChannelChilderBean.CREATOR);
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
        // Read at the same position children was written, between thumbon and isOpenRecommend.
        this.children = in.createTypedArrayList(ChannelChilderBean.CREATOR);
        this.isOpenRecommend = in.readInt();
        this.isOpenTop = in.readInt();
        this.isOpenfixedPosition = in.readInt();
        this.recommendCode = in.readString();
        this.subChannelShowStyle = in.readInt();
        this.isSubShowAll = in.readInt();
        // Any nonzero byte becomes true, matching the 1/0 written for isSelect.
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
        this.otherChannelId = in.readString();
        // Decoded the same way as isSelect, from the byte written for isVirtual.
        this.isVirtual = in.readByte() != 0;
        this.index = in.readInt();
    }


}
