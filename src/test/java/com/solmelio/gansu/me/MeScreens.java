package com.solmelio.gansu.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.dao.model.response.subscribe.MeItemBean;
import com.solmelio.gansu.me.adapter.MeAdapter;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.server.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the user-centre tests do on screens: wait, tap, follow the router, log in, read the text shown. */
final class MeScreens {
    /** The seeded user with collections, sign-ups, tip-offs and messages (users.json). */
    static final String SEEDED_PHONE = "13800000001";

    private MeScreens() {
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle(50);
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void tap(View view) {
        // the app's double-tap guard keeps its last tap time across tests, where the clock starts over
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        assertTrue(view.performClick());
        idle(100);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * The screen the app started, made the way Android makes it, or null when none comes; the router may
     * start it from another thread.
     */
    static Activity started() throws Exception {
        for (int i = 0; i < 40; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, next).setup().get();
            }
            idle(50);
            Thread.sleep(20);
        }
        return null;
    }

    /** Opens the screen at an ARouter path, as the app's menu entries do. */
    static Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        Activity screen = started();
        if (screen == null) throw new AssertionError("nothing opened for " + path);
        return screen;
    }

    /** Shows the fragment at an ARouter path in a plain host, as a host screen would. */
    static Fragment show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(200);
        return fragment;
    }

    /** The Me tab, made the way the main screen makes it. */
    static Fragment mePage() {
        return show((Fragment) ARouter.getInstance().build("/me/meFragment").navigation());
    }

    /** Taps the Me page's menu entry with that name. */
    static void tapMenu(Fragment me, String name) {
        RecyclerView menu = me.requireView().findViewById(R.id.me_recycle);
        List<?> items = ((MeAdapter) menu.getAdapter()).getDataList();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((MeItemBean) items.get(i)).getItem_txt())) {
                menu.scrollToPosition(i);
                idle(100);
                tap(menu.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown view of the type under the root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until the text shows somewhere under the view. */
    static void awaitText(View view, String text) throws InterruptedException {
        await("\"" + text + "\" to show", () -> texts(view).stream().anyMatch(t -> t.contains(text)));
    }

    /** Does what the user does on the login screen with the SMS code the server sent. */
    static void logIn(LocalServer server, String phone) throws Exception {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        tap(login, R.id.tv_register);
        await("the SMS code", () -> server.store().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(server.store().smsCode(phone));
        tap(login, R.id.tv_selected);
        tap(login, R.id.btn_login);
        await("the login to finish", login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
