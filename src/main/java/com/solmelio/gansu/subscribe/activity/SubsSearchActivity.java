/*
 * A search screen for media accounts that opens with the keyboard shown and runs a search when the
 * keyboard's search action is pressed. Results arrive in handleMediaList and fill a load-more
 * list. Each scroll to the end requests the next page, and handleError steps the page back on
 * failure. Subscribe buttons in rows, and SubscribeEvents posted on the EventBus, send add or
 * delete requests. Their results update matching rows through updateSubscribeState. The presenter
 * is created on the first search and stopped in onDestroy.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaByKeywordLogic;
import com.solmelio.gansu.dao.model.events.SubscribeEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/SubsSearchActivity")
public class SubsSearchActivity extends BaseActivity
        implements SubscribeSearchKeywordWrapper.View, BaseListAdapter.ItemClickListener {

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;

    @BindView(R.id.searchkey)
    EditText searchkey;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.rv_subs)
    LRecyclerView rv_subs;

    @BindView(R.id.delete_key)
    ImageView delete_key;//清空按钮

    /**
     * Filled by ARouter.inject in initData from the "code" extra. When non-empty, searches are
     * limited to that code.
     */
    @Autowired
    String mediaCode;

    private int searchType;

    private InputMethodManager inputMethodManager;
    /**
     * Replaced with a new empty list in initData, which is handed to the adapter as its starting
     * data.
     */
    private List<SubscribeBean> subscribeList = new ArrayList<>();
    private SubscribeMoreAdapter adapter;
    private SubscribeSearchKeywordPresenter presenter;
    private LRecyclerViewAdapter wrapperAdapter;
    private String keyword;
    private List<SubscribeBean> searchResults;
    private int position;

    private int firstPage = 1;

    @Override
    protected int getLayoutId() {

        // Runs before the layout id is returned. On Lollipop and later the status bar is drawn
        // transparent and the navigation bar uses the common background colour. Older versions
        // fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_common_bg));
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtils.setupStatusBar(this);

        return R.layout.activity_subs_search;
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * 订阅和取消订阅媒体号
     *
     * @param id     媒体号id
     * @param isSubs 是否已订阅,true时取消订阅
     */
    private void subscribeMedia(String id, boolean isSubs) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(id);
        if (isSubs) {//取消订阅
            presenter.requestDelSubscribe(params);
        } else {//订阅
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * 更新订阅状态
     *
     * @param mediaId 媒体号id
     * @param isSubs  是否为订阅
     */
    private void updateSubscribeState(String mediaId, boolean isSubs) {
        // Returns early when the list is empty.
        if (adapter.getDataList() == null || adapter.getDataList().isEmpty())
            return;
        // Every row whose id matches is updated, not just the first, so a media listed twice
        // changes in both places.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            SubscribeBean bean = adapter.getDataList().get(i);
            if (mediaId.equals(bean.getId())) {
                bean.setIsSubscribe(isSubs ? 1 : 0);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 搜索    总入口
     */
    private void searchMedia(int page) {
        // Every search request uses a page size of 20.
        pageSize = 20;
        // The presenter is created lazily on the first search and then reused for later searches
        // and subscribe requests.
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(this, this);
        }

        SearchMediaParams params = new SearchMediaParams();
        // The keyword is trimmed. An empty box still sends a request with an empty keyword.
        params.setKeyword(searchkey.getText().toString().trim());
        // There are three paths: style-card search, plain keyword search when mediaCode is empty,
        // and keyword search within mediaCode. All three send page parameters.
        if (searchType == firstPage) {
            params.setPageNum(page);
            params.setPageSize(pageSize);
            presenter.requestStyleCardMedia(params);

        } else {
            if (TextUtils.isEmpty(mediaCode)) {
                params.setPageNum(page);
                params.setPageSize(pageSize);
                presenter.searchMediaByKeyword(params);
            } else {
                MediaItemListParams params1 = new MediaItemListParams();
                params1.setCode(mediaCode);
                params1.setKeyword(searchkey.getText().toString().trim());
                params1.setPageNum(page);
                params1.setPageSize(pageSize);
                presenter.searchMediaByCode(params1);
            }
        }
    }


    @Override
    public void handleMediaList(SubscribeRecommendListResult data) {
        // The load-more footer is released whether or not a list came back.
        rv_subs.refreshComplete(10);
        searchResults = data.getList();
        // A null list leaves the view and adapter as they were.
        if (searchResults != null) {
            rv_subs.setVisibility(View.VISIBLE);
            // The first argument is true only for page 1, so page 1 and later pages are passed to
            // the adapter differently.
            adapter.setData(pageNum == 1, data.getList());
            // The empty state is judged on the first page only. An empty later page keeps the rows
            // already shown, and a first page with no results shows empty-layout state 7.
            if (pageNum == 1) {
                if (searchResults.size() == 0) {
                    emptyLayout.setErrorType(7);
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        }

    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {
    }


    /**
     * 编辑框
     */
    private void setupSearchInput() {
        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button once non-blank text is typed. Only delete() hides it
                // again.
                if (!TextUtils.isEmpty(searchkey.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });
        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action resets to page 1 and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    pageNum = 1;
                    searchMedia(pageNum);
                    inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Returning false lets the default handling of the search action still run.
                    // Any other action is consumed by returning true.
                    return false;
                }
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent event) {
        // Only events with target 0 are handled. Unlike subscribeMedia, here isSubs true requests
        // an add and false requests a delete.
        if (event.getTarget() == 0) {
            position = event.getPosition();
            FollowMediaParams params = new FollowMediaParams();
            params.setMediaId(String.valueOf(event.getItemId()));
            if (event.isSubs()) {
                presenter.requestAddSubscribe(params);

            } else {
                presenter.requestDelSubscribe(params);
            }
        }
    }


    /**
     * 延迟展示键盘
     */
    private void showKeyboardDelayed() {
        //进去自动弹出键盘
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        searchkey.requestFocus();
        //打开键盘
        Timer timer = new Timer();
        // The keyboard request runs 500 ms later on the Timer's thread. The timer cancels itself
        // after that single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchkey.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchkey, 0);
                timer.cancel();
            }
        }, 500);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @OnClick(R.id.delete_key)
    public void delete() {
        // Clears the box and hides the list, but leaves the adapter data and page number as they
        // were.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        rv_subs.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        // Binding and injection run first, so the views and mediaCode are ready before any
        // listener can start a search.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rv_subs.setLayoutManager(new LinearLayoutManager(context));
        subscribeList = new ArrayList<>();
        // Pull-to-refresh is off, so pages are only added through load-more.
        rv_subs.setPullRefreshEnabled(false);
        adapter = new SubscribeMoreAdapter(this,
                0);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rv_subs.setAdapter(wrapperAdapter);
        adapter.setData(false, subscribeList);
        adapter.setItemClickListener(this);
        adapter.setViewClickListener((viewHolder, view, position) -> {
            SubscribeBean bean = adapter.getItem(position);
            if (view.getId() == R.id.btn_subs) {
                // Logged-out users are sent to login instead of subscribing.
                if (UserManager.getInstance().hasUserId()) {
                    subscribeMedia(bean.getId(), bean.getIsSubscribe() == 1);
                    // The first argument is true when the row was not yet subscribed, which is
                    // when this tap subscribes.
                    StatisticsUtils.recordSubscribe(bean.getIsSubscribe() != 1,
                            1, bean.getId());
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setupSearchInput();//初始化edittext
        showKeyboardDelayed();//打开键盘
        // Before any search the empty layout shows state 18 on a transparent background.
        emptyLayout.setErrorType(18);
        emptyLayout.setBackgrout(R.color.transparent);

        rv_subs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before requesting it. handleError steps it back if that
                // page fails.
                pageNum++;
                searchMedia(pageNum);
                inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        rl_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard height is the root height minus the bottom of the visible frame.
                // For example, a root 2000 px high with a visible bottom at 1200 gives 800 px,
                // which is above 2000 × 0.15 = 300. The empty layout is then lifted by 400 px to
                // stay centred above the keyboard.
                Rect r = new Rect();
                //获取当前界面可视部分
                SubsSearchActivity.this.rl_container.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = rl_container.getRootView().getHeight();
                //获取键盘的高度
                int keyextHeight = screenHeight - r.bottom;
                if (keyextHeight > screenHeight * 0.15) {//当键盘高度大于屏幕高度的15%则为打开状态
                    emptyLayout.setTranslationY(-keyextHeight / 2);
                } else {//软件盘关闭状态
                    emptyLayout.setTranslationY(0);
                }
            }
        });

    }

    @Override
    public void itemClick(int position, Object object) {
        // Opens the bean at the tapped adapter position.
        AppRouter.openSubscribe(adapter.getDataList().get(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops the presenter only if a search ever created it.
        EventBus.getDefault().unregister(this);
        if (presenter != null) presenter.stop();
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // Rows are updated using the media id carried in the request parameters rather than the
        // stored event position.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /**
     * Left empty because this class builds its own presenter in searchMedia.
     */
    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        rv_subs.refreshComplete(10);
        // A failed search or further page shows the network error while nothing is listed, and
        // the next load-more asks for the failed page again. Subscribe failures change neither.
        if (TextUtils.equals(SearchMediaByKeywordLogic.class.getName(), requestLogic)
                || TextUtils.equals(RequestStyleCardMediaLogic.class.getName(), requestLogic)
                || TextUtils.equals(RequestGroupMediaListByCodeLogic.class.getName(), requestLogic)) {
            // For example, if page 3 fails, pageNum goes back to 2. The next load-more then raises
            // it to 3 and requests that page again. Page 1 is never lowered.
            if (pageNum > 1) {
                pageNum--;
            }
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
