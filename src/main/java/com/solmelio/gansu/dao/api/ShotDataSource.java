/*
 * Wraps the ShootApi endpoints for submitting shots and comments and for reading shot lists,
 * comment lists and shot details. Each plain read or write turns its params into a field map with
 * getMapNotNull() and passes the Retrofit call, with the response class, to
 * RequestUtils.requestData. uploadShot alone first builds a request body that carries the files
 * and a progress callback.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.common.net.body.RequestParams;
import com.solmelio.gansu.dao.model.params.shot.AddShotCommentParams;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotCommentListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotDetailsParams;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.api2.ShootApi;

import java.util.HashMap;

/**
 * Every call goes through the service field inherited from BaseApi, which the generic argument
 * types as ShootApi.
 */
public class ShotDataSource extends BaseApi<ShootApi> {

    public ShotDataSource(Context context) {
        super(context, ShootApi.class);
    }

    // 上传 提交
    public CommonResponse uploadShot(ShotSubmitParams params, DownloadManager.ProgressCallback callback) {
        HashMap<String, Object> files = new HashMap<>();
        // The file list from getFiles() goes in under the part name "files" beside the plain
        // fields. createProgressBody also takes the callback so that upload progress can be
        // reported while the body is sent.
        files.put("files", params.getFiles());
        RequestParams requestParams =
                RequestBuilder2.createProgressBody(params.getMapNotNull(), files, callback);
        return RequestUtils.requestData(CommonResponse.class, service.addShoot(requestParams));
    }

    //添加镜头评论
    public CommonResponse addShotComment(AddShotCommentParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.addShootComment(
                params.getMapNotNull()));
    }

    //镜头评论列表
    public CommentResponse getShotComments(ListParams params) {
        // getShotComments and getShotList take ListParams and call the getMyShoot endpoints, while
        // getShotCommentList and getShotListPage call the endpoints without that prefix.
        return RequestUtils.requestData(CommentResponse.class, service.getMyShootCommentList(
                params.getMapNotNull()));
    }

    // 获取镜头列表
    public ShotListResoponse getShotList(ListParams params) {
        return RequestUtils.requestData(ShotListResoponse.class, service.getMyShootList(
                params.getMapNotNull()));
    }

    //镜头评论列表
    public CommentResponse getShotCommentList(ShotCommentListParams params) {
        return RequestUtils.requestData(CommentResponse.class, service.getShootCommentList(
                params.getMapNotNull()));
    }

    //镜头详情
    public ShotBean getShotDetails(ShotDetailsParams params) {
        return RequestUtils.requestData(ShotBean.class, service.getShootDetail(
                params.getMapNotNull()));
    }

    // 获取镜头列表
    public ShotListResoponse getShotListPage(ListParams params) {
        // Uses the same ListParams and ShotListResoponse as getShotList, but goes through
        // getShootList instead of getMyShootList.
        return RequestUtils.requestData(ShotListResoponse.class, service.getShootList(
                params.getMapNotNull()));
    }
}
