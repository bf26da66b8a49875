/*
 * Tests of the privacy prompt on a first start, before the user has agreed. Each test builds
 * MainActivity, idles the main looper for a second so the pop-up appears, and reads the latest
 * pop-up from the application shadow. Declining twice finishes main with nothing stored. Agreeing
 * is stored through LocalDataManager, and the next start shows no new pop-up.
 */
package com.solmelio.gansu.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    /**
     * The plain host has no consent stored, so each start asks again.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second of idling lets posted work run, which brings up the privacy pop-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private PopupWindow latestPopup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void declineTwiceClosesTheAppWithoutConsent() {
        MainActivity main = openMain();
        PopupWindow privacy = latestPopup();
        assertTrue(privacy.isShowing());
        privacy.getContentView().findViewById(R.id.tv_cancel).performClick();
        PopupWindow policy = latestPopup();
        // A different latest pop-up shows that declining replaced the prompt with a reminder;
        // declining that one too closes the app.
        assertNotSame("declining shows the policy reminder", privacy, policy);
        policy.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(new LocalDataManager(app).isPolicySuccess());
    }

    @Test
    public void agreeingIsRememberedSoTheNextStartDoesNotAskAgain() {
        openMain();
        PopupWindow privacy = latestPopup();
        privacy.getContentView().findViewById(R.id.tv_ok).performClick();
        assertTrue(new LocalDataManager(app).isPolicySuccess());
        assertFalse(privacy.isShowing());

        openMain();
        // If the latest pop-up is still the first one, the second start recorded no new pop-up.
        assertSame("no new privacy pop-up on the next start", privacy, latestPopup());
    }
}
