/*
 * Binds past newspaper issues into a list with one view type and the news_read_paper_item layout.
 * An issue with an id shows its cover image and name; one without an id hides the picture's
 * container.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;

public class LastPeriodAdapter extends BaseListAdapter<LastPeriodBean, BaseViewHolder> {

    private final int spanCount = 2;
    private final int columnCount = 1;

    private String extraText;

    private int viewMode;


    public LastPeriodAdapter(Context context, int viewMode) {
        super(context);
        this.viewMode = viewMode;
    }


    @Override
    public int getItemType(int position) {
        // Always type 0, matching the single layout from getLayoutRes.
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder helper, int adapterPosition, LastPeriodBean item) {
        // The container is made visible again in this branch because rows are recycled, and a
        // previous binding may have hidden it.
        if (!TextUtils.isEmpty(item.getId())) {
            ((ViewGroup) helper.getView(R.id.iv_read_pic).getParent()).setVisibility(View.VISIBLE);
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, helper.getContext(), helper.getImageView(R.id.iv_read_pic), item.getPeriodImg());
            helper.setTextOrHide(R.id.tv_name, item.getName());
        } else {
            ((ViewGroup) helper.getView(R.id.iv_read_pic).getParent()).setVisibility(View.GONE);
        }

    }


    public void setExtraText(String text, int type) {
        this.extraText = text;

    }

    @Override
    public int getLayoutRes(int adapterPosition) {
        return R.layout.news_read_paper_item;
    }


}
