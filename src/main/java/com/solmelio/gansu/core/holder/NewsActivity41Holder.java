/*
 * Binds an activity card with its cover, title, an end-time line labelled by activity kind, and a
 * status pill. The pill reads ended and is disabled once the deadline has passed; otherwise it
 * invites the user to join in the theme color.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsActivity41Holder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    public NewsActivity41Holder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_cover), bean.getMCoverImg_s(),
                R.drawable.vc_image_loading_4_1, R.drawable.vc_image_loading_4_1);

        String typeLabel = "";
        // The article's end time is the default. Types 8, 9 and 10 (vote, sign-up, questionnaire)
        // are checked before isChallenge, so they never use the deadline. Any other non-challenge
        // type keeps an empty label, and the line reads just "结束时间：" plus the date.
        String palceTime = bean.getArticleBean().getEndtime();
        if (bean.getContentType() == 8) {
            typeLabel = "投票";
        } else if (bean.getContentType() == 9) {
            typeLabel = "报名";
        } else if (bean.getContentType() == 10) {
            typeLabel = "问卷";
        } else if (bean.isChallenge()) {
            palceTime = bean.getArticleBean().getDeadline();
            typeLabel = "挑战赛";
        }

        // Formatting with "%s" turns a null title into the text "null" instead of throwing.
        String mTitle = String.format("%s", bean.getTitle());
        holder.setSizedHtmlText(R.id.tv_title, mTitle);
        String dataformat = DateUtils2.isThisYear(palceTime) ? "MM-dd" : "yyyy-MM-dd";
        String data = DateUtils2.formatDate(palceTime, dataformat);
        holder.setTextOrHide(R.id.tv_time, String.format("%s结束时间：%s", typeLabel, data));
        TextView mStatus = holder.getTextView(R.id.tv_status);
        // A new drawable with 3dp corners is built on each bind, so recycled rows don't share a
        // background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils2.dp2px(3.0F));
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A time at or before now counts as ended; the pill then turns grey and is disabled,
        // otherwise it uses the theme color and is enabled.
        boolean isEnd = DateUtils2.parseTime(palceTime) <= System.currentTimeMillis();
        if (isEnd) {
            mStatus.setText("已结束");
            mStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99_66));
            drawable.setColor(ContextCompat.getColor(holder.getContext(), R.color.color_f2f4f5_141415));
            mStatus.setBackground(drawable);
            mStatus.setEnabled(false);
        } else {
            mStatus.setText("立即参与");
            mStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_ff_dd));
            drawable.setColor(ContextCompat.getColor(holder.getContext(), ThemeUtils.getThemeColorResId()));
            mStatus.setBackground(drawable);
            mStatus.setEnabled(true);
        }
    }
}
