/*
 * Keeps the logged-in user's info in memory as one shared instance and mirrors it through
 * LocalDataManager. The constructor loads the stored UserInfoBean once, and setUserInfo replaces
 * it in memory and saves it. The token is never cached: it is read from and written to
 * LocalDataManager on each call. The login, media and service checks all read the in-memory bean.
 */
package com.solmelio.gansu.dao.appConifg;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DigestUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import java.util.List;

/**
 * 功能描述：用户信息管理类
 */

public class UserManager {
    private UserInfoBean userInfo;

    private static class UserManagerHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    /**
     * 获得实例
     */
    public static final UserManager getInstance() {
        return UserManagerHolder.INSTANCE;
    }

    /**
     * 读取本地保存的用户信息
     */
    private void initUserInfo() {
        // Can leave userInfo null when nothing is stored; getUserInfo covers that case later.
        userInfo = new LocalDataManager(AppContext.getContext()).getUserInfo();
    }


    /**
     * 保存token
     */
    public synchronized void saveToken(String token) {
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        // The token is stored in LocalDataManager's snap media id slot, and getToken reads it back
        // from the same slot.
        localDataManager.setSnapMediaId(token);
    }

    /**
     * 获取token
     */
    public String getToken() {
        return new LocalDataManager(AppContext.getContext()).getSnapMediaId();
    }

    /**
     * 获取加密手机号
     */
    public String getEncryptedPhone() {
        String phone = this.getUserInfo().getPhone();
        // A null phone digests the empty string; otherwise the phone with a fixed suffix appended
        // is digested. Going through getUserInfo avoids a null bean.
        phone = phone == null ? "" : phone + "PHONE_SALT_PLACEHOLDER";
        return DigestUtils.digest(phone);
    }

    public String getUserId() {
        return getUserInfo().getId();

    }

    public synchronized UserInfoBean getUserInfo() {
        // An empty bean is created so callers never get null; it is kept in memory but not saved.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        return userInfo;
    }


    public String getMediaId() {
        if (null != userInfo) {
            return userInfo.getMediaId();
        }
        return null;
    }

    public String getPhone() {
        if (userInfo != null) {
            return userInfo.getPhone();
        }
        return null;
    }


    /**
     * 是否登录
     */
    public boolean isLoggedIn() {
        // Logged in needs both a phone and an id; hasUserId below checks the id alone.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone()) && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * 是否登录
     */
    public boolean hasUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * 是否拥有该媒体号
     */
    public boolean hasMedia(String mediaId) {
        // With a non-empty media list, any entry's mediaId may match; with an empty list, only the
        // bean's own mediaId is compared.
        if (!TextUtils.isEmpty(mediaId) && hasUserId()) {
            boolean ownsMedia = false;
            if (userInfo.getMediaList().size() > 0) {
                for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                    if (TextUtils.equals(mediaId, userInfo.getMediaList().get(i).getMediaId())) {
                        ownsMedia = true;
                        break;
                    }
                }
            } else {
                return TextUtils.equals(mediaId, userInfo.getMediaId());
            }
            return ownsMedia;
        }
        return false;
    }

    /**
     * 是否有直播服务
     */
    public synchronized boolean hasLiveService() {
        // Scans every service of every media for the code "XCLIVE" and returns on the first hit;
        // hasPaiPaiService does the same for "PAIPAI".
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !hasUserId()) {
            return false;
        }
        for (int i = 0; i < userInfo.getMediaList().size(); i++) {
            List<MediaServiceBean> service = userInfo.getMediaList().get(i).getServiceList();
            for (int j = 0; j < service.size(); j++) {
                if (TextUtils.equals(service.get(j).getCode(), "XCLIVE")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有拍拍服务
     */
    public synchronized boolean hasPaiPaiService() {
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !hasUserId()) {
            return false;
        }
        for (int i = 0; i < userInfo.getMediaList().size(); i++) {
            List<MediaServiceBean> service = userInfo.getMediaList().get(i).getServiceList();
            for (int j = 0; j < service.size(); j++) {
                if (TextUtils.equals(service.get(j).getCode(), "PAIPAI")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置登录用户
     */
    public synchronized void setUserInfo(UserInfoBean userInfo) {
        UserInfoBean userInfo1 = new LocalDataManager(AppContext.getContext()).getUserInfo();
        // If the incoming bean has no currentChangeMediaId but the stored one has, say "m7", then
        // "m7" is copied over before saving, so a refreshed user keeps the media switch.
        if (userInfo != null && TextUtils.isEmpty(userInfo.getCurrentChangeMediaId()) && null != userInfo1 && !TextUtils.isEmpty(userInfo1.getCurrentChangeMediaId())) {
            userInfo.setCurrentChangeMediaId(userInfo1.getCurrentChangeMediaId());
        }
        this.userInfo = userInfo;
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        localDataManager.saveUserInfo(this.userInfo);
    }


    private UserManager() {
        initUserInfo();
    }
}
