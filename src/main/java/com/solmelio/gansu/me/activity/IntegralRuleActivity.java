/*
 * Shows the points rules text. initData puts the empty view into its loading state and asks the
 * presenter for the rules. The answer comes back through handleIntegral or handleError, which
 * switch the empty view to content, no-data or network-error.
 */
package com.solmelio.gansu.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.presenter.user.IntegralRulePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRuleWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

/**
 * 积分规则
 */
@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity extends BaseActivity<IntegralRulePresenter> implements
        IntegralRuleWrapper.View {
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @BindView(7464)
    TextView mTvContent;
    /**
     * Kept separately from the base class's mPresenter; it is filled by setPresenter or created in
     * initData.
     */
    private IntegralRulePresenter rulePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void setPresenter(IntegralRuleWrapper.Presenter presenter) {
        rulePresenter = (IntegralRulePresenter) presenter;
    }

    @Override
    public void handleError(boolean hasMore, String has, int page, String message) {
        ToastUtils.show(message);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleIntegral(IntegralRuleResponse data) {
        // A null or empty rule description shows the no-data state instead of blank content.
        if(TextUtils.isEmpty(data.getRuleDescribe())){
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }else{
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mTvContent.setText(data.getRuleDescribe());
        }
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(v -> onBackPressed());
        title_tv.setText(getText(R.string.string_integral_rules));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Creates the presenter only if setPresenter has not supplied one before initData runs.
        if (rulePresenter == null) {
            rulePresenter = new IntegralRulePresenter(mContext, this);
        }
        // The request is sent with a fresh parameters object; nothing is set on it here.
        IntegralRuleParams params = new IntegralRuleParams();
        rulePresenter.requestIntegralRule(params);

    }
}
