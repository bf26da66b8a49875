/*
 * Robolectric tests drive the service screens by navigating with ARouter or AppRouter, picking up
 * the activity that navigation started, and asserting on the texts it shows and the URL its page
 * loaded. Navigation must come before openStartedAndSettle, because that helper works on the
 * activity the navigation just started. The expected strings come from the data of the host rule's
 * test server. Two tests reach state that the screens keep to themselves: one reads
 * ServiceListFragment's private groups by reflection to feed the service manager, and one seeds
 * the common list through SpUtils under a fixed key.
 */
package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.loadedUrl;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.openStartedAndSettle;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.events.NormalServiceEvent;
import com.solmelio.gansu.dao.model.events.OpenCloseCardEvent;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.activity.ImmersionActivity;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.activity.ServiceActivity;
import com.solmelio.gansu.main.activity.ServiceManagerActivity;
import com.solmelio.gansu.main.fragment.ServiceListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The service hall, opening a service, style-card lists, web pages and the poster drawer. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndPagesTest {
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();
    /**
     * The application's shadow reports the next started activity, and the application also serves
     * as the context for SpUtils and for explicit intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The service card's title bar opens the hall under the card's title, with the server's groups. */
    @Test
    public void aServiceCardOpensTheHallWithTheServersServices() throws Exception {
        // The card carries only a title, and it is passed under the "newsItem" key; the hall shows
        // that title as its header.
        NewsItemBean card = new NewsItemBean();
        card.setStyleCardBean(new StyleCardBean());
        card.getStyleCardBean().setTitle("便民服务卡");
        ARouter.getInstance().build("/main/activity/ServiceActivity").withParcelable("newsItem", card).navigation();
        Activity page = openStartedAndSettle();
        // Waiting for a service from the server's groups ensures the list has loaded; waiting on
        // the title alone could pass before the groups arrive.
        List<String> hall = awaitShown(page, "公交线路");
        assertTrue(hall.toString(), hall.containsAll(List.of("便民服务卡", "天气查询", "公交线路")));
        // The header view is checked on its own because the title's presence among all the page's
        // texts does not show where it appears.
        assertEquals("the hall's own header", "便民服务卡", ((TextView) page.findViewById(R.id.tv_title_left)).getText().toString());
    }

    @Test
    public void aWebServiceOpensAsAWebPageUnderItsName() throws Exception {
        // Gson's fromJson reads leniently, so unquoted keys and single quotes parse; loginState 0
        // lets the service open without a sign-in.
        AppRouter.openService(new Gson().fromJson(
                "{id:'s1',servicename:'天气查询',type:1,url:'https://service.example/weather',loginState:0}", ServiceBean.class));
        Activity web = openStartedAndSettle();
        // The page class is compared by its simple name because that class is not imported here.
        assertEquals("UrlActivity", web.getClass().getSimpleName());
        assertTrue(texts(web).contains("天气查询"));
        assertEquals("https://service.example/weather", loadedUrl(web.getWindow().getDecorView()));
    }

    /** A service that needs sign-in opens no page for a guest: the sign-in comes first. */
    @Test
    public void aServiceNeedingSignInIsNotOpenedForAGuest() throws Exception {
        // loginState 1 marks a service that needs sign-in, and the host has no signed-in user.
        AppRouter.openService(new Gson().fromJson(
                "{id:'s3',servicename:'社保查询',type:1,url:'https://service.example/sb',loginState:1}", ServiceBean.class));
        // No page is expected here, so the test waits a fixed number of rounds instead of waiting
        // for a screen.
        settle(4);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The check passes either when nothing was started or when something other than the web
        // page (the sign-in) was started.
        assertTrue(String.valueOf(next), next == null || !next.getComponent().getClassName().endsWith("UrlActivity"));
    }

    /** The trace-report service opens the year report page on its fixed address. */
    @Test
    public void theTraceReportServiceOpensTheYearReport() throws Exception {
        String report = "https://app.example/webplugins/traceReport/index.html";
        // This service differs from the weather service only in its URL, so the URL alone must
        // route it to the year report page.
        AppRouter.openService(new Gson().fromJson(
                "{id:'s9',servicename:'年度报告',type:1,url:'" + report + "',loginState:0}", ServiceBean.class));
        Activity page = openStartedAndSettle();
        assertEquals("YearReportActivity", page.getClass().getSimpleName());
        assertEquals(report, loadedUrl(page.getWindow().getDecorView()));
    }

    /** A news card's "more" lists the card's items from the server under the card's title. */
    @Test
    public void aStyleCardsMoreListsItsItems() throws Exception {
        // The id, card type and channel are the fields the list request can draw on; the test
        // server's data for them decides which items are expected.
        StyleCardBean more = new StyleCardBean();
        more.setId("sc1");
        more.setTitle("陇原速览");
        more.setCardType(2);
        more.setChannelId("11");
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", more).navigation();
        List<String> list = awaitShown(openStartedAndSettle(), "甘南草原迎来旅游季");
        assertTrue(list.toString(), list.containsAll(List.of("陇原速览", "河西走廊新建光伏项目并网发电", "甘南草原迎来旅游季")));
        // This item is in the same channel but not on the card, so its absence shows that the list
        // follows the card rather than the whole channel.
        assertFalse("an item of the channel outside the card", list.contains("黄河之滨迎来春耕好时节"));
    }

    /** Services added to the common list, or deleted from it, stay so when the manager opens again. */
    @Test
    @SuppressWarnings("unchecked")
    public void theManagersCommonServicesAreKept() throws Exception {
        // The hall is opened without a newsItem here; only its service list is needed.
        ARouter.getInstance().build("/main/activity/ServiceActivity").navigation();
        Activity hall = openStartedAndSettle();
        awaitShown(hall, "公交线路");
        Fragment list = ((FragmentActivity) hall).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The groups field is private, so it is read by reflection and copied into an ArrayList,
        // which is the type obtain takes; the copy is reused for both openings.
        java.lang.reflect.Field groups = ServiceListFragment.class.getDeclaredField("groups");
        groups.setAccessible(true);
        ArrayList<ServiceGroupBean> served = new ArrayList<>((List<ServiceGroupBean>) groups.get(list));

        ServiceManagerActivity.obtain(hall, served);
        Activity manager = openStartedAndSettle();
        View tab = manager.findViewById(R.id.service_manager_list);
        // On the all-services grid, the tile's button adds the service to the common list.
        tapButtonOf(tab, "天气查询");
        tapButtonOf(tab, "公交线路");
        View common = manager.findViewById(R.id.item_service_header_list);
        assertTrue(texts(common).containsAll(List.of("天气查询", "公交线路")));
        // On the common list, the same button removes the service, leaving one of the two added.
        tapButtonOf(common, "天气查询");

        // Reopening the manager rebuilds the common list from what was stored, so an exact match
        // with the one remaining service shows that both the additions and the removal were kept.
        ServiceManagerActivity.obtain(hall, served);
        List<String> kept = texts(openStartedAndSettle().findViewById(R.id.item_service_header_list));
        assertEquals(List.of("公交线路"), kept);
    }

    /** The drawer behind the home tab shows the server's posters, captioned with their place and title. */
    @Test
    public void theDrawerShowsTheServersPosters() throws Exception {
        MainActivity main = openMainScreen();
        // The event is posted on the default bus; true opens the drawer.
        EventBus.getDefault().post(new OpenCloseCardEvent(true));
        // The caption reads "position/count title", so the first of two posters with that title
        // reads as expected.
        List<String> drawer = awaitShown(main, "1/2 春到陇原");
        assertTrue(drawer.toString(), drawer.contains("1/2 春到陇原"));
    }

    /** Taps the add/delete button of the service tile named name in the grid. */
    private static void tapButtonOf(View grid, String name) {
        // Each tile has one button under this id; whether it adds or deletes depends on the grid
        // it sits in.
        tap(listRowWithText(grid, name).findViewById(R.id.item_service_del));
        // The fixed wait lets the change reach both grids before the next tap or read.
        idle(900);
    }

    /** A signed-in user's data rides in the user agent of the civic pages alone: a link off them leaves it, a link back takes it again. */
    @Test
    public void theLoginDataInTheUserAgentStaysOnTheCivicPages() throws Exception {
        Screens.signInAs("20001", "13800000001", "陈晓岚");
        AppRouter.openService(new Gson().fromJson(
                "{id:'s5',servicename:'文明实践',type:1,url:'https://civic.app.example/index',loginState:0}", ServiceBean.class));
        WebView page = Screens.find(openStartedAndSettle().getWindow().getDecorView(), WebView.class);
        // The signed-in phone appears in the user agent after "phone/".
        assertTrue(page.getSettings().getUserAgentString().contains("phone/13800000001"));

        // Calling the client's shouldOverrideUrlLoading directly stands for a tap on a link; for a
        // host outside the civic pages, the phone leaves the user agent and the page loads the URL
        // itself.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/news");
        assertFalse(page.getSettings().getUserAgentString().contains("13800000001"));
        assertEquals("https://other.example/news", shadowOf(page).getLastLoadedUrl());

        // A link back onto the civic host puts the phone back into the user agent.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://civic.app.example/list");
        assertTrue(page.getSettings().getUserAgentString().contains("phone/13800000001"));
    }

    /** The service screens, recreated as on a rotation, keep the one list each restored. */
    @Test
    public void theServiceScreensKeepTheirListWhenRecreated() throws Exception {
        for (Class<? extends FragmentActivity> page : List.of(ImmersionActivity.class, ServiceActivity.class)) {
            // setup runs the activity through create, start and resume, as a first launch does.
            ActivityController<? extends FragmentActivity> screen = Robolectric.buildActivity(page).setup();
            settle(4);
            screen.recreate();
            settle(4);
            // A fragment restored on recreation plus one added again would make two children, so a
            // count of one shows the list is not doubled.
            assertEquals(page.getSimpleName(), 1, ((ViewGroup) screen.get().findViewById(R.id.fl_content)).getChildCount());
        }
    }

    /** A change that leaves the common list empty empties the manager's grid as the empty view shows. */
    @Test
    public void theManagersGridEmptiesWithTheCommonList() throws Exception {
        // The common list is seeded with one service before the manager opens, so the header grid
        // starts with one tile.
        SpUtils.putList(app, "sp_service_normal_id", List.of(new Gson().fromJson(
                "{id:'s1',servicename:'天气查询',type:1,url:'https://service.example/weather'}", ServiceBean.class)));
        // The "data" extra is an empty list, so the all-services grid is empty and only the common
        // list has content.
        Activity manager = Robolectric.buildActivity(ServiceManagerActivity.class,
                new Intent(app, ServiceManagerActivity.class).putParcelableArrayListExtra("data", new ArrayList<>())).setup().get();
        assertEquals(List.of("天气查询"), texts(manager.findViewById(R.id.item_service_header_list)));
        // The event carries the new common list, here empty.
        EventBus.getDefault().post(new NormalServiceEvent(new ArrayList<>()));
        // The short idle lets the bus delivery and the grid update run before the checks.
        idle(100);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.item_service_empty).getVisibility());
        assertEquals(List.of(), texts(manager.findViewById(R.id.item_service_header_list)));
    }
}
