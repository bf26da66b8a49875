package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.ModifyInfoActivity;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** SMS-code login on LoginByPhoneActivity, the Me page after it, and a nickname edit reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndUserCentreTest {
    private static final String PHONE = "13900001234";
    private LocalServer server;

    @Before
    public void startHost() throws Exception {
        server = AppHost.start();
        UserManager.getInstance().setUserInfo(null);
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        server.stop();
        ARouter.getInstance().destroy();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private JsonObject serverUser() {
        for (JsonObject row : server.store().table("users")) {
            if (PHONE.equals(row.get("phone").getAsString())) return row;
        }
        return null;
    }

    /** Does what the user does on the login screen; returns the screen once it has closed. */
    private LoginByPhoneActivity logIn() throws Exception {
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(PHONE);
        tap(login, R.id.tv_register);
        await("the SMS code", () -> server.store().smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(server.store().smsCode(PHONE));
        tap(login, R.id.tv_selected);
        tap(login, R.id.btn_login);
        await("the login to finish", login::isFinishing);
        return login;
    }

    @Test
    public void loggingInWithTheIssuedSmsCodeStoresTheUserAndTheMePageShowsTheirName() throws Exception {
        logIn();

        JsonObject row = serverUser();
        assertNotNull("the server made no user for the phone", row);
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        assertNotNull(user);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(row.get("id").getAsString(), user.getId());
        assertEquals(PHONE, user.getPhone());

        // The Me tab, made the way the main screen makes it.
        Fragment me = (Fragment) ARouter.getInstance().build("/me/meFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(row.get("username").getAsString(),
                ((TextView) me.requireView().findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void editingTheNicknameSavesItOnTheServerAndInTheApp() throws Exception {
        logIn();
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        tap(modify, R.id.rl_nick);
        CommonDialogFragment dialog = null;
        for (Fragment f : modify.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) dialog = (CommonDialogFragment) f;
        }
        assertNotNull("no rename dialog", dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.name)).setText("陇上行者");
        dialog.getDialog().findViewById(R.id.confirm).performClick();

        await("the server to hold the new name", () -> "陇上行者".equals(serverUser().get("username").getAsString()));
        await("the app to hold the new name", () -> "陇上行者".equals(UserManager.getInstance().getUserInfo().getUsername()));
        assertEquals("陇上行者", ((TextView) modify.findViewById(R.id.tv_nick)).getText().toString());
    }
}
