/*
 * Binds one reply in a question or letter detail: the replying media account, its rank, time and
 * text, up to picCount attached pictures, and an edit button shown only to a user who manages that
 * account. Subclasses change nothing but picCount, so this one binding serves layouts with one,
 * two or three picture views.
 */
package com.solmelio.gansu.subscribe.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;

import java.util.List;

/**
 * 问政/私信详情中的一条回复：回复的订阅号、内容、时间和附图；管理该订阅号的用户可编辑
 */
public class QuestionDetailOnePicHolder extends BaseItemHolder<QuestionDetailAdapter, BaseViewHolder, QueryQuestionDetailResponse> {

    /**
     * Indexed by picture position. picCount may not go above this array's length of three, or the
     * loop below would run past it.
     */
    private static final int[] PIC_IDS = {R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3};

    public QuestionDetailOnePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * 布局中的图片数
     */
    protected int picCount() {
        return 1;
    }

    @Override
    public void bindData(BaseViewHolder holder, QueryQuestionDetailResponse reply, int position) {
        holder.loadCircleImage(R.id.iv_reply_img, reply.getMediaPortrait());
        holder.setTextOrHide(R.id.tv_reply_name, reply.getMediaName());
        holder.setTextOrHide(R.id.tv_reply_department, reply.getMediaRank());
        holder.setTextOrHide(R.id.tv_reply_time, DateUtils2.formatTime(reply.getCreateTime(), true));
        holder.setTextOrHide(R.id.tv_reply_content, reply.getContent());
        List<String> files = reply.getFiles();
        for (int i = 0; i < picCount(); i++) {
            // Slot i shows file i when there is one and is hidden otherwise. With picCount 3 and
            // two files, slots 1 and 2 show and slot 3 is hidden. Files beyond picCount are not
            // shown.
            if (files != null && i < files.size()) {
                holder.setVisibility(PIC_IDS[i], View.VISIBLE);
                holder.loadImage3x2(PIC_IDS[i], files.get(i));
            } else {
                holder.setVisibility(PIC_IDS[i], View.GONE);
            }
        }
        holder.setVisibility(R.id.tv_service_edit, UserManager.getInstance().hasMedia(reply.getMediaId()) ? View.VISIBLE : View.GONE);
        // The click goes to the adapter's view click listener with the position captured when this
        // row was bound.
        holder.getView(R.id.tv_service_edit).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }
}
