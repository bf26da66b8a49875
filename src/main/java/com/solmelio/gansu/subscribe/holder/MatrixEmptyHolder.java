/*
 * Turns a media group item into an empty-state row. The EmptyLayout is reset and shown in its
 * no-data state with 19dp of bottom padding, and a tap on it is forwarded to the adapter's view
 * click listener with the row position.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaGroupAdapter;

public class MatrixEmptyHolder extends BaseItemHolder<MediaGroupAdapter, BaseViewHolder, MediaGroupItemBean> {

    public MatrixEmptyHolder(MediaGroupAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MediaGroupItemBean data, int position) {
        EmptyLayout emptyLayout = holder.getView(R.id.empty_view);
        emptyLayout.resetView();
        emptyLayout.setOnLayoutClickListener(v -> {
            // The listener is checked at tap time, so one set after binding is still used; with
            // none set, the tap does nothing.
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setPadding(0, 0, 0, DensityUtils2.dp2px(19.0F));
    }
}
