/*
 * Walks one stored user through the user manager. An id alone makes the user known but not logged
 * in, and a phone makes them logged in. A refreshed record for the same id keeps the media chosen
 * before, and a media list, when present, decides which media the user has. Setting null logs out
 * and removes the user persisted through the local data manager.
 */
package com.solmelio.gansu.dao.appConifg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void storedUserDecidesLoginStateAndLogoutClearsIt() {
        UserManager users = UserManager.getInstance();
        UserInfoBean first = new UserInfoBean();
        first.setId("u1");
        first.setCurrentChangeMediaId("m9");
        users.setUserInfo(first);
        assertTrue(users.hasUserId());
        assertFalse("a user without a phone is not logged in", users.isLoggedIn());

        UserInfoBean refreshed = new UserInfoBean();
        refreshed.setId("u1");
        refreshed.setPhone("13800000000");
        refreshed.setMediaId("m1");
        // Setting a new record for the same id copies the earlier current media choice into it, as
        // the next assertion checks on the new object itself.
        users.setUserInfo(refreshed);
        assertTrue(users.isLoggedIn());
        assertEquals("m9", refreshed.getCurrentChangeMediaId());
        // A separate local data manager reads the user back from storage, showing that setUserInfo
        // persisted it.
        assertEquals("u1", new LocalDataManager(AppContext.getContext()).getUserInfo().getId());
        assertTrue("the carried-over media selection is the user's media", users.hasMedia("m9"));
        assertFalse(users.hasMedia("m1"));

        // The media entry is filled by Gson from a JSON object with only a mediaId.
        MediaIdListBean owned = new Gson().fromJson("{\"mediaId\":\"m2\"}", MediaIdListBean.class);
        // The list is set on the object the manager already holds, and the checks below see it
        // without another setUserInfo call.
        refreshed.setMediaList(Collections.singletonList(owned));
        assertTrue(users.hasMedia("m2"));
        assertFalse("with a media list, the single media id no longer counts", users.hasMedia("m9"));

        users.setUserInfo(null);
        assertFalse(users.isLoggedIn());
        assertNull(new LocalDataManager(AppContext.getContext()).getUserInfo());
        assertNull(users.getUserId());
    }
}
