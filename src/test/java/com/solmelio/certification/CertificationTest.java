/*
 * Robolectric tests for the media certification screens, run against the local server. Opening a
 * news item of type 28 must show the signed-in user's applications, with audit state and reason,
 * and load the next page at the end of the list. The permission list screen must check the service
 * codes passed in and report the checked codes on each tap.
 */
package com.solmelio.certification;

import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.find;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.scrollToTheEnd;
import static com.solmelio.gansu.Screens.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.modle_media_certification.R;
import com.solmelio.certification.activity.AuthInfoActivity;
import com.solmelio.certification.fragment.AuthPermissionListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The certification pages: the user's applications and the grantable services. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    @Before
    public void signInTheSeededUser() {
        // Signs in user 20001 with no user name.
        signInAs("20001", "13800000001", null); // the seed's user 20001
    }

    @Test
    public void anItemOfType28OpensMyApplicationsWithTheirAuditStateBeforeTheServersReason() throws Exception {
        // An item of type 28 opens AuthInfoActivity.
        AppRouter.openNewsDetail(new NewsItemBean("28", 28), new AudioBean(), false, false);
        Activity page = openStarted();
        assertEquals(AuthInfoActivity.class, page.getClass());
        // Each entry shows the audit state followed by the server's reason, joined by a comma.
        List<String> shown = awaitShown(page, "审核中", "审核未通过,材料不清晰");
        // Another user's seeded application has a passed state, and no passed entry may be listed.
        assertFalse("another user's application is listed", shown.stream().anyMatch(t -> t.startsWith("审核通过")));
    }

    /** The services passed in start checked; a tap checks one more and the host hears all checked codes. */
    @Test
    public void thePermissionListChecksTheServicesPassedInAndReportsATap() throws Exception {
        // Codes are comma-separated: PAIPAI and QA start checked.
        ARouter.getInstance().build("/mc/activity/AuthPermissionListActivity").withString("serviceAuthority", "PAIPAI,QA").navigation();
        AppCompatActivity screen = (AppCompatActivity) openStarted();
        AuthPermissionListFragment permissions = (AuthPermissionListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        List<String> reported = new ArrayList<>();
        permissions.setDataObserver(new AuthPermissionListFragment.DataObserver() {
            @Override
            public void serviceItemSelect(String codes) {
                reported.add(codes);
            }

            @Override
            public void loadSuccess() {
            }

            @Override
            public void loadDataError() {
            }
        });
        awaitShown(permissions.requireView(), "拍拍短视频", "直播", "问答");
        List<Boolean> checked = new ArrayList<>();
        ViewGroup list = permissions.requireView().findViewById(R.id.recyclerview);
        for (String name : new String[]{"拍拍短视频", "直播", "问答"}) {
            ArrayList<View> found = new ArrayList<>();
            list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            // The check icon is a sibling of the name in the same row, and its selected state
            // means checked.
            checked.add(((View) found.get(0).getParent()).findViewById(R.id.iv_service_check).isSelected());
        }
        // Rows run PAIPAI, LIVE, QA, so the passed codes give true, false, true.
        assertEquals(List.of(true, false, true), checked);

        // Tapping the LIVE row checks it as well.
        ArrayList<View> live = new ArrayList<>();
        permissions.requireView().findViewById(R.id.recyclerview).findViewsWithText(live, "直播", View.FIND_VIEWS_WITH_TEXT);
        ((View) live.get(0).getParent()).performClick();
        // The reported string lists the checked codes in list order, each followed by a comma,
        // hence the trailing comma.
        assertEquals(List.of("PAIPAI,LIVE,QA,"), reported);
    }

    /** Twenty applications fill a page; pulling up at the end of the list shows the next page. */
    @Test
    public void myApplicationsLoadTheirNextPageAtTheEndOfTheList() throws Exception {
        List<JsonObject> applications = host.server.store().table("mediaApplications");
        // The second seeded application serves as the template for the extra rows.
        JsonObject seeded = applications.get(1).deepCopy();
        // i = 10..28 adds 19 copies with ids ap10 to ap28, so the last copy's reason is 材料28.
        for (int i = 10; i <= 28; i++) {
            JsonObject more = seeded.deepCopy();
            more.addProperty("id", "ap" + i);
            more.addProperty("auditReason", "材料" + i);
            applications.add(more);
        }
        AppRouter.openNewsDetail(new NewsItemBean("28", 28), new AudioBean(), false, false);
        Activity page = openStarted();
        awaitShown(page, "审核中");
        // Scrolling to the end of the list triggers the request for the next page.
        scrollToTheEnd(find(page.getWindow().getDecorView(), LRecyclerView.class));
        awaitShown(page, "审核未通过,材料28"); // the 21st, on page 2
    }
}
