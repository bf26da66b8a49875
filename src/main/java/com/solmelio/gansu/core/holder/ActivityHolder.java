/*
 * Binds a LiveActivityListResult row. Its HTML title is parsed, indented 38 dp on the first line
 * only and shown in tv_title, and the tag_layout background is chosen from the activity type.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.dao.model.response.live.LiveActivityListResult;

public class ActivityHolder extends AdapterViewHolder<ActivityAdapter, BaseViewHolder,
        LiveActivityListResult> {
    public ActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, LiveActivityListResult baseBean, int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(baseBean.getTitle()));
        // LeadingMarginSpan.Standard takes the first-line margin, then the margin for later lines.
        // Here only the first line starts 38 dp in, wrapped lines start at 0, and the span covers
        // the whole text.
        LeadingMarginSpan.Standard LMS = new LeadingMarginSpan.Standard(DensityUtils2.dp2px(38),
                0);
        spannableString.setSpan(LMS, 0, spannableString.length(), Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        TextView mTvTitle = holder.getTextView(R.id.tv_title);
        mTvTitle.setText(spannableString);
        mTvTitle.setVisibility(View.VISIBLE);
        // Types 1, 2 and 3 pick the vote, entry and survey drawables. Any other type leaves
        // tag_layout's background as it was.
        if (baseBean.getType() == 1) {
            holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
        } else if (baseBean.getType() == 2) {
            holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
        } else if (baseBean.getType() == 3) {
            holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
        }
    }
}
