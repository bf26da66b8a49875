/*
 * Binds an RftActivityListResult row the same way as the live activity holder. getActivityName()
 * is parsed as HTML and shown with a 38 dp first-line indent, and getActivityType() picks the tag
 * background.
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
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;

public class ActivityRftHolder extends AdapterViewHolder<ActivityAdapter, BaseViewHolder,
        RftActivityListResult> {
    public ActivityRftHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, RftActivityListResult baseBean, int position) {
        SpannableString spannableString =
                new SpannableString(Html.fromHtml(baseBean.getActivityName()));
        // The margin applies to the first line only; the second argument, 0, is the margin for
        // later lines. The INCLUSIVE_INCLUSIVE span from 0 to length covers all of the text.
        LeadingMarginSpan.Standard LMS = new LeadingMarginSpan.Standard(DensityUtils2.dp2px(38),
                0);
        spannableString.setSpan(LMS, 0, spannableString.length(), Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        TextView mTvTitle = holder.getTextView(R.id.tv_title);
        mTvTitle.setText(spannableString);
        mTvTitle.setVisibility(View.VISIBLE);
        // 1 gives the vote drawable, 2 the entry drawable and 3 the survey drawable. Other values
        // set no background here.
        if (baseBean.getActivityType() == 1) {
            holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
        } else if (baseBean.getActivityType() == 2) {
            holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
        } else if (baseBean.getActivityType() == 3) {
            holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
        }
    }
}
