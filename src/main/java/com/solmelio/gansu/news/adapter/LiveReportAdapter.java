/*
 * Picks a row layout for each live report entry from its reportType and imgType, and gives the
 * base adapter the entry's id as its key. Seven view types are registered, and two of them share
 * the video layout and holder.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveBigPicHolder;
import com.solmelio.gansu.news.holder.LiveFourPicHolder;
import com.solmelio.gansu.news.holder.LiveNoPicHolder;
import com.solmelio.gansu.news.holder.LiveTwoPicHolder;
import com.solmelio.gansu.news.holder.LiveVerticalHolder;
import com.solmelio.gansu.news.holder.LiveVideoHolder;

public class LiveReportAdapter extends BaseMultiTypeAdapter<LiveReportBean, CommonViewHolder> {

    /**
     * The types are numbered 1 to 7 in order. getViewType returns some reportType values unchanged
     * as view types, so this numbering must stay in step with them.
     */
    public static final int TYPE_NO_PIC = 1;
    public static final int TYPE_BIG_PIC = TYPE_NO_PIC + 1;
    public static final int TYPE_TWO_PIC = TYPE_BIG_PIC + 1;
    public static final int TYPE_VIDEO = TYPE_TWO_PIC + 1;
    public static final int TYPE_VIDEO_ALT = TYPE_VIDEO + 1;
    public static final int TYPE_FOUR_PIC = TYPE_VIDEO_ALT + 1;
    public static final int TYPE_VERTICAL = TYPE_FOUR_PIC + 1;

    public LiveReportAdapter(Context context) {
        super(context);
        addItemType(TYPE_NO_PIC, R.layout.item_live_list_nopic, LiveNoPicHolder.class);
        addItemType(TYPE_BIG_PIC, R.layout.item_live_list_bigonepic, LiveBigPicHolder.class);
        addItemType(TYPE_TWO_PIC, R.layout.item_live_list_two_pic, LiveTwoPicHolder.class);
        addItemType(TYPE_FOUR_PIC, R.layout.item_live_list_four_pic, LiveFourPicHolder.class);
        addItemType(TYPE_VIDEO, R.layout.item_live_video, LiveVideoHolder.class);
        addItemType(TYPE_VIDEO_ALT, R.layout.item_live_video, LiveVideoHolder.class);
        addItemType(TYPE_VERTICAL, R.layout.item_live_vertical_pic, LiveVerticalHolder.class);
    }

    /**
     * The widest the row pictures may be: the screen width.
     */
    public int getItemMargin() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected String getItemKey(LiveReportBean data) {
        return data.getId();
    }

    /**
     * Report type 3 chooses by imgType: "1" gives the big picture, "5" two pictures, "6" four, and
     * anything else no picture. Type 6, or type 2 with imgType "11", gives TYPE_VERTICAL.
     */
    @Override
    protected int getViewType(LiveReportBean liveDataBean) {
        if (liveDataBean.getReportType() == 3) {
            if ("1".equals(liveDataBean.getImgType())) {
                return TYPE_BIG_PIC;
            } else if ("5".equals(liveDataBean.getImgType())) {
                return TYPE_TWO_PIC;
            } else if ("6".equals(liveDataBean.getImgType())) {
                return TYPE_FOUR_PIC;
            } else {
                return TYPE_NO_PIC;
            }
        } else if (liveDataBean.getReportType() == 6 || (liveDataBean.getReportType() == 2 && TextUtils.equals(liveDataBean.getImgType(), "11"))) {
            return TYPE_VERTICAL;
        } else {
            // Other report types above 7 fall back to TYPE_NO_PIC, and the rest serve as the view
            // type itself: 1 gives TYPE_NO_PIC, 2 TYPE_BIG_PIC, 4 TYPE_VIDEO, 5 TYPE_VIDEO_ALT and
            // 7 TYPE_VERTICAL.
            return liveDataBean.getReportType() > 7 ? TYPE_NO_PIC : liveDataBean.getReportType();
        }
    }
}
