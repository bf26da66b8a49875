/*
 * Supplies the topic screen's tab strip. It gives one title per entry in the activity's
 * channelTitles, each with its own line indicator and a click listener bound to its index. The
 * activity's initIndicator hands this adapter to a new navigator after each channel bind.
 */
package com.solmelio.gansu.news.detail;

import android.content.Context;

import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.news.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

class TopicChannelNavigatorAdapter extends CommonNavigatorAdapter {

    final TopicChannelDetailActivity activity;

    TopicChannelNavigatorAdapter(TopicChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read from the activity on each call, so the count follows the titles of the last bind.
        return activity.channelTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new CustomLinePageIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomColorTransitionPagerTitleView pagerTitleView = new CustomColorTransitionPagerTitleView(context);
        pagerTitleView.setTextSize(13);
        pagerTitleView.setNormalColor(activity.getResources().getColor(R.color.color_tit_66_99));
        pagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.color_center_text_22_dd));
        pagerTitleView.setText(activity.channelTitles.get(index));
        // The index is also the channel index given to getChannelStartPosition, so tab order must
        // match the list's section order, which bindChannelList builds from the same channel list.
        pagerTitleView.setOnClickListener(new TitleClickListener(this, index));
        return pagerTitleView;
    }
}
