/*
 * Shows a bottom sheet of the current user's media accounts that offer the PAIPAI service and
 * reports the one the user picks. initView builds the list once from UserManager and marks the
 * entry whose id equals selectedMediaId, so setSelectedMediaId has to be called before the dialog
 * is created. A tap posts the chosen MediaIdListBean on the default EventBus and dismisses the
 * sheet.
 */
package com.solmelio.alrecord.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.alrecord.R;
import com.solmelio.alrecord.adapter.MediaAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectDialog extends BaseBottomSheetDialog {

    LRecyclerView recyclerView;
    EmptyLayout emptyLayout;
    private MediaAdapter adapter;
    /**
     * Read only while initView builds the list; the tap handler also stores the picked id here
     * before dismissing.
     */
    private String selectedMediaId;

    public static MediaSelectDialog newInstance() {
        Bundle args = new Bundle();
        MediaSelectDialog fragment = new MediaSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pai_select;
    }

    @Override
    protected void initView(View view) {
        emptyLayout = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("选择媒体号");
        View close = view.findViewById(R.id.iv_close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> dismiss());
        adapter = new MediaAdapter(getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        adapter.setOnItemClickListener((position, item) -> {
            MediaIdListBean mediaBean = (MediaIdListBean) item;
            selectedMediaId = mediaBean.getMediaId();
            EventBus.getDefault().post(mediaBean);
            dismiss();
        });
        // Each media entry is kept at most once. For example, media A with services [X, PAIPAI]
        // and media B with [X] give showData [A], and A gets select 1 only if its id equals
        // selectedMediaId, otherwise 0.
        List<MediaIdListBean> mediaList = UserManager.getInstance().getUserInfo().getMediaList();
        List<MediaIdListBean> showData = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            MediaIdListBean mediaBean = mediaList.get(i);
            List<MediaServiceBean> serviceList = mediaBean.getServiceList();
            for (int j = 0; j < serviceList.size(); j++) {
                MediaServiceBean service = serviceList.get(j);
                if (TextUtils.equals(service.getCode(), "PAIPAI")) {
                    if (TextUtils.equals(selectedMediaId, mediaBean.getMediaId())) {
                        mediaBean.setSelect(1);
                    } else {
                        mediaBean.setSelect(0);
                    }
                    showData.add(mediaBean);
                    // Stops at the first match so that a media entry with several PAIPAI services
                    // is not added twice.
                    break;
                }
            }
        }
        adapter.updateData(true, showData);
    }

    /**
     * Must be called before the dialog is created, because initView reads this value only once.
     */
    public void setSelectedMediaId(String selectedMediaId) {
        this.selectedMediaId = selectedMediaId;
    }
}
