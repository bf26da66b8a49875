/*
 * Binds one entry row in an EntryListAdapter list: it first hides every action button, then shows
 * the ones that the entry's flags and numeric state allow, and fills in the title, cover, price
 * line and a remaining-time line. The time line counts down to the stop time for states 3, 5, 6
 * and 8 and to the end time otherwise, and a formatted value equal to "0" means no time remains.
 * Every button click goes to the adapter's view-click listener with the row position. For state 1,
 * setPayTime relies on btnPlay having been captured earlier in the same bindData call; it either
 * shows a pay countdown on that button or moves the item to state 9 and asks the adapter to rebind
 * the row.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.EntryListAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.EntryBean;

public class NewsEntryListHolder extends BaseItemHolder<EntryListAdapter, BaseViewHolder, EntryBean> {
    /**
     * Set from the current row at the start of each bindData call and read by setPayTime, so
     * setPayTime only works on the row bound most recently.
     */
    private Button btnPlay;

    public NewsEntryListHolder(EntryListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, final EntryBean item, final int position) {
        // Captured before the hide calls so that setPayTime, reached later from the state switch,
        // can relabel and reveal this same button.
        btnPlay = holder.findView(R.id.btn_goto_play);
        // Views are recycled between rows, and the checks below only ever turn buttons on, so
        // every button is hidden first; otherwise a button shown for an earlier row would stay
        // visible.
        holder.setVisibility(R.id.btn_detail, View.GONE);
        holder.setVisibility(R.id.btn_apply_refund, View.GONE);
        holder.setVisibility(R.id.btn_cancel_apply, View.GONE);
        holder.setVisibility(R.id.btn_cancel_refund, View.GONE);
        holder.setVisibility(R.id.btn_refund_option, View.GONE);
        holder.setVisibility(R.id.btn_e_ticket, View.GONE);
        holder.setVisibility(R.id.btn_re_apply, View.GONE);
        holder.setVisibility(R.id.btn_goto_play, View.GONE);
        holder.setVisibility(R.id.btn_re_apply_one, View.GONE);
        TextView tvTime = holder.getTextView(R.id.tv_entry_time);
        holder.setTextOrHide(R.id.tv_news_title, item.getTitle());
        holder.loadImage3x2(R.id.iv_cover, item.getCoverImg());
        // A free value of 0 hides the pay icon and prints the fixed free label; any other value
        // shows the icon and the total after a currency sign, e.g. total 20 gives "￥20".
        holder.setVisibility(R.id.iv_pay, item.getFree() == 0 ? View.GONE : View.VISIBLE);
        holder.setTextOrHide(R.id.integer_count, item.getFree() == 0 ? "免费" : "￥" + item.getTotal());
        // The count is placed inside fixed text, e.g. count 3 gives "共3件，合计".
        holder.setTextOrHide(R.id.entry_count, "共" + item.getCount() + "件，合计");
        // Both dates are formatted up front because the state branch below needs one and the
        // re-enroll check needs the end date; a result equal to "0" is treated as no time left.
        String endDataStr = DateUtils2.formatDateOrZero(item.getEndtime());
        String stopTimeStr = DateUtils2.formatDateOrZero(item.getStopTime());
        // Each branch chooses between theme-colored text on the time background while time
        // remains, and gray text on a flat color once the value is "0".
        if (item.getState() == 3 || item.getState() == 5 || item.getState() == 6 || item.getState() == 8) {
            if (!"0".equals(stopTimeStr)) {
                tvTime.setText("距活动结束还有" + stopTimeStr);
                holder.setTextColor(R.id.tv_entry_time, holder.getContext().getResources().getColor(ThemeUtils.getThemeColorResId()));
                holder.getView(R.id.rl_time).setBackgroundResource(R.drawable.ic_entry_time_bg);
            } else {
                tvTime.setText("活动已结束");
                holder.setTextColor(R.id.tv_entry_time, holder.getContext().getResources().getColor(R.color.color_22_99));
                holder.getView(R.id.rl_time).setBackgroundResource(R.color.color_bg_f9_313136);
            }
        } else {
            if (!"0".equals(endDataStr)) {
                tvTime.setText("距报名截止还有" + endDataStr);
                holder.setTextColor(R.id.tv_entry_time, holder.getContext().getResources().getColor(ThemeUtils.getThemeColorResId()));
                holder.getView(R.id.rl_time).setBackgroundResource(R.drawable.ic_entry_time_bg);
            } else {
                tvTime.setText("报名已截止");
                holder.setTextColor(R.id.tv_entry_time, holder.getContext().getResources().getColor(R.color.color_22_99));
                holder.getView(R.id.rl_time).setBackgroundResource(R.color.color_bg_f9_313136);
            }
        }

        // Re-enroll is offered only while the end time is not "0", so an entry past its end time
        // never shows this button even when the flag is set.
        if(item.isReEnroll()&&!"0".equals(endDataStr)){
            holder.setVisibility(R.id.btn_re_apply, View.VISIBLE);//是否可重新报名
        }
        if (item.isCancel()) {
            holder.setVisibility(R.id.btn_cancel_apply, View.VISIBLE);//是否可取消报名
        }

        // A refundable entry in state 8 gets the once-only re-apply button instead of the plain
        // refund button, so at most one of the two is shown.
        if(item.isRefund()){//是否可申请退款
            if (item.getState()==8){
                holder.setVisibility(R.id.btn_re_apply_one, View.VISIBLE);//重新申请退款
            }else {
                holder.setVisibility(R.id.btn_apply_refund, View.VISIBLE);//申请退款
            }
        }

        // The switch sets the status label and adds per-state buttons on top of those the flags
        // enabled; it never hides one, so btn_cancel_apply is visible in state 1 whether or not
        // isCancel is true. States outside 1 to 10 set no label.
        switch (item.getState()) {
            case 1:
                holder.setTextOrHide(R.id.tv_entry_status, "待支付");
                holder.setVisibility(R.id.btn_cancel_apply, View.VISIBLE);
                // setPayTime may change this item to state 9 and request a rebind of this
                // position, after which this switch takes case 9.
                setPayTime(item, position);
                break;
            case 2:
                // The free value decides between two labels for this state, as it does again for
                // state 9.
                holder.setTextOrHide(R.id.tv_entry_status, item.getFree() == 0 ? "订单超时" : "交易关闭");
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 3:
                holder.setTextOrHide(R.id.tv_entry_status, "待参与");
                holder.setVisibility(R.id.btn_e_ticket, View.VISIBLE);
                break;
            case 4:
                holder.setTextOrHide(R.id.tv_entry_status, "审核中");
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 5:
                holder.setTextOrHide(R.id.tv_entry_status, "已完成");
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 6:
                holder.setTextOrHide(R.id.tv_entry_status, "退款中");
                holder.setVisibility(R.id.btn_cancel_refund, View.VISIBLE);
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 7:
                holder.setTextOrHide(R.id.tv_entry_status, "已退款");
                holder.setVisibility(R.id.btn_refund_option, View.VISIBLE);
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 8:
                holder.setTextOrHide(R.id.tv_entry_status, "退款失败");
                holder.setVisibility(R.id.btn_refund_option, View.VISIBLE);
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 9:
                holder.setTextOrHide(R.id.tv_entry_status, item.getFree() == 0 ? "已取消" : "交易关闭");
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 10:
                holder.setTextOrHide(R.id.tv_entry_status, "审核不通过");
                holder.setVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            default:
                break;
        }

        // Each of the nine buttons gets the same listener: it passes the clicked view and the
        // bound position to the adapter's view-click listener, which can tell the buttons apart by
        // the view, and it does nothing when no listener is set. Listeners are attached again on
        // every bind so a recycled view reports the current position.
        holder.getView(R.id.btn_detail).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_apply_refund).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_cancel_apply).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_re_apply_one).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_cancel_refund).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_refund_option).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_e_ticket).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_re_apply).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.getView(R.id.btn_goto_play).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    /**
     * Time left to pay is the creation time plus 1,800,000 ms (30 minutes) minus now; e.g. created
     * 10 minutes ago gives 1,200,000 ms, shown on btnPlay through formatCountdown. At zero or
     * below, the item becomes state 9 and the row is rebound. Any exception from parsing or
     * formatting is caught with no action, so the button stays as bindData left it.
     */
    public void setPayTime(EntryBean item, final int position) {
        try {
            long millisTime = DateUtils2.parseToMillis(item.getCreatetime());
            long timeStamp = System.currentTimeMillis();
            long mistiming = millisTime - timeStamp + 1800000;
            if (mistiming > 0) {
                btnPlay.setText("去支付\t" + DateUtils2.formatCountdown((int) mistiming));
                btnPlay.setVisibility(View.VISIBLE);
            } else {
                // Changing the item and then notifying the adapter makes the next bind show the
                // state 9 label and detail button instead of the countdown.
                item.setState(9);
                getAdapter().notifyItemChanged(position);
            }
        } catch (Exception e) {
        }
    }
}
