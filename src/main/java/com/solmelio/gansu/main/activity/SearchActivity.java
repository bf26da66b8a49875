/*
 * Search screen that takes its settings from route extras, shows a per-tool search history and an
 * optional hot-search list, and swaps a tool-specific result fragment into the body container.
 * initData injects the extras, builds both lists, loads the stored history, and runs a search at
 * once when isSearch is set. A query from the keyboard action, the search button or a tapped item
 * is put in searchKey, pushed to the history by saveSearchHistory and run by doSearch, which hides
 * the history panes. The button label also carries state: "搜索" runs a search and "取消" closes the
 * screen.
 */
package com.solmelio.gansu.main.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.NetworkUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;
import com.solmelio.gansu.main.search.SearchMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
@Route(path = "/main/searchActivity")
public class SearchActivity extends BaseActivity {

    /**
     * Prefix of the preference key; toolType is appended to it, so each tool type keeps its own
     * history list.
     */
    private static final String SEARCH_HISTORY_PREFIX = "SEARCH_HISTOTY_";

    @BindView(R2.id.searchkey)
    EditText etSearchkey;//搜索输入框

    @BindView(R2.id.iv_clear)
    ImageView ivClear;

    @BindView(R2.id.iv_history_clear)
    ImageView clearHistory;

    @BindView(R2.id.tv_search)
    TextView tvSearch;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.fl_body_search)
    FrameLayout flBodySearch;

    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.rl_serarch_history)
    RelativeLayout rlSearchHistory;
    @BindView(R2.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R2.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R2.id.v_line)
    View v_line;
    @BindView(R2.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R2.id.ll_search_container)
    LinearLayout ll_search_container;

    /**
     * Adapter for the stored-history chips; it is created in initSearchInput and used by
     * loadSearchHistory, so initSearchInput has to run first.
     */
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Adapter for hot searches; it stays null unless hideSearchKey was given, which is why
     * showSearchHistory checks it for null.
     */
    private SearchHistoryAdapter hotSearchAdapter;

    @Autowired(name = "toolType")
    String toolType;

    @Autowired(name = "channelId")
    String channelId;

    /**
     * Filled from the extras by ARouter injection in initData; type is passed on to the rft,
     * politic and mediaStyleCard result fragments.
     */
    @Autowired(name = "type")
    int type;

    /**
     * Passed as challengeId to the challengeVideo fragment and reused as styleCardId for the
     * mediaStyleCard fragment.
     */
    @Autowired(name = "challengeId")
    String challengeId;

    /**
     * When non-empty it becomes the input hint, turns on the hot-search list, and stands in as the
     * query when the input is left empty.
     */
    @Autowired(name = "hideSearchKey")
    String hideSearchKey;

    /**
     * Must be non-null and hold a list whenever hideSearchKey is non-empty, because initHotSearch
     * reads it without a check.
     */
    @Autowired(name = "HotSearchListResponse")
    GetHotSearchListResponse hotSearchListResponse;

    /**
     * When true, initData runs a search as soon as the screen opens.
     */
    @Autowired(name = "isSearch")
    boolean isSearch;

    /**
     * Current query shared by every search path; both saveSearchHistory and doSearch read it
     * rather than the input box.
     */
    private String searchKey;
    /**
     * Newest-first history for the current toolType; loadSearchHistory replaces it with the stored
     * list, and it is written back after every change.
     */
    private List<String> searchHistory = new ArrayList<>();//搜索历史


    //存储搜索记录
    private void saveSearchHistory() {
        // Empty keys are never stored. An existing copy of the key is taken out first, so a
        // repeated query moves to the front instead of appearing twice.
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey);
                searchHistory.remove(searchKey);
            }
            //搜索最多保存10条数据
            if (searchHistory.size() == 10) {
                searchHistory.remove(9);
            }
            searchHistory.add(0, searchKey);
            // The whole list is written back on each save, so storage follows the in-memory order.
            SpUtils.saveList(context, SEARCH_HISTORY_PREFIX + toolType, searchHistory);
        }
    }

    /**
     * Switches from the results back to the history view. Hot searches reappear only when that
     * adapter exists and has items, and the divider is checked again after the panes change.
     */
    private void showSearchHistory() {//显示搜索历史
        flBodySearch.setVisibility(View.GONE);
        rlSearchHistory.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
        if (hotSearchAdapter != null && hotSearchAdapter.getItemCount() > 0) {
            llHotSearch.setVisibility(View.VISIBLE);
        }
        updateDividerVisibility();
    }

    private void loadSearchHistory() {
        //加载搜索历史记录
        searchHistory = SpUtils.getList(context, SEARCH_HISTORY_PREFIX + toolType);
        // The field now holds the stored list for this toolType. With no history, the empty layout
        // shows error type 18 only when there is no hot-search list; otherwise it stays hidden.
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.GONE);
            if (TextUtils.isEmpty(hideSearchKey)) {
                emptyView.setErrorType(18);
            } else {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            searchHistoryAdapter.setData(true, searchHistory);
        }
        updateDividerVisibility();
    }

    /**
     * Builds the vertical hot-search list from hotSearchListResponse, adding entries at index i so
     * they keep the response order. Tapping an entry copies it into the input, saves it to the
     * history and searches.
     */
    private void initHotSearch() {
        hotSearchAdapter = new SearchHistoryAdapter(context);
        hotSearchAdapter.setCurrentType(SearchHistoryAdapter.TYPE_HOT_MAIN);
        rvHotSearch.setAdapter(hotSearchAdapter);
        rvHotSearch.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        hotSearchAdapter.setItemClickListener((position, data) -> {
            searchKey = (String) data;
            etSearchkey.setText(searchKey);
            saveSearchHistory();
            doSearch();
            etSearchkey.clearFocus();
        });
        for (int i = 0; i < hotSearchListResponse.getList().size(); i++) {
            GetHotSearchListResponse.GetHotSearchResponse getHotSearchResponse =
                    hotSearchListResponse.getList().get(i);
            hotSearchAdapter.add(i, getHotSearchResponse.getValue());
        }
        llHotSearch.setVisibility(View.VISIBLE);
    }

    private void initSearchInput() {
        // Wires up the history chips, the text watcher, the keyboard search action and focus
        // handling. Tapping a history chip searches without calling saveSearchHistory, so the chip
        // keeps its place in the list.
        searchHistoryAdapter = new SearchHistoryAdapter(context);
        searchHistoryAdapter.setCurrentType(SearchHistoryAdapter.TYPE_CUSTOM);
        recyclerview.setAdapter(searchHistoryAdapter);
        recyclerview.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));
        searchHistoryAdapter.setItemClickListener((position, data) -> {
            searchKey = (String) data;
            etSearchkey.setText(searchKey);
            doSearch();
            etSearchkey.clearFocus();
            ivClear.setVisibility(View.GONE);
        });
        searchHistoryAdapter.setViewClickListener(new BaseListAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseListAdapter adapter, View v, int position) {
                // Tapping a chip's delete view removes that position from both the field list and
                // the adapter data, keeping the two aligned by index, and then saves the list. The
                // empty layout returns only when nothing is left and no hot-search list is shown.
                if (v.getId() == R.id.del) {
                    searchHistory.remove(position);
                    adapter.getDataList().remove(position);
                    adapter.notifyDataSetChanged();
                    SpUtils.saveList(context, SEARCH_HISTORY_PREFIX + toolType, searchHistory);
                    if (adapter.getDataList().size() <= 0 && TextUtils.isEmpty(hideSearchKey)) {
                        emptyView.setErrorType(18);
                    }
                }
            }
        });
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // onViewClicked reads the label set here to choose between closing and searching, so
            // both strings must stay the same in both places.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {// 当editText无值，将 x号图标隐藏，按钮显示取消
                    tvSearch.setText("取消");
                    ivClear.setVisibility(View.GONE);
                } else {// 当editText有值，将 x号图标展示，按钮显示搜索
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setText("搜索");
                }
            }
        });
        // On the keyboard search action the query is the typed text, or the hint when the input is
        // empty and the hint is not the default prompt, such as a hideSearchKey set in initData.
        // Example: with hint "abc" and an empty input, searchKey becomes "abc". Returning false
        // lets the default editor handling go on; other actions return true and are consumed.
        etSearchkey.setOnEditorActionListener((v, actionId, event) -> {
            //自定义防重复点击处理
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                tvSearch.setEnabled(false);
                searchKey = NumberFormatUtils
                        .getText(etSearchkey);
                if (TextUtils.isEmpty(searchKey) && !etSearchkey.getHint().equals(getString(R.string.main_write_search_key))) {
                    searchKey = etSearchkey.getHint().toString();
                }
                // Writing the resolved key back into the input shows a query taken from the hint
                // and fires the text watcher.
                etSearchkey.setText(searchKey);
                saveSearchHistory();
                doSearch();
                etSearchkey.clearFocus();
                ivClear.setVisibility(View.GONE);
                return false;
            }
            return true;
        });
        // Focus is requested before the focus listener below is attached, so this first focus does
        // not switch panes. A runnable posted 200 ms later opens the soft keyboard.
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        etSearchkey.requestFocus();
        etSearchkey.postDelayed(() -> AndroidUtil.showSoftInput(SearchActivity.this, etSearchkey), 200);
        // Regaining focus after a search returns to the history view and reloads the stored list.
        // The clear icon shows only when there is text.
        etSearchkey.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                }
                showSearchHistory();
                loadSearchHistory();
            } else {
                ivClear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An empty key only shows a toast. With no network, the empty layout shows the network error
     * and the method returns early, after enabling the button again itself. Otherwise the result
     * pane replaces the history, the label becomes "取消", and a fragment chosen by toolType goes
     * into fl_body_search.
     */
    private void doSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.showToast("搜索内容不能为空");
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                tvSearch.setEnabled(true);
                return;
            }
            tvSearch.setEnabled(false);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            //显示搜索结果部分
            showSearchResult();
            // This runs after the input's setText, so it overrides the "搜索" label the text watcher
            // just set; the next tap on the button then closes the screen.
            tvSearch.setText("取消");

            // valueOf needs toolType to name an AppTheme.ToolType constant; a null or unmatched
            // value throws before any fragment is shown. Each case passes the query under the key
            // its target reads, such as searchKey, keyword or search_key.
            switch (AppTheme.ToolType.valueOf(toolType)) {
                case news:
                    //搜索时清除频道数据
                    SpUtils.putString(this, "SearchTitleResponse", "");
                    replaceFragment(R.id.fl_body_search, SearchMainFragment.newInstance(channelId, searchKey));
                    break;
                case topic:
                    BaseFragment topicFragment = (BaseFragment) ARouter.getInstance()
                            .build("/news/topicFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, topicFragment);
                    break;
                case scene:
                    BaseFragment liveFragment = (BaseFragment) ARouter.getInstance()
                            .build("/news/liveFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, liveFragment);
                    break;
                case video:
                    BaseFragment videoFragment = (BaseFragment) ARouter.getInstance()
                            .build("/news/videoFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, videoFragment);
                    break;
                case rft:
                    BaseFragment serachFragment = (BaseFragment) ARouter.getInstance()
                            .build("/rft/rftSerachFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", type)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, serachFragment);
                    break;
                case wemedia:
                    BaseFragment mediaFragment = (BaseFragment) ARouter.getInstance()
                            .build("/subscribe/subscribeSearchFragment")
                            .withString("searchKey", searchKey)
                            .withString("code", "gansuhao")
                            .navigation();
                    replaceFragment(R.id.fl_body_search, mediaFragment);
                    break;
                case politic:
                    BaseFragment politicSearchFragment = (BaseFragment) ARouter.getInstance()
                            .build("/politics/politicSearchFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", type)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, politicSearchFragment);
                    break;
                case paipai:
                    // This target gets its arguments in one Bundle under the key "bundle" instead
                    // of as separate extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", channelId);
                    bundle.putString("keyword", searchKey);
                    Fragment paiFragment = (Fragment) ARouter.getInstance()
                            .build("/subscribe/PaiFragment")
                            .withBundle("bundle", bundle)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, paiFragment);
                    break;
                case lighthouse:
                    Fragment videoListFragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment")
                            .withString("keyword", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, videoListFragment);
                    break;
                case community:
                    Fragment searchFragment = (Fragment) ARouter.getInstance().build("/community/fragment/CommunitySearchFragment")
                            .withString("channelId", channelId)
                            .withString("search_key", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, searchFragment);
                    break;
                case challenge:
                    BaseFragment paiChallengeFragment = (BaseFragment) ARouter.getInstance().build("/subscribe/PaiChallengeFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, paiChallengeFragment);
                    break;
                case challengeVideo:
                    BaseFragment paiChallengeMoreFragment = (BaseFragment) ARouter.getInstance().build("/subscribe/PaiChallengeMoreFragment")
                            .withString("searchKey", searchKey)
                            .withString("challengeId", challengeId)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, paiChallengeMoreFragment);
                    break;
                case officeMedia:
                    BaseFragment officeListFragment = (BaseFragment) ARouter.getInstance().build("/subscribe/fragment/OfficeListFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, officeListFragment);
                    break;
                case mediaMatrix:
                    // matrixId is read straight from the intent, because it is not one of the
                    // injected fields.
                    BaseFragment mediaMatrixFragment = (BaseFragment) ARouter.getInstance().build("/subscribe/fragment/SUBSCRIBE_MEDIA_MATRIX_FRAGMENT")
                            .withString("searchKey", searchKey)
                            .withString("matrixId", getIntent().getStringExtra("matrixId"))
                            .navigation();
                    replaceFragment(R.id.fl_body_search, mediaMatrixFragment);
                    break;
                case mediaStyleCard:
                    BaseFragment mediaStyleCardFragment = (BaseFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeListFragment")
                            .withString("keyword", searchKey)
                            .withInt("type", type)
                            .withString("styleCardId", challengeId)
                            .navigation();
                    replaceFragment(R.id.fl_body_search, mediaStyleCardFragment);
                    break;
                // Constants without a case show no fragment, but the search is still recorded
                // below.
                default:
                    break;
            }
            StatisticsUtils.recordSearch(searchKey);
        }
        // Reached after the empty-key toast and after a dispatched search; the no-network branch
        // has already enabled the button and returned.
        tvSearch.setEnabled(true);
    }

    /**
     * The divider between the history and the hot searches shows only when both sections are
     * visible.
     */
    private void updateDividerVisibility() {
        if (rlSearchHistory.getVisibility() == View.VISIBLE && llHotSearch.getVisibility() == View.VISIBLE) {
            v_line.setVisibility(View.VISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every history pane and shows the result body, which also makes the divider go away.
     */
    private void showSearchResult() {
        flBodySearch.setVisibility(View.VISIBLE);
        rlSearchHistory.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        llHotSearch.setVisibility(View.GONE);
        updateDividerVisibility();
    }

    /**
     * Besides returning the layout id, sets up the window. On Lollipop and later the app draws a
     * transparent status bar and a themed navigation bar color; on older releases the status bar
     * is made translucent.
     */
    @Override
    protected int getLayoutResId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.color_common_bg));
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtils.initStatusBar(this);
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        //搜索时清除频道数据
        SpUtils.putString(this, "SearchTitleResponse", "");
        // Rounded search-box background with a 10-pixel corner radius. Non-default themes hide the
        // header image and use a theme color, while the default theme uses a fixed color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        int bgColor;
        if (ThemeUtils.isNonDefaultTheme()) {
            findViewById(R.id.iv_header).setVisibility(View.INVISIBLE);
            bgColor = ContextCompat.getColor(this, R.color.color_main_search_bg);
        } else {
            bgColor = Color.parseColor("#B3EAFFF9");
        }
        gradientDrawable.setColor(bgColor);
        ll_search_container.setBackground(gradientDrawable);
        // Dark status bar icons in day mode and light ones at night.
        StatusBarUtils.setStatusBarDarkFont(activity, !NightModeHelper.getInstance().isNightMode());

        // Injection fills toolType, hideSearchKey and the other extras; all the code below reads
        // them, so this call must stay ahead of it.
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setBackgrout(R.color.transparent);
        // initSearchInput then has to run before loadSearchHistory, because it creates the adapter
        // that loadSearchHistory fills.
        if (!TextUtils.isEmpty(hideSearchKey)) {
            etSearchkey.setHint(hideSearchKey);
            etSearchkey.setEllipsize(TextUtils.TruncateAt.END);
            //显示热门搜索
            initHotSearch();
        }
        //输入框
        initSearchInput();
        loadSearchHistory();
        updateDividerVisibility();
        // A search at launch uses the same hint fallback as the keyboard action.
        if (isSearch) {
            tvSearch.setEnabled(false);
            searchKey = NumberFormatUtils
                    .getText(etSearchkey);
            if (TextUtils.isEmpty(searchKey) && !etSearchkey.getHint().equals(getString(R.string.main_write_search_key))) {
                searchKey = etSearchkey.getHint().toString();
            }
            etSearchkey.setText(searchKey);
            saveSearchHistory();
            doSearch();
            etSearchkey.clearFocus();
            ivClear.setVisibility(View.GONE);
        }
        // When the bottom of the visible frame rises by more than 15% of the root height, the
        // empty layout is lifted by half that amount. Example: with a 2000 px root and a 1200 px
        // visible bottom, the difference of 800 is more than 300, so translationY becomes -400.
        rl_container.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rl_container.getWindowVisibleDisplayFrame(r);
            int screenHeight = rl_container.getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > screenHeight * 0.15) { // if more than 15% of the screen, its probably a keyboard
                emptyView.setTranslationY(-heightDifference / 2);
            } else {
                emptyView.setTranslationY(0);
            }
        });
    }

    /**
     * One click handler for the input, the clear icon, the search button and the history-clear
     * icon; a tap on the input itself matches no branch.
     */
    @OnClick({R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.searchkey})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            etSearchkey.setText("");
            showSearchHistory();
            loadSearchHistory();
        } else if (id == R.id.tv_search) {
            if (tvSearch.getText().toString().equals("取消")) {
                finish();
            } else if (tvSearch.getText().toString().equals("搜索")) {
                tvSearch.setEnabled(false);
                searchKey = etSearchkey.getText().toString();
                //do search
                saveSearchHistory();
                //加载搜索
                doSearch();
            }
        } else if (id == R.id.iv_history_clear) {
            //清空历史搜索
            searchHistory.clear();
            searchHistoryAdapter.clearData();
            SpUtils.saveList(context, SEARCH_HISTORY_PREFIX + toolType, searchHistory);
            emptyView.setErrorType(18);
            rlSearchHistory.setVisibility(View.GONE);
            if (TextUtils.isEmpty(hideSearchKey)) {
                emptyView.setErrorType(18);
            } else {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            updateDividerVisibility();
        }
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }
}
