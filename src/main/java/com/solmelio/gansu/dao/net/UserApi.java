package com.solmelio.gansu.dao.net;

import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's own comment lists; ApiService carries these with the other user calls.
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("userapi/api/comment/getMyMediaComments")
    Call<MediaCommentListResponse> getMyMediaComments(@FieldMap HashMap<String, String> hashMap);

    /**
     * 我的资讯评论, the same list as ApiService.getNewsComments.
     */
    @FormUrlEncoded
    @POST("userapi/api/comment/getNewsComments")
    Call<CommentListResult> getMyComments(@FieldMap HashMap<String, String> hashMap);
}
