/*
 * Binds each programme's small cover and name into a grid cell. A subclass can swap the cell
 * layout through getLayoutRes while the binding stays the same.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;

/**
 * 精品点播：a grid of programmes, each with its cover and name.
 */
public class VodProgramAdapter extends BaseListAdapter<ProgramBean, BaseViewHolder> {

    public VodProgramAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ProgramBean item) {
        // Loads the small cover URL rather than the full cover.
        holder.loadImageUrl(R.id.iv_program_cover, item.getCover_s());
        holder.getTextView(R.id.tv_program_name).setText(item.getProgramName());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_vod_program;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
