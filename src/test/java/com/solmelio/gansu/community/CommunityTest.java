package com.solmelio.gansu.community;

import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.showInHost;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.community.fragment.CommunityItemFragment;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.activity.SearchActivity;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.server.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The community channel (street, plates, posts) and the community search, on the local server's streets and posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    /** The location stand-in gives no fix, so the server's street nearest to 0,0 is the one shown. */
    @Test
    public void theCommunityChannelShowsTheNearestStreetItsPlatesAndPosts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChannelBean channel = new ChannelBean();
        channel.setSourceType("community");
        Fragment community = showInHost(ChannelFragmentFactory.createFragment(channel));

        awaitShown(community.requireView(), "西湖街道", "邻里互助", "西湖公园晨练队招新");
    }

    @Test
    public void aCommunitySearchShowsThePostsWhoseTitleHasTheKeyword() throws Exception {
        // a touch screen: starting the window gives the search box no focus, which would hide the results
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // the way a hot-search word opens the search (AppRouter.openSearchActivity with isSearch)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "community").putExtra("hideSearchKey", "停水").putExtra("isSearch", true)
                .putExtra("HotSearchListResponse", new Gson().fromJson("{\"list\":[{\"value\":\"停水\"}]}", GetHotSearchListResponse.class));
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        List<String> shown = awaitShown(search.findViewById(R.id.fl_body_search), "本周三小区停水通知");
        assertFalse(shown.contains("周末组织清理楼道杂物"));
    }

    /** A plate's posts that can't be fetched end the loading and offer a retry, instead of loading forever. */
    @Test
    public void aPlateWhosePostsCannotBeFetchedOffersARetry() throws Exception {
        LocalServer gone = new LocalServer().start();
        gone.stop();
        System.setProperty("gansu.api.base", gone.baseUrl());
        CommunityItemFragment plate = new CommunityItemFragment();
        Bundle args = new Bundle();
        args.putString("childPlateId", "pl1");
        plate.setArguments(args);
        showInHost(plate);

        awaitShown(plate.requireView(), "网络不给力，点击屏幕重试");
    }
}
