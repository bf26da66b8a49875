/*
 * Binds each programme's name into a row and marks the row as selected when the programme's own
 * select flag is set, so the highlight follows the data on each rebind.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;

/**
 * 全部节目：one row per programme, the chosen one highlighted.
 */
public class ProgramVodAdapter extends BaseListAdapter<ProgramBean, BaseViewHolder> {

    public ProgramVodAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ProgramBean item) {
        holder.getTextView(R.id.tv_program_name).setText(item.getProgramName());
        // Set on every bind so that a recycled row never keeps a stale highlight.
        holder.getItemView().setSelected(item.isSelect());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_program_row;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
