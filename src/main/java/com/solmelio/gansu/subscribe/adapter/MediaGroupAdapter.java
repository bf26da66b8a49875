/*
 * Lists the media of a matrix group as one row type, bound by MatrixMediaHolder. A marker item
 * whose id is "-1" is swapped for an empty-state row bound by MatrixEmptyHolder.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MatrixEmptyHolder;
import com.solmelio.gansu.subscribe.holder.MatrixMediaHolder;

public class MediaGroupAdapter extends BaseMultiTypeAdapter<MediaGroupItemBean, BaseViewHolder> {

    public MediaGroupAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_news_media_matrix, MatrixMediaHolder.class);
        addItemType(-1, R.layout.empty_layout, MatrixEmptyHolder.class);
    }

    @Override
    protected String getItemKey(MediaGroupItemBean itemBean) {
        return itemBean.getId();
    }

    @Override
    protected int getViewType(MediaGroupItemBean itemBean) {
        // Id "-1" gives type -1 (empty_layout). A null, empty or any other id gives the media row
        // type 1, including "-2", which MatrixGroupAdapter treats as its empty marker.
        if (!TextUtils.isEmpty(itemBean.getId()) && TextUtils.equals(itemBean.getId(), "-1")) {
            return -1;
        }
        return 1;
    }
}
