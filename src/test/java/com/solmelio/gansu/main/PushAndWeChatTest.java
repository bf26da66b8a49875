/*
 * Tests of what reaches the app from outside: the push switch, a tapped push notification, and
 * messages from WeChat. A Robolectric shadow replaces the push SDK's manager and only records
 * whether push was last turned on or off. Push tests start the splash with the push JSON in the
 * data extra, follow the launched activities to the news detail, then wait for the pushNews report
 * on the local server. The loginType field of that report tells a cold start from a running app.
 * The WeChat tests build the request the way the WeChat SDK sends it, check that it targets the
 * app's entry activity, and start that activity themselves.
 */
package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.Launch;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.WXEntryActivity;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.activity.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pdmi.xingansu.ui.main.activity.SplashActivity;

import java.util.List;

/** What reaches the app from outside: push messages (the switch, the open report) and WeChat's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushAndWeChatTest.ShadowPushManager.class)
public class PushAndWeChatTest {
    private static final String TITLE = "视频：航拍黄河石林";
    /**
     * The push payload every test here sends: item 301 with contentType 4 and TITLE as its
     * content. The assertions check the detail screen's item id and the report's title against
     * these values.
     */
    private static final String PUSH_301 = "{\"custom\":{\"id\":\"301\",\"contentType\":4,\"content\":\"" + TITLE + "\"}}";
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push SDK as far as the app asks it: whether push is on. */
    @Implements(PushManager.class)
    public static class ShadowPushManager {
        /**
         * Boxed so that null means neither method ran. The switch test resets it before each
         * start, so the assert sees only that start's call.
         */
        static Boolean pushOn;

        @Implementation
        protected void turnOnPush(Context context) {
            pushOn = true;
        }

        @Implementation
        protected void turnOffPush(Context context) {
            pushOn = false;
        }
    }

    @Test
    public void thePushSwitchSetInSettingsHoldsAtEachLaterStart() throws Exception {
        // The settings screen stays open across both taps. Each tap flips the stored switch, and
        // the following start of main applies it through the shadow.
        Activity settings = open("/me/activity/SettingActivity");
        tap(settings, R.id.btn_push_switch);
        ShadowPushManager.pushOn = null;
        openMainScreen();
        assertEquals(false, ShadowPushManager.pushOn);

        tap(settings, R.id.btn_push_switch);
        ShadowPushManager.pushOn = null;
        openMainScreen();
        assertEquals(true, ShadowPushManager.pushOn);
    }

    /** A tapped notification starts the splash screen with the message (GeTuiIntentService). */
    @Test
    public void openingAPushReportsTheUserTheTitleAndThatThePushLaunchedTheApp() throws Exception {
        // logIn returns the user id that the report's userId must match.
        String user = logIn(host.server, "13900001919");
        // Launch.follow walks the activities started from the splash until it reaches the detail
        // screen for the pushed item.
        Activity detail = Launch.follow(Launch.open(new Intent(app, SplashActivity.class).putExtra("data", PUSH_301)));
        assertEquals("301", ((NewsItemBean) detail.getIntent().getParcelableExtra("newsItemBean")).getId());

        // The report is sent in the background, so the test waits until the server has at least
        // one before reading the first.
        await("the push report", () -> !host.server.uarReports("uar/_base/pushNews").isEmpty());
        JsonObject report = host.server.uarReports("uar/_base/pushNews").get(0);
        assertEquals("301", report.get("contentId").getAsString());
        assertEquals(TITLE, report.get("title").getAsString());
        assertEquals(user, report.get("userId").getAsString());
        assertEquals("launched by the push (PushNewsParams.LAUNCHING)", 1, report.get("loginType").getAsInt());
    }

    /** A push tapped while the app runs: the main screen (singleTask) that runs takes it as a new intent. */
    @Test
    public void aPushTappedWhileTheAppRunsOpensNoSecondMainScreen() throws Exception {
        // A plain start with no data leads from the splash to main.
        Activity main = Launch.follow(Launch.open(new Intent(app, SplashActivity.class)));
        assertEquals(MainActivity.class, main.getClass());
        // Clearing the shown list keeps only what the second, push-carrying start shows.
        Launch.shown.clear();
        Activity detail = Launch.follow(Launch.open(new Intent(app, SplashActivity.class).putExtra("data", PUSH_301)));
        assertEquals("301", ((NewsItemBean) detail.getIntent().getParcelableExtra("newsItemBean")).getId());
        // Main appears once in this list, between the splash and the detail, and the running
        // main's intent holds the NotifyMessage extra, so the push went to that main screen.
        assertEquals(List.of("SplashActivity", "MainActivity", detail.getClass().getSimpleName()), Launch.shown);
        assertNotNull(main.getIntent().getParcelableExtra("NotifyMessage"));

        await("the push report", () -> !host.server.uarReports("uar/_base/pushNews").isEmpty());
        assertEquals("the app was running (onNewIntent)", 2, host.server.uarReports("uar/_base/pushNews").get(0).get("loginType").getAsInt());
    }

    /** WeChat's request as WeChat sends it: a ShowMessageFromWX carrying a push message, to the entry alias. */
    private Intent fromWeChat(String message) {
        // Serialises a ShowMessageFromWX request with the push JSON as messageExt, then sends it
        // to this package the way WeChat does.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = message;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendreq";
        args.bundle = bundle;
        // send returns whether it started an activity. The started intent must target the entry
        // class under the package's wxapi path.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aWeChatMessageOpensItsItemOnTheRunningApp() throws Exception {
        openMainScreen();
        // With main already running, the entry activity opens the item's detail itself;
        // openStarted opens that next started activity.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(PUSH_301)).setup();
        Activity detail = openStarted();
        assertEquals("301", ((NewsItemBean) detail.getIntent().getParcelableExtra("newsItemBean")).getId());
    }

    @Test
    public void aWeChatMessageStartsTheAppAtItsItem() throws Exception {
        // With no main screen yet, the entry starts the splash instead of the detail.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(PUSH_301)).setup();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // a second message while the entry page is still there comes as a new intent
        entry.newIntent(fromWeChat(PUSH_301));
        // The entry passes the push JSON to the started activity as its data extra, just as a
        // tapped notification does.
        assertEquals(PUSH_301, shadowOf(app).getNextStartedActivity().getStringExtra("data"));

        // Following the splash intent the entry started leads to the detail for item 301.
        Activity detail = Launch.follow(Launch.open(splash));
        assertEquals("301", ((NewsItemBean) detail.getIntent().getParcelableExtra("newsItemBean")).getId());
    }
}
