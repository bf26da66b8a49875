package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.me.R;

/**
 * List adapter for reading history that shows each entry in the news_item_no_pic layout. The title
 * passes through NumberFormatUtils.formatText. The time string is parsed with the pattern
 * yyyy-MM-dd HH:mm:ss and shown in friendly form.
 */
public class ReadHistoryAdapter extends BaseListAdapter<ReadHistoryBean, BaseViewHolder> {

	public ReadHistoryAdapter(Context activity) {
		super(activity);
	}

	@Override
	public int getLayoutRes(int type) {
		return R.layout.news_item_no_pic;
	}

	@Override
	public int getItemType(int position) {
		// All rows use type 0, matching the single layout.
		return 0;
	}

	@Override
	public void bindItem(BaseViewHolder holder, int postion, ReadHistoryBean bean) {
		// A null bean leaves the row's views as they are.
		if (bean != null) {
			holder.setTextOrHide(R.id.tv_news_title, NumberFormatUtils.formatText(bean.getTitle()));
			// bean.getTime() must follow yyyy-MM-dd HH:mm:ss for parseTime to read it.
			holder.setTextOrHide(R.id.tv_news_time,
					(DateUtils2.formatFriendlyTime(DateUtils2.parseTime(bean.getTime(),
					"yyyy-MM-dd HH:mm:ss"), true)));
		}
	}
}
