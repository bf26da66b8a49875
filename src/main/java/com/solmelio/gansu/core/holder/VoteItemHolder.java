/*
 * Binds one vote option into a VoteTitleProgressBar. The bar and its texts take the theme color
 * when the option's id is among the adapter's selected entries, and gray otherwise. The row is
 * then numbered and titled, and the right-side count, percent and bar fill are set from the
 * adapter's total votes. Whether results appear depends on login state, whether the user joined
 * this vote, and the adapter's percent and show-amount flags.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VoteItemAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.VoteTitleProgressBar;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

/**
 * 类描述：投票
 */
public class VoteItemHolder extends BaseItemHolder<VoteItemAdapter, BaseViewHolder, VoteItemBean> {

    public VoteItemHolder(VoteItemAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder holder, VoteItemBean item, int position) {

        String eulaId = item.getId();
        int votes = getAdapter().getTotalVotes();

        VoteTitleProgressBar voteTitleProgressBar = holder.getView(R.id.item_vote_root);

        if (((VoteItemAdapter) getAdapter()).getSelectedMap() != null &&
                ((VoteItemAdapter) getAdapter()).getSelectedMap().size() > 0) {
            // The selected map is keyed by the id's hashCode, so the id must be non-null; an
            // option counts as voted when its stored value is non-empty. A null or empty map takes
            // the gray branch for every row.
            String voteId = ((VoteItemAdapter) getAdapter()).getSelectedMap().get(eulaId.hashCode());
            boolean isVoted = !TextUtils.isEmpty(voteId);
            voteTitleProgressBar.setTitleProgressDrawable(ContextCompat.getDrawable(holder.getContext(),
                    isVoted ? R.drawable.vote_progress_blue : R.drawable.vote_progress_gray));
            voteTitleProgressBar.setItemTextColor(ContextCompat.getColor(holder.getContext(),
                    isVoted ? ThemeUtils.getThemeColorResId() : R.color.color_center_tit_22_99));
            voteTitleProgressBar.setRightTitleColor(ContextCompat.getColor(holder.getContext(),
                    isVoted ? ThemeUtils.getThemeColorResId() : R.color.color_tit_99_66));

        } else {

            voteTitleProgressBar.setItemTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_center_tit_22_99));
            voteTitleProgressBar.setRightTitleColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_tit_99_66));
            voteTitleProgressBar.setTitleProgressDrawable(ContextCompat.getDrawable(holder.getContext(), R.drawable.vote_progress_gray));
        }


        voteTitleProgressBar.setBackgroundResource(R.drawable.bg_item_vote_gray);
        // The number is "0" plus the 1-based position, so position 0 shows "01." and position 9
        // shows "010.".
        voteTitleProgressBar.setLeftNoTitle("0" + (position + 1) + ".");
        voteTitleProgressBar.setLeftTitle(item.getTitle());

        boolean isLogin = UserManager.getInstance().isLoggedIn();


        //标识是否参与投票，true：参与了，false：没有参与
        boolean isUserJoinVote = item.isUserJoinVote();
        //标识投票结果是否展示具体票数，true：展示票数，false：不展示票数
        boolean IsResultShow = getAdapter().isShowAmount();

        //true：登录并参与投票后才展示结果，false：始终展示结果
        boolean IsPercentShow = getAdapter().isPercentMode();

        // In this mode a logged-out user, or one who has not joined, sees empty texts and a bar at
        // 0 of the total. For a joined, logged-in user, the percent always shows and the count
        // shows only when the show-amount flag is set.
        if (IsPercentShow) {
            String txtRight1 = !isLogin || !isUserJoinVote || !IsResultShow ? "" : item.getAmountShowS();
            String txtRight2 = isLogin && isUserJoinVote ? item.getPercent(votes) : "";
            voteTitleProgressBar.setRightTitleAndSubtitle(txtRight1, txtRight2);
            //投票率
            voteTitleProgressBar.setVotePercent((!isLogin || !isUserJoinVote)
                    ? 0 : item.getAmountShow(), votes);
        } else {
            // Outside percent mode, the percent and the bar fill always show, whatever the login
            // state; only the count depends on the show-amount flag.
            String txtRight1 = IsResultShow ? item.getAmountShowS() : "";
            String txtRight2 = item.getPercent(votes);
            voteTitleProgressBar.setRightTitleAndSubtitle(txtRight1, txtRight2);
            //投票率
            voteTitleProgressBar.setVotePercent(item.getAmountShow(), votes);
        }
    }
}
