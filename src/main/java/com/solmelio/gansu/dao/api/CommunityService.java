package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.dao.api2.CommunityApi;

/**
 * The community (社区) slot of the repository facade, bound to CommunityApi.
 */
public class CommunityService extends BaseApi<CommunityApi> {

    public CommunityService(Context context) {
        super(context, CommunityApi.class);
    }
}
