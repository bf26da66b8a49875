package com.solmelio.gansu.subscribe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.Launch;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    static void idle() throws Exception {
        for (int i = 0; i < 12; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(30); }
    }
    static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
    static void show(String what, View v) { List<String> t = new ArrayList<>(); collect(v, t); System.out.println("== " + what + ": " + String.join(" | ", t)); }

    void route(String path, String... kv) {
        try {
            com.alibaba.android.arouter.facade.Postcard p = ARouter.getInstance().build(path);
            for (int i = 0; i < kv.length; i += 2) p.withString(kv[i], kv[i + 1]);
            Object o = p.navigation();
            if (o instanceof Fragment) {
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) o).commitNow();
                idle();
                show(path, host.getWindow().getDecorView());
                return;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) { System.out.println("== " + path + ": NO ACTIVITY"); return; }
            Activity a = Launch.open(next);
            idle();
            show(path, a.getWindow().getDecorView());
        } catch (Throwable t) {
            System.out.println("== " + path + ": FAILED " + t);
            t.printStackTrace(System.out);
        }
    }

    void openNext(String what) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) { System.out.println("== " + what + ": NO ACTIVITY"); return; }
        Activity a = Launch.open(next);
        idle();
        show(what + " " + a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    @Test
    public void probe() throws Exception {
        LocalServer server = AppHost.start();
        UserInfoBean u = new UserInfoBean(); u.setId("20001"); u.setPhone("13800000001");
        UserManager.getInstance().setUserInfo(u);
        route("/subscribe/MediaDetailActivity", "mediaId", "m1");
        for (String[] c : new String[][]{{"801", "11"}, {"802", "14"}}) {
            com.solmelio.gansu.dao.model.response.news.NewsItemBean item = new com.solmelio.gansu.dao.model.response.news.NewsItemBean();
            item.setId(c[0]); item.setContentId(c[0]); item.setContentType(Integer.parseInt(c[1]));
            try { com.solmelio.gansu.core.utils.AppRouter.openNewsDetail(item, null, false, false); openNext("type " + c[1]); } catch (Throwable t) { t.printStackTrace(System.out); }
        }
        route("/subscribe/PaiFragmentV2");
        route("/subscribe/PPChallengeActivity");
        System.out.println("REQ " + server.requests());
        server.stop();
    }
}
