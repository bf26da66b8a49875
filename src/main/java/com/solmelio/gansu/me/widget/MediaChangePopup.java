/*
 * A pop-up list for switching among the user's media accounts. The constructor builds a focusable,
 * wrap-content window around a RecyclerView and wires row taps straight to the listener. Each time
 * it opens, the one-argument showAsDropDown reloads the accounts from the stored user and marks
 * the one in use before showing.
 */
package com.solmelio.gansu.me.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MediaNameAdapter;

import java.util.List;

/**
 * Drop-down list of the user's media accounts on the Me page. The account in use is marked; a tap
 * hands the chosen one to the listener.
 */
public class MediaChangePopup extends PopupWindow {

    public interface OnMediaChangeListener {
        void onMediaChange(MediaIdListBean mediaIdListBean);
    }

    private final MediaNameAdapter<MediaIdListBean> adapter;

    public MediaChangePopup(Activity activity, OnMediaChangeListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_change_media, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView = getContentView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter lives as long as the popup; only its data is swapped on each showing.
        adapter = new MediaNameAdapter<>(activity);
        adapter.setViewTypeCode(501);
        // The item is cast to MediaIdListBean, the type the list is filled with in showAsDropDown.
        adapter.setItemClickListener((position, item) -> listener.onMediaChange((MediaIdListBean) item));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        List<MediaIdListBean> mediaList = user.getMediaList();
        // The flag is written onto the beans of the stored user's own list and recomputed on each
        // opening, so a switch made since the last opening is shown. Two null ids also count as a
        // match.
        for (MediaIdListBean media : mediaList) {
            media.setSelect(TextUtils.equals(media.getMediaId(), user.getMediaId()) ? 1 : 0);
        }
        // Replaces the rows rather than appending.
        adapter.setData(true, mediaList);
        super.showAsDropDown(anchor);
    }
}
