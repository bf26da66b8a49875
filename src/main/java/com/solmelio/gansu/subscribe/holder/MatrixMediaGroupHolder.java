/*
 * Binds one matrix group as a titled block holding its own four-column grid of media items. Each
 * bind builds a fresh MediaGroupAdapter and layout manager for the nested list and sets the block
 * title and logo. It also uses the group code to decide whether this is the area group, which
 * changes the icon, the item limit and how taps navigate. Item taps and the title's more link open
 * the GsMatrixMoreActivity route, and an empty group shows a single placeholder item in a vertical
 * list.
 */
package com.solmelio.gansu.subscribe.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.StandardBlockTitle;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MatrixGroupAdapter;
import com.solmelio.gansu.subscribe.adapter.MediaGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatrixMediaGroupHolder extends BaseItemHolder<MatrixGroupAdapter, BaseViewHolder, MediaGroupItemBean> {

    public MatrixMediaGroupHolder(MatrixGroupAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void bindData(BaseViewHolder holder, MediaGroupItemBean data, int position) {
        // isArea is true only for the code "xianrongmei"; every other code is treated as a
        // department group.
        boolean isArea = TextUtils.equals("xianrongmei", data.getCode());
        RecyclerView recyclerView = holder.getView(R.id.matrix_list);
        GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        MediaGroupAdapter groupAdapter = new MediaGroupAdapter(holder.getContext());
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        groupAdapter.setItemClickListener((view, data1) -> {
            MediaGroupItemBean groupItemBean = ((MediaGroupItemBean) data1);
            // "-1" marks the placeholder item shown when the group is empty
            if (TextUtils.equals("-1", groupItemBean.getId())) {
                return;
            }
            // Area items navigate with their own code and name and isGroup true; department items
            // pass the parent group's code and name plus the tapped item's id.
            ARouter.getInstance().build("/subscribe/GsMatrixMoreActivity")
                    .withString("code", isArea ? groupItemBean.getCode() : data.getCode())
                    .withString("title", isArea ? groupItemBean.getName() : data.getName())
                    .withString("id", groupItemBean.getId())
                    .withBoolean("isGroup", isArea)
                    .navigation();
        });
        StandardBlockTitle standardBlockTitle = holder.getView(R.id.matrix_title);
        standardBlockTitle.setTitle(data.getName());
        standardBlockTitle.setTitleIcon(data.getLogo(), isArea ? R.drawable.ic_matrix_area : R.drawable.ic_matrix_department);
        // Cleared first because the holder is reused; the more link below is attached only when it
        // applies.
        standardBlockTitle.setOnClickListener(null);
        if (!isArea) {
            // Example: a department group with 15 items shows the more link and its first 12
            // items, three rows of four. One with 12 items shows them all and no link. Area groups
            // never get the link and show every item.
            if (data.getGroups() != null && data.getGroups().size() > 12) {
                standardBlockTitle.setRightTextAndIcon("更多", ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_recommend_subscribe_more));
                standardBlockTitle.setOnClickListener(v -> ARouter.getInstance().build("/subscribe/GsMatrixMoreActivity")
                        .withString("code", data.getCode())
                        .withString("title", data.getName())
                        .navigation());
            } else {
                standardBlockTitle.setRightTextAndIcon("", null);
            }
        } else {
            standardBlockTitle.setRightTextAndIcon("", null);
        }
        if (data.getGroups() != null && data.getGroups().size() > 0) {
            layoutManager = new GridLayoutManager(holder.getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            groupAdapter.setData(true, !isArea && data.getGroups().size() > 12 ? data.getGroups().subList(0, 12) : data.getGroups());
        } else {
            setEmptyData(holder, recyclerView, groupAdapter);
        }
    }

    private void setEmptyData(BaseViewHolder holder, RecyclerView recyclerView, MediaGroupAdapter groupAdapter) {
        // Switches the nested list to a single vertical column for the one placeholder item, whose
        // id "-1" the click handler ignores.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
        recyclerView.setLayoutManager(layoutManager);
        List<MediaGroupItemBean> list = new ArrayList<>();
        list.add(new MediaGroupItemBean("-1"));
        groupAdapter.setData(true, list);
    }
}
