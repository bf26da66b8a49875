/*
 * Drives ALogicService through its AIDL binder against a local server. Each request is a Bundle
 * naming a logic class, a presenter key and a Parcelable parameter. The reply comes back
 * asynchronously on the listener registered under the same "pipeline" key. request() blocks on the
 * queue that listener fills, so each test runs its calls one after another and matches each reply
 * to its logic class by name. The comment test compares the server's comments table size before
 * and after each call, and the channel test looks for seeded data in the parsed results.
 */
package com.solmelio.gansu.common.http.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.main.RequestChannelListLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ALogicServiceTest {
    private LocalServer server;
    private SendRequestAidlInterface service;
    /**
     * Filled on the binder callback and drained by request(); the blocking queue lets the test
     * thread wait for a reply that another thread may deliver.
     */
    private final BlockingQueue<Bundle> replies = new LinkedBlockingQueue<>();

    @Before
    public void bindService() throws Exception {
        // Started before the service is bound so the logic's requests have a server to reach; each
        // test gets a fresh one, stopped in stopServer.
        server = new LocalServer().start();
        ALogicService logicService = Robolectric.setupService(ALogicService.class);
        // onBind is called directly instead of going through bindService; asInterface on a binder
        // from the same process returns the stub itself, so calls stay in-process.
        service = SendRequestAidlInterface.Stub.asInterface(logicService.onBind(new Intent()));
        service.registerListener(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int keyId, Bundle bundle) {
                // Only key 130 replies are queued and others are dropped, so a reply under any
                // other key would leave request() waiting until it times out.
                if (keyId == 130) {
                    replies.add(bundle);
                }
            }
        }, "pipeline");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sends one request and returns the result stored under "ret", which the caller casts to the
     * logic's response type; the echoed request_logic check catches a reply meant for a different
     * logic.
     */
    private Parcelable request(Class<?> logic, Parcelable params) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("request_logic", logic.getName());
        bundle.putString("presenter", "pipeline");
        bundle.putParcelable("logic_param_key", params);
        service.sendRequest(bundle);
        // poll returns null after 15 seconds with no reply, and assertNotNull turns that into a
        // failure naming the logic.
        Bundle reply = replies.poll(15, TimeUnit.SECONDS);
        assertNotNull("no reply from " + logic.getSimpleName(), reply);
        assertEquals(logic.getName(), reply.getString("request_logic"));
        return reply.getParcelable("ret");
    }

    @Test
    public void aCommentIsPostedOnlyWhenModerationPassesIt() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setId("20001");
        user.setPhone("13800000001");
        // The comment logic reads the signed-in user from the process-wide UserManager singleton,
        // which is why it is reset to null at the end of the test.
        UserManager.getInstance().setUserInfo(user);
        // Counted at the start instead of fixed, so the assertions hold whatever number of
        // comments the server was seeded with.
        int before = server.store().table("comments").size();

        AddCommentParams banned = new AddCommentParams();
        banned.setContentId("101");
        banned.setTxt("这是违禁词评论");
        AddCommentResponse refused = (AddCommentResponse) request(AddCommentLogic.class, banned);
        assertFalse(refused._success);
        // -10 is the refusal code this test expects; the unchanged count shows the refused comment
        // was not stored.
        assertEquals(-10, refused._responseCode);
        assertEquals(before, server.store().table("comments").size());

        AddCommentParams fine = new AddCommentParams();
        fine.setContentId("101");
        fine.setTxt("春耕时节真忙碌");
        AddCommentResponse posted = (AddCommentResponse) request(AddCommentLogic.class, fine);
        assertTrue(posted._success);
        // One more than the starting count: the refused comment added nothing and the accepted one
        // added exactly one row.
        assertEquals(before + 1, server.store().table("comments").size());
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void channelListAndANewsPageComeFromTheServerThroughTheService() throws Exception {
        ChannelListResult channels = (ChannelListResult) request(RequestChannelListLogic.class, new ChannelListParams("0"));
        assertTrue(channels._success);
        boolean hasHome = false;
        for (ChannelBean channel : channels.getList()) {
            // |= keeps the flag true once any channel matches, so the loop needs no early exit.
            hasHome |= "首页".equals(channel.getName());
        }
        assertTrue(hasHome);

        NewsContentListParams page = new NewsContentListParams();
        page.setChannelId("11");
        page.setPageNum(1);
        page.setPageSize(10);
        NewsContentResult news = (NewsContentResult) request(RequestNewsListResultLogic.class, page);
        assertTrue(news._success);
        boolean hasSpring = false;
        for (NewsItemBean item : news.getList()) {
            hasSpring |= "101".equals(item.getId());
        }
        assertTrue("the seeded article of channel 11 is on its first page", hasSpring);
    }
}
