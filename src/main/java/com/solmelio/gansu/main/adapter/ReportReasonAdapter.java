/*
 * Shows a checklist of report reasons in a list built by BaseListAdapter. Each row shows a checked
 * or unchecked icon, chosen from the item's enabled flag, next to its title. The list given to the
 * constructor or to setDatas is also held in reasons. getSelectedReasonsText walks that list and
 * joins the titles of the enabled items with commas.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.model.LinkInfo;

import java.util.List;

/**
 * <p>Description: 举报插入框选择列表</p>
 */
public class ReportReasonAdapter extends BaseListAdapter<LinkInfo,ReportReasonAdapter.ReasonViewHolder> {
    /**
     * Holds the same list reference passed to the base class. getReasons and
     * getSelectedReasonsText read it.
     */
    List<LinkInfo> reasons;
    private String emptyHint = "";
    public ReportReasonAdapter(Context context, List<LinkInfo> datas) {
        super(context, datas);
        reasons = datas;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_live_report;
    }
    @Override
    protected void bindItem(@NonNull ReasonViewHolder holder, LinkInfo item, int position) {
        holder.checkIcon.setImageResource(item.getEnabled()? R.drawable.icon_mc_checked :R.drawable.icon_mc_unchecked);
        holder.reasonText.setText(item.getTitle());
    }

    @Override
    protected ReasonViewHolder createViewHolder(View view) {
        return new ReasonViewHolder(view);
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView reasonText;
        private ImageView checkIcon;
        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check);
            reasonText = itemView.findViewById(R.id.tv_reason);
        }
    }

    public List<LinkInfo> getReasons() {
        return reasons;
    }

    /**
     * 获取已选类型
     */
    public String getSelectedReasonsText(){
        String s = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Only enabled items contribute, each followed by a comma. For example, with the first and
        // third of three reasons enabled, the builder holds "first,third,".
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).getEnabled()){
                stringBuilder.append(reasons.get(i).getTitle());
                stringBuilder.append(",");
            }
        }
        s = stringBuilder.toString();
        // The trailing comma is trimmed, so "first,third," becomes "first,third". With nothing
        // selected the builder stays empty and "" is returned.
        if (s.contains(",")){
            s = s.substring(0, s.length()-1);
        }
        return s ;

    }

    @Override
    public void setDatas(List<LinkInfo> datas) {
        // The field is replaced and the list is also passed to super.
        reasons = datas;
        super.setDatas(datas);
    }
}
