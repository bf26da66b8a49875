/*
 * Binds one entry of a ranked hot-news list and shows its 1-based rank in one of two ways,
 * depending on whether the entry has a cover image. Without a cover, the rank is drawn as an image
 * inside the title text. With a cover, a separate rank label and the cover picture are shown
 * instead. Both paths then set the flag icon, the title, the source and the publish time. The top
 * three positions each get their own style, and every later position shares a fourth one.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.SizeTagHandler;
import com.solmelio.gansu.core.utils.TagDrawableUtils;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.HotNewsAdapter;

public class GansuHotNewsHolder extends BaseItemHolder<HotNewsAdapter, CommonViewHolder, Hot24Response> {

    public GansuHotNewsHolder(HotNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder commonViewHolder, Hot24Response bean, int position) {
        // No cover: the rank becomes an inline image placed in front of the title text rather than
        // a separate view.
        if (TextUtils.isEmpty(bean.getCoverImg())) {
            TextView tvTitle = commonViewHolder.getTextView(R.id.tv_title);
            String tvNumber = String.valueOf(position + 1);
            // The runnable runs from the view's message queue after bindData has returned, so the
            // spanned title it sets replaces the plain title written further down in this method.
            tvTitle.post(() -> {
                // Two leading spaces: the first character is later covered by the rank image span,
                // and the second keeps the image apart from the title text.
                SpannableStringBuilder sb = new SpannableStringBuilder("  ");
                // The object name is parsed as HTML, with SizeTagHandler handling the tags it is
                // given.
                Spanned span = Html.fromHtml(" " + bean.getObjectName(), null, new SizeTagHandler());
                sb.append(span);
                SpannableString spanStr = new SpannableString(sb);
                // Position 0 shows rank "1" with the first style, and positions 1 and 2 use the
                // second and third styles. Any position from 3 on uses the fourth style; position
                // 7, for example, shows "8".
                Drawable number;
                //判断热度,显示颜色
                if (position == 0) {
                    number = TagDrawableUtils.createPositionDrawable(tvTitle, R.layout.item_hot_position_1, tvNumber);
                } else if (position == 1) {
                    number = TagDrawableUtils.createPositionDrawable(tvTitle, R.layout.item_hot_position_2, tvNumber);
                } else if (position == 2) {
                    number = TagDrawableUtils.createPositionDrawable(tvTitle, R.layout.item_hot_position_3, tvNumber);
                } else {
                    number = TagDrawableUtils.createPositionDrawable(tvTitle, R.layout.item_hot_position_4, tvNumber);
                }
                // The drawable needs bounds before an image span can draw it; here they are 20dp
                // wide and 18dp high.
                number.setBounds(0, 0, DensityUtils2.dp2px(20.0F), DensityUtils2.dp2px(18.0F));
                // The span covers only index 0, the first of the two leading spaces.
                spanStr.setSpan(new CenteredImageSpan(number, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spanStr);
            });
        } else {
            // Cover present: the same four-style rank mapping as above is used, but as the
            // background of a rank label.
            TextView tvRank = commonViewHolder.getTextView(R.id.tv_hot_rank);
            int bg;
            switch (position) {
                case 0:
                    bg = R.drawable.shape_hot_position_1;
                    break;
                case 1:
                    bg = R.drawable.shape_hot_position_2;
                    break;
                case 2:
                    bg = R.drawable.shape_hot_position_3;
                    break;
                default:
                    bg = R.drawable.shape_hot_position_4;
            }
            tvRank.setText(String.valueOf(position + 1));
            tvRank.setBackgroundResource(bg);
            tvRank.setVisibility(View.VISIBLE);
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, commonViewHolder.getContext(), commonViewHolder.getImageView(R.id.iv_cover), bean.getCoverImg());
        }

        // Tally 1 and tally 2 each pick one of two flag icons. Any other value hides the flag, so
        // a recycled row does not keep the previous entry's icon.
        if (bean.getHotContentTally() == 1) {
            commonViewHolder.setImageResource(R.id.iv_hot_flag, R.drawable.ic_most_new);
            commonViewHolder.setVisibility(R.id.iv_hot_flag, View.VISIBLE);
        } else if (bean.getHotContentTally() == 2) {
            commonViewHolder.setImageResource(R.id.iv_hot_flag, R.drawable.ic_most_hot);
            commonViewHolder.setVisibility(R.id.iv_hot_flag, View.VISIBLE);
        } else {
            commonViewHolder.setVisibility(R.id.iv_hot_flag, View.GONE);
        }
        commonViewHolder.setText(R.id.tv_title, bean.getObjectName());
        commonViewHolder.setText(R.id.tv_source, bean.getUserName());
        // The publish time string is parsed first and then reformatted for display.
        commonViewHolder.setText(R.id.tv_time, DateUtils2.formatTime(DateUtils2.parseTime(bean.getPublishTime(), null), false));
    }


}
