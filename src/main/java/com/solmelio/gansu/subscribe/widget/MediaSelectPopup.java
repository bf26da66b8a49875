/*
 * Builds a focusable, full-width popup listing media accounts through a ContentTypeAdapter. The
 * constructor prepares the items and marks the first one as selected. It also wires clicks so that
 * exactly the tapped item is marked and then reported to the listener.
 */
package com.solmelio.gansu.subscribe.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.ContentTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择拍客所属的订阅号；多于一个时首项为"全部"，其id为各订阅号id以逗号相连
 */
public class MediaSelectPopup extends PopupWindow {

    public MediaSelectPopup(Context context, List<MediaIdListBean> mediaList, OnMediaSelectListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_media_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        List<MediaIdListBean> items = new ArrayList<>();
        if (mediaList.size() > 1) {
            StringBuilder ids = new StringBuilder();
            for (MediaIdListBean bean : mediaList) {
                // Joins the ids with commas and no trailing comma: accounts 12, 34 and 56 give
                // "12,34,56" as the id of the "all" entry. With a single account no "all" entry is
                // added.
                ids.append(ids.length() > 0 ? "," : "").append(bean.getMediaId());
            }
            items.add(new MediaIdListBean(ids.toString(), context.getString(R.string.string_all)));
        }
        items.addAll(mediaList);
        if (!items.isEmpty()) {
            // The first item starts selected, which is the "all" entry when there is one. An empty
            // mediaList leaves nothing to select.
            items.get(0).setSelect(1);
        }
        ContentTypeAdapter<MediaIdListBean> adapter = new ContentTypeAdapter<>(context);
        adapter.setContentType(502);
        adapter.setData(true, items);
        adapter.setOnItemClickListener((position, item) -> {
            for (MediaIdListBean bean : items) {
                // Items are compared by identity, so the tapped object alone gets 1 and every
                // other item gets 0. The list is then redrawn and the listener told.
                bean.setSelect(bean == item ? 1 : 0);
            }
            adapter.notifyDataSetChanged();
            listener.onSelect((MediaIdListBean) item);
        });
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public interface OnMediaSelectListener {
        void onSelect(MediaIdListBean bean);
    }
}
