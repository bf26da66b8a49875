package com.solmelio.gansu.me;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.open;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.started;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.me.MeScreens.SEEDED_PHONE;
import static com.solmelio.gansu.me.MeScreens.mePage;
import static com.solmelio.gansu.me.MeScreens.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.common.util.DigestUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.me.activity.InviteCodeActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.ModifyInfoActivity;
import com.solmelio.gansu.me.activity.ModifyPwdActivity;
import com.solmelio.gansu.me.activity.PromotionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by SMS code, the one-key login's fall-back to it, the Me page before and after, a nickname
 * edit, a password change and logging out on the profile screen, entering an invite code, and the user's
 * promotion page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndUserCentreTest {
    private static final String PHONE = "13900001234";
    @Rule
    public final Screens.Host host = new Screens.Host();

    private JsonObject serverUser() {
        for (JsonObject row : host.server.store().table("users")) {
            if (PHONE.equals(row.get("phone").getAsString())) return row;
        }
        return null;
    }

    private static String name(Fragment me) {
        return ((TextView) me.requireView().findViewById(R.id.tv_username)).getText().toString();
    }

    @Test
    public void loggingInWithTheIssuedSmsCodeStoresTheUserAndTheMePageShowsTheirName() throws Exception {
        logIn(host.server, PHONE);

        JsonObject row = serverUser();
        assertNotNull("the server made no user for the phone", row);
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        assertNotNull(user);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(row.get("id").getAsString(), user.getId());
        assertEquals(PHONE, user.getPhone());
        assertEquals(row.get("username").getAsString(), name(mePage()));
    }

    /** The one-key SDK stand-in reports "not available", so the Me page's login entry opens the SMS login. */
    @Test
    public void withoutOneKeyLoginTheMePageLoginEntryOpensTheSmsLogin() throws Exception {
        Fragment me = mePage();
        assertEquals("登录/注册", name(me));
        tap(me.requireView().findViewById(R.id.tv_username));
        assertTrue(started() instanceof LoginByPhoneActivity);
    }

    @Test
    public void editingTheNicknameSavesItOnTheServerAndInTheApp() throws Exception {
        logIn(host.server, PHONE);
        ModifyInfoActivity modify = (ModifyInfoActivity) open("/me/ModifyInfoActivity");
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

    /** A turn of the phone with the rename dialog open recreates the profile screen; the dialog, whose layout and callbacks were the old screen's, closes. */
    @Test
    public void theProfileIsRecreatedWithItsRenameDialogOpen() throws Exception {
        logIn(host.server, PHONE);
        ActivityController<ModifyInfoActivity> modify = Robolectric.buildActivity(ModifyInfoActivity.class).setup();
        tap(modify.get(), R.id.rl_nick);
        modify.recreate();
        settle(2);
        for (Fragment f : modify.get().getSupportFragmentManager().getFragments()) {
            assertFalse("the rename dialog came back empty", f instanceof CommonDialogFragment);
        }
    }

    @Test
    public void loggingOutOnTheProfileClearsTheUserAndTheMePageShowsTheLoginEntry() throws Exception {
        logIn(host.server, PHONE);
        Fragment me = mePage();
        TextView points = me.requireView().findViewById(R.id.tv_use_integral);
        // the points view shows from the start; its number comes with the answer that stores the user once more
        await("the Me page's points", () -> points.isShown() && points.getText().length() > 0);
        tap(me.requireView().findViewById(R.id.iv_user_logo));
        Activity profile = started();
        assertTrue(profile instanceof ModifyInfoActivity);

        tap(profile, R.id.btn_logout);
        assertTrue(profile.isFinishing());
        assertNull(UserManager.getInstance().getUserInfo().getId());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue("the login screen opens", started() instanceof LoginByPhoneActivity);
        me.onResume();
        assertEquals("登录/注册", name(me));
    }

    /** A scanned mini program code without a query string asks the server for that mini program. */
    @Test
    public void aScannedMiniProgramCodeWithoutAQueryIsLookedUp() throws Exception {
        logIn(host.server, PHONE);
        Fragment me = mePage();
        me.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("text", "#uni小程序://积分商城/__UNI__51E804E"));
        await("the mini program's version", () -> host.server.requests().stream().anyMatch(r -> r.contains("applet/checkVersion")));
    }

    @Test
    public void anInviteCodeEnteredFromTheMeMenuIsStoredOnTheServer() throws Exception {
        logIn(host.server, PHONE);
        tapMenu(mePage(), "填写邀请码");
        Activity invite = started();
        assertTrue(invite instanceof InviteCodeActivity);
        ((EditText) invite.findViewById(R.id.et_InviteCode)).setText("GSA20001");
        tap(invite, R.id.btn_commit);

        await("the server to hold the code", () -> "GSA20001".equals(serverUser().get("inviteCode").getAsString()));
        await("the screen to close", invite::isFinishing);
        assertEquals("GSA20001", UserManager.getInstance().getUserInfo().getInviteCode());
    }

    /** The seeded user's code was entered by one other seeded user. */
    @Test
    public void thePromotionPageFromTheMeMenuShowsTheUsersCodeWhoEnteredItAndTheDownloadPage() throws Exception {
        logIn(host.server, SEEDED_PHONE);
        tapMenu(mePage(), "我的推广");
        Activity promotion = started();
        assertTrue(promotion instanceof PromotionActivity);
        awaitShown(promotion, "我的推广", "我的邀请码：GSA20001", "已邀请 1 人", "下载地址：" + host.server.store().object("site").get("domain").getAsString());
    }

    /** A user with a password changes it on the profile: the server checks the old one and keeps the new one. */
    @Test
    public void changingThePasswordOnTheProfileKeepsTheNewOneOnTheServer() throws Exception {
        logIn(host.server, "13800000003"); // the seed's 李雪梅, whose password is xuemei2024
        tap(open("/me/ModifyInfoActivity"), R.id.rl_modify_pwd);
        Activity change = started();
        assertTrue(change instanceof ModifyPwdActivity);
        ((EditText) change.findViewById(R.id.et_user_pwd)).setText("xuemei2024");
        ((EditText) change.findViewById(R.id.new_pwd)).setText("huanghe99");
        ((EditText) change.findViewById(R.id.confirm_new_pwd)).setText("huanghe99");
        tap(change, R.id.btn_regist);

        await("the change to be saved", change::isFinishing);
        assertEquals(DigestUtils.digest("huanghe99"), serverRow(host.server, "passwords", "userId", "20003").get("pass").getAsString());
        assertTrue("the login screen opens", started() instanceof LoginByPhoneActivity);
    }

    /** A user with no password asks for one on the profile: a code is sent, and the password screen sets one. */
    @Test
    public void settingAFirstPasswordOnTheProfileKeepsItOnTheServer() throws Exception {
        String id = logIn(host.server, PHONE);
        Activity set = askToSetAPassword();
        assertEquals("设置密码", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) set.findViewById(R.id.new_pwd)).setText("longshang8");
        ((EditText) set.findViewById(R.id.confirm_new_pwd)).setText("longshang8");
        tap(set, R.id.btn_regist);

        await("the password to be set", set::isFinishing);
        assertEquals(DigestUtils.digest("longshang8"), serverRow(host.server, "passwords", "userId", id).get("pass").getAsString());
        assertEquals("1", serverUser().get("password").getAsString());
    }

    private Activity askToSetAPassword() throws Exception {
        ModifyInfoActivity profile = (ModifyInfoActivity) open("/me/ModifyInfoActivity");
        tap(profile, R.id.rl_modify_pwd);
        CustomDialog prompt = (CustomDialog) profile.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        tap(prompt.findView(R.id.tv_confirm));
        await("the SMS code", () -> host.server.store().smsCode(PHONE) != null);
        Activity set = started();
        assertTrue(set instanceof ModifyPwdActivity);
        return set;
    }

    // ---- the rules these rest on ----

    /** A first password left empty can't be sent; one confirmed differently is refused, and the server keeps none. */
    @Test
    public void aFirstPasswordLeftEmptyOrConfirmedDifferentlyIsRefused() throws Exception {
        String id = logIn(host.server, PHONE);
        Activity set = askToSetAPassword();
        EditText pwd = set.findViewById(R.id.new_pwd);
        pwd.setText("longshang8");
        assertFalse(set.findViewById(R.id.btn_regist).isEnabled());

        ((EditText) set.findViewById(R.id.confirm_new_pwd)).setText("longshang9");
        tap(set, R.id.btn_regist);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        settle(2);
        assertFalse(set.isFinishing());
        assertNull(serverRow(host.server, "passwords", "userId", id));
    }

    /** The Me page's own entries ask a logged-out user to log in first. */
    @Test
    public void loggedOutTheMePageEntriesForTheUsersOwnThingsOpenTheLogin() throws Exception {
        Fragment me = mePage();
        for (int id : new int[]{R.id.ll_comment, R.id.iv_message, R.id.iv_user_logo}) {
            tap(me.requireView().findViewById(id));
            assertTrue(started() instanceof LoginByPhoneActivity);
        }
        tapMenu(me, "我的报名");
        assertTrue(started() instanceof LoginByPhoneActivity);
    }

    /** Opened directly, the one-key screen finds no pre-login result and opens the SMS login. */
    @Test
    public void theOneKeyScreenFallsBackToTheSmsLoginWhenPreLoginFails() throws Exception {
        open("/me/loginByPhoneOneKey");
        assertTrue(started() instanceof LoginByPhoneActivity);
    }

    /**
     * A code needs eight characters before it can be sent; one the server doesn't know is refused and the form
     * stays; a user who has one sees it instead of the form.
     */
    @Test
    public void anInviteCodeMustBeEightLongAndKnownAndABoundCodeIsShown() throws Exception {
        logIn(host.server, PHONE);
        Activity invite = open("/me/activity/InviteCodeActivity");
        EditText code = invite.findViewById(R.id.et_InviteCode);
        code.setText(" GSA2000 ");
        assertFalse(invite.findViewById(R.id.btn_commit).isEnabled());

        code.setText("GSA99999");
        tap(invite, R.id.btn_commit);
        await("the refusal", () -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(invite.isFinishing());
        assertEquals("", serverUser().get("inviteCode").getAsString());

        UserInfoBean user = UserManager.getInstance().getUserInfo();
        user.setInviteCode("GSA20002");
        UserManager.getInstance().setUserInfo(user);
        invite = open("/me/activity/InviteCodeActivity");
        assertEquals(View.GONE, invite.findViewById(R.id.et_InviteCode).getVisibility());
        assertEquals("GSA20002", ((TextView) invite.findViewById(R.id.tv_code)).getText().toString());
    }
}
