/*
 * Binds a challenge entry into a row with its title, works count, end date, a status label and a
 * rounded cover. The title is first written as plain text and then overwritten according to the
 * adapter's challenge id. With no id, the first three positions get ranking icons. With an id,
 * each occurrence of it in the title is wrapped in a theme-coloured font tag.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.HtmlIconUtil;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.ChallengeAdapter;

public class PaiChallengeItemHolder extends BaseItemHolder<ChallengeAdapter, BaseViewHolder, ChallengeBean> {

    public PaiChallengeItemHolder(ChallengeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, ChallengeBean bean, int position) {
        viewHolder.setTextOrHide(R.id.item_challenge_title, bean.getTitle());
        // The %d format needs an integer works count; for example, 12 yields "作品: 12".
        viewHolder.setTextOrHide(R.id.item_challenge_num, String.format("作品: %d", bean.getWorksNum()));
        // The end time is formatted as yyyy-MM-dd and prefixed with the deadline label.
        viewHolder.setTextOrHide(R.id.item_challenge_time, "截止时间: " + DateUtils2.formatDate(bean.getEndTime(), "yyyy-MM-dd"));
        // An expired value of 1 picks the color_99_66 resource; any other value picks the current
        // theme colour resource.
        viewHolder.setTextColor(R.id.item_challenge_pc, ContextCompat.getColor(BaseApplication.instance(), bean.getExpired() == 1 ? R.color.color_99_66 : ThemeUtils.getThemeColorResId()));
        viewHolder.setTextOrHide(R.id.item_challenge_pc, bean.getStatusTxt());

        // With no challenge id, positions 0, 1 and 2 get the title built with the first, second
        // and third icons. From position 3 on, the plain title is written again, so a recycled row
        // does not keep an icon span.
        if (TextUtils.isEmpty(getAdapter().getChallengeId())) {
            switch (position) {
                case 0:
                    viewHolder.setSpannableText(R.id.item_challenge_title, HtmlIconUtil.buildTextWithIcon(viewHolder.getContext(), bean.getTitle(), R.mipmap.icon_first));
                    break;
                case 1:
                    viewHolder.setSpannableText(R.id.item_challenge_title, HtmlIconUtil.buildTextWithIcon(viewHolder.getContext(), bean.getTitle(), R.mipmap.icon_second));
                    break;
                case 2:
                    viewHolder.setSpannableText(R.id.item_challenge_title, HtmlIconUtil.buildTextWithIcon(viewHolder.getContext(), bean.getTitle(), R.mipmap.icon_third));
                    break;
                default:
                    viewHolder.setTextOrHide(R.id.item_challenge_title, bean.getTitle());
                    break;
            }
        } else {
            // String.replace substitutes every literal occurrence, so title "abc x abc" with id
            // "abc" gets two font-wrapped copies. The resulting markup string is handed to
            // setTextOrHide as is.
            String title = bean.getTitle().replace(getAdapter().getChallengeId(), "<font color='" + ThemeUtils.getThemeHexColor() + "'>" + getAdapter().getChallengeId() + "</font>");
            viewHolder.setTextOrHide(R.id.item_challenge_title, title);
        }
        // The share cover image is loaded rounded, with no drawable arguments passed.
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, viewHolder.getContext(), viewHolder.getImageView(R.id.item_challenge_cover),
                bean.getShareCoverImg());

    }
}
