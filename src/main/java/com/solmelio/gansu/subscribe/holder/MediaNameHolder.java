/*
 * Binds a row showing a media name taken from a MediaIdListBean.
 */
package com.solmelio.gansu.subscribe.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;

public class MediaNameHolder extends BaseItemHolder {

    public MediaNameHolder(RecyclerView.Adapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, Object data, int position) {
        // The holder is declared with raw types, so the bean type is only checked at this cast;
        // any other data type throws ClassCastException.
        MediaIdListBean bean = (MediaIdListBean) data;
        holder.setTextOrHide(R.id.tv_media_name, bean.getName());
    }
}
