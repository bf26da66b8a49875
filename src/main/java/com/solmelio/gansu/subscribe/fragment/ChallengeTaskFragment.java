/*
 * Shows a fixed list of challenge tasks handed in through fragment arguments, with no network
 * loading, refresh or paging. newInstance stores the list in the bundle under "data", and initView
 * reads it back, turns off pull-to-refresh and load-more, and fills the adapter once. When the
 * list is empty, the empty layout switches to a no-data image and message.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeTaskBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.ChallengeTaskAdapter;

import java.util.ArrayList;

public class ChallengeTaskFragment extends BaseRecyclerViewFragment {

    public static Fragment newInstance(ArrayList<ChallengeTaskBean> data) {
        ChallengeTaskFragment fragment = new ChallengeTaskFragment();
        Bundle bundle = new Bundle();
        // The "data" key must match the key read back in initView, or the list comes back empty.
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.removeItemDecoration(itemDecoration);
        // When the fragment was created without arguments, an empty list is used so the adapter
        // still receives a list.
        ArrayList<ChallengeTaskBean> arrayList = getArguments() != null ?
                getArguments().getParcelableArrayList("data") : new ArrayList<>();
        adapter.addAll(arrayList);
        // The check runs on the adapter's contents after adding, so an empty list in the arguments
        // leads to the no-data state.
        if (adapter.getDataList().size() == 0) {
            emptyLayout.setImgBg(R.drawable.ic_no_data);
            emptyLayout.setNoDataContent("暂无数据");
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void itemClick(int position, Object obj) {

    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ChallengeTaskAdapter(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
