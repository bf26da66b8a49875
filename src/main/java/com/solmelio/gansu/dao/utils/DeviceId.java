/*
 * Supplies a device identifier as a 32-character hex string without dashes, cached through
 * LocalDataManager once the privacy policy has been accepted. Sources are tried in order: the
 * stored id, then a name-based UUID from ANDROID_ID, then one from the telephony device id when
 * READ_PHONE_STATE is granted, and finally a random UUID.
 */
package com.solmelio.gansu.dao.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.api.LocalDataManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceId {

    public static String getUniqueId() {
        try {
            LocalDataManager dataManager = new LocalDataManager(AppContext.getContext());
            // Until the policy is accepted, no device data is read and nothing is stored, so each
            // call returns a different random id.
            if (!dataManager.isPolicySuccess()) {
                return UUID.randomUUID().toString().replace("-", "");
            }
            String uniqueID = dataManager.getAppId();
            if (!TextUtils.isEmpty(uniqueID)) {
                return uniqueID.replace("-", "");
            }

            String androidId = Settings.Secure.getString(BaseApplication.instance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always gives the same
                // UUID.
                uniqueID = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            } else {
                if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    @SuppressLint("HardwareIds") String deviceId = tm.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        uniqueID = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)).toString();
                    }
                }
            }
            if (TextUtils.isEmpty(uniqueID)) {
                uniqueID = UUID.randomUUID().toString();
            }
            // The id is stored with dashes and stripped only on return, so the cached path and the
            // fresh path give the same form.
            dataManager.setAppId(uniqueID);
            return uniqueID.replace("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, in which case callers get an empty string.
        return "";
    }
}
