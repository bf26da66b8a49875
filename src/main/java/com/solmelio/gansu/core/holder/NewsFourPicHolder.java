/*
 * Renders a news row with four cover images and fills content only for live items. bindLive loads
 * the four covers, a shortened tag and a live-state badge. It adds an appointment button for state
 * 1, and a share button and visit or praise counters for every other state. resetView runs the
 * superclass reset, sizes the four image containers from the theme's list ratio and the adapter's
 * item width, shows the close icon only in list mode 107 and hides the subscribe info.
 * setAdapterType shows visit and praise counters with icons in list mode 111 and hides them in
 * every other mode.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ShareTextUtils;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.widget.live.LivingView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsFourPicHolder extends NewsViewHolder {

    public NewsFourPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindLive(BaseViewHolder holder, NewsItemBean item, final int position) {
        final NewsLiveBean bean = item.getLiveBean();
        holder.loadImage3x2(R.id.iv_news_pic1, bean.getMCoverImg1_s());
        holder.loadImage3x2(R.id.iv_news_pic2, bean.getMCoverImg2_s());
        holder.loadImage3x2(R.id.iv_news_pic3, bean.getMCoverImg3_s());
        holder.loadImage3x2(R.id.iv_news_pic4, bean.getMCoverImg4_s());

        TextView tv_tag = holder.getTextView(R.id.tv_live_tally);
        TextView tv_live_visit = holder.getTextView(R.id.tv_live_visit);
        TextView tv_live_praise = holder.getTextView(R.id.tv_live_praise);
        TextView tv_live_appointment = holder.getTextView(R.id.tv_live_appointment_state);

        if (!TextUtils.isEmpty(bean.getTally())) {
            String strTally = bean.getTally();
            // Tags longer than nine characters are cut to the first nine followed by "...", e.g. a
            // twelve-character tag shows its first nine characters and then the ellipsis.
            tv_tag.setText(strTally.length() > 9 ? strTally.substring(0, 9) + "..." : strTally);
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        // The bottom container is shown and the old-style row hidden for every live item, whatever
        // its state.
        holder.setVisibility(R.id.ll_bottom_container, View.VISIBLE);
        holder.setVisibility(R.id.ll_old_style, View.GONE);
        // State 1 uses the appointment row and any other state uses the new-style row. Both
        // branches set the visibility of both rows, so a recycled view never shows both.
        if (bean.getState() == 1) {//直播未开始
            holder.setVisibility(R.id.ll_live_new_style, View.GONE);
            holder.setVisibility(R.id.ll_live_state, View.VISIBLE);
            // The begin time is parsed to milliseconds and then reformatted with the
            // "yyyy-MM-dd-HH:mm" pattern.
            holder.setTextOrHide(R.id.tv_live_time, "直播开始时间：" + DateUtils2.formatDate(DateUtils2.parseToMillis(bean.getBegintime()), "yyyy-MM-dd-HH:mm"));
            // The appointment tap only forwards the view and position to the adapter's view-click
            // listener, and does nothing when that listener is null.
            tv_live_appointment.setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });

            // A value of 1 gives the gray booked look. Any other value gives the red look, and the
            // button is then passed to ThemeUtils.applyBackgroundColor.
            if (bean.getIsAppointment() == 1) {//已预约
                tv_live_appointment.setText(holder.getContext().getString(R.string.live_appointmented));
                tv_live_appointment.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_tit_99_66));//设置按钮颜色
                tv_live_appointment.setBackgroundResource(R.drawable.shape_live_state_gray);
            } else {
                tv_live_appointment.setText(holder.getContext().getString(R.string.live_appointment));
                tv_live_appointment.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.white));//设置按钮颜色
                tv_live_appointment.setBackgroundResource(R.drawable.shape_live_state_red);
                ThemeUtils.applyBackgroundColor(tv_live_appointment);
            }

        } else {
            holder.setVisibility(R.id.ll_live_new_style, View.VISIBLE);
            holder.setVisibility(R.id.ll_live_state, View.GONE);
            // The share info is built from the live bean when the button is tapped, and its title
            // goes through ShareTextUtils.processTitle before the share dialog opens on the
            // holder's activity.
            holder.getView(R.id.tv_live_share).setOnClickListener(v -> {
                ShareInfo shareInfo = ShareInfo.getShareInfo(item.getLiveBean());

                String title = shareInfo.getShareTitle();

                title = ShareTextUtils.processTitle(title);

                shareInfo.setShareTitle(title);
                ShareDialogManager.getInstance().showShare(holder.getActivity(), shareInfo,
                        false);
            });

            // There are three cases. With visits, both counts show when praise is positive and
            // getIsPc is 1; otherwise only visits show. With zero visits, getIsPc 1 and positive
            // praise, the praise count takes the visit slot with the praise icon, e.g. visits 0,
            // praise 12 shows 12 with that icon. In every other case both views are hidden.
            // INVISIBLE keeps the views' space in the layout.
            if (bean.getVisitCount() > 0) {
                if ((bean.getPraiseCount() > 0) && (bean.getIsPc() == 1)) {
                    tv_live_visit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(),
                            R.drawable.svg_live_visit), null, null, null);
                    tv_live_visit.setText(NumberFormatUtils.formatCount(bean.getVisitCount()));
                    tv_live_praise.setText(NumberFormatUtils.formatCount(bean.getPraiseCount()));
                    tv_live_praise.setVisibility(View.VISIBLE);
                } else {
                    tv_live_visit.setText(NumberFormatUtils.formatCount(bean.getVisitCount()));
                    tv_live_praise.setVisibility(View.INVISIBLE);
                    tv_live_visit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(),
                            R.drawable.svg_live_visit), null, null, null);
                }
                tv_live_visit.setVisibility(View.VISIBLE);
            } else if ((bean.getVisitCount() == 0) && (bean.getIsPc() == 1) && (bean.getPraiseCount() > 0)) {
                tv_live_visit.setText(NumberFormatUtils.formatCount(bean.getPraiseCount()));
                tv_live_praise.setVisibility(View.INVISIBLE);
                tv_live_visit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(),
                        R.drawable.svg_live_praise), null, null, null);
                tv_live_visit.setVisibility(View.VISIBLE);
            } else {
                tv_live_visit.setVisibility(View.INVISIBLE);
                tv_live_praise.setVisibility(View.INVISIBLE);
            }
        }

        // States 1, 2 and 3 each set the badge background, the isLiving flag and the text
        // together; other states set nothing on the badge here.
        LivingView livingView = holder.getView(R.id.tv_live_state);
        if (bean.getState() == 1) {
            livingView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_trail_notice));
            livingView.isLiving = false;
            livingView.setText(R.string.string_trail_notice);
        } else if (bean.getState() == 2) {
            livingView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living));
            livingView.isLiving = true;
            livingView.setText(R.string.string_living);
        } else if (bean.getState() == 3) {
            livingView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_finished));
            livingView.isLiving = false;
            livingView.setText(R.string.string_review);
        }

    }

    @Override
    protected void bindArticle(BaseViewHolder holder, NewsItemBean news, int position) {

    }

    @Override
    protected void bindTopic(BaseViewHolder holder, NewsItemBean news, int position) {

    }

    @Override
    protected void bindSubscribe(BaseViewHolder holder, NewsItemBean news, int position) {

    }

    @Override
    protected void bindUar(BaseViewHolder holder, NewsItemBean news, int position) {

    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder holder, NewsItemBean item, int position) {

    }

    @Override
    protected void bindActivity(BaseViewHolder holder, NewsItemBean item, int position) {

    }


    @Override
    protected void resetView(BaseViewHolder holder, NewsItemBean news, int position) {
        // The superclass reset runs first so the changes below are applied on top of it.
        super.resetView(holder, news, position);
        RelativeLayout rlPic1 = holder.getView(R.id.iv_news_layout1);
        RelativeLayout rlPic2 = holder.getView(R.id.iv_news_layout2);
        RelativeLayout rlPic3 = holder.getView(R.id.iv_news_layout3);
        RelativeLayout rlPic4 = holder.getView(R.id.iv_news_layout4);

        // One ratio string from the app theme and the adapter's item width size all four
        // containers the same way through setRelativeLayoutHalfRatio.
        String mListviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        LayoutRatioHelper.getInstance().setRelativeLayoutHalfRatio(holder.getContext(), rlPic1, mListviewRatio, getAdapter().getItemWidth());
        LayoutRatioHelper.getInstance().setRelativeLayoutHalfRatio(holder.getContext(), rlPic2, mListviewRatio, getAdapter().getItemWidth());
        LayoutRatioHelper.getInstance().setRelativeLayoutHalfRatio(holder.getContext(), rlPic3, mListviewRatio, getAdapter().getItemWidth());
        LayoutRatioHelper.getInstance().setRelativeLayoutHalfRatio(holder.getContext(), rlPic4, mListviewRatio, getAdapter().getItemWidth());

        // The close icon is visible only in list mode 107, but its click listener is attached in
        // every mode.
        holder.setVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);

        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    @Override
    protected void setAdapterType(BaseViewHolder holder, NewsItemBean item, int position) {
        // Only list mode 111 shows the counters; every other mode hides both views.
        if (getAdapter().listMode == 111) {
            TextView tvVisitCount = holder.getTextView(R.id.tv_visit_count);
            tvVisitCount.setVisibility(View.VISIBLE);
            tvVisitCount.setText(NumberFormatUtils.formatLongCount(item.getMediaNewsVisitCount()));
            Drawable readDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            // setCompoundDrawables draws a drawable only within its bounds, so each icon is first
            // given its minimum width and height.
            readDrawable.setBounds(0, 0, readDrawable.getMinimumWidth(), readDrawable.getMinimumHeight());
            tvVisitCount.setCompoundDrawables(readDrawable, null, null, null);

            TextView tvPraiseCount = holder.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(NumberFormatUtils.formatLongCount(item.getMediaDetailPraiseCount()));

            Drawable praiseDrawable;

            // The praise icon reflects whether the item is already praised.
            if (item.mediaNewsIsPraise()) {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(praiseDrawable, null, null, null);
        } else {
            holder.setVisibility(R.id.tv_visit_count, View.GONE);
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
