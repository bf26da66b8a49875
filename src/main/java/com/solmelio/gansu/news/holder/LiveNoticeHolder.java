/*
 * Binds one live-stream notice. It shows the title, cover images in a one-, two- or four-picture
 * layout chosen by the list pattern, and the start time. For upcoming streams it also shows a
 * state badge and an appointment button. Tapping the button runs a login check: a user who is not
 * logged in is sent to one-key login, and a logged-in user without a phone number goes to the
 * bind-phone page. Only a user with both reaches the adapter's notice listener.
 */
package com.solmelio.gansu.news.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveNoticeAdapter;

public class LiveNoticeHolder extends BaseItemHolder<LiveNoticeAdapter, CommonViewHolder, LiveNoticeResult> {

    /**
     * Taken from the adapter once at construction and shared by every row this holder binds.
     */
    private LiveNoticeAdapter.NoticeClickListener mOnAdvanceListener;

    public LiveNoticeHolder(LiveNoticeAdapter adapter) {
        super(adapter);
        mOnAdvanceListener = adapter.getClickListener();
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveNoticeResult notice, int position) {
        // All display fields come from the wrapped live bean, not from the notice itself.
        NewsLiveBean liveBean = notice.getData();
        // 设置直播标题
        holder.setText(R.id.tv_news_title, liveBean.getTitle());
        // 设置新闻图片,包括布局，要先隐藏
        holder.setVisibility(R.id.iv_news_pic, View.GONE);
        // All three picture containers are hidden first so that, after recycling, only the one
        // chosen below is visible.
        holder.setVisibility(R.id.lin_news_pic2, View.GONE);
        holder.setVisibility(R.id.lin_news_pic4, View.GONE);
        // The list ratio from the app theme is used only by the two- and four-picture layouts.
        String radio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        // Pattern 5 uses two pictures and pattern 6 uses four. Any other value uses a single
        // picture whose ratio comes from the pattern itself.
        if (liveBean.getMListpattern() == 5) {
            //两张
            holder.setVisibility(R.id.lin_news_pic2, View.VISIBLE);
            // Each picture gets half the width minus the adapter's picture margin, with its height
            // taken from the theme ratio.
            LayoutRatioHelper.getInstance().setImageViewHalfMinusRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic2_1), radio, getAdapter().getPicMargin());
            LayoutRatioHelper.getInstance().setImageViewHalfMinusRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic2_2), radio, getAdapter().getPicMargin());
            holder.loadPatternImage(R.id.iv_news_pic2_1, liveBean.getMCoverImg1_s(), liveBean.getMListpattern());
            holder.loadPatternImage(R.id.iv_news_pic2_2, liveBean.getMCoverImg2_s(), liveBean.getMListpattern());
        } else if (liveBean.getMListpattern() == 6) {
            //四张
            holder.setVisibility(R.id.lin_news_pic4, View.VISIBLE);
            // The four pictures are sized the same way as in the two-picture case, as two rows of
            // two.
            LayoutRatioHelper.getInstance().setImageViewHalfMinusRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_1), radio, getAdapter().getPicMargin());
            LayoutRatioHelper.getInstance().setImageViewHalfMinusRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_2), radio, getAdapter().getPicMargin());
            LayoutRatioHelper.getInstance().setImageViewHalfMinusRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_3), radio, getAdapter().getPicMargin());
            LayoutRatioHelper.getInstance().setImageViewHalfMinusRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic4_4), radio, getAdapter().getPicMargin());
            holder.loadPatternImage(R.id.iv_news_pic4_1, liveBean.getMCoverImg1_s(), liveBean.getMListpattern());
            holder.loadPatternImage(R.id.iv_news_pic4_2, liveBean.getMCoverImg2_s(), liveBean.getMListpattern());
            holder.loadPatternImage(R.id.iv_news_pic4_3, liveBean.getMCoverImg3_s(), liveBean.getMListpattern());
            holder.loadPatternImage(R.id.iv_news_pic4_4, liveBean.getMCoverImg4_s(), liveBean.getMListpattern());
        } else {
            //一般是一张图
            holder.setVisibility(R.id.iv_news_pic, View.VISIBLE);
            //设置宽高
            LayoutRatioHelper.getInstance().setImageViewRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic), liveBean.getMListpattern());
            // The single-picture layout uses the plain cover thumbnail rather than the numbered
            // ones.
            holder.loadPatternImage(R.id.iv_news_pic, liveBean.getMCoverImg_s(), liveBean.getMListpattern());
        }

        // A fixed label followed by the begin time, formatted in a year-month-day-hour:minute
        // pattern.
        holder.setText(R.id.tv_time, "直播开始时间：" + DateUtils2.formatPattern(liveBean.getBegintime(), "yyyy-MM-dd-HH:mm"));

        //判断哪种类型
        // 已预约 IsAppointment 1预约，0未预约
        if (liveBean.getState() == 1) {
            // Only state 1 sets the badge and the appointment button; other states leave them as
            // they were.
            holder.setBackgroundResource(R.id.tv_live_state, R.drawable.ic_live_trail_notice);
            holder.setText(R.id.tv_live_state, holder.getContext().getString(R.string.string_trail_notice));
            //预告
            if (liveBean.getIsAppointment() == 1) {
                //已预约
                holder.getTextView(R.id.tv_appointment).setText("已预约");
                // Appointment 1 gives grey text on a fixed background with selected cleared.
                // Appointment 0 gives white text, sets selected, and uses the theme color as
                // background.
                holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_99));
                holder.getTextView(R.id.tv_appointment).setBackgroundResource(R.drawable.shape_live_notice_advance);
                holder.getTextView(R.id.tv_appointment).setSelected(false);
            } else if (liveBean.getIsAppointment() == 0) {
                //未预约
                holder.getTextView(R.id.tv_appointment).setText("预约直播");
                holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                holder.getTextView(R.id.tv_appointment).setSelected(true);
                ThemeUtils.applyBackgroundColor(holder.getTextView(R.id.tv_appointment));
            }
        }

        // The listener is set on every bind regardless of state, replacing the one from the row's
        // previous item.
        holder.getView(R.id.tv_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.getInstance().hasUserId()) {
                    // A logged-in user without a phone number is sent to bind one, with BIND_PHONE
                    // set to false in the bundle. The notice listener is not called in that case.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                    } else {
                        // Reached only when both a user id and a phone number are present.
                        mOnAdvanceListener.onNoticeClick(notice);
                    }
                } else {
                    // No user id: one-key login starts instead.
                    AppRouter.startOneKeyLogin();
                }
            }
        });


    }
}
