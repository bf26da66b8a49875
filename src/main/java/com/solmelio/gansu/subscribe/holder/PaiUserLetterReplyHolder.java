/*
 * Binds a reply LetterBean into a row with a circular avatar, user name, friendly time and reply
 * content. These are the fields PaiUserLetterHolder shows for a parent letter, but this row has no
 * status button or nested list.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.paiv2.LetterBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.PaiLetterAdapter;

public class PaiUserLetterReplyHolder extends BaseItemHolder<PaiLetterAdapter, BaseViewHolder, LetterBean> {

    public PaiUserLetterReplyHolder(PaiLetterAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, LetterBean data, int position) {
        // A null or empty avatar URL shows the circle placeholder rather than starting a load.
        if (!TextUtils.isEmpty(data.getUserHeadimg())) {
            viewHolder.loadCircleImage(R.id.iv_quest_img, data.getUserHeadimg());
        } else {
            viewHolder.setImageRes(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        viewHolder.getTextView(R.id.tv_quest_name).setText(data.getUserName());
        viewHolder.setTextOrHide(R.id.tv_quest_time, DateUtils2.formatFriendlyTime(data.getCreateTime(), false));
        // Null or empty content reaches setTextOrHide as an empty string; non-empty content is
        // passed unchanged.
        if (TextUtils.isEmpty(data.getContent())) {
            viewHolder.setTextOrHide(R.id.qa_replay_content, "");
        } else {
            viewHolder.setTextOrHide(R.id.qa_replay_content, data.getContent());
        }
    }
}
