/*
 * Opens the Me activity, finds the page it hosts and taps the scan entry in its menu, then checks
 * that the scanner was started for a result. It then sends a scanner reply back to the activity
 * and checks the page's answer, a toast.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.main.activity.ScanQRCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Scanning a QR code from the Me page's menu: the scanner's result comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class MeScanTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    @Test
    public void aCodeScannedFromTheMePageIsReadByThePage() throws Exception {
        // The camera permission is granted before the tap, so the scan entry finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity me = open("/me/meActivity");
        Fragment page = ((FragmentActivity) me).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        MeScreens.tapMenu(page, "扫一扫");
        // The captured request holds the intent that receiveResult below needs in order to route
        // the reply back.
        ShadowActivity.IntentForResult scan = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(ScanQRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The reply goes to the activity, not the page, and carries the scanned text in the text
        // extra.
        shadowOf(me).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("text", "https://example.org/poster"));
        idle(100);
        // The page answers this scanned text with its qrcode_unused toast instead of acting on it.
        assertEquals(page.getString(R.string.qrcode_unused), ShadowToast.getTextOfLatestToast());
    }
}
