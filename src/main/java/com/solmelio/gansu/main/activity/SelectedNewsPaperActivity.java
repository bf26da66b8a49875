/*
 * Shows the newspaper issues passed in the intent as a three-column grid and lets the user pick
 * one. A tap writes the issue into ReadNewsFragment's static isSelected and lastPeriodBean fields
 * and then finishes. The choice reaches that fragment through this shared static state rather than
 * through a result intent. The close button finishes without touching those fields.
 */
package com.solmelio.gansu.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.NewsPaperAdapter;
import com.solmelio.gansu.main.fragment.ReadNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectedNewsPaperActivity extends BaseActivity {
    @BindView(R2.id.rec_read)
    LRecyclerView rec_read;
    private NewsPaperAdapter newsPaperAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The empty list is replaced by the intent's "papers" list in initData.
     */
    private List<LastPeriodBean> periodList = new ArrayList<>();
    @BindView(R2.id.btn_close)
    ImageButton btnClose;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selected_read_news_paper;
    }

    private void initRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, so the vertical orientation applies to a
        // grid with three columns per row.
        LinearLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_read.setLayoutManager(manager);
        newsPaperAdapter = new NewsPaperAdapter(mContext);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(newsPaperAdapter);
        rec_read.setAdapter(lRecyclerViewAdapter);
        // The item arrives untyped and is cast, so the adapter must hold only LastPeriodBean
        // entries.
        newsPaperAdapter.setOnItemClickListener((v, item) -> {
            ReadNewsFragment.isSelected = true;
            ReadNewsFragment.lastPeriodBean = (LastPeriodBean) item;
            finish();
        });
    }

    @Override
    protected void initData() {
        // Must run before the intent is read, because it creates the newsPaperAdapter that
        // receives the list.
        initRecyclerView();
        if (getIntent() != null) {
            periodList = getIntent().getParcelableArrayListExtra("papers");
            newsPaperAdapter.updateItems(true, periodList);
        }
        btnClose.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * The list travels as a parcelable ArrayList under "papers", the key initData reads. The new
     * screen slides in with activity_open, and the caller gets no exit animation.
     */
    public static void startPaperActivity(Activity mActivity, ArrayList<LastPeriodBean> papers) {
        Intent intent = new Intent(mActivity, SelectedNewsPaperActivity.class);
        intent.putExtra("papers", papers);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.activity_open, 0);
    }
}
