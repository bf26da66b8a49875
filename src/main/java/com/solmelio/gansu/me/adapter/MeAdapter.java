/*
 * Shows the menu entries from a list supplied at construction, each row an icon and a text in the
 * single item_me layout.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MeItemBean;
import com.solmelio.gansu.me.R;

import java.util.List;

public class MeAdapter extends BaseListAdapter<MeItemBean, BaseViewHolder> {

    public MeAdapter(Context context, List<MeItemBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_me;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, MeItemBean item) {
        ImageView iv = viewHolder.getView(R.id.iv_me);
        // item_pic is passed straight to setImageResource, so it must hold a drawable resource id.
        iv.setImageResource(item.getItem_pic());
        TextView tv = viewHolder.getView(R.id.tv_content);
        tv.setText(item.getItem_txt());
    }


}
