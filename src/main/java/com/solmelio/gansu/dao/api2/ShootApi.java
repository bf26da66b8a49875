/*
 * Declares the Retrofit endpoints for shoot posts: adding one, listing the user's own or all
 * shoots, fetching one shoot's detail, and adding and listing comments. Every method except
 * addShoot is a form-encoded POST whose map entries become form fields, and each returns an
 * unexecuted Call.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import okhttp3.RequestBody;

public interface ShootApi {

    /**
     * Takes a prebuilt RequestBody rather than a field map, so the caller controls the body's
     * encoding and content type.
     */
    @POST("shootapi/api/shoot/addShoot")
    Call<CommonResponse> addShoot(@Body RequestBody body);

    /**
     * The own and general shoot lists share ShotListResoponse, just as the two comment-list calls
     * share CommentResponse; only the path differs.
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getMyShootList")
    Call<ShotListResoponse> getMyShootList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootList")
    Call<ShotListResoponse> getShootList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootDetail")
    Call<ShotBean> getShootDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("shootapi/api/shoot/addShootComment")
    Call<CommonResponse> addShootComment(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootCommentList")
    Call<CommentResponse> getShootCommentList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("shootapi/api/shoot/getMyShootCommentList")
    Call<CommentResponse> getMyShootCommentList(@FieldMap HashMap<String, String> map);
}
