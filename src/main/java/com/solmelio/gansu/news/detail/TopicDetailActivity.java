/*
 * Loads one topic's detail and shows one of two routed fragments, picked by whether the topic has
 * child channels. initData injects the extras, sets up the title bar with share hidden, and calls
 * loadDetail. The presenter answers through handleTopicDetail, handleTopicDetailJson or
 * handleError. Both success paths set isChild, keep their result, show the fragment and record a
 * page view. Share uses topicDetail first and then the JSON response. Tapping the empty view
 * retries, and onNewIntent reruns the whole setup.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.utils.VideoPlayerManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;

@Route(path = "/news/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailWrapper.View {

    @Autowired
    String contentId;
    @Autowired
    boolean hideShare;
    /**
     * Shown in the title bar, and an empty title falls back to the news_special string.
     */
    @Autowired
    String title;
    @Autowired
    String detailJsonPath;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * -1 until set by the extra or by a response, and showDetailFragment acts only on 0 or 1.
     */
    @Autowired
    int isChild = -1;//1 有专题频道 0 无专题频道

    private TopicDetailResult topicDetail;
    private TopicDetailJsonResponse topicDetailJsonResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Fields are filled only when topicDetail is present, with content type 6 and
     * AppConstants.lastTopicId as parent. On the JSON path, where only topicDetailJsonResponse is
     * set, an empty PageInfoBeanEx is returned unless an earlier response set topicDetail.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBeanEx pageInfoBean = new PageInfoBeanEx();
        if (topicDetail != null) {
            pageInfoBean.setContentId(topicDetail.getId());
            pageInfoBean.setTitle(topicDetail.getTitle());
            pageInfoBean.setUrl(topicDetail.getUrl());
            pageInfoBean.setPubTime(topicDetail.getPublishTime());
            pageInfoBean.setContentType(6);
            pageInfoBean.setParentId(AppConstants.lastTopicId);
            pageInfoBean.setTally(topicDetail.getTally());
            pageInfoBean.setAuthor(topicDetail.getAuthor());
        }
        return pageInfoBean;
    }

    private void loadDetail() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Creates the presenter here when none has been set, so the request still has one to go
        // through.
        if (presenter == null) {
            presenter = new TopicDetailPresenter(this, this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(contentId);
        presenter.requestTopicDetail(params);
    }

    private void showDetailFragment() {
        Fragment fragment = null;
        // Any isChild other than 0 or 1, including -1, leaves fl_content unchanged. Both fragments
        // get topicDetail and topicDetailJsonResponse, and either of these may be null.
        if (isChild == 0) {//无专题频道
            fragment = (Fragment) ARouter.getInstance().build("/news/TopicDetailWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .navigation(context);

            replaceFragment(R.id.fl_content, fragment);
        } else if (isChild == 1) {//有专题频道
            fragment = (Fragment) ARouter.getInstance().build("/news/TopicDetailWithChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .navigation(context);

            replaceFragment(R.id.fl_content, fragment);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Hides share again, so it shows only after a successful load.
        rightBtn.setVisibility(View.GONE);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleTopicDetail(NewsDetailResult newsDetail) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null result, or one with no topic detail, leaves the empty view hidden with nothing
        // else shown.
        if (newsDetail != null && newsDetail.getTopicDetailResult() != null) {
            // Share appears only when hideShare is false.
            if (!hideShare)
                rightBtn.setVisibility(View.VISIBLE);
            isChild = newsDetail.getTopicDetailResult().getIschild();
            topicDetail = newsDetail.getTopicDetailResult();
            showDetailFragment();
            StatisticsUtils.recordPageView(buildPageInfo());
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse data) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (data != null) {
            if (!hideShare)
                rightBtn.setVisibility(View.VISIBLE);
            // hasChild maps to 1 or 0 so that showDetailFragment always picks one fragment here.
            isChild = data.isHasChild() ? 1 : 0;
            topicDetailJsonResponse = data;
            showDetailFragment();
            StatisticsUtils.recordPageView(buildPageInfo());
        }
    }

    @Override
    protected void initData() {
        // Injection comes before the title is read. Share starts hidden until a response arrives.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(title)) {
            titleTv.setText(getString(R.string.news_special));
        } else {
            titleTv.setText(title);
        }
        rightBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        loadDetail();
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn, R2.id.empty_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // topicDetail takes priority. With neither result loaded the tap does nothing.
            if (topicDetail != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
                ShareDialogManager.getInstance().showShare(activity, shareInfo, false);
            } else if (topicDetailJsonResponse != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetailJsonResponse.getTopicDetail());
                ShareDialogManager.getInstance().showShare(activity, shareInfo, false);
            }
        } else if (id == R.id.empty_view) {
            loadDetail();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the whole setup again and reloads when this instance is reused. setIntent comes
        // first so that the injection in initData reads the new extras.
        setIntent(intent);
        initData();
    }

    @Override
    public void onBackPressed() {
        if (VideoPlayerManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records the page duration using the same page info as the page view, so it carries
        // whatever topicDetail held last.
        StatisticsUtils.recordPageDuration(buildPageInfo(), 1.0, enterTime);
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.release();
        }
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        // Any presenter that is not a TopicDetailPresenter throws ClassCastException here.
        this.presenter = (TopicDetailPresenter) presenter;
    }
}
