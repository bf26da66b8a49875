/*
 * Lets the user manage frequent services. A four-column grid, loaded from SharedPreferences under
 * sp_service_normal_id, can be reordered by dragging, and a ViewPager shows one
 * ServiceManagerTabFragment per service group passed in the intent, under a MagicIndicator tab
 * strip. The groups list is shared state: the navigator adapter reads its size and titles, and
 * every tab fragment receives it. NormalServiceEvent posts arrive on the main thread and refresh
 * the grid unless they come from a drag. Registration happens in onStart and unregistration in
 * onDestroy.
 */
package com.solmelio.gansu.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.model.events.NormalServiceEvent;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.FragmentListAdapter;
import com.solmelio.gansu.main.adapter.ServiceManagerAdapter;
import com.solmelio.gansu.main.fragment.ServiceManagerTabFragment;
import com.solmelio.gansu.main.widget.ItemDragCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceManagerActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn; //返回
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.item_service_header_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.item_service_header_title)
    TextView itemServiceTitle;
    @BindView(R2.id.service_viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.service_magic_indicator_normal)
    MagicIndicator magicIndicatorNormal;
    @BindView(R2.id.item_service_empty)
    ConstraintLayout itemServiceEmpty;

    /**
     * Filled once in initData from the "data" extra, before initServiceList builds tabs and the
     * indicator from it.
     */
    private ArrayList<ServiceGroupBean> groups = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ServiceManagerAdapter serviceAdapter;
    private FragmentListAdapter pagerAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Reads groups lazily, so tab count and titles follow the list's contents at the time the
     * navigator asks.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return new CustomLinePageIndicator(context);
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // Colours are resolved through the activity's mContext rather than the context
            // argument.
            CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_tit_66_99));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_tit_22_dd));
            simplePagerTitleView.setText(groups.get(index).getGroupname());
            // index is the tab position, so tapping a title moves the pager to the fragment built
            // for the same group.
            simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            return simplePagerTitleView;
        }
    };

    private void initServiceList() {
        LinearLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        serviceAdapter = new ServiceManagerAdapter(mContext);
        List<ServiceBean> list = SpUtils.getDataList(this, "sp_service_normal_id", ServiceBean.class);

        // Every saved service starts unchecked, keyed by the hashCode of its id; two ids with the
        // same hash share one entry.
        SparseBooleanArray checkedStates = new SparseBooleanArray();
        for (ServiceBean serviceBean : list) {
            checkedStates.put(serviceBean.getId().hashCode(), false);
        }
        serviceAdapter.setCheckedStates(checkedStates);
        // Also toggles the empty view, which is visible when nothing is stored under the
        // preference key.
        updateServiceList(list);
        serviceAdapter.setDeleteMode(true);
        mRecyclerView.setAdapter(serviceAdapter);
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(DensityUtils2.dp2px(1.0F), ContextCompat.getColor(this, R.color.color_service_div)));

        // The drag callback works on the adapter directly, so reordering changes the adapter's own
        // item order.
        ItemDragCallback callback = new ItemDragCallback(serviceAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Fragments are built in the same order as groups, which keeps each tab title aligned with
        // its page.
        for (ServiceGroupBean group : groups) {
            fragments.add(ServiceManagerTabFragment.newInstance(groups, group));
        }

        initIndicator();

        // Created only once and reused otherwise; replaceFragments then swaps in the current
        // fragment list.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        }
        pagerAdapter.replaceFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicatorNormal.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and scroll position in step with the pager's page
        // changes.
        ViewPagerHelper.bind(magicIndicatorNormal, mViewPager);
    }

    /**
     * The adapter's items are replaced by the list. The empty view shows when the list is empty
     * and hides otherwise.
     */
    private void updateServiceList(List<ServiceBean> list) {
        serviceAdapter.updateItems(true, list);
        itemServiceEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public static void obtain(Context context, ArrayList<ServiceGroupBean> list) {
        context.startActivity(new Intent(context, ServiceManagerActivity.class)
                .putParcelableArrayListExtra("data", list));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_manager;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // The "data" extra must be present, as obtain supplies it; addAll with a null list throws
        // NullPointerException.
        groups.addAll(getIntent().getParcelableArrayListExtra("data"));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setText("服务管理");
        titleTv.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(view -> finish());
        SpannableString styledText = new SpannableString("常用服务（按住拖动调整排序）");
        // colour the hint that follows the first four characters
        styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_service_header_title)), 4, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemServiceTitle.setText(styledText);
        initServiceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalServiceEvent event) {
        // Events flagged as drags are skipped; any other event replaces the grid's list with the
        // event's list.
        if (event != null) {
            if (!event.isDrag()) {
                updateServiceList(event.getList());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while the screen is
        // stopped but still alive.
        EventBus.getDefault().unregister(this);
    }
}
