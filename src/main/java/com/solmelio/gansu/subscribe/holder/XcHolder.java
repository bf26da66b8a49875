/*
 * Binds one live-broadcast entry into a list row, switching the row between a live layout and a
 * replay layout by the entry's cast state. Both layouts share the time, cover and status views.
 * The live layout shows a visit count and a tag image before the title, and the replay layout
 * shows a play count and a duration instead. The tagged title is built in a posted task, so the
 * title view remembers which entry it was last bound to, and the task checks that before writing.
 */
package com.solmelio.gansu.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.TagDrawableUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.XcLiveAdapter;

public class XcHolder extends BaseItemHolder<XcLiveAdapter, BaseViewHolder, XcLiveBean> {
    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final BaseViewHolder holder, final XcLiveBean firstLiveDataBean, final int position) {
        final ImageView tvState = holder.getImageView(R.id.iv_xc_state);
        final TextView tvTime = holder.getTextView(R.id.tv_xc_time);
        final TextView tvReview = holder.getTextView(R.id.tv_xc_status);
        final TextView tvTitle = holder.getTextView(R.id.tv_xc_title);
        // Set for every state, so a task still queued from an earlier live bind of this recycled
        // row finds a different entry and gives up.
        tvTitle.setTag(R.id.tv_xc_title, firstLiveDataBean);
        tvTime.setText(DateUtils2.formatTime(firstLiveDataBean.getCreatetime()));

        GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, holder.getContext(),
                holder.getImageView(R.id.iv_xc_cover),
                firstLiveDataBean.getCastCoverImg(), R.mipmap.ic_image_loading);

        // Cast states 0 and 3 share the live layout; every other state falls through to the replay
        // layout.
        if (firstLiveDataBean.getCastState() == 0 || firstLiveDataBean.getCastState() == 3) {
            tvReview.setText(holder.getContext().getResources().getString(R.string.string_xc_living));
            tvState.setImageResource(R.mipmap.ic_xc_living);
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f36b49));
            holder.setImageRes(R.id.iv_xc_status, R.drawable.ic_pai_not_pass);

            holder.setVisibility(R.id.tv_xc_visits, View.VISIBLE);
            holder.setVisibility(R.id.tv_xc_length, View.GONE);
            holder.setVisibility(R.id.tv_xc_play_count, View.GONE);

            holder.setTextOrHide(R.id.tv_xc_visits, NumberFormatUtils.formatCount((int) firstLiveDataBean.getVisitCount()));

            // Building the tag is deferred to the title view's message queue, so by the time it
            // runs the row may already show another entry; the identity check compares the entry
            // tagged at bind time with the one this task captured.
            tvTitle.post(() -> {
                if (tvTitle.getTag(R.id.tv_xc_title) != firstLiveDataBean) {
                    return;
                }
                //设置标签
                final String tagText = holder.getContext().getString(R.string.string_xc_living);
                final StringBuilder textBuilder = new StringBuilder(firstLiveDataBean.getTitle());
                // 要让图片替代指定的文字要用span来处理
                final SpannableString spannableString = new SpannableString("  " + textBuilder.toString());
                //新建一个 标签的 view
                Drawable drawable = TagDrawableUtils.createTagDrawable(tvTitle, com.solmelio.gansu.core.R.layout.icon_vote_tag, tagText);
                DrawableCompat.setTint(drawable,
                        ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle()
                                .getNewsList().getDetailBtnColor()));
                // The span draws the tag at these fixed 30 by 20 dp bounds.
                drawable.setBounds(0, 0, DensityUtils2.dp2px(30), DensityUtils2.dp2px(20));

                // The span covers only index 0, the first space; INCLUSIVE_EXCLUSIVE means text
                // inserted at its start joins the span while text after it does not.
                spannableString.setSpan(new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);

            });
        } else {
            tvTitle.setText(firstLiveDataBean.getTitle());
            tvReview.setText(holder.getContext().getResources().getString(R.string.string_review));
            tvState.setImageResource(R.mipmap.ic_xc_normal);
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
            holder.setImageRes(R.id.iv_xc_status, R.drawable.ic_pai_wait_reviewed);

            holder.setVisibility(R.id.tv_xc_visits, View.GONE);
            holder.setVisibility(R.id.tv_xc_length, View.VISIBLE);
            holder.setVisibility(R.id.tv_xc_play_count, View.VISIBLE);

            holder.setTextOrHide(R.id.tv_xc_play_count, NumberFormatUtils.formatCount((int) firstLiveDataBean.getVisitCount()));

            // Durations are in milliseconds and 60*60*1000 is one hour, so 5,400,000 ms (90
            // minutes) uses the format with hours and 1,800,000 ms (30 minutes) the shorter one.
            if (firstLiveDataBean.getDuration() >= 60 * 60 * 1000) {
                holder.setTextOrHide(R.id.tv_xc_length,
                        DateUtils2.formatDurationWithHour(firstLiveDataBean.getDuration()));
            } else {
                holder.setTextOrHide(R.id.tv_xc_length,
                        DateUtils2.formatDuration(firstLiveDataBean.getDuration()));
            }
        }
    }
}
