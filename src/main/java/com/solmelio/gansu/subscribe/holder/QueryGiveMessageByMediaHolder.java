/*
 * Binds a message sent to a media account into a row with avatar, name, signature, time, content
 * and a reply-state label. The item comes in as an Object and is cast to
 * QueryMessageByMediaListBean. The label's text, background and colour switch on the state string.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.solmelio.gansu.subscribe.R;

public class QueryGiveMessageByMediaHolder extends BaseItemHolder {

    public QueryGiveMessageByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, Object o, int position) {
        // The cast throws ClassCastException if the adapter holds any other item type.
        QueryMessageByMediaListBean letterListBean = (QueryMessageByMediaListBean) o;
        TextView tvStatus = viewHolder.getTextView(R.id.qa_status);

        // A null or empty portrait URL shows the circle placeholder instead of loading.
        if (!TextUtils.isEmpty(letterListBean.getUserPortrait())) {
            viewHolder.loadCircleImage(R.id.iv_quest_img, letterListBean.getUserPortrait());
        } else {
            viewHolder.setImageRes(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        viewHolder.getTextView(R.id.tv_quest_name).setText(letterListBean.getUserName());
        // A null or empty signature is turned into an empty string before reaching setTextOrHide.
        if (!TextUtils.isEmpty(letterListBean.getUserSign())) {
            viewHolder.setTextOrHide(R.id.tv_quest_sign, letterListBean.getUserSign());
        } else {
            viewHolder.setTextOrHide(R.id.tv_quest_sign, "");
        }
        viewHolder.setTextOrHide(R.id.tv_quest_time, DateUtils2.formatFriendlyTime(letterListBean.getCreateTime(), false));

        if (TextUtils.isEmpty(letterListBean.getContent())) {
            viewHolder.setTextOrHide(R.id.qa_personal_content, "");
        } else {
            viewHolder.setTextOrHide(R.id.qa_personal_content, letterListBean.getContent());
        }
        // Only the string "1" counts as replied and gets the has_replay label in grey. Null, "0"
        // or any other value gets the unanswered label with theme background and white text.
        // TextUtils.equals compares a null state without throwing.
        if (TextUtils.equals("1", letterListBean.getState())) {
            tvStatus.setText(viewHolder.getContext().getString(R.string.has_replay));
            tvStatus.setBackgroundResource(R.drawable.shape_f2_radio_3);
            tvStatus.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_99));
        } else {
            tvStatus.setText(viewHolder.getContext().getString(R.string.string_unanswered));
            tvStatus.setBackgroundResource(R.drawable.shape_theme_radio_3);
            tvStatus.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.white));
        }
        // The praise count view is hidden on every bind.
        viewHolder.setVisibility(R.id.qa_praise_count, View.GONE);

    }
}
