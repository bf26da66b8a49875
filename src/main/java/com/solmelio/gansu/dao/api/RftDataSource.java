/*
 * Wraps the RtfApi endpoints for channels, areas, program lists, episode choices, messages and
 * activities in blocking calls. Almost every method turns its params into a field map with
 * getMapNotNull() and passes the resulting Retrofit call, with the response class to parse into,
 * to RequestUtils.requestData. getLiveActivity is the exception: when its params carry a JSON URL,
 * it fetches that URL through getResponseByBaseUrlName, parses with ResponseParser2 and returns an
 * empty result on IOException. Several response types are shared by different endpoints, so a
 * caller must choose the method by endpoint, not by return type.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetGansuAreaListByTypeParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.NewMessageListParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RTFSearchParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.params.rft.VodMoreListParams;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.api2.RtfApi;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Every call goes through the service field inherited from BaseApi, which the generic argument
 * types as RtfApi.
 */
public class RftDataSource extends BaseApi<RtfApi> {

    public RftDataSource(Context context) {
        super(context, RtfApi.class);
    }

    // 获取频道列表
    public RtfChannelListResponse getRtfChannelList(CommonListParams params) {
        // RtfChannelListResponse is also returned by getRtfChannelListByRegion and
        // getChannelByCode; the three differ only in params type and endpoint.
        return RequestUtils.requestData(RtfChannelListResponse.class, service.getRadioChannelList(params.getMapNotNull()));
    }

    // 获取频道分级列表
    public RtfChannelLevelListResponse getChannelLevelList() {
        // Takes no arguments: a fresh CommonParams supplies the field map, so only what that class
        // fills in by itself is sent.
        return RequestUtils.requestData(RtfChannelLevelListResponse.class, service.getChannelLevel(
                new CommonParams().getMapNotNull()));
    }

    // 获取区域列表
    public GanSuAreaListResponse getAreaListByType(GetGansuAreaListByTypeParams params) {

        // The same GanSuAreaListResponse type comes back from getChannelInArea, which queries a
        // different endpoint.
        return RequestUtils.requestData(GanSuAreaListResponse.class, service.getGansuAreaListByType(params.getMapNotNull()));
    }

    // 获取频道列表
    public RtfChannelListResponse getRtfChannelListByRegion(GetRftChannelListByRegionParams params) {
        return RequestUtils.requestData(RtfChannelListResponse.class, service.getRftChannelListByRegion(params.getMapNotNull()));
    }

    // 根据code转换频道名列表
    public RtfChannelListResponse getChannelByCode(RtfChannelByCodeParams params) {
        return RequestUtils.requestData(RtfChannelListResponse.class, service.getChannelListByLevelCode(params.getMapNotNull()));
    }

    // 获取公告列表
    public MessageListResult getMessageList(MessageListParams params) {
        // getMessageList and getMessageRecords take the same MessageListParams and parse into
        // MessageListResult, but they call getProgramCommentList and getProgramHistoryCommentList
        // respectively.
        return RequestUtils.requestData(MessageListResult.class, service.getProgramCommentList(params.getMapNotNull()));
    }
    // 获取新公告列表
    public MessageListResult getNewMessageList(NewMessageListParams params) {
        // Takes its own NewMessageListParams but parses into the same MessageListResult as the
        // other two message lists.
        return RequestUtils.requestData(MessageListResult.class, service.getCommentNewList(params.getMapNotNull()));
    }
    // 获取消息记录
    public MessageListResult getMessageRecords(MessageListParams params) {
        return RequestUtils.requestData(MessageListResult.class, service.getProgramHistoryCommentList(params.getMapNotNull()));
    }
    // 获取活动信息
    public RftBaseActivityResult getRftActivity(RftActivityParams params) {
        return RequestUtils.requestData(RftBaseActivityResult.class, service.getCommentActivityList(params.getMapNotNull()));
    }

    // 获取活动信息
    public LiveActivityBaseResult getLiveActivity(LiveActivityParams params) {
        // A null or empty JSON URL falls back to the map-based getActivityList call, which is the
        // call requestLiveActivity always makes.
        if (TextUtils.isEmpty(params.getJsonUrl())) {
            return RequestUtils.requestData(LiveActivityBaseResult.class, service.getActivityList(params.getMapNotNull()));
        }
        // With a JSON URL, the request goes to that URL as given, so the parser builds the result
        // instead of requestData.
        Call<ResponseBody> call = service.getResponseByBaseUrlName(params.getJsonUrl());
        try {
            // execute() runs synchronously on the calling thread, and parseLiveActivity turns the
            // raw response into a LiveActivityBaseResult.
            return ResponseParser2.parseLiveActivity(call.execute());
        } catch (IOException e) {
            // An IOException is logged and answered with a newly constructed
            // LiveActivityBaseResult rather than thrown to the caller.
            e.printStackTrace();
            return new LiveActivityBaseResult();
        }
    }

    // 通过接口获取活动信息
    public LiveActivityBaseResult requestLiveActivity(LiveActivityParams params) {
        // Skips getLiveActivity's JSON URL check and always queries the API with the params map.
        return RequestUtils.requestData(LiveActivityBaseResult.class, service.getActivityList(params.getMapNotNull()));
    }

    // 获取直播列表
    public LiveListResult getLiveList(LiveListParams params) {
        return RequestUtils.requestData(LiveListResult.class, service.getLiveList(params.getMapNotNull()));
    }

    // 获取节目单
    public ProgramListResult getProgramList(ProgramListParams params) {
        return RequestUtils.requestData(ProgramListResult.class, service.getChannelProgramList(params.getMapNotNull()));
    }

    // 获取选集
    public ChoiceListResult getChoiceList(ChoiceListParams params) {
        return RequestUtils.requestData(ChoiceListResult.class, service.getChoiceProgramList(params.getMapNotNull()));
    }

    // 获取选集
    public ChoiceListResult getChoiceSelection(ChoiceListParams params) {
        // Takes the same ChoiceListParams as getChoiceList but calls the category-ID variant of
        // the choice-list endpoint.
        return RequestUtils.requestData(ChoiceListResult.class, service.getChoiceProgramListByCategoryId(params.getMapNotNull()));
    }


    // 获取直播专题信息
    public RTFLiveInfoResult getLiveInfo(RTFLiveInfoParams params) {
        return RequestUtils.requestData(RTFLiveInfoResult.class, service.getLiveChannelInfo(params.getMapNotNull()));
    }

    // 获取选集对应的点播节目
    public VodProgramBaseResult getChoiceVodProgram(ChoiceListParams params) {
        // Also takes ChoiceListParams, but parses into VodProgramBaseResult instead of
        // ChoiceListResult.
        return RequestUtils.requestData(VodProgramBaseResult.class, service.getCategoryChoiceProgramList(params.getMapNotNull()));
    }

    // 请求点播节目列表接口
    public VodProgramListResult getVodProgramList(VodProgramListParams params) {
        return RequestUtils.requestData(VodProgramListResult.class, service.getProgramVodList(params.getMapNotNull()));
    }

    // 获取EPG
    public EPGResult getEpg(EPGParams params) {
        return RequestUtils.requestData(EPGResult.class, service.getEpgInfo(params.getMapNotNull()));
    }

    // 搜索点播列表
    public ChoiceListResult searchChoices(RTFSearchParams params) {
        // Search results reuse ChoiceListResult, as do getChoiceList, getProgramChoices and
        // getVodMoreList.
        return RequestUtils.requestData(ChoiceListResult.class, service.queryByKeyword(params.getMapNotNull()));
    }

    // 增加播放次数
    public CommonResponse addPlayCount(AddPlayCountParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.addPlayCount(params.getMapNotNull()));
    }

    // 添加RTF命令
    public CommonResponse addRtfCommand(AddRTFCommandParams params) {
        // Goes through the service's doComment method, so the endpoint is the comment endpoint
        // whatever the method name says.
        return RequestUtils.requestData(CommonResponse.class, service.doComment(params.getMapNotNull()));
    }

    // 获取节目点播列表
    public ChoiceListResult getProgramChoices(ProgramListParams params) {
        // Takes ProgramListParams like getProgramList, but calls the choice-channel endpoint and
        // parses into ChoiceListResult instead of ProgramListResult.
        return RequestUtils.requestData(ChoiceListResult.class, service.getChoiceChannelProgramList(params.getMapNotNull()));
    }

    // 获取更多点播列表
    public ChoiceListResult getVodMoreList(VodMoreListParams params) {
        return RequestUtils.requestData(ChoiceListResult.class, service.getUncategoryChoiceProgramList(params.getMapNotNull()));
    }

    // 获取点播是否分集
    public VodIsClassificationResult getVodClassification(LiveListParams params) {
        // Reuses LiveListParams, the params type of getLiveList, for this classification query.
        return RequestUtils.requestData(VodIsClassificationResult.class, service.isChoiceProgramCategory(params.getMapNotNull()));
    }

    // 获取频道所属地市
    public GanSuAreaListResponse getChannelInArea(GetChannelInAreaParams params) {
        // Parses into GanSuAreaListResponse, the type getAreaListByType also returns.
        return RequestUtils.requestData(GanSuAreaListResponse.class, service.getChannelInArea(params.getMapNotNull()));
    }


}
