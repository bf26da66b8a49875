/*
 * Shows a list of media passed in through the intent and lets the user open an item or toggle its
 * subscription. initData binds views, registers with EventBus, creates the presenter if none was
 * set, and fills the adapter from the "result" extra. Subscribe toggles come from an item's
 * btn_subs button or from SubscribeEvent posts with target 0, and both are sent to the presenter.
 * Its add and delete callbacks then set isSubscribe on every item with a matching id and refresh
 * those rows. onDestroy unregisters from EventBus and stops the presenter.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.SubscribeEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/SubsSearchResultActivity")
public class SubsSearchResultActivity extends BaseActivity implements SubscribeSearchKeywordWrapper.View, BaseListAdapter.ItemClickListener {
    private InputMethodManager inputMethodManager;
    @BindView(R.id.rv_subs)
    LRecyclerView rv_subs;
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    private String searchKeyword;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private SubscribeRecommendListResult result;
    private SubscribeMoreAdapter adapter;
    private List<SubscribeBean> subscribeList;
    private List<SubscribeBean> dataList = new ArrayList<>();
    private SubscribeSearchKeywordWrapper.Presenter presenter;
    private int page = 1;
    private int lastCount;
    /**
     * Set from each handled SubscribeEvent.
     */
    private int position;

    @OnClick(R.id.left_btn)
    public void cancel() {
        finish();
    }

    @Override
    protected void initData() {
        // Binding must happen before the views are touched below.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("\u793a\u4f8b\u5e94\u7528");

        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A presenter given earlier through setPresenter is kept; one is created only when none
        // exists.
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(this, this);
        }
        rv_subs.setLayoutManager(new LinearLayoutManager(context));
        dataList = new ArrayList<>();
        // Pull-to-refresh is off because the whole list comes from the intent.
        rv_subs.setPullRefreshEnabled(false);
        adapter = new SubscribeMoreAdapter(this, 0);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_subs.setAdapter(lRecyclerViewAdapter);
        adapter.setData(false, dataList);
        adapter.setItemClickListener(this);
        // Only btn_subs clicks act. The statistics call runs before the presenter replies, so it
        // records the intended new state. For example, an item with isSubscribe 1 sends a delete
        // request and is recorded as false.
        adapter.setViewClickListener((holder, view, position) -> {
            SubscribeBean subscribeBean = adapter.getItem(position);
            if (view.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().hasUserId()) {
                    toggleSubscribe(subscribeBean.getId(), subscribeBean.getIsSubscribe() == 1);
                    StatisticsUtils.recordSubscribe(subscribeBean.getIsSubscribe() != 1, 1, subscribeBean.getId());
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });
        // The launcher must put a parcelable under "result"; the list is read straight from it.
        result = getIntent().getParcelableExtra("result");
        adapter.setData(true, result.getList());
    }

    /**
     * Runs on the main thread. Events whose target is not 0 are ignored; isSubs() true sends an
     * add request and false sends a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent event) {

        if (event.getTarget() == 0) {
            this.position = event.getPosition();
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
     * isSubscribe is the current state, so true sends a delete and false sends an add.
     */
    private void toggleSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isSubscribe) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void itemClick(int i, Object o) {
        AppRouter.openSubscribe((SubscribeBean) adapter.getDataList().get(i));
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams inputArgs) {
        //添加订阅号
        updateSubscribeState(inputArgs.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams inputArgs) {
        //取消订阅号
        updateSubscribeState(inputArgs.getMediaId(), false);
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult contentResult) {

    }

    /**
     * The shown state changes only after the presenter reports success. All items are scanned, so
     * duplicates also update. For example, mediaId "42" at rows 1 and 3 sets both rows to 1 and
     * refreshes both.
     */
    private void updateSubscribeState(String mediaId, boolean isSubscribe) {
        if (adapter.getDataList() == null || adapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            SubscribeBean subscribeBean = (SubscribeBean) adapter.getDataList().get(i);
            // The id is compared as a string, which is why SubscribeEvent ids are passed through
            // String.valueOf.
            if (mediaId.equals(subscribeBean.getId())) {
                subscribeBean.setIsSubscribe(isSubscribe ? 1 : 0);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Left empty, so a failed request leaves every item's state unchanged.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subs_search_result;
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
    }
}
