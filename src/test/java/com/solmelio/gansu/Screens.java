package com.solmelio.gansu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.server.LocalServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * What the tests do around the app: start and stop the host, wait on the main looper, tap, follow the
 * screens the app starts, host a fragment, sign in, and read the text shown.
 */
public final class Screens {
    private Screens() {
    }

    // ---- the host ----

    /**
     * The host around each test, as a JUnit rule: started (startHost) before the test's own set-up, stopped
     * (stopHost) after its own tear-down; {@code @Rule public final Screens.Host host = new Screens.Host();}, then
     * {@code host.server}.
     */
    public static class Host extends ExternalResource {
        private final boolean consentGiven;
        public LocalServer server;

        public Host() {
            this(false);
        }

        private Host(boolean consentGiven) {
            this.consentGiven = consentGiven;
        }

        /** The host of a later start (see startHostWithConsentGiven). */
        public static Host withConsentGiven() {
            return new Host(true);
        }

        @Override
        protected void before() throws Throwable {
            server = consentGiven ? startHostWithConsentGiven() : startHost();
        }

        @Override
        protected void after() {
            stopHost(server);
        }
    }

    /** The host's part (AppHost), with no user signed in. */
    public static LocalServer startHost() throws Exception {
        LocalServer server = AppHost.start();
        UserManager.getInstance().setUserInfo(null);
        return server;
    }

    /** The host of a later start: guide seen, privacy agreed, and no site info yet, as in a new process. */
    public static LocalServer startHostWithConsentGiven() throws Exception {
        LocalServer server = startHost();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        SpUtils.putBoolean(app, "KEY_GUIDE" + AppContext.getVersionName(app), true);
        new LocalDataManager(app).setPolicySuccess("1000");
        // a test before this one may have left its server's site info in it
        AppThemeInstance.getInstance().setHasSiteInfo(false);
        return server;
    }

    /** Signs the user out, stops the server and lets the next test's application bind the router afresh. */
    public static void stopHost(LocalServer server) {
        UserManager.getInstance().setUserInfo(null);
        server.stop();
        // the app's threads may still hand the main thread late work (an image, a refused request): it runs here,
        // while this test's application stands, and not in the next test's start, which has none yet
        for (int quiet = 0, round = 0; quiet < 3 && round < 100; quiet++, round++) {
            LockSupport.parkNanos(30_000_000);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = -1;
            }
        }
        ARouter.getInstance().destroy();
    }

    /** A user of the server's seed, signed in without the login screen. */
    public static void signInAs(String userId, String phone, String username) {
        UserInfoBean user = new UserInfoBean();
        user.setId(userId);
        user.setPhone(phone);
        user.setUsername(username);
        UserManager.getInstance().setUserInfo(user);
    }

    /** Does what the user does on the login screen with the SMS code the server sent; returns the user's id. */
    public static String logIn(LocalServer server, String phone) throws Exception {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        tap(login, R.id.tv_register);
        await("the SMS code", () -> server.store().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(server.store().smsCode(phone));
        tap(login, R.id.tv_selected);
        tap(login, R.id.btn_login);
        await("the login to finish", login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return UserManager.getInstance().getUserId();
    }

    /** The first row of the server's table whose field holds the value, or null. */
    public static JsonObject serverRow(LocalServer server, String table, String field, String value) {
        return server.store().table(table).stream()
                .filter(row -> value.equals(row.get(field).getAsString())).findFirst().orElse(null);
    }

    // ---- waiting ----

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the screen settle for that many quarter seconds, giving the server's threads time to answer. */
    public static void settle(int quarterSeconds) throws InterruptedException {
        for (int i = 0; i < quarterSeconds; i++) {
            idle(250);
            Thread.sleep(25);
        }
    }

    /** The least real time a wait below holds on: on a busy machine the server's answers may be late. */
    private static final long PATIENCE_MS = 15_000;

    /** Idles until found gives a value, and returns it. */
    public static <T> T awaitValue(String what, Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        for (int i = 0; i < 200 || System.currentTimeMillis() < end; i++) {
            idle(50);
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        awaitValue(what, () -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** Idles until the view, asked for anew each time, shows all the given texts; returns what it shows. */
    public static List<String> awaitShownIn(Supplier<View> view, String... wanted) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + PATIENCE_MS;
        for (int i = 0; i < 150 || System.currentTimeMillis() < end; i++) {
            idle(50);
            shown = texts(view.get());
            if (shown.containsAll(List.of(wanted))) return shown;
            Thread.sleep(20);
        }
        throw new AssertionError("expected " + List.of(wanted) + " among " + shown);
    }

    public static List<String> awaitShown(View view, String... wanted) throws InterruptedException {
        return awaitShownIn(() -> view, wanted);
    }

    public static List<String> awaitShown(Activity activity, String... wanted) throws InterruptedException {
        return awaitShownIn(() -> activity.getWindow().getDecorView(), wanted);
    }

    public static List<String> awaitShown(Fragment fragment, String... wanted) throws InterruptedException {
        return awaitShownIn(fragment::getView, wanted);
    }

    /** Waits until a shown text under the view contains the text. */
    public static void awaitText(View view, String text) throws InterruptedException {
        await("\"" + text + "\" to show", () -> texts(view).stream().anyMatch(t -> t.contains(text)));
    }

    // ---- tapping ----

    /** The app's double-tap guard keeps its last tap time across tests, where the clock starts over. */
    public static void resetTapGuard() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    public static void tap(View view) {
        resetTapGuard();
        assertTrue(view.performClick());
        idle(100);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Scrolls the list to its last row and drags it up, as a finger asking for more does. */
    public static void scrollToTheEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 600, 100);
    }

    /** Scrolls the list to its top and pulls it down, as a finger asking for a refresh does. */
    public static void pullDownFromTheTop(RecyclerView list) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 100, 900);
    }

    public static void drag(View list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        float step = (toY - fromY) / 20;
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, fromY + step * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16 + 500, MotionEvent.ACTION_UP, 100, toY, 0));
        for (int i = 0; i < 40; i++) {
            idle(50);
        }
    }

    // ---- screens ----

    /** The main screen after a start, settled, with the screens it started on the way forgotten. */
    public static MainActivity openMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(8);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * The screen the app started, made the way Android makes it, or null when none comes; the router may
     * start it from another thread.
     */
    public static Activity started() throws Exception {
        for (int i = 0; i < 40; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return Launch.open(next);
            }
            idle(50);
            Thread.sleep(20);
        }
        return null;
    }

    /** The screen the app started, which must come. */
    public static Activity openStarted() throws Exception {
        Activity screen = started();
        assertNotNull("no screen was started", screen);
        return screen;
    }

    /** The screen the app started, settled for two seconds. */
    public static Activity openStartedAndSettle() throws Exception {
        Activity screen = openStarted();
        settle(8);
        return screen;
    }

    /** Opens the screen at an ARouter path, as the app's menu entries do. */
    public static Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        Activity screen = started();
        if (screen == null) throw new AssertionError("nothing opened for " + path);
        return screen;
    }

    /** Shows the fragment in a plain host activity, as a host screen would. */
    public static <F extends Fragment> F showInHost(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    // ---- reading the screen ----

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Fragment fragment) {
        return texts(fragment.getView());
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown views of the type under the root, in layout order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first shown view of the type under the root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first text view under the root whose text is the text. */
    public static TextView viewWithText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError(text + " is not shown");
    }

    /** The row of a list that shows the text. */
    public static View listRowWithText(View root, String text) {
        View row = viewWithText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The address the first web view under the root was last asked to load. */
    public static String loadedUrl(View root) {
        for (WebView page : findAll(root, WebView.class)) {
            String url = shadowOf(page).getLastLoadedUrl();
            if (url != null) return url;
        }
        return null;
    }
}
