/*
 * Opens the system image picker once read access to external storage is granted. Pressing OK on
 * the permission dialog starts the request; a grant launches an ACTION_GET_CONTENT intent limited
 * to image types. The picked content comes back to the owning activity's onActivityResult under
 * its requestCode. Cancel, a pending request and a denial each do nothing.
 */
package com.solmelio.gansu.main.activity;

import android.Manifest;
import android.content.Intent;

import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.core.utils.PermissionUtils2;

class ScanQRCodePermissionListener extends PermissionDialog.OnPermissionClickListener {

    /**
     * The activity supplies both the permission request's context and the request code its
     * onActivityResult checks.
     */
    final ScanQRCodeActivity activity;

    ScanQRCodePermissionListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        PermissionUtils2.requestPermission(activity, "存储", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Starting the picker through the activity, not a fresh context, is what routes
                // the result back to it.
                activity.startActivityForResult(intent, activity.requestCode);
            }

            @Override
            public void permissionRequested() {

            }

            @Override
            public void permissionDenied(boolean b) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onCancle() {

    }
}
