/*
 * Shows the community tab by going from the user's location to a street, then to that street's
 * channels, and building one pager page and one navigator title per channel. After the permission
 * dialog, a single location fix (or coordinates 0 when that fails) goes to requestOptimalStreet.
 * The result flows through handleOptimalStreet, showStreet and requestCommunityChannelList to
 * setCommunityChannelList, and each step sets the empty layout's state. channelList, fragments and
 * street are shared by the navigator adapter, the pager and the publish button, so channelList
 * must be filled before initNavigator runs. A StreetBean posted on the event bus restarts the
 * chain at showStreet with that street.
 */
package com.solmelio.gansu.community.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.R2;
import com.solmelio.gansu.community.adapter.CommunityPagerAdapter;
import com.solmelio.gansu.core.base.LazyPresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.StreetBean;
import com.solmelio.gansu.dao.presenter.community.CommunityPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityWrapper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/community")
public class CommunityFragment extends LazyPresenterFragment<CommunityPresenter> implements CommunityWrapper.View {


    /**
     * Tapping this label opens street selection; showStreet sets its text to the current street's
     * name.
     */
    @BindView(R2.id.location_street)
    TextView location_street;
    /**
     * Covers the pager while loading, when empty or on error; tapping it retries the street
     * request with the latest stored coordinates.
     */
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    /**
     * Publish button: hidden when the street has no plate id or no channels, and shown again once
     * a non-empty channel list loads.
     */
    @BindView(R2.id.public_img)
    ImageView public_img;

    private CommunityPagerAdapter pagerAdapter;
    /**
     * Feeds the navigator's titles and is passed whole to the publish screen; it is an ArrayList
     * so it can go into withParcelableArrayList.
     */
    private ArrayList<CommunityChannelBean> channelList = new ArrayList<>();
    /**
     * Coordinate system asked of the location client, so the latitude and longitude it reports and
     * the street request sends are in this system.
     */
    private final String coordType = "bd09ll";
    /**
     * Last street chosen, either from the street request or from the event bus; publishing is
     * blocked while it is null.
     */
    private StreetBean street;
    /**
     * Pager pages, one per channel in the same order as channelList, so page i and title i refer
     * to the same channel.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Sent with the street request; set to 0 when the fix is null, when a diagnostic message
     * arrives or when permission is denied, so the request is still made without a real position.
     */
    private double latitude;
    private double longitude;

    private CommonNavigator navigator;
    /**
     * Builds the title tabs by reading channelList live, so the list must already hold the
     * channels when the navigator is created.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int i) {
            // Each title swaps its background as it becomes selected or leaves, in addition to the
            // text color change the superclass makes.
            SimplePagerTitleView titleView = new SimplePagerTitleView(context) {

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    float corner = DensityUtils2.dpToPx(8.0F);
                    GradientDrawable fixdeDrawable = new GradientDrawable();
                    // Radii come in pairs for top-left, top-right, bottom-right and bottom-left,
                    // so the selected tab is rounded at every corner except top-right.
                    fixdeDrawable.setCornerRadii(new float[]{corner, corner, 0, 0, corner, corner, corner, corner});
                    fixdeDrawable.setStroke(1, getResources().getColor(R.color.color_community_tab_other_border));
                    fixdeDrawable.setColor(getResources().getColor(R.color.color_community_tab_other));
                    setBackground(fixdeDrawable);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    super.onLeave(index, totalCount, leavePercent, leftToRight);

                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.item_community_channel_un_select));
                }
            };


            titleView.setTextSize(12);
            titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_community_un_select_text));
            titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_community_tab_selected_red));
            titleView.setText(channelList.get(i).getName());
            // i is both the title position and the page index because both follow channel order;
            // the switch happens without animation.
            titleView.setOnClickListener(view -> viewPager.setCurrentItem(i, false));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn; selection shows only through the title background and text
            // color.
            return null;
        }
    };

    /**
     * Registered on the location client in setLocationInfo; each of its callbacks ends in a street
     * request.
     */
    public LocationListener myListener = new LocationListener();
    private String cityName;
    private LocationClient locationClient;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community;
    }


    @Override
    protected void initData() {
        // setPresenter may already have supplied a presenter, so one is created only if none is
        // set.
        if (presenter == null) {
            presenter = new CommunityPresenter(context, this);
        }

            // Shows loading until a street result arrives; the first street request comes from the
            // location or permission callbacks, not from this method.
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            empty_view.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
                    requestOptimalStreet();//加载最优街道
                }
            });

            public_img.setImageResource(R.drawable.community_public_red);

            // The pager gets an adapter over the still-empty page list here;
            // setCommunityChannelList later sets a new adapter filled with channel pages.
            if (pagerAdapter == null) {
                pagerAdapter = new CommunityPagerAdapter(getChildFragmentManager());
            }
            pagerAdapter.setFragments(fragments);
            viewPager.setAdapter(pagerAdapter);


            // Offline, the empty view switches to NETWORK_ERROR, but a tap still retries the street
            // request.
            if (!AndroidUtil.isNetworkConnected(context)) {
                empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            }


    }


    /**
     * 百度地图定位监听
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix still triggers the street request with coordinates 0, so the page does
            // not wait on a position.
            if (bdLocation == null) {
                latitude = 0;
                longitude = 0;
                requestOptimalStreet();//加载最优街道
                return;
            }

            // 获取纬度信息
            latitude = bdLocation.getLatitude();
            // 获取经度信息
            longitude = bdLocation.getLongitude();
            requestOptimalStreet();//加载最优街道

        }

        @Override
        public void onLocDiagnosticMessage(int locType, int locTypeDescription, String message) {
            // A diagnostic message is handled like a failed fix: coordinates go back to 0 and the
            // street is requested anyway.
            latitude = 0;
            longitude = 0;
            requestOptimalStreet();//加载最优街道
        }
    }

    /**
     * Creates a new navigator on each call so the titles match the current channelList; binding it
     * to the pager keeps the selected title in step with page swipes.
     */
    private void initNavigator() {
        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        IndicatorBinder.bind(magicIndicator, viewPager);

        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        // Puts a 12dp divider between titles; the ColorDrawable has no color set, so it only adds
        // space.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 12);
            }
        });
    }

    /**
     * 设置定位信息
     */
    public void setLocationInfo() {
        // If starting the location client throws, the error is only printed and no street request
        // is made, so the page stays loading until the empty layout is tapped.
        try {
            // 声明LocationClient类
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            // 打开GPS 请使用Hight_Accuracy
            option.setOpenGps(true);
            // 返回百度经纬度坐标系 bd09ll
            option.setCoorType(coordType);
            // 需要地址信息
            option.setIsNeedAddress(true);
            // 设置发起定位请求的间隔 0 = 表示只定位一次
            option.setScanSpan(0);
            // 设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            locationClient.setLocOption(option);
            // 注册监听函数
            locationClient.registerLocationListener(myListener);
            // 启动定位
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R2.id.location_street, R2.id.public_img})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped before either branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.location_street) {
            ARouter.getInstance().build("/community/activity/StreetSelectionActivity").navigation();
        } else if (id == R.id.public_img) {
            // When needLogin returns true the click ends here, so publishing goes on only when it
            // returns false.
            if (AppRouter.needLogin()) {
                return;
            }
            // Publishing needs a street, which supplies the plate id, and at least one channel,
            // which fills the publish screen's list.
            if (street == null) {
                ToastUtils2.show("未获取到接到接到信息");
                return;
            }
            if (channelList.size() <= 0) {
                ToastUtils2.show("当前街道暂无板块，无法发布");
                return;
            }
            // Sends the whole channel list and the street's plate id to the publish screen.
            ARouter.getInstance().build("/community/activity/CommunityPublicActivity")
                    .withParcelableArrayList("neighborPlateList", channelList)
                    .withString("plateId", street.getPlateId())
                    .navigation();

        }
    }

    /**
     * 获取最优街道
     * 根据当前经纬度请求街道，结果在 handleOptimalStreet 中处理
     */
    private void requestOptimalStreet() {
        //请求参数
        RequestSpecifyStreetParams specifyStreetParams = new RequestSpecifyStreetParams();
        // Coordinates are turned into strings by concatenation, so a missing fix is sent as "0.0".
        specifyStreetParams.setUserId(UserManager.getInstance().getUserId());
        specifyStreetParams.setLatitude(latitude + "");
        specifyStreetParams.setLongitude(longitude + "");
        presenter.requestStreets(specifyStreetParams);

    }


    @Override
    public void handleOptimalStreet(StreetBean streetBean) {
        //收到最优街道
        if (streetBean != null) {
            // Stored so the publish button can read its plate id.
            street = streetBean;
            showStreet(street);
        } else {
            // A null street leaves nothing to show, so the empty layout switches to no data.
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    /*
    显示对应的路街道
     */
    private void showStreet(StreetBean bean) {
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to the
        // drawable's minimum size or the icon would have none.
        Drawable locationDrawable = context.getResources().getDrawable(R.drawable.ic_community_location_red);
        locationDrawable.setBounds(0, 0, locationDrawable.getMinimumWidth(), locationDrawable.getMinimumHeight());
        location_street.setCompoundDrawables(locationDrawable, null, null, null);
        location_street.setText(bean.getName());

        // Channels are requested only when the street has a plate id; without one, publish is
        // hidden and the empty layout shows no data.
        if (!TextUtils.isEmpty(bean.getPlateId())) {
            //接收到，街道信息更新板块
            requestCommunityChannelList(bean.getPlateId());
        } else {
            public_img.setVisibility(View.GONE);
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    public void requestCommunityChannelList(String id) {
        CommunityChannelParams listParams = new CommunityChannelParams();
        listParams.setPlateId(id);
        presenter.requestCommunityListResult(listParams);
    }


    @Override
    public void setCommunityChannelList(List<CommunityChannelBean> beans) {
        // A null or empty list hides publish and shows no data; otherwise the earlier pages and
        // titles are replaced as a whole.
        if (beans != null && beans.size() > 0) {
            public_img.setVisibility(View.VISIBLE);
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);

            // Each load drops the old adapter and sets a new one on the pager before the pages are
            // built.
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            if (pagerAdapter == null) {
                pagerAdapter = new CommunityPagerAdapter(getChildFragmentManager());
            }

            viewPager.setAdapter(pagerAdapter);
            fragments.clear();
            // One page per channel, routed to the item fragment with the channel id as
            // childPlateId, which that fragment reads in loadFirstPage.
            for (int i = 0; i < beans.size(); i++) {
                Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/CommunityItemFragment")
                        .withString("childPlateId", beans.get(i).getId())
                        .navigation();
                fragments.add(fragment);
            }

            pagerAdapter.setFragments(fragments);

            // Filled before initNavigator because the navigator adapter reads its size and the
            // names while building titles.
            channelList.clear();
            channelList.addAll(beans);
            initNavigator();

            // Opens the first channel without animation.
            if (fragments.size() > 0) {
                viewPager.setCurrentItem(0, false);
            }
        } else {
            public_img.setVisibility(View.GONE);
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void setCommunityChannelErrpr() {
        empty_view.setErrorType(3);
    }

    @Override
    public void setPresenter(CommunityWrapper.Presenter presenter) {
        this.presenter = (CommunityPresenter) presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Errors reported here show the network error state, and tapping it retries from the
        // street request.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The client exists only after location was started once permission was granted; stopping
        // it ends any pending location request.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // On first visibility an explanation dialog comes before the system permission request;
        // cancelling it does nothing, so the page stays loading until the empty layout is tapped.
        showPermissionDialog(new PermissionDialog.OnPermissionClickListener() {

            @Override
            public void onCancle() {

            }

            @Override
            public void onOk() {
                PermissionUtils2.requestPermission(getActivity(), "定位", new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // Granted: start the single location fix, whose listener then requests the
                        // street.
                        setLocationInfo();
                    }

                    @Override
                    public void permissionDenied(boolean isReminder) {
                        // Denied: skip location and request the street with coordinates 0.
                        latitude=0;
                        longitude=0;
                        requestOptimalStreet();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StreetBean event) {

        if (event == null) {
            return;
        }
        //收到最优街道
        if (event != null) {
            // A street posted on the bus replaces the current one; old pages, channels and titles
            // are cleared before that street's channels load.
            street = event;
            //设置为空重新更新数据不会叠加
            fragments.clear();
            pagerAdapter.setFragments(fragments);

            channelList.clear();

            // Rebuilt over the now-empty channelList, so no stale titles show while the new
            // channels load.
            initNavigator();

            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            showStreet(street);
            // Saved so a retry from the empty layout asks for the street near the chosen street's
            // position, not the earlier fix.
            longitude = event.getLongitude();
            latitude = event.getLatitude();
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }


}
