/*
 * Binds a letter row with avatar, name, time and content, plus a status button. When the letter
 * has children, it also shows a nested vertical list of them. Each bind of a row with children
 * creates a new PaiLetterAdapter and fills it with the child LetterBeans. Clicks on the status
 * button go to the outer adapter's view click listener with the bound position.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.paiv2.LetterBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.PaiLetterAdapter;

public class PaiUserLetterHolder extends BaseItemHolder<PaiLetterAdapter, BaseViewHolder, LetterBean> {

    public PaiUserLetterHolder(PaiLetterAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, LetterBean letterListBean, int position) {
        TextView textView = viewHolder.getTextView(R.id.qa_status);
        // The listener is replaced on each bind and captures the current position.
        textView.setOnClickListener(v -> {
            if(getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        // A null or empty avatar URL shows the circle placeholder instead of starting a load.
        if (!TextUtils.isEmpty(letterListBean.getUserHeadimg())) {
            viewHolder.loadCircleImage(R.id.iv_quest_img, letterListBean.getUserHeadimg());
        } else {
            viewHolder.setImageRes(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        viewHolder.getTextView(R.id.tv_quest_name).setText(letterListBean.getUserName());
        viewHolder.setTextOrHide(R.id.tv_quest_time, DateUtils2.formatFriendlyTime(letterListBean.getCreateTime(), false));
        // Both branches go through setTextOrHide; null or empty content is passed as an empty
        // string.
        if (TextUtils.isEmpty(letterListBean.getContent())) {
            viewHolder.setTextOrHide(R.id.qa_personal_content, "");
        } else {
            viewHolder.setTextOrHide(R.id.qa_personal_content, letterListBean.getContent());
        }
        // The status button always gets the unanswered label, theme background and white text,
        // whatever the letter holds.
        textView.setText(viewHolder.getContext().getString(R.string.string_unanswered));
        textView.setBackgroundResource(R.drawable.shape_theme_radio_3);
        textView.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.white));

        // The children count only when the list is non-null and non-empty; then the triangle
        // marker and the nested list are shown.
        if (letterListBean.getChild() != null && !letterListBean.getChild().isEmpty()) {
            viewHolder.setVisibility(R.id.triangle, View.VISIBLE);
            viewHolder.setVisibility(R.id.recycler_replay, View.VISIBLE);
            RecyclerView recyclerReplay = (RecyclerView) viewHolder.getView(R.id.recycler_replay);
            // A new layout manager and adapter are created on every bind of such a row, and
            // setData receives true with the child list.
            recyclerReplay.setLayoutManager(new LinearLayoutManager(viewHolder.getContext(), RecyclerView.VERTICAL, false));
            BaseListAdapter<LetterBean, BaseViewHolder> mAdapter = new PaiLetterAdapter(viewHolder.getContext());
            recyclerReplay.setAdapter(mAdapter);
            mAdapter.setData(true, letterListBean.getChild());
        } else {
            // Without children, both views are hidden, so a recycled row does not keep an earlier
            // reply list.
            viewHolder.setVisibility(R.id.triangle, View.GONE);
            viewHolder.setVisibility(R.id.recycler_replay, View.GONE);
        }
    }
}
