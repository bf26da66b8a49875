/*
 * Sends calls through a service interface created by the download manager while a local server
 * runs. One test checks that a full base URL passed with a call is sent as a path on the local
 * server. The other checks that an HTTP error and a refused connection each come back as a failed
 * bean carrying a code and a message, with no exception.
 */
package com.solmelio.gansu.dao.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilsTest {
    private LocalServer server;
    private ConfigApi api;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer().start();
        api = DownloadManager.getInstance().create(ConfigApi.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void baseUrlNameMovesTheRequestUnderThatBaseOnThisMachine() {
        RequestUtils.requestData(ExamSpecialListBean.class,
                api.getSpecialList("https://exam.gansu.example/exam/", new HashMap<String, String>()));
        // The request log is passed as the failure message, so a mismatch shows every path
        // actually requested; the expected entry keeps the exam segment of the passed URL.
        assertTrue(server.requests().toString(), server.requests().contains("POST exam/dtkapi/custom/getSpecialList"));
    }

    @Test
    public void httpErrorsAndFailedConnectionsGiveAFailedResultWithAMessage() throws Exception {
        // Here the same call ends in a 404, which the result reports as that code with a fixed
        // text instead of throwing.
        ExamSpecialListBean missing = RequestUtils.requestData(ExamSpecialListBean.class,
                api.getSpecialList("https://exam.gansu.example/exam/", new HashMap<String, String>()));
        assertFalse(missing._success);
        assertEquals(404, missing._responseCode);
        assertEquals("数据已下线或已删除", missing._response);

        // A server started and stopped at once gives a base URL nothing listens on. Setting it as
        // the gansu.api.base property sends the next call there, and the failed connection is
        // reported as code 500 with its own message.
        LocalServer gone = new LocalServer().start();
        gone.stop();
        System.setProperty("gansu.api.base", gone.baseUrl());
        ExamSpecialListBean offline = RequestUtils.requestData(ExamSpecialListBean.class,
                api.getSpecialList("https://exam.gansu.example/exam/", new HashMap<String, String>()));
        assertFalse(offline._success);
        assertEquals(500, offline._responseCode);
        assertEquals("网络异常", offline._response);
    }
}
