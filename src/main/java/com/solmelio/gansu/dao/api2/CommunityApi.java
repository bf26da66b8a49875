/*
 * Declares Retrofit calls over two path families: bbsapi for boards, posts, comments and likes,
 * and communityapi for subscribing to communities and grouping them. Every method except
 * savePlateContent takes a HashMap whose entries Retrofit writes as form fields, so callers set
 * the field names the server expects. Like and unlike share NeighborDetailedBean with the comment
 * list, and the post-list and post-detail calls share CommunityListBean, so one response type
 * covers each pair. Each method returns an unstarted Call that the caller executes or enqueues.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 *<p>描述：社区相关接口服务</p>
 */
public interface CommunityApi {

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/delPraise")
    Call<NeighborDetailedBean> delPraise(@FieldMap HashMap<String, String> params);

    /**
     * 获取指定街道信息
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/attention/info")
    Call<SpecifyStreetResponse> getAttentionInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取板块下的帖子
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/getBbsContentList")
    Call<CommunityListBean> getBbsContentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取帖子详情
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentDetail")
    Call<CommunityListBean> getContentDetail(@FieldMap HashMap<String, String> params);

    /**
     * 获取我订阅的社区列表
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/getSubscribeCommunityList")
    Call<StreetListResponse> getSubscribeCommunityList(@FieldMap HashMap<String, String> params);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addContentComment")
    Call<CommonResponse> addContentComment(@FieldMap HashMap<String, String> params);

    /**
     * 删除订阅社区
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/delSubscribeCommunity")
    Call<CommonResponse> delSubscribeCommunity(@FieldMap HashMap<String, String> params);

    /**
     * 获取子版块列表
     */
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    Call<CommunityChannelBean> getChildPlateList(@FieldMap HashMap<String, String> params);

    /**
     * 获取同版块的帖子列表
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/getSamePlateCodeContentList")
    Call<CommunityListBean> getSamePlateCodeContentList(@FieldMap HashMap<String, String> params);

    /**
     * 添加订阅社区
     */
    @FormUrlEncoded
    @POST("communityapi/api/community/addSubscribeCommunity")
    Call<CommonResponse> addSubscribeCommunity(@FieldMap HashMap<String, String> params);

    /**
     * 获取帖子的评论列表
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getContentCommentList")
    Call<NeighborDetailedBean> getContentCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取社区组列表
     */
    @FormUrlEncoded
    @POST("communityapi/api/communityGroup/getCommunityGroupList")
    Call<StreetGroupListResponse> getCommunityGroupList(@FieldMap HashMap<String, String> params);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addPraise")
    Call<NeighborDetailedBean> addPraise(@FieldMap HashMap<String, String> params);

    /**
     * 根据组ID获取组内社区列表
     */
    @FormUrlEncoded
    @POST("communityapi/api/communityGroup/getCommunityListByGroupId")
    Call<StreetListResponse> getCommunityListByGroupId(@FieldMap HashMap<String, String> params);

    /**
     * Unlike the form calls, this sends a caller-built RequestBody as it is, so its media type,
     * such as multipart or JSON, comes from how the caller built it and no form encoding happens.
     * A null body makes Retrofit throw while building the request.
     */
    @POST("bbsapi/api/content/savePlateContent")
    Call<CommonResponse> savePlateContent(@Body RequestBody bodyMap);
}
