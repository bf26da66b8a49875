package com.solmelio.gansu.me.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.me.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Feeds MagicIndicator's CommonNavigator with one title tab per string plus a line indicator. Each
 * tab is a CustomColorTransitionPagerTitleView with 20dp horizontal padding and text size 17. Its
 * normal and selected colours are resolved against the stored activity. Clicking a tab passes its
 * index to the listener, which is how tab clicks reach the caller.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
	/**
	 * The list is kept by reference, and getCount and getTitleView read it on each call.
	 */
	private List<String> titles;
	private OnTitleClickListener listener;

	private Activity activity;

	public TitleNavigatorAdapter(List<String> titles, OnTitleClickListener listener,
	                             Activity activity) {
		this.titles = titles;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list yields no tabs, so getTitleView is not asked for any index.
		return titles == null ? 0 : titles.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
				indicator = new
				CustomLinePageIndicator(context);
		// MODE_EXACTLY gives the indicator line a set width instead of the title's width.
		indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);

		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int index) {
		CustomColorTransitionPagerTitleView simplePagerTitleView =
				new CustomColorTransitionPagerTitleView(context);
		simplePagerTitleView.setText(titles.get(index));
		simplePagerTitleView.setPadding(DensityUtils2.dp2px(20), 0, DensityUtils2.dp2px(20), 0);
		// Colours come from the activity given to the constructor, not from the context argument.
		simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color
				.news_related_title));
		simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R
				.color.common_title));
		simplePagerTitleView.setTextSize(17);
		// The final index is captured per tab, so each click reports its own position; listener
		// must be non-null by then.
		simplePagerTitleView.setOnClickListener(v -> listener.onTitleClick(index));
		return simplePagerTitleView;
	}

	public interface OnTitleClickListener {

		void onTitleClick(int position);
	}
}
