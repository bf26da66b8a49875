/*
 * Lists categories, each shown as its name over a three-column grid of its programmes. Each bind
 * builds a fresh inner adapter, the square-cover one when type is 2. Taps on a programme go to
 * open, which starts the live, radio or on-demand page and then posts an AddCountEvent for that
 * programme.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.activity.RftLiveDetailActivity;
import com.solmelio.gansu.rft.activity.RftVodDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 精品点播（分类）：one block per category, its name over a grid of its programmes. A programme opens like on
 * the plain list: live ones their live page, others the on-demand (type 1) or radio (type 2) page.
 */
public class VodClassificationAdapter extends BaseListAdapter<VodProgramBaseResult.CategoryBean, BaseViewHolder> {
    /**
     * Read in both bindItem and open; 2 selects the radio layout and pages, and any other value
     * selects the on-demand ones.
     */
    private int type;

    public VodClassificationAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, VodProgramBaseResult.CategoryBean item) {
        holder.getTextView(R.id.tv_category_name).setText(item.getName());
        RecyclerView programs = holder.getView(R.id.rv_programs);
        // A new adapter is made on each bind, so a recycled row never shows the previous
        // category's programmes.
        VodProgramAdapter adapter = type == 2 ? new ProgramListAdapter(context) : new VodProgramAdapter(context);
        adapter.setItemClickListener((ItemClickListener<ProgramBean>) (index, program) -> open(program));
        programs.setLayoutManager(new GridLayoutManager(context, 3));
        programs.setAdapter(adapter);
        adapter.setData(true, item.getList());
    }

    private void open(ProgramBean program) {
        // A living programme opens its live page whatever the type; only when it is not living
        // does type choose between the radio and on-demand pages.
        if (program.getIsLiving() == 1) {
            RftLiveDetailActivity.startAction(context, program.getChannelId(), type);
        } else if (type == 2) {
            RadioProgramActivity.startAction(context, program);
        } else {
            RftVodDetailActivity.startAction(context, program.getChannelId(), program.getId(), type, program.getProgramName(), program.getCover(), program.getShareUrl());
        }
        // Posted after any of the three pages opens, carrying the programme id, 27 for type 2 or
        // 26 otherwise, and 0.
        EventBus.getDefault().post(new AddCountEvent(program.getId(), type == 2 ? 27 : 26, 0));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_vod_classification;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
