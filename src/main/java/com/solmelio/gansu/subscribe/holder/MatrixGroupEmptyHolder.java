/*
 * Shows a full-height no-data EmptyLayout for an empty matrix group, with 19dp of bottom padding,
 * and forwards taps on it to the adapter's view click listener.
 */
package com.solmelio.gansu.subscribe.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MatrixGroupAdapter;

public class MatrixGroupEmptyHolder extends BaseItemHolder<MatrixGroupAdapter, BaseViewHolder, MediaGroupItemBean> {

    public MatrixGroupEmptyHolder(MatrixGroupAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MediaGroupItemBean data, int position) {
        EmptyLayout emptyLayout = holder.getView(R.id.empty_view);
        // The listener is checked at bind time: if none is registered when the row binds, no click
        // handler is attached.
        if (getAdapter().getViewClickListener() != null) {
            emptyLayout.setOnLayoutClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
        // The cast assumes the view sits directly in a RecyclerView; -1 is MATCH_PARENT, so the
        // empty view fills the list's height.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.height = -1;
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setPadding(0, 0, 0, DensityUtils2.dp2px(19.0F));
    }
}
