/*
 * Requests runtime permissions and checks the overlay permission. requestPermissions drops what is
 * already granted and, if anything remains, adds a headless RequestFragment holding the name,
 * callback and missing permissions. That fragment asks the system in onCreate, then in
 * onRequestPermissionsResult removes itself and reports to the callback. A refusal with "don't ask
 * again" also opens a dialog leading to the app's settings page. Every overlay check runs one
 * method, which opens the system overlay settings whenever it returns false.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for a named feature ("相机", "定位" ...) and the overlay permission of the
 * floating player. Results reach the callback through a headless fragment on the activity.
 */
public class PermissionUtils2 {
    private static final String FRAGMENT_TAG = "PermissionUtils2";
    /**
     * RequestFragment ignores results that arrive with any other request code.
     */
    private static final int REQUEST_CODE = 0x5057;

    /**
     * Granted and denied always come; the optional methods are the hooks some pages implement:
     * the request finished (permissionRequestFinished and its other names) and the user closed the
     * go-to-settings dialog (permissionCanceled, onCancel).
     */
    public interface PermissionCallback {
        void permissionGranted();

        void permissionDenied(boolean neverAskAgain);

        default void permissionRequestFinished() {
        }

        default void permissionRequested() {
        }

        default void permissionApplyed() {
        }

        default void onPermissionChecked() {
        }

        default void permissionCanceled() {
        }

        default void onCancel() {
        }
    }

    public static void requestPermission(Activity activity, String name, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, name, callback, permissions);
    }

    /**
     * Calls permissionGranted at once when everything is already granted; otherwise asks the
     * system. When a permission is refused with "don't ask again", a dialog offers the app's
     * settings page.
     */
    public static void requestPermissions(Activity activity, String name, PermissionCallback callback, String... permissions) {
        // A null activity or callback ends the call silently, with no callback at all.
        if (activity == null || callback == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also lands here; this early path calls only permissionGranted,
        // not the four finish hooks that the fragment path calls.
        if (missing.isEmpty()) {
            callback.permissionGranted();
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.name = name;
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, where commit would throw.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * True when the app may draw over other apps. Otherwise opens the system page where the user
     * grants it and returns false.
     */
    public static boolean checkFloatPermission(Context context) {
        // Settings.canDrawOverlays exists only from API level 23, so below that the permission
        // counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK is needed because context need not be an activity, and starting an activity
        // from a non-activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    public static boolean hasFloatPermission(Context context) {
        return checkFloatPermission(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return checkFloatPermission(context);
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return checkFloatPermission(context);
    }

    public static boolean hasFloatWindowPermission(Context context) {
        return checkFloatPermission(context);
    }

    public static class RequestFragment extends Fragment {
        String name;
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set only by requestPermissions and are not saved, so a fragment
            // recreated by the system has no callback and removes itself without asking.
            if (callback == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // An empty result, as when the request is interrupted, counts as denied. Any refused
            // permission denies the whole request, and neverAskAgain becomes true if any refused
            // permission no longer shows a rationale. For example, results [granted, denied] with
            // no rationale for the second give denied with neverAskAgain true.
            boolean granted = grantResults.length > 0;
            boolean neverAskAgain = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    neverAskAgain |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            Activity activity = getActivity();
            // Activity and callback are copied into locals before remove(), so the reports below
            // do not read the fragment's own state after removal.
            PermissionCallback cb = callback;
            remove();
            if (granted) {
                cb.permissionGranted();
            } else {
                cb.permissionDenied(neverAskAgain);
                if (neverAskAgain && activity != null) {
                    showSettingsDialog(activity, name, cb);
                }
            }
            // These four hooks run on both outcomes, in this order, after the granted or denied
            // report and right after the settings dialog is shown, not when it closes.
            cb.permissionRequestFinished();
            cb.permissionRequested();
            cb.permissionApplyed();
            cb.onPermissionChecked();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    private static void showSettingsDialog(Activity activity, String name, PermissionCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("需要" + name + "权限，请在设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()))))
                .setNegativeButton("取消", (dialog, which) -> {
                    // Only the cancel button calls these two hooks; closing the dialog with back
                    // or an outside tap calls neither, and so does the settings button.
                    callback.permissionCanceled();
                    callback.onCancel();
                })
                .show();
    }
}
