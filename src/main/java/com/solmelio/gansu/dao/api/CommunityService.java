/*
 * Community (社区) reads over CommunityApi, each one a single step with no state kept between calls.
 * The params map from getMapNotNull goes into the matching CommunityApi method, and
 * RequestUtils.requestData turns that call into the given bean type.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.dao.api2.CommunityApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;

/**
 * The community (社区) slot of the repository facade, bound to CommunityApi.
 */
public class CommunityService extends BaseApi<CommunityApi> {

    public CommunityService(Context context) {
        // BaseApi receives CommunityApi.class, so the inherited service exposes the CommunityApi
        // methods used below.
        super(context, CommunityApi.class);
    }

    // 按位置获取关注的街道
    public SpecifyStreetResponse getAttentionInfo(RequestSpecifyStreetParams params) {
        return RequestUtils.requestData(SpecifyStreetResponse.class, service.getAttentionInfo(params.getMapNotNull()));
    }

    // 获取街道下的板块
    public CommunityChannelBean getChildPlateList(CommunityChannelParams params) {
        return RequestUtils.requestData(CommunityChannelBean.class, service.getChildPlateList(params.getMapNotNull()));
    }

    // 获取帖子列表
    public CommunityListBean getBbsContentList(CommunityListParams params) {
        // Whatever keys the post list needs travel only inside the params map; nothing is added to
        // it here.
        return RequestUtils.requestData(CommunityListBean.class, service.getBbsContentList(params.getMapNotNull()));
    }
}
