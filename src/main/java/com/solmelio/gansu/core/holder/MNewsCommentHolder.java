/*
 * Binds a top-level comment together with its nested replies. The header row is filled much as in
 * the detail holder: avatar, name with prize icon, date, praise state and highlight border.
 * Colours are switched for video comments. Replies appear in a child LRecyclerView backed by a
 * fresh TYPE_M_CHILD CommentAdapter on each bind, optionally ending with a total-count row. That
 * adapter's reply and praise callbacks are routed back to this row's item listener, and the body
 * is shown collapsed after layout.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

public class MNewsCommentHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MNewsCommentResponse result, final int position) {
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(),holder.getImageView(R.id.iv_head), result.getUserPortrait(), R.drawable.ic_circle_replace,R.drawable.ic_circle_replace);
        holder.getImageView(R.id.iv_comment_action).setVisibility(getAdapter().isShowCommentAction() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(result.getUserName())) {
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, result.getUserName());
            holder.getTextView(R.id.tv_user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, result.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }

        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatDate(result.getCreateTime(), true));
        holder.setVisibility(R.id.logo_border,result.getHighFlag()==1?View.VISIBLE:View.GONE);
        TextView tv_praise = holder.findView(R.id.tv_comment_praise);
        tv_praise.setText(NumberFormatUtils.formatCount(result.getPraiseNum()));
        Drawable praiseDrawable;
        //是否点赞
        if (result.getIsPraise() == 0) {
            tv_praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        } else {
            tv_praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        }
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable
                , null, null, null);
        tv_praise.setCompoundDrawablePadding(4);
        final String content = result.getContent();
        final LRecyclerView rlv_comment = holder.getView(R.id.rlv_child_comment);
        // A new child adapter and wrapper are built on every bind, so rows never share a nested
        // adapter. In video mode the child adapter is marked expanded.
        CommentAdapter childAdapter = new CommentAdapter(holder.getContext());
        childAdapter.setExpanded(getAdapter().isVideoComment());
        LRecyclerViewAdapter mChildAdapter = new LRecyclerViewAdapter(childAdapter);

        final String finalContent =  content;
        // Video comments use the dark child background and greyer name and date colours, and all
        // other comments use the regular comment colours.
        if (getAdapter().isVideoComment()){
            rlv_comment.setBackgroundResource(R.color.comment_child_bg_black);
            holder.getTextView(R.id.tv_user_name).setTextColor(holder.getActivity().getResources().getColor(R.color.color_b8));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.color_66));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.color_66));
        }else {
            holder.getTextView(R.id.tv_user_name).setTextColor(holder.getActivity().getResources().getColor(R.color.comment_first_user_name));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.common_time));
            rlv_comment.setBackgroundResource(R.color.comment_child_bg);
        }
        // A null or empty reply list hides the nested list entirely, and no total row is added
        // even when childNum is above 2.
        if (result.getList() != null && result.getList().size() > 0) {
            rlv_comment.setVisibility(View.VISIBLE);
            // When childNum exceeds 2, a content-only entry holding the total is appended. If 3
            // entries are already present it replaces the third. Example: childNum 5 with 2
            // replies shows 2 replies plus the total row. The list is changed in place, so a
            // rebind replaces an existing total row instead of adding another.
            if (result.getChildNum()>2){
                MNewsCommentResponse childItem = new MNewsCommentResponse();
                String total = String.format(holder.getContext().getString(R.string.string_child_total), result.getChildNum());
                childItem.setContent(total);
                int last = result.getList().size() - 1;
                if (result.getList().size() == 3) {
                    result.getList().set(2, childItem);
                } else if (total.equals(result.getList().get(last).getContent())) {
                    result.getList().set(last, childItem);
                } else {
                    result.getList().add(childItem);
                }
            }
            // The data is set before the adapter is attached. Pull refresh and load-more are
            // turned off, so the nested list shows only the entries set here.
            rlv_comment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            childAdapter.setCommentType(CommentAdapter.TYPE_M_CHILD);
            childAdapter.setData(true, result.getList());
            rlv_comment.setAdapter(mChildAdapter);
            rlv_comment.setLoadMoreEnabled(false);
            rlv_comment.setPullRefreshEnabled(false);
        } else {
            rlv_comment.setVisibility(View.GONE);
        }
        ShrinkTextView tv_content = holder.getView(R.id.tv_comment_content);
        tv_content.setShowHeightLight(result.getHighFlag() == 1);
        tv_content.setVideoComment(getAdapter().isVideoComment());
        // Posted so that the width passed to setLayoutWidth is measured after layout. The
        // top-level body is always shown collapsed, with video colours in video mode.
        tv_content.post(() -> {
            tv_content.setLayoutWidth(tv_content.getWidth());
            if (((CommentAdapter) getAdapter()).isVideoComment()) {
                tv_content.collapseText(finalContent, R.color.video_content_bg, R.color.color_dd);

            } else {
                tv_content.setCloseText(finalContent);
            }
        });
        // All click wiring, including the child callbacks, depends on the parent having an item
        // listener. Without one, the child adapter gets no comment listener, and the child
        // holder's tap on a short reply does nothing.
        if (getAdapter().getOnItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> {
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            tv_praise.setOnClickListener(v -> {
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            childAdapter.setCommentCommentListener(new CommentAdapter.MCommentListener(){
                @Override
                public void onMReplyClick(int childPosition, MNewsCommentResponse entity) {
                    // A reply tap in the nested list is reported as a click on the child list view
                    // at the parent's position, not at the reply's own position.
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), rlv_comment, position);
                }

                @Override
                public void onMPraiseClick(int childPosition, MNewsCommentResponse entity) {
                    // Setting hasExpand makes the child holder show this reply expanded the next
                    // time it is bound.
                    entity.setHasExpand(true);
                }
            });
        }
    }
}
