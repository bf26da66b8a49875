package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.others.LiveShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a live broadcast as a web link to the platform chosen in the live page's share bar.
 */
public class ShareUtils {

    public static void shareLive(Activity activity, LiveShareBean bean) {
        UMWeb web = new UMWeb(bean.getShareUrl());
        web.setTitle(bean.getShareTitle());
        if (!TextUtils.isEmpty(bean.getSharePic())) {
            web.setThumb(new UMImage(activity, bean.getSharePic()));
        }
        new ShareAction(activity).withMedia(web).setPlatform(bean.getShareMedia()).share();
    }
}
