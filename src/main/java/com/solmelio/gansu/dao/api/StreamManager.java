/*
 * Show-live requests over LiveApi2, each a single step: the params map from getMapNotNull goes
 * into one LiveApi2 method, and RequestUtils.requestData converts that call into the named
 * response type. Several public names differ from the endpoint methods they reach, so follow the
 * LiveApi2 method when tracing a request.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api2.LiveApi2;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveListParams;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;

/**
 * Show-live rooms (list, detail, playback comments, IM signature) over LiveApi2.
 */
public class StreamManager extends BaseApi<LiveApi2> {

    public StreamManager(Context context) {
        // BaseApi gets LiveApi2.class, which types the inherited service field.
        super(context, LiveApi2.class);
    }

    public TxLiveListResponse getLiveList(GetLiveListParams params) {
        return RequestUtils.requestData(TxLiveListResponse.class, service.getShowLiveList(params.getMapNotNull()));
    }

    public LiveDetailResponse getLiveDetail(GetLiveDetailParams params) {
        return RequestUtils.requestData(LiveDetailResponse.class, service.getShowLiveDetail(params.getMapNotNull()));
    }

    public CommentListResponse getLiveComments(GetLiveCommentParams params) {
        // The comment list comes from getPlayBackComment, the playback comments endpoint.
        return RequestUtils.requestData(CommentListResponse.class, service.getPlayBackComment(params.getMapNotNull()));
    }

    public CommonResponse addTxLiveComment(AddLiveCommentParams params) {
        // Posting a comment returns only the common status reply.
        return RequestUtils.requestData(CommonResponse.class, service.addLiveComment(params.getMapNotNull()));
    }

    public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
        // The IM info reply comes from the getUserSig endpoint.
        return RequestUtils.requestData(UserImInfoResponse.class, service.getUserSig(params.getMapNotNull()));
    }
}
