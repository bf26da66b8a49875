/*
 * Shows a two-pane screen of media accounts: a list of group titles and a paged list of the media
 * in the selected group, each row with a follow button. onCreateView binds the views, registers
 * with EventBus, injects the route arguments and then calls initData, which builds both adapters
 * before requesting data. When groupMode is true, the media list is loaded directly by groupCode.
 * Otherwise the groups under groupCode are fetched first, and handleGroupListByCode picks the
 * selected group and loads its first page. Presenter callbacks update the adapters, the empty
 * views and the paging state shared through currentPage and selectedGroupIndex.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaGroupListLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeMorePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeMoreWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter;
import com.solmelio.gansu.subscribe.adapter.SubscribeTitleAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多传媒（更多媒体）页面
 */
@Route(path = "/subscribe/subscribeMoreFragment")
public class SubscribeMoreFragment extends BaseFragment
        implements SubscribeMoreWrapper.View, BaseListAdapter.ItemClickListener {

    @BindView(R2.id.lv_title)
    LRecyclerView lv_title; //传媒分组标题

    @BindView(R2.id.rv_list)
    LRecyclerView rv_list; //传媒列表

    /**
     * Full-area loading and error layout shown while the first request runs; clicking it re-runs
     * requestGroupList.
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;

    @BindView(R2.id.v_vertical_divider)
    View dividerView;

    /**
     * Text shown over the media list when it has no rows, holding either the no-data or the
     * network-error message.
     */
    @BindView(R2.id.empty_view_child)
    TextView emptyViewChild;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Created lazily by requestGroupList or toggleSubscribe if setPresenter has not supplied one;
     * loadMediaList uses it without a null check, so requestGroupList runs before any list load.
     */
    private SubscribeMoreWrapper.Presenter presenter;

    private SubscribeTitleAdapter titleAdapter;
    private SubscribeMoreAdapter listAdapter;
    private LRecyclerViewAdapter listWrapperAdapter;

    /**
     * Groups returned for groupCode; title clicks and selectedGroupIndex index into it. It stays
     * empty in groupMode, which makes loadMediaList fall back to groupCode.
     */
    private ArrayList<MediaGroupItemBean> groupItems = new ArrayList<>();
    /**
     * Position in groupItems used by refresh and load-more; it starts at 0 and changes on a title
     * click or when selectedGroupId matches a group.
     */
    private int selectedGroupIndex = 0;
    /**
     * Group id from the route; when non-empty, handleGroupListByCode selects the group with this
     * id instead of the first one.
     */
    @Autowired(name = "id")
    String selectedGroupId;

    /**
     * 传媒分组信息
     */
    @Autowired(name = "code")
    String groupCode;

    /**
     * 是否分组信息
     */
    @Autowired(name = "isGroup")
    boolean groupMode;

    /**
     * Gives both recycler views the same setup: a linear layout, the refresh and load-more
     * progress style, the pull arrow and footer hints for loading, end of list and network error.
     */
    private void initRecyclerView(LRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int progressStyle = 23;
        recyclerView.setRefreshProgressStyle(progressStyle);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(progressStyle);
        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading)
                , getString(R.string.list_footer_end)
                , getString(R.string.list_footer_network_error));
    }

    /**
     * Starts loading the screen's data; called from initData and again when the empty layout is
     * clicked.
     */
    private void requestGroupList() {
        if (presenter == null) {
            presenter = new SubscribeMorePresenter(getContext(), this);
        }
        //groupMode 来区分传媒列表请求的是分组数据还是code 数据
        if (groupMode) {
            //直接请求传媒列表数据
            currentPage = 1;
            // groupItems is never filled in this mode, so loadMediaList sends groupCode.
            loadMediaList(1, selectedGroupIndex);
        } else {
            // Fetches the groups under groupCode first; handleGroupListByCode then loads the media
            // for the chosen group.
            GetGroupListByCodeParams groupParams = new GetGroupListByCodeParams();
            groupParams.setCode(groupCode);
            presenter.requestGroupListByCode(groupParams);

        }
    }
    /**
     * 切换关注状态
     */
    private void toggleSubscribe(String cid, boolean alreadySubscribe) {
        if (presenter == null) {
            presenter = new SubscribeMorePresenter(getContext(), this);
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(cid);
        // alreadySubscribe picks the request: true unfollows and false follows. The result arrives
        // in handleDelSubscribe or handleAddSubscribe, which update the row.
        if (alreadySubscribe) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * 加载页面数据
     *
     * @param pageNum:页码
     * @param index:组索引
     */
    private void loadMediaList(int pageNum, int index) {
        MediaItemListParams params = new MediaItemListParams();
        params.setPageNum(pageNum);
        params.setPageSize(20);
        // Example: with 3 groups and index 1, the code of the second group is sent; with
        // groupItems empty, 0 < 0 is false, so groupCode is sent.
        if (index < groupItems.size()) {
            params.setCode(groupItems.get(index).getCode());
        } else {
            params.setCode(groupCode);
        }
        // The page comes back in handleGroupMediaListByCode, which sets currentPage; load-more
        // then asks for currentPage + 1.
        presenter.requestGroupMediaList(params);
    }

    /**
     * Sets isSubscribe to 1 or 0 on every row whose id equals cid and redraws only those rows; cid
     * must not be null because equals is called on it.
     */
    private void updateSubscribeState(String cid, boolean alreadySubscribe) {
        //更新列表媒体号关注状态
        if (listAdapter.getDataList() != null && !listAdapter.getDataList().isEmpty()) {
            for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                SubscribeBean itemBean = (SubscribeBean) listAdapter.getDataList().get(i);
                if (cid.equals(itemBean.getId())) {
                    itemBean.setIsSubscribe(alreadySubscribe ? 1 : 0);
                    listAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Runs after ButterKnife binding, since it uses the bound views and sets the listeners that
     * drive every later load.
     */
    private void initAdapters() {
        //传媒标题分组适配器
        titleAdapter = new SubscribeTitleAdapter(requireActivity());
        LRecyclerViewAdapter titleWrapper = new LRecyclerViewAdapter(titleAdapter);
        lv_title.setAdapter(titleWrapper);
        lv_title.setPullRefreshEnabled(false);
        initRecyclerView(lv_title);
        // Selecting a title stores its index, highlights it and reloads page 1 of that group.
        titleWrapper.setOnItemClickListener((view, position) -> {
            selectedGroupIndex = position;
            titleAdapter.selectItem(position);
            currentPage = 1;
            loadMediaList(1, position);
        });
        //传媒列表wrapper
        listAdapter = new SubscribeMoreAdapter(getContext(),1);
        listWrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        rv_list.setAdapter(listWrapperAdapter);
        initRecyclerView(rv_list);
        // Load-more asks for the page after currentPage in the current group; currentPage only
        // advances when the response arrives.
        rv_list.setOnLoadMoreListener(() -> {
            loadMediaList(currentPage + 1, selectedGroupIndex);

        });
        rv_list.setOnRefreshListener(() -> {
            currentPage = 1;
            loadMediaList(1, selectedGroupIndex);

        });
        listAdapter.setItemClickListener(this);
        // Only the follow button (btn_subs) is handled: logged-in users toggle its state, and
        // anyone else is sent to one-key login.
        listAdapter.setViewClickListener((m1, view, position) -> {
            SubscribeBean itemBean = listAdapter.getItem(position);
            //关注按钮
            if (view.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().isLoggedIn()) {
                    toggleSubscribe(itemBean.getId(), itemBean.getIsSubscribe() == 1);
                    // Read before any response, so it is the state being requested: a row with
                    // isSubscribe 1 yields false (unfollow), and any other value yields true.
                    boolean isSubscribe = itemBean.getIsSubscribe() != 1;
                    StatisticsUtils.trackSubscribe(isSubscribe, 1, itemBean.getId());
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });
        emptyLayout.setOnClickListener(v -> {
            requestGroupList();
        });
    }

    /**
     * Applies follow changes posted on EventBus on the main thread: the first row whose id equals
     * event.getMediaId() takes the new state, the whole list is redrawn, and the loop stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        //刷新列表关注状态
        if (listAdapter.getItemCount() > 0) {
            int itemCount = listAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                if (event.getMediaId().equals(((SubscribeBean) listAdapter.getDataList().get(i)).getId())) {
                    ((SubscribeBean) listAdapter.getDataList().get(i)).setIsSubscribe(event.getIsSubscribe());
                    listAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 关注/取消关注 回调
     */
    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // Called after a successful follow; params carries the media id that was sent.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /**
     * Dispatches on the failing logic's class name, ignoring case. RequestMediaGroupListLogic
     * shows the network-error layout. RequestGroupMediaListByCodeLogic hides it, ends the list
     * refresh and, if the list has no rows, shows the network-error text. Follow and unfollow
     * failures show errorMsg as a toast. Any other name is ignored.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if(RequestMediaGroupListLogic.class.getName().equalsIgnoreCase(requestLogic)){
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }else if(RequestGroupMediaListByCodeLogic.class.getName().equalsIgnoreCase(requestLogic)){
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // 20 matches the page size sent by loadMediaList.
            rv_list.refreshComplete(20);
            if(listAdapter.getDataList().size()<=0){
                emptyViewChild.setVisibility(View.VISIBLE);
                emptyViewChild.setText(getResources().getString(R.string.error_network));
            }
        }else if(FollowMediaLogic.class.getName().equalsIgnoreCase(requestLogic)){
            ToastUtils2.show(errorMsg);
        }else if(DelFollowMediaLogic.class.getName().equalsIgnoreCase(requestLogic)){
            ToastUtils2.show(errorMsg);
        }


    }

    @Override
    public void handleGroupListByCode(MediaGroupListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(result.getList()!=null&&result.getList().size()>0){
            // Groups are appended to groupItems rather than replacing it.
            groupItems.addAll(result.getList());
            //根据ID定位传媒选择组
            if(!TextUtils.isEmpty(selectedGroupId)){
                for (int i=0;i<groupItems.size();i++){
                    MediaGroupItemBean mediaGroupItemBean=groupItems.get(i);
                    if(TextUtils.equals(mediaGroupItemBean.getId(),selectedGroupId)){
                        mediaGroupItemBean.setSelect(true);
                        selectedGroupIndex=i;
                        break;
                    }
                }
            }else{
                // Without an id the first group is highlighted; selectedGroupIndex keeps its
                // value, which is 0 on the first load.
                groupItems.get(0).setSelect(true);
            }
            //更新title数据
            titleAdapter.setData(true, groupItems);
            //请求列表数据
            currentPage=1;
            loadMediaList(1,selectedGroupIndex);
            lv_title.refreshComplete(result.getList().size());

            lv_title.setVisibility(View.VISIBLE);
        }else{
            // With no groups returned the title pane is hidden; while groupItems is still empty,
            // loadMediaList sends groupCode.
            lv_title.setVisibility(View.GONE);
            currentPage=1;
            loadMediaList(1,selectedGroupIndex);
        }
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null list clears the adapter, shows the no-data text and ends the refresh.
        if(result.getList() == null){
            emptyViewChild.setVisibility(View.VISIBLE);
            emptyViewChild.setText(getResources().getString(R.string.error_nodata));
            listAdapter.clear();
            rv_list.refreshComplete(20);
            return;
        }
        // currentPage follows the page number from the response; setData's first argument is true
        // only for page 1.
        currentPage=result.getPageNum();
        listAdapter.setData(result.getPageNum()==1,result.getList());
        // Example: pageNum 2 of pages 3 keeps load-more on, and pageNum 3 of 3 turns it off.
        rv_list.setLoadMoreEnabled((result.getPageNum()<result.getPages()));
        rv_list.refreshComplete(result.getPageSize());
        if(listAdapter.getItemCount()<=0){
            emptyViewChild.setVisibility(View.VISIBLE);
            emptyViewChild.setText(getResources().getString(R.string.error_nodata));
        }else
            emptyViewChild.setVisibility(View.GONE);
        // Once the loaded rows reach the total and the list is not empty, an end-of-list footer is
        // added, and the getFooterView check keeps it to one. Example: total 45 with pages of 20
        // reaches 45 rows on page 3.
        if( listAdapter.getDataList().size() >= result.getTotal() && listWrapperAdapter.getFooterView() == null&& listAdapter.getDataList().size()>0){
            View footView= LayoutInflater.from(requireActivity()).inflate(R.layout.item_replace_pai,null,false);

            listWrapperAdapter.addFooterView(footView);
        }

    }

    /**
     * Shows the loading state, builds the adapters and listeners, and only then sends the first
     * request, so responses always find the adapters in place.
     */
    protected void initData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        //初始化适配器
        initAdapters();
        requestGroupList();
    }

    @Override
    public void itemClick(int position, Object item) {
        // Opens the subscribe page for the tapped media row.
        SubscribeBean itemBean = (SubscribeBean) item;
        AppRouter.openSubscribe(itemBean);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes before initData because initAdapters uses the bound views. Injection also
        // comes before it because requestGroupList reads groupMode and groupCode. The isRegistered
        // check avoids EventBus rejecting a second register.
        rootView = inflater.inflate(R.layout.fragment_subscribe_more, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what onCreateView set up: the EventBus registration, the presenter and the view
        // bindings.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Lets the presenter supply itself, so the lazy creation in requestGroupList and
     * toggleSubscribe is skipped.
     */
    @Override
    public void setPresenter(SubscribeMoreWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
