/*
 * Shows the user's subscribed channels as a draggable, editable grid, with a tab pager below it
 * that has one ChannelLabelFragment per channel group from the server. initData reads the first
 * footer channel id from the theme and the cached subscription list. It then builds the grid,
 * wires the drag and edit callbacks and asks the presenter for the channel tree.
 * handleChannelResult removes already subscribed channels from each group before building the
 * tabs. EventBus events add a newly chosen channel to the grid or bring back the empty view, and
 * the empty stub's visibility drives the adapter's note view.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ListUtils;
import com.solmelio.gansu.common.widget.CustomViewStub;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.adapter.TabTitleAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.ChannelEvent;
import com.solmelio.gansu.dao.model.events.ChannelRefreshEvent;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.HomeSubscribePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.HomeSubscribeWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.ChannelSelectAdapter;
import com.solmelio.gansu.news.listener.ChannelEditListener;
import com.solmelio.gansu.news.listener.LabelSelectListener;
import com.solmelio.gansu.news.listener.StarDragListener;
import com.solmelio.gansu.news.widget.ItemMoveCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/HomeSubscribeChannelFragment")
public class HomeSubscribeChannelFragment extends BasePresenterFragment<HomeSubscribePresenter>
        implements HomeSubscribeWrapper.View, StarDragListener, ChannelEditListener,
        LabelSelectListener, CustomViewStub.OnViewStubListener {

    @BindView(R2.id.channel_subscribe_list)
    RecyclerView channelSubscribeList;
    @BindView(R2.id.channel_all_note)
    AppCompatTextView channelAllNote;
    @BindView(R2.id.channel_media_indicator)
    MagicIndicator channelMediaIndicator;
    @BindView(R2.id.channel_news_viewPager)
    ViewPager channelNewsViewPager;
    @BindView(R2.id.channel_subscribe_empty)
    CustomViewStub channelSubscribeEmpty;
    /**
     * Assigned in onInflate from the stub's empty_view; onVisibility reads it when the stub is
     * shown.
     */
    EmptyLayout emptyLayout;

    private ChannelSelectAdapter channelAdapter;
    private ItemTouchHelper touchHelper;
    private FragmentTabAdapter pagerAdapter;

    /**
     * channelTitles and channelFragments are parallel lists: the title at index i names the tab
     * for fragment i, and bindChannels rebuilds both together.
     */
    private List<String> channelTitles = new ArrayList<>();
    List<Fragment> channelFragments = new ArrayList<>();

    //channel
    private ChannelListResult channelResult;
    /**
     * Parent id for the channel request. It stays null unless the theme has a footer entry, and
     * then requestChannels sends nothing.
     */
    private String channelId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_subscribe_channel;
    }

    /**
     * Called from initData with the cached list; the ChannelEvent handler and showEmptyView change
     * the same stub directly.
     */
    private void updateEmptyState(List<ChannelBean> myChannelList) {
        //shown when there is no list or the list is empty
        channelSubscribeEmpty.setVisibility(myChannelList != null && myChannelList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for the channel tree under channelId with the home-subscribe flag set to 1; the reply
     * arrives in handleChannelResult.
     */
    private void requestChannels() {
        if (TextUtils.isEmpty(channelId)) return;
        ChannelListParams params = new ChannelListParams();
        params.setPid(channelId);
        params.setIsHomeSubscribe(1);
        presenter.requestChannelResult(params);
    }

    /**
     * Clears both parallel lists first, so a repeated result replaces the tabs instead of
     * appending to them. channelResult is set in initData before any request is sent.
     */
    private void bindChannels(List<ChannelBean> channels) {
        if (null != channelFragments) {
            channelFragments.clear();
        }
        if (null != channelTitles) {
            channelTitles.clear();
        }
        // drop channels the user already subscribed to from each group's children
        if (null != channelResult.getList()) {
            // Each entry is a group whose child list is edited in place, so the beans handed to
            // the tab fragments below no longer hold the matched channels. For example, a group
            // with children A, B and C keeps A and C when B matches a subscribed id.
            for (ChannelBean children : channels) {
                if (null == children.getChildren()) continue;
                List<ChannelBean> tmpList = children.getChildren();
                for (ChannelBean selected : channelResult.getList()) {
                    // removeIf needs API 24; older devices call ListUtils.filter with the same
                    // match instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tmpList.removeIf(remove -> remove.isSameChannel(selected.getId()));
                    } else {
                        ListUtils.filter(tmpList, item -> item.isSameChannel(selected.getId()));
                    }
                }
            }
        }

        // One tab per group, in the order given; each fragment receives the whole group bean under
        // the key "children".
        for (ChannelBean bean : channels) {
            channelTitles.add(bean.getName());
            Bundle bundle = new Bundle();
            bundle.putParcelable("children", bean);
            channelFragments.add(AppRouter.fetchFragment("/news/ChannelLabelFragment", bundle));
        }

        // A new adapter replaces the previous tabs, and setupIndicator then rebinds the indicator
        // to the refreshed titles.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), channelFragments);
        channelNewsViewPager.setAdapter(pagerAdapter);
        setupIndicator();

    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, the tabs are not stretched to split the width evenly.
        commonNavigator.setAdjustMode(false);
        TabTitleAdapter adapter = new TabTitleAdapter(channelTitles,
                channelNewsViewPager);
        commonNavigator.setAdapter(adapter);
        channelMediaIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with page scrolls and selection in both directions.
        ViewPagerHelper.bind(channelMediaIndicator, channelNewsViewPager);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Only the first footer entry supplies the channel id.
        if (null != AppThemeInstance.getInstance().getAppTheme()) {
            AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
            if (null != appTheme.getFootList() && appTheme.getFootList().size() > 0) {
                channelId = appTheme.getFootList().get(0).getChannelId();
            }
        }

        channelSubscribeEmpty.setOnViewStubListener(this);
        channelResult = SubscribeCache.getInstance().getChannelList();
        List<ChannelBean> myChannelList;
        // A null cached list is treated as having no subscriptions.
        if (channelResult.getList() != null) {
            myChannelList = channelResult.getList();
        } else {
            myChannelList = new ArrayList<>();
        }
        // Grid contents are a type 3 title row followed by one type 2 item per subscribed channel;
        // onEditFinish rebuilds the same shape.
        ArrayList<LabelSelectionItem> channels = new ArrayList<>();
        LabelSelectionItem title = new LabelSelectionItem(3,
                getString(R.string.news_my_channel));
        channels.add(title);

        if (myChannelList.size() > 0) {
            for (ChannelBean item : myChannelList) {
                LabelSelectionItem addItem = new LabelSelectionItem(2, item);
                channels.add(addItem);
            }
        }
        channelAdapter = new ChannelSelectAdapter(channels);
        channelAdapter.singleMode = true;
        channelAdapter.setShowHotTags(false);
        GridLayoutManager mManager = new GridLayoutManager(requireContext(), 4);
        // Four columns: for example, the type 3 title takes all 4 spans, while each type 2 channel
        // takes 1, so the channels fill four to a row.
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                int type = channelAdapter.getItemViewType(position);
                // view types 3, 4 and 6 take the full row
                return type != 6 && type != 3 && type != 4
                        ? 1:4;
            }
        });
        channelSubscribeList.setLayoutManager(mManager);
        channelSubscribeList.setAdapter(channelAdapter);
        // The callback receives this fragment, whose onItemMove reorders the data. Drags the
        // adapter starts reach touchHelper through onStarDrag.
        ItemMoveCallback callback = new ItemMoveCallback(this);
        channelAdapter.setDragListener(this);
        channelAdapter.setEditFinishListener(this);
        channelAdapter.setSelectListener(this);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(channelSubscribeList);
        // The empty state comes from the cache before the network request, so it shows at once.
        updateEmptyState(myChannelList);
        requestChannels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the adapter's edit mode when the view is torn down.
        channelAdapter.setEditMode(false);
    }

    @Override
    public void setPresenter(HomeSubscribeWrapper.Presenter presenter) {
        this.presenter = (HomeSubscribePresenter) presenter;
    }

    @Override
    public void onItemSelected(LabelSelectionItem channel) {

    }

    /**
     * Rebuilds the grid from mineList only; otherList and selectedList are not used. A null or
     * empty mineList leaves only the title row.
     */
    @Override
    public void onEditFinish(List<ChannelBean> mineList, List<ChannelBean> otherList, List<ChannelBean> selectedList) {
        ArrayList<LabelSelectionItem> channels = new ArrayList<>();
        LabelSelectionItem title = new LabelSelectionItem(3,
                getString(R.string.news_my_channel));
        channels.add(title);

        if (null != mineList && mineList.size() > 0) {
            for (ChannelBean item : mineList) {
                LabelSelectionItem addItem = new LabelSelectionItem(2, item);
                channels.add(addItem);
            }
        }
        channelAdapter.setNewData(channels);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        List<LabelSelectionItem> list = channelAdapter.getData();
        LabelSelectionItem temp = list.get(fromPosition);
        list.remove(fromPosition);
        list.add(toPosition, temp);
        channelAdapter.notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onStarDrag(RecyclerView.ViewHolder drag) {
        touchHelper.startDrag(drag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedChannel(ChannelEvent event) {
        if (event.getType() == 2) {
            channelAdapter.addItem(2, event.getChannelBean());
            channelSubscribeEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInflate(CustomViewStub stub, View inflated) {
        emptyLayout = inflated.findViewById(R.id.empty_view);
    }

    @Override
    public void onVisibility(CustomViewStub stub, int visibility) {
        if (visibility == View.VISIBLE){
            emptyLayout.setEmptyMessage(14,"您暂时还没订阅频道哦~~");
            ((LinearLayout.LayoutParams) emptyLayout.getTv().getLayoutParams()).topMargin = 0;
        }
        channelAdapter.toggleNoteView(visibility == View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEmptyView(ChannelRefreshEvent event) {
        channelSubscribeEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        bindChannels(result.getAllChannelList());
    }

    /**
     * Errors are ignored, and the pager keeps whatever tabs it already had.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleAddSubscribe(CommonResponse result, FollowMediaParams params) {
    }

    @Override
    public void handleDelSubscribe(CommonResponse result, FollowMediaParams params) {
    }

    @Override
    public void handlePatchFollowResult(CommonResponse result) {
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
    }

}
