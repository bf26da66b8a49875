/*
 * Shows the user's own invite code, how many users have used it and the app's download link. On
 * setup it reads the code from the stored user info, displays it and sends two presenter requests.
 * Each answer arrives on its own handler and fills its own text view, so the two may return in
 * either order. A failure of either request ends in a toast.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.InviteNumParams;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.model.response.user.GetInviteNumResult;
import com.solmelio.gansu.dao.presenter.user.PromotionPresenter;
import com.solmelio.gansu.dao.wrapper.user.PromotionWrapper;
import com.solmelio.gansu.me.R;

/**
 * 我的推广: the user's own invite code, how many users entered it, and the app's download page to
 * pass on with it.
 */
@Route(path = "/me/PromotionActivity")
public class PromotionActivity extends BaseActivity<PromotionPresenter> implements PromotionWrapper.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void initData() {
        // The shared title bar's back button is made visible here and simply closes the screen.
        View back = findViewById(R.id.left_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_promotion);
        // The same code is both displayed and sent as the count query, so the count shown belongs
        // to the code on screen.
        String code = UserManager.getInstance().getUserInfo().getMyInviteCode();
        ((TextView) findViewById(R.id.tv_code)).setText(getString(R.string.promotion_my_code, code));
        // Sent with no fields set; the reply fills the download line.
        presenter.requestAppUrl(new PromotionParams());
        InviteNumParams params = new InviteNumParams();
        params.setInviteCode(code);
        presenter.requestInviteNum(params);
    }

    @Override
    public void setPresenter(PromotionWrapper.Presenter presenter) {
        // Cast to the concrete presenter type the base class is parameterised with; any other
        // implementation would fail here with a ClassCastException.
        this.presenter = (PromotionPresenter) presenter;
    }

    @Override
    public void handleRequestAppUrlResult(GetDownloadPageResult result) {
        ((TextView) findViewById(R.id.tv_url)).setText(getString(R.string.promotion_download, result.getUrl()));
    }

    @Override
    public void handleInviteNumResult(GetInviteNumResult result) {
        ((TextView) findViewById(R.id.tv_invite_num)).setText(getString(R.string.promotion_invited, result.getInviteCount()));
    }

    /** Codes are entered on InviteCodeActivity; this screen sets none. */
    @Override
    public void handleSetInviteCodeResult(SetInviteCodeParams params, CommonResponse response) {
    }

    @Override
    public void handleError(boolean success, String logicName, int errorCode, String msg) {
        // Both requests share this handler, and neither text view is touched on failure, so it
        // stays as it was.
        ToastUtils2.show(msg);
    }
}
