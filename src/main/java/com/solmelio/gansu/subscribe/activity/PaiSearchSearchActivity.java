/*
 * Runs a keyword search screen where one area shows either a saved list of past keywords or a
 * results fragment, switching their visibility. initData reads mediaId from the intent, attaches
 * the results fragment, then binds listeners, builds the history list and loads saved history.
 * loadHistory needs historyAdapter to exist already, so that order matters. Pressing Enter sends
 * the keyword and mediaId to the fragment and saves the keyword at the front of a history stored
 * under "PAIPAI" through SpUtils. Emptying the text reloads that history, and the iv_history_clear
 * button wipes the stored list and resets the fragment's results.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SearchHistoryAdapter;
import com.solmelio.gansu.subscribe.fragment.NewPaipaiSearchFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/subscribe/PaiSearchSearchActivity")
public class PaiSearchSearchActivity extends BaseActivity {
    /**
     * Intent extra key read in initData; its value becomes mediaId, which is passed with every
     * doSearch call.
     */
    private static final String MEDIA_ID_EXTRA_KEY = "DoctorSearchSearchActivity_mediaId";
    @BindView(R.id.cet_search)
    ClearableEditText searchEditText;
    @BindView(R.id.iv_service_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerview;
    @BindView(R.id.search_container)
    FrameLayout flBodySearch;
    @BindView(R.id.rl_serarch_history)
    RelativeLayout rl_serarch_history;

    /**
     * Assigned in initData before any listener is bound, so every listener below can call into it.
     */
    private NewPaipaiSearchFragment searchFragment;

    private DividerDecoration recyclerDivider;//搜索历史记录的分隔线
    private SearchHistoryAdapter historyAdapter;//搜索历史记录适配器
    /**
     * Kept newest first. loadHistory swaps in the stored list object instead of merging into this
     * one.
     */
    private List<String> historyList = new ArrayList<>();//当前搜索历史记录数据集合

    /**
     * Last searched or picked term; saveHistory reads it, so it must be set before that call.
     */
    private String keyword;
    private String mediaId;

    /**
     * Moves keyword to the front. Each remove(Object) call drops only the first equal entry, so up
     * to two existing copies go first. With 10 entries and a new word, index 9 (the oldest) is
     * dropped before inserting at 0, so the size stays 10. The whole list is then written back
     * under "PAIPAI".
     */
    private void saveHistory() {
        if (historyList.contains(keyword)) {
            historyList.remove(keyword);
            historyList.remove(keyword);
        }
        //添加新的搜索符
        if (historyList.size() == 10) {
            historyList.remove(9);
        }
        historyList.add(0, keyword);
        //重写添加
        SpUtils.putList(context, "PAIPAI",historyList);
    }

    /**
     * A non-empty stored list shows the history panel and hides the results container. An empty
     * one only hides the panel and leaves the results container as it was.
     */
    private void loadHistory() {
        historyList = SpUtils.getList(context, "PAIPAI");
        if (!historyList.isEmpty()) {
            rl_serarch_history.setVisibility(View.VISIBLE);
            flBodySearch.setVisibility(View.GONE);
            historyAdapter.setData(true, historyList);
        } else {
            rl_serarch_history.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a static list: setNoMore(true) and disabled pull refresh leave only row taps and
     * delete taps, both handled below.
     */
    private void initRecyclerView() {
        recyclerDivider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line)
                .build();
        historyAdapter = new SearchHistoryAdapter(context);
        recyclerview.setAdapter(new LRecyclerViewAdapter(historyAdapter));
        recyclerview.addItemDecoration(recyclerDivider);
        recyclerview.setNoMore(true);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object itemData) {
                // Searches the tapped entry directly, without calling saveHistory, so it keeps its
                // place in the list. setText fires the TextWatcher, but non-empty text does not
                // reload history.
                keyword = (String) itemData;
                searchEditText.setText(keyword);
                flBodySearch.setVisibility(View.VISIBLE);
                searchFragment.doSearch(searchEditText.getText().toString(), mediaId);
            }
        });
        historyAdapter.setViewClickListener(new BaseListAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseListAdapter baseListAdapter, View view, int position) {
                // Only the row's delete view is handled. The same position is removed from
                // historyList and from the adapter's data list, and the shortened list is
                // persisted right away.
                if (view.getId() == R.id.del) {
                    historyList.remove(position);
                    baseListAdapter.getDataList().remove(position);
                    baseListAdapter.notifyDataSetChanged();
                    SpUtils.putList(context, "PAIPAI", historyList);
                }
            }
        });
    }

    private void setHistoryVisible(boolean visible) {
        rl_serarch_history.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            // Reacts only to Enter key-down, so the matching key-up does not search a second time.
            // Returning false leaves the event unconsumed.
            if ((event != null) && (keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    keyword = searchEditText.getText().toString();
                    setHistoryVisible(false);
                    searchFragment.doSearch(keyword, mediaId);
                    flBodySearch.setVisibility(View.VISIBLE);
                    saveHistory();
                } else {
                    ToastUtils2.show(R.string.string_search_keyword);
                }
            }
            return false;
        });
        // The widget's clear action runs an empty-keyword search for the current mediaId and
        // leaves saved history untouched.
        searchEditText.setOnEditTextClearListener(() -> {
            setHistoryVisible(false);
            searchEditText.clearFocus();
            searchFragment.doSearch("", mediaId);
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whenever the text becomes empty, including by deleting characters, saved history
                // is reloaded and, if there is any, shown in place of the results.
                if (TextUtils.isEmpty(s)) {
                    loadHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static boolean getDarkModeStatus(Context context) {
        // Keeps only the night bits of uiMode: a night-yes configuration returns true, while
        // night-no or undefined returns false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_left_back_black);
        // Without an intent, mediaId stays null, and null is what every doSearch call receives.
        if (getIntent() != null) {
            mediaId = getIntent().getStringExtra(MEDIA_ID_EXTRA_KEY);
        }
        searchEditText.setHint(getString(R.string.hint_search));
        searchEditText.requestFocus();
        // The cast throws ClassCastException if this route yields some other fragment type.
        searchFragment = (NewPaipaiSearchFragment) AppRouter.getFragment("/subscribe/fragment/PaiSearchFragment");
        addFragment(R.id.search_container, searchFragment);
        bindListeners();
        initRecyclerView();
        loadHistory();
    }

    @OnClick({R.id.iv_history_clear, R.id.iv_service_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Persists the emptied list, resets the fragment's search and shows the results container
        // in place of the hidden panel.
        if (id == R.id.iv_history_clear) {
            historyList.clear();
            historyAdapter.clearData();
            rl_serarch_history.setVisibility(View.GONE);
            SpUtils.putList(context, "PAIPAI", historyList);
            searchFragment.resetSearch();
            flBodySearch.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_service_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_search;
    }

}
