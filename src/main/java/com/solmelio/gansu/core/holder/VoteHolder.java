/*
 * Binds a vote activity card: an icon title, an end date, a nested option list backed by a new
 * VoteItemAdapter, a share button, a vote button and an optional line listing the correct answers.
 * The vote button's visibility is decided first and then reused as the "already voted" signal,
 * both for writing its label and for ignoring option taps. Option taps are handled only while the
 * vote is within its valid date and the user is logged in with a phone. The adapter listener is
 * asked for vote details once per bean, guarded by the bean's loading flag.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.common.widget.FlexibleButton;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.VoteItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.HtmlIconUtil;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

/**
 * @desc 投票活动
 */
public class VoteHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    private static String TAG = "VoteHolder";
    /**
     * Replaced on every bind, so the getter returns the adapter of the last bound row.
     */
    private VoteItemAdapter newsVoteItemAdapter;

    public VoteHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    public VoteItemAdapter getNewsVoteItemAdapter() {
        return newsVoteItemAdapter;
    }

    public void setNewsVoteItemAdapter(VoteItemAdapter newsVoteItemAdapter) {
        this.newsVoteItemAdapter = newsVoteItemAdapter;
    }

    @Override
    public void bindData(final CommonViewHolder holder, final NewsItemBean bean, final int position) {
        // This row is never recycled, so each vote card keeps its own nested list and listeners.
        holder.setIsRecyclable(false);
        NewsArticleBean articleBean = bean.getArticleBean();
        RecyclerView recyclerView = holder.getView(R.id.item_vote_list);
        FlexibleButton shareView = holder.getView(R.id.item_vote_share);
        holder.setSpannableText(R.id.item_vote_title, HtmlIconUtil.buildTextWithIcon(holder.getContext(), bean.getTitle(), R.mipmap.icon_vote_activity));
        FontSizeUtils.setAutoSizeRange(holder.getTextView(R.id.item_vote_title), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));

        // The end time is formatted as year-month-day after a fixed label.
        holder.setTextOrHide(R.id.item_vote_end_time, String.format("活动结束时间：%s", DateUtils2.formatDate(articleBean.getEndtime(),"yyyy-MM-dd")));
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        // A new option adapter is created on every bind and given date validity and the progress
        // maximum before its data is set further down.
        newsVoteItemAdapter = new VoteItemAdapter(holder.context);
        recyclerView.setAdapter(newsVoteItemAdapter);
        newsVoteItemAdapter.setValidDate(articleBean.isValidDate());
        newsVoteItemAdapter.setProgressMax(articleBean.getProgressMax());
        // 判断是否显示投票按钮; 没有选项、投票超出日期或已投票时不显示
        holder.setVisibility(R.id.item_vote_btn, articleBean.getItemNames() == null || articleBean.getItemNames().size() == 0 || !articleBean.isValidDate() || articleBean.getItemNames().get(0).isUserJoinVote() ? View.GONE : View.VISIBLE);
        // 是否显示活动结束提示语
        holder.setVisibility(R.id.item_vote_show_tip, !TextUtils.isEmpty(articleBean.getOutDateTip()) ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.item_vote_show_tip, articleBean.getOutDateTip());
        //  是否显示分享
        shareView.setVisibility(articleBean.isShowShare() ? View.VISIBLE : View.GONE);
        // 是否显示投票结果
        boolean isShowAnswer = false;
        // 判断是否显示答案、结果
        if (articleBean.getIsCorrectType() == 1 && articleBean.getItemNames() != null && !articleBean.getItemNames().isEmpty()) {
            // Whether the user voted is read from the first option only. Answers are shown only
            // for correct-type 1 votes that have at least one option.
            isShowAnswer = articleBean.getItemNames().get(0).isUserJoinVote();
        }
        holder.setVisibility(R.id.item_vote_answer, isShowAnswer ? View.VISIBLE : View.GONE);
        if(isShowAnswer) {
            StringBuilder builder = new StringBuilder();
            builder.append("<font color='#222222'>");
            builder.append("正确答案：");
            builder.append("</font>");
            // flag records that an answer was already written, so the next one gets a separator.
            // For example, options 1 and 3 being correct give 【01】；【03】.
            for (int i = 0, flag = 0; i < articleBean.getItemNames().size(); i++) {
                if (articleBean.getItemNames().get(i).getCorrectType() == 1) {
                    builder.append("<font color='#17C6A3'>");
                    if (flag != 0) {
                        builder.append("；");
                    }
                    builder.append("【0").append(i + 1).append("】");
                    builder.append("</font>");
                    flag = 1;
                }
            }
            TextView voteAnswer = holder.getView(R.id.item_vote_answer);
            // Html.fromHtml turns the font tags into colored spans.
            voteAnswer.setText(Html.fromHtml(builder.toString()));
        }

        // 设置分享参数，弹出分享界面
        if (shareView.getVisibility() == View.VISIBLE) {
            shareView.setOnClickListener(v -> {
                // Sharing clears the bean's two cover images before building the share info; this
                // also changes the bean the list is showing.
                bean.getArticleBean().setCoverImg("");
                bean.getArticleBean().setCoverImg1("");
                ShareDialogManager.getInstance().showShareWithCallback(holder.getActivity(), ShareInfo.getShareInfo(bean.getArticleBean()), false, true, null, true, false);
            });
        }

        // Read after setVisibility above, so the button label is written only when the button is
        // shown.
        if (holder.getView(R.id.item_vote_btn).getVisibility() == View.VISIBLE) {
            holder.setTextOrHide(R.id.item_vote_btn, articleBean.getEnvTag());
        }

        // Outside the valid date, neither the vote button nor option taps get listeners here.
        if (articleBean.isValidDate()) {
            // 点击投票
            holder.getView(R.id.item_vote_btn).setOnClickListener((v) -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });

            // 设置投票单选、多选，提交
            newsVoteItemAdapter.setItemClickListener((position1, item) -> {
                // Taps from a user not logged in with a phone are ignored.
                if (AppRouter.isLoggedInWithPhone()) {
                    // 投票按钮不显示，表示已经投票
                    if (holder.getView(R.id.item_vote_btn).getVisibility() == View.GONE) {
                        return;
                    }
                    // 多选判断最大选中值，
                    if (newsVoteItemAdapter.getSelectedItems() != null) {
                        // Blocks a new pick once a multi-select vote has reached its maximum. For
                        // example, with a maximum of 3 and 3 chosen, tapping a fourth option whose
                        // id hash has no entry shows the toast, while tapping an already chosen
                        // one passes on to selectItem.
                        if (articleBean.isMoreSelect()
                                && (newsVoteItemAdapter.getSelectedItems().size() == articleBean.getMaxcheckd())
                                && TextUtils.isEmpty(newsVoteItemAdapter.getSelectedItems().get(((VoteItemBean) item).getId().hashCode()))) {
                            ToastUtils2.showToast("活动选项已达上限");
                            return;
                        }
                    }
                    // 设置单选、多选状态值
                    VoteItemBean voteItem = (VoteItemBean) item;
                    // The maximum and the single-select flag are passed so the adapter applies the
                    // selection rule itself.
                    newsVoteItemAdapter.selectItem(voteItem.getId(), articleBean.getMaxcheckd(), articleBean.isSingleSelect());
                }
            });
        }

        // 是否显示投票结果; 根据参数变量判断;
        newsVoteItemAdapter.setShowResult(articleBean.getIsCheckItemResult() == 1);
        newsVoteItemAdapter.setData(true, articleBean.getItemNames());
        //请求投票答案及结果数；
        if (getAdapter().getListener() != null && articleBean.isLoadingData()) {
            getAdapter().getListener().requestVoteDetail(articleBean.getId(), articleBean.getItemNames(), position);
            articleBean.setLoadingData(false);
        }
    }
}
