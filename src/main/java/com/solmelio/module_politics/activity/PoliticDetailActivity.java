/*
 * Shows one politics question and its answer. initData wires the back button and asks the
 * presenter inherited from BaseActivity for the detail of the id in the "contentId" extra.
 * handleQaDetail then fills the title, unit, time, content, state and answer views.
 */
package com.solmelio.module_politics.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.presenter.politics.NewPoliticListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticListWrapper;
import com.solmelio.module_politics.R;

/**
 * 问政详情: the question under "contentId", with its unit, time, text and the unit's answer.
 */
@Route(path = "/politics/politicDetailActivity")
public class PoliticDetailActivity extends BaseActivity<NewPoliticListPresenter> implements NewPoliticListWrapper.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_detail;
    }

    @Override
    protected void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        GetQaDetailParams params = new GetQaDetailParams();
        // NewPoliticListFragment puts the question's id under this extra when a row is tapped.
        params.setId(getIntent().getStringExtra("contentId"));
        presenter.getQaDetail(params);
    }

    @Override
    public void handleQaDetail(GetQaDetailResponse response) {
        ((TextView) findViewById(R.id.tv_qa_title)).setText(response.getTitle());
        ((TextView) findViewById(R.id.tv_qa_unit)).setText(response.getUnitName());
        ((TextView) findViewById(R.id.tv_qa_time)).setText(response.getCreateTime());
        ((TextView) findViewById(R.id.tv_qa_content)).setText(response.getContent());
        // A question counts as replied only when its answer text is neither null nor empty.
        // Otherwise the waiting label shows.
        boolean answered = !TextUtils.isEmpty(response.getAnswer());
        ((TextView) findViewById(R.id.tv_qa_state)).setText(answered ? R.string.politic_replied : R.string.politic_waiting_reply);
        ((TextView) findViewById(R.id.tv_qa_answer)).setText(response.getAnswer());
    }

    /**
     * Left empty because this activity uses the presenter field from its base class, not one
     * handed in here.
     */
    @Override
    public void setPresenter(NewPoliticListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Errors only show the message as a toast. The views keep their layout defaults.
        ToastUtils2.show(errorMsg);
    }
}
