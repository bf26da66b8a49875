/*
 * Handles the two buttons of a permission prompt opened from MeFragment. Confirming asks for the
 * camera permission through PermissionUtils2. Once the permission is granted, it opens the QR scan
 * screen from the fragment's activity with request code 10002, so that activity receives the scan
 * result. Cancelling, or a denied request, does nothing.
 */
package com.solmelio.gansu.me.fragment;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.core.utils.PermissionUtils2;

class CameraPermissionListener extends PermissionDialog.OnPermissionClickListener {
    /**
     * The fragment is used only for its activity, which is read each time a button is handled.
     */
    final MeFragment fragment;


    CameraPermissionListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onOk() {
        // 申请相机权限
        PermissionUtils2.requestPermissions(fragment.getActivity(), "相机", new PermissionUtils2.PermissionCallback() {
            @Override
            public void onPermissionChecked() {
            }

            @Override
            public void permissionGranted() {
                //跳转到扫码页面
                ARouter.getInstance().build("/main/ScanQRCodeActivity")
                        .navigation(fragment.getActivity(), 10002);
            }

            @Override
            public void permissionDenied(boolean onceAgain) {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onCancle() {

    }
}
