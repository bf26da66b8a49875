/*
 * Shows a subscription home panel: two fixed entry tiles above a grid of recommended media
 * accounts, which the user can follow one at a time or all at once. initData wires both adapters,
 * shows a one-item placeholder and asks the presenter for the first page. The presenter answers
 * through the handle* callbacks, which swap the placeholder for a three-column grid and keep the
 * bulk follow button in step with the adapter's follow state. Follow changes made on other screens
 * arrive as EventBus events and go through the same adapter update and refreshFollowButton path.
 * pageNum is the only paging state: requestRecommendMedia reads it, and handleRecommendListResult
 * advances it or wraps it back.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ToastUtil;
import com.solmelio.gansu.common.widget.FlexibleButton;
import com.solmelio.gansu.common.widget.FastClickGuard;
import com.solmelio.gansu.common.widget.NewsSmartRefreshLayout;
import com.solmelio.gansu.common.widget.StandardBlockTitle;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.events.ChannelMediaEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.news.NewsSubscribeParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.news.SubscribeEntryBean;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.HomeSubscribePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.HomeSubscribeWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.SubscribeEntryAdapter;
import com.solmelio.gansu.news.adapter.SubscribeMediaAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/HomeSubscribeFragment")
public class HomeSubscribeFragment extends BasePresenterFragment<HomeSubscribePresenter> implements HomeSubscribeWrapper.View {

    @BindView(R2.id.my_subscribe_entry_list)
    RecyclerView mySubscribeEntryList;
    @BindView(R2.id.my_subscribe_title)
    StandardBlockTitle mySubscribeTitle;
    @BindView(R2.id.my_subscribe_media_list)
    RecyclerView mySubscribeMediaList;
    @BindView(R2.id.my_subscribe_follow)
    FlexibleButton mySubscribeFollow;
    @BindView(R2.id.my_subscribe_exchange)
    AppCompatTextView mySubscribeExchange;
    @BindView(R2.id.my_subscribe_refresh)
    NewsSmartRefreshLayout mySubscribeRefresh;

    /**
     * One-based page of recommendations to request next. The exchange button asks for this page,
     * and each result either moves it on by one or wraps it back to 1.
     */
    private int pageNum = 1;
    private SubscribeEntryAdapter entryAdapter;
    private SubscribeMediaAdapter mediaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_subscribe_recommend;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

        // Pull-to-refresh does not reload this panel. The listener closes the spinner at once and
        // posts ChannelMediaEvent when the cache holds followed media or a subscription change.
        mySubscribeRefresh.setEnableLoadMore(false);
        mySubscribeRefresh.setEnableRefresh(true);
        mySubscribeRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            boolean isSubscribeUpdated = SubscribeCache.getInstance().isSubscribeUpdated();
            boolean isMediaSubscribed = SubscribeCache.getInstance().getMediaResult().getList() != null && SubscribeCache.getInstance().getMediaResult().getList().size() > 0;
            if (isMediaSubscribed || isSubscribeUpdated) {
                EventBus.getDefault().post(new ChannelMediaEvent());
            }
        });

        mySubscribeEntryList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The decoration uses the same span count, 2, as the layout manager, with 10dp gaps.
        mySubscribeEntryList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils2.dp2px(10.0F), false));
        entryAdapter = new SubscribeEntryAdapter(requireActivity());
        entryAdapter.setData(true, buildEntryList());
        mySubscribeEntryList.setAdapter(entryAdapter);
        // Type 2 opens channel subscription and type 1 opens the same screen as the block title;
        // any other type does nothing. FastClickGuard drops repeated taps.
        entryAdapter.setItemClickListener((position, dataBean) -> {
            if (FastClickGuard.isFastClick()) {
                return;
            }
            SubscribeEntryBean info = (SubscribeEntryBean) dataBean;
            if (info.getType() == 2) {
                AppRouter.openRoute("/news/activity/SubscribeChannelActivity");
            } else if (info.getType() == 1) {
                ARouter.getInstance().build("/news/NewGansuCloudActivity").navigation();
            }
        });

        mySubscribeMediaList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mySubscribeMediaList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils2.dp2px(10.0F), false));
        mediaAdapter = new SubscribeMediaAdapter(requireActivity());
        mySubscribeMediaList.setAdapter(mediaAdapter);
        mediaAdapter.setItemClickListener((position, dataBean) -> {
            if (FastClickGuard.isFastClick()) {
                return;
            }
            SubscribeBean bean = (SubscribeBean) dataBean;
            // "-1" marks the placeholder item shown when there is no data
            if (TextUtils.equals(bean.getId(), "-1")) {
                return;
            }
            AppRouter.openSubscribe(bean);
        });

        // Child-view clicks: the per-item follow button toggles one account, and the retry area
        // inside the placeholder row reloads recommendations.
        mediaAdapter.setViewClickListener((adapter, view, position) -> {
            if (FastClickGuard.isFastClick()) {
                return;
            }
            SubscribeBean dataBean = mediaAdapter.getDataList().get(position);
            if (view.getId() == R.id.item_subscribe_follow) {
                // Nothing is sent unless isLoggedInWithPhone returns true.
                if (!AppRouter.isLoggedInWithPhone()) {
                    return;
                }
                // The first argument is true when this tap follows (isSubscribe is not 1) and
                // false when it unfollows. The row itself is not changed here; it flips only when
                // handleAddSubscribe or handleDelSubscribe reports back.
                StatisticsUtils.recordFollowClick(dataBean.getIsSubscribe() != 1, 1, dataBean.getId());
                FollowMediaParams params = new FollowMediaParams();
                params.setMediaId(dataBean.getId());
                if (dataBean.getIsSubscribe() == 1) {
                    presenter.requestDelSubscribe(params);
                } else {
                    presenter.requestAddSubscribe(params);
                }
                return;
            }
            if (view.getId() == R.id.img_error_layout && TextUtils.equals(dataBean.getId(), "-1")) {
                requestRecommendMedia();
            }
        });
        // The placeholder goes up before the request, so the list has a row and the follow and
        // exchange controls stay hidden until the first result. It calls mediaAdapter, so it must
        // come after the adapter is built.
        showEmptyMedia();
        requestRecommendMedia();
    }

    /**
     * Two fixed tiles; their types, 1 and 2, are what the entry click listener switches on.
     */
    private List<SubscribeEntryBean> buildEntryList() {
        List<SubscribeEntryBean> list = new ArrayList<>();
        list.add(new SubscribeEntryBean("关注媒体号", "查看最新资讯", 1));
        list.add(new SubscribeEntryBean("订阅频道", "查看最新内容", 2));
        return list;
    }

    /**
     * One handler serves the three bound views and branches on id. Exchange loads the next
     * recommendation page; follow sends every unfollowed id on screen in one batch request.
     */
    @OnClick({R2.id.my_subscribe_title, R2.id.my_subscribe_exchange, R2.id.my_subscribe_follow})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.my_subscribe_exchange) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            requestRecommendMedia();
        } else if (view.getId() == R.id.my_subscribe_title) {
            ARouter.getInstance().build("/news/NewGansuCloudActivity").navigation();
        } else if (view.getId() == R.id.my_subscribe_follow) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (!AppRouter.isLoggedInWithPhone()) {
                return;
            }
            // The adapter's unfollowed ids go as a single string, and handlePatchFollowResult then
            // marks every row followed.
            patchFollow(mediaAdapter.getUnsubscribedIds());
        }
    }

    /**
     * Replaces the list with one row whose id is "-1", laid out in a single column. Item clicks on
     * it are ignored, and its retry area calls requestRecommendMedia again. The follow and
     * exchange controls are hidden while it shows.
     */
    private void showEmptyMedia() {
        mySubscribeMediaList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        List<SubscribeBean> list = new ArrayList<>();
        SubscribeBean bean = new SubscribeBean();
        bean.setId("-1");
        list.add(bean);
        mediaAdapter.setData(true, list);
        mySubscribeFollow.setVisibility(View.GONE);
        mySubscribeExchange.setVisibility(View.GONE);
    }

    private void patchFollow(String ids) {
        NewsSubscribeParams params = new NewsSubscribeParams(ids);
        presenter.requestPatchFollow(params);
    }

    /**
     * When at least one row is unfollowed, the bulk follow button is enabled in the theme colour
     * with white text. Otherwise it takes the followed colour and grey text, and false is passed
     * as its enabled state.
     */
    private void refreshFollowButton() {
        boolean isUnsubscribed = !TextUtils.isEmpty(mediaAdapter.getUnsubscribedIds());
        mySubscribeFollow.setSolidColorAndEnabled(
                isUnsubscribed ? ThemeUtils.getThemeColor() : getResources().getColor(R.color.follow_btn_followed),
                isUnsubscribed
        );
        mySubscribeFollow.setTextColor(ContextCompat.getColor(requireContext(), isUnsubscribed ? R.color.white : R.color.color_99));
    }

    /**
     * Page size 6 is the figure handleRecommendListResult compares against to decide whether a
     * page was the last one.
     */
    private void requestRecommendMedia() {
        RecommendMediaListParams params = new RecommendMediaListParams();
        params.setCode("gansuhao");
        params.setHomeMedia(true);
        params.setPageNum(pageNum);
        params.setPageSize(6);
        presenter.requestRecommendList(params);
    }

    /**
     * Applies follow changes made on other screens; isSubscribe == 1 means followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (event != null) {
            mediaAdapter.updateSubscribe(event.getMediaId(), event.getIsSubscribe() == 1);
            refreshFollowButton();
        }
    }

    /**
     * On a login event every row is rebound from the data already held; nothing is refetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(LoginSuccessEvent event) {
        if (event != null) {
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * requestLogic is not checked, so a failed single or batch follow also resets the list to the
     * placeholder, besides showing the message.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        showEmptyMedia();
        ToastUtil.showToast(errorMsg);
    }

    /**
     * The row is marked followed only after the call succeeds, then the bulk button is
     * re-evaluated.
     */
    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams request) {
        mediaAdapter.updateSubscribe(request.getMediaId(), true);
        refreshFollowButton();
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams request) {
        mediaAdapter.updateSubscribe(request.getMediaId(), false);
        refreshFollowButton();
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult bean) {
        // wasLaterPage records whether the answered page was beyond the first, before pageNum
        // changes. Example: page 1 returns 6 items, so pageNum becomes 2. Page 2 then returns
        // none, so pageNum resets to 1, and because wasLaterPage is true, page 1 is requested
        // again instead of showing the placeholder. A short page, say 4 items, also resets pageNum
        // to 1 but is still shown. Page 10 resets even when it holds 6.
        boolean wasLaterPage = pageNum > 1;
        // Wrap back to the first page once the last page has been reached
        if ((pageNum < 10 && (bean.getList() == null || bean.getList().size() < 6))
                || (pageNum == 10 && (bean.getList() == null || bean.getList().size() <= 6))) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // An empty later page means the previous page was the last full one, so page 1 is
        // requested again. An empty first page shows the placeholder.
        if (wasLaterPage && (bean.getList() == null || bean.getList().size() == 0)) {
            requestRecommendMedia();
            return;
        }
        // This is reached only for page 1 or a non-empty later page, so an empty list here means
        // there is nothing to recommend at all.
        if (pageNum == 1 && (bean.getList() == null || bean.getList().size() == 0)) {
            showEmptyMedia();
        } else {
            mySubscribeMediaList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            mySubscribeFollow.setVisibility(View.VISIBLE);
            // Exchange shows only when the total exceeds one page of 6; with 6 or fewer there is
            // no other page to switch to.
            mySubscribeExchange.setVisibility(bean.getTotal() <= 6 ? View.GONE : View.VISIBLE);
            mediaAdapter.setData(true, bean.getList());
        }
        refreshFollowButton();
    }

    @Override
    public void handlePatchFollowResult(CommonResponse bean) {
        // Every row is marked followed, not only the ids that were sent, then the bulk button is
        // re-evaluated.
        mediaAdapter.subscribeAll();
        refreshFollowButton();
    }

    /**
     * Channel results are not used by this panel.
     */
    @Override
    public void handleChannelResult(ChannelListResult bean) {
    }

    /**
     * Because of the cast, only a HomeSubscribePresenter can be set; any other Presenter
     * implementation throws ClassCastException.
     */
    @Override
    public void setPresenter(HomeSubscribeWrapper.Presenter presenter) {
        this.presenter = (HomeSubscribePresenter) presenter;
    }
}
