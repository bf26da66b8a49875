/*
 * Shows one private message and its replies. initData reads "id" and "mediaId" from the intent and
 * sets up pull-to-refresh and the reply list. onResume, a pull refresh and a tap on the error view
 * each call requestMessageDetail, which asks the presenter for the message as seen by the current
 * user. The presenter answers through handleQueryMessageDetail or handleError. The answer fills
 * the asker header, puts the first reply in its own block and hands the remaining replies to the
 * adapter. Fields set there (mediaId, requestUserId, replyDetail, isReply) are later packed into
 * bundles for the send/reply screen.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaPLettersPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaPLettersWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 私信详情
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<MediaPLettersPresenter>
        implements MediaPLettersWrapper.View, OnRefreshListener {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.title_tv)
    TextView title;
    @BindView(R2.id.iv_quest_img)
    ImageView ivQuestImg;
    @BindView(R2.id.tv_quest_name)
    TextView tvQuestName;
    @BindView(R2.id.tv_quest_sign)
    TextView tvQuestSign;
    @BindView(R2.id.tv_quest_time)
    TextView tvQuestTime;
    @BindView(R2.id.tv_question_content)
    TextView tvQuestContent;
    @BindView(R2.id.iv_reply_img)
    ImageView ivReplyImg;
    @BindView(R2.id.tv_reply_name)
    TextView tvReplyName;
    @BindView(R2.id.tv_reply_department)
    TextView tvReplyDepartment;
    @BindView(R2.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R2.id.qa_detail_list)
    RecyclerView qaDetailList;
    private String messageId;
    private boolean isReply;
    private String requestUserId;
    private QueryQuestionDetailResponse replyDetail;
    private QuestionDetailAdapter adapter;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    private boolean isLoading;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.praise_count)
    TextView praiseCount;
    @BindView(R2.id.right_tv)
    TextView right_tv;
    @BindView(R2.id.ll_replay_parent)
    LinearLayout llReplayParent;
    @BindView(R2.id.ll_edit_container)
    LinearLayout llEditContainer;
    @BindView(R2.id.triangle)
    ImageView triangle;
    @BindView(R2.id.detail_answer)
    TextView detailAnswer;
    private String mediaId;

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        // praise_service_count has no bound field, so it is looked up directly to hide it.
        findViewById(R.id.praise_service_count).setVisibility(View.GONE);
        title.setText(getString(R.string.string_detail));
        praiseCount.setVisibility(View.GONE);
        right_tv.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
        // The loading state stays until a response dismisses it or handleError swaps it for the
        // error state.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Without extras, messageId and mediaId stay null until a response arrives.
        if (getIntent() != null && getIntent().getExtras() != null) {
            messageId = getIntent().getStringExtra("id");
            mediaId = getIntent().getStringExtra("mediaId");
        }
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(context));
        refreshLayout.setOnRefreshListener(this);
        adapter = new QuestionDetailAdapter(this);
        qaDetailList.setLayoutManager(new LinearLayoutManager(this));
        qaDetailList.setAdapter(adapter);
        adapter.setDefaultType(211);
        // An edit tap in a list row opens the editor for that row. position indexes the adapter's
        // data, which never contains the first reply, because that reply is shown in the header
        // block.
        adapter.setViewClickListener(((holder, view, position) -> {
            if (R.id.tv_service_edit == view.getId()) {
                openReplyEditor(adapter.getDataList().get(position), true);
            }
        }));
    }

    @OnClick({R2.id.left_btn, R2.id.empty_view, R2.id.right_tv
    ,R2.id.tv_service_detail_edit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.empty_view) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // Tapping the error layout retries: it shows loading again and re-queries.
            requestMessageDetail();
        } else if (i == R.id.right_tv) {
            // right_tv is only made visible once the callback finds that the user holds this
            // message's media. It opens the send/reply screen with the values captured from the
            // last response.
            Bundle bundle = new Bundle();
            bundle.putString("mediaId", mediaId);
            bundle.putString("id", messageId);
            bundle.putString("requestUserId", requestUserId);
            bundle.putBoolean("isReplay", isReply);
            AppRouter.openRouteWithBundle("/subscribe/SendAndReplyMsgActivity", bundle);
        } else if (R.id.tv_service_detail_edit == view.getId()) {
            // replyDetail is the reply taken from position 0 of the last response that had
            // replies.
            openReplyEditor(replyDetail, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new intent, but messageId and mediaId are only read from
        // the intent in initData.
        setIntent(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessageDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries each time the screen comes back to the foreground, so changes made on the
        // send/reply screen show up on return.
        requestMessageDetail();
    }


    /**
     * desc : 当前用户管理该回复的媒体号时显示编辑入口，否则隐藏
     */
    private void updateEditVisibility() {
        // hasMedia turns true only when one of the user's media ids equals the header reply's
        // media id. With no header reply the edit container is hidden.
        boolean hasMedia = false;
        if (!UserManager.getInstance().getUserInfo().getMediaList().isEmpty() && replyDetail != null) {
            List<MediaIdListBean> listBeans = UserManager.getInstance().getUserInfo().getMediaList();
            for (int i = 0; i < listBeans.size(); i++) {
                if (TextUtils.equals(listBeans.get(i).getMediaId(), replyDetail.getMediaId())) {
                    hasMedia = true;
                    break;
                }
            }
        }
        if (hasMedia) {
            llEditContainer.setVisibility(View.VISIBLE);
        } else {
            llEditContainer.setVisibility(View.GONE);
        }
    }

    /**
     * desc : 进入编辑界面
     */
    private void openReplyEditor(QueryQuestionDetailResponse bean, boolean isEdit) {
        // The mediaId sent here comes from UserManager, not from this screen's mediaId field.
        // isEdit true marks editing an existing reply, whose id and content are passed along.
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", UserManager.getInstance().getMediaId());
        bundle.putString("id", bean.getId());
        bundle.putString("reply_content", bean.getContent());
        bundle.putString("requestUserId", requestUserId);
        bundle.putBoolean("isReplay", isReply);
        bundle.putBoolean("isEditor", isEdit);
        AppRouter.openRouteWithBundle("/subscribe/SendAndReplyMsgActivity", bundle);
    }

    //请求详情
    private void requestMessageDetail() {
        // With no presenter yet, nothing is sent and the loading or error state stays as it is.
        if (presenter != null) {
            MediaMessageDetailParams detailParams = new MediaMessageDetailParams();
            detailParams.setId(messageId);
            detailParams.setUserId(UserManager.getInstance().getUserId());
            presenter.queryMessageDetail(detailParams);
        }
    }

    @Override
    public void setPresenter(MediaPLettersWrapper.Presenter presenter) {
        this.presenter = (MediaPLettersPresenter) presenter;
    }

    //请求详情回调
    @Override
    public void handleQueryMessageDetail(QueryQuestionDetailResponse response) {
        refreshLayout.finishRefresh();
        mEmptyLayout.dismiss();
        // Overwrites the intent's mediaId, so the right_tv bundle and the hasMedia check below use
        // the value from the server.
        mediaId = response.getMediaId();
        UserManager.getInstance().saveToken(mediaId);
        loadPortrait(ivQuestImg, response.getUserPortrait());
        //作者
        tvQuestName.setText(response.getUserName());
        //签名
        tvQuestSign.setText(TextUtils.isEmpty(response.getUserSign()) ? "" : response.getUserSign());
        //时间
        tvQuestTime.setText(TextUtils.isEmpty(response.getCreateTime()) ? "" : response.getCreateTime());
        //内容
        tvQuestContent.setText(response.getContent());
        // The asker's id, sent in both bundles that open the send/reply screen.
        requestUserId = response.getUserId();

        //回复1
        if (response.getList().size() > 0) {
            //拿到回复
            replyDetail = response.getList().get(0);
            //头像
            loadPortrait(ivReplyImg, replyDetail.getMediaPortrait());
            //作者
            tvReplyName.setText(replyDetail.getMediaName());
            //职务s
            tvReplyDepartment.setText(replyDetail.getMediaRank());
            tvReplyTime.setText(DateUtils2.formatTime(replyDetail.getCreateTime(), true));
            tvReplyTime.setVisibility(View.VISIBLE);
            detailAnswer.setText(replyDetail.getContent());
            // This visibility is provisional; updateEditVisibility at the end of the callback sets
            // the final value.
            llEditContainer.setVisibility(View.VISIBLE);
            // Removing reply 0 from the response's own list is what keeps it out of the adapter's
            // rows.
            response.getList().remove(0);
            adapter.setData(true, response.getList());
            llReplayParent.setVisibility(View.VISIBLE);
            triangle.setVisibility(View.VISIBLE);
            qaDetailList.setVisibility(View.VISIBLE);
            detailAnswer.setVisibility(View.VISIBLE);
        } else {
            // With no replies, the arrow and the reply block are hidden.
            triangle.setVisibility(View.GONE);
            llReplayParent.setVisibility(View.GONE);
        }

        // isReply only ever becomes true here. Once set, it stays true for the activity's lifetime
        // and is passed to the send/reply screen.
        if(UserManager.getInstance().hasMedia(mediaId))
        {
            isReply=true;
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(getResources().getString(R.string.string_reply));
        }
        // Runs last so that its rule, user holds the header reply's media, overrides the
        // unconditional VISIBLE set above.
        updateEditVisibility();
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Shows the server's message in the error layout; tapping it retries through onClick.
        mEmptyLayout.showError(EmptyLayout.NETWORK_ERROR, errorMsg);
        refreshLayout.finishRefresh();
    }

    private void loadPortrait(ImageView imageView, String imgUrl) {
        // A null or empty URL skips Glide and shows the circular placeholder, which is also used
        // while loading and on failure.
        if (!TextUtils.isEmpty(imgUrl))
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, activity, imageView, imgUrl, R.drawable.ic_circle_replace,
                    R.drawable.ic_circle_replace);
        else
            imageView.setImageResource(R.drawable.ic_circle_replace);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aq_detail;
    }
}
