/*
 * Shows the total-points ranking: a header with the current user's avatar, name, points and rank,
 * taken from the PersonalIntegralResponse in the intent, above a list of ranked users loaded in
 * pages. Scrolling to the bottom of the list calls loadRank. The presenter answers through
 * handleRequestRank or handleError, and both clear the loading flag. Without the intent extra, the
 * screen shows its no-data state and loads nothing.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ImageLoaderUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.presenter.user.IntegralRankPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRankWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.RankAdapter;

import java.util.List;

@Route(path = "/me/activity/IntegralRankActivity")
public class IntegralRankActivity extends BaseActivity<IntegralRankPresenter> implements IntegralRankWrapper.View {
    @BindView(R2.id.left_btn)
    View left_btn;
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @BindView(R2.id.tv_rank)
    TextView tv_rank;
    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R2.id.tv_integral)
    TextView tv_integral;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R2.id.integral_recycler)
    RecyclerView integralRecycler;
    @BindView(R2.id.iv_user_logo)
    ImageView iv_user_logo;

    private RankAdapter rankAdapter;

    private PersonalIntegralResponse personalIntegral;

    /**
     * True while a rank request is in flight; it stops loadRank from sending overlapping page
     * requests.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rank;
    }

    @Override
    public void setPresenter(IntegralRankWrapper.Presenter presenter) {
        mPresenter = (IntegralRankPresenter) presenter;
    }

    private void showUserInfo() {
        ImageLoaderUtils.display(GlideImageLoader.MODE_CIRCLE, this, iv_user_logo, UserManager.getInstance().getUserInfo().getHeadimg());
        // Ranks above 100 are shown as "not yet ranked" instead of as a number.
        if (personalIntegral.getCurrentRanking() > 100) {
            tv_rank.setText("暂时未上榜");
        } else {
            tv_rank.setText("积分排名：" + personalIntegral.getCurrentRanking());
        }
        tv_user_name.setText(UserManager.getInstance().getUserInfo().getUsername());
        tv_integral.setText(String.valueOf(personalIntegral.getIntegral()));
    }

    private void loadRank() {
        // Skips the call while a request is pending. The flag is cleared only by handleRequestRank
        // or handleError.
        if (loading) {
            return;
        }
        loading = true;
        RequestUserRankParams params = new RequestUserRankParams();
        // 已有数据时从最后一条的下一条位置继续请求
        params.setStart(rankAdapter.getDataList().size());
        // Example: with 20 rows loaded the request asks for start 20 and end 29; the first call
        // asks for 0 and 9.
        params.setEnd(rankAdapter.getDataList().size() + 9);
        mPresenter.requestRank(params);
    }

    /**
     * 页面控件点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R2.id.tv_earn_integral, R2.id.left_btn})
    public void click(View view) {
        int id = view.getId();
        // The back button is matched by view identity and the earn-points button by id.
        if (left_btn == view) {
            finish();
        } else if (R.id.tv_earn_integral == id) {
            //赚积分
            AppRouter.openRoute("/me/activity/IntegralDetailActivity");
        }
    }

    @Override
    public void handleError(boolean hasMore, String has, int page, String message) {
        loading = false;
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.show(message);
    }

    @Override
    public void handleRequestRank(UserRankResult data) {
        loading = false;
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<RankResponse> list = data.getList();
        // When exactly 100 rows arrive, a row with rank -1 is appended as an end marker; together
        // they make the 101 rows that stop further scroll loading.
        if (list.size() == 100) {
            RankResponse rankResponse = new RankResponse();
            rankResponse.setRank(-1);
            list.add(rankResponse);
        }
        rankAdapter.addItems(true, list);
        // The no-data state depends on the adapter's total rows after appending, so an empty later
        // page does not hide rows already shown.
        if (rankAdapter.getDataList().size() == 0) {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void initData() {
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText("总积分排名");
        personalIntegral = getIntent().getParcelableExtra("PersonalIntegralResponse");

        // Returning here leaves rankAdapter null, and no request is sent.
        if (personalIntegral == null) {
            empty_view.setErrorType(EmptyLayout.NODATA);
            return;
        }
        showUserInfo();
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error or empty view clears the list and asks the presenter for the first
        // page directly, without setting the loading flag.
        empty_view.setOnLayoutClickListener(v -> {
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            //先清空在加载
            rankAdapter.getDataList().clear();
            RequestUserRankParams params = new RequestUserRankParams();
            params.setStart(0);
            params.setEnd(9);
            mPresenter.requestRank(params);
        });

        integralRecycler.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter(this);
        integralRecycler.setAdapter(rankAdapter);
        integralRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires whenever the list cannot scroll further down. The size limit stops loading
                // once 100 rows plus the marker (101) are present.
                if (!integralRecycler.canScrollVertically(1) && rankAdapter.getDataList().size() <= 100) {
                    loadRank();
                }

            }
        });
        // First page load. It needs rankAdapter, created above, and mPresenter to be already
        // assigned.
        loadRank();

    }


}
