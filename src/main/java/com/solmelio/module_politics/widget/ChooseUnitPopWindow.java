/*
 * Offers the same single-choice unit picker as a popup window. The constructor sets the content
 * layout, fills the flow layout with one text tag per unit, and wires each tap to the listener
 * followed by dismiss. The list passed in backs both the adapter and the click handler, so
 * positions line up.
 */
package com.solmelio.module_politics.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.dao.model.response.politics.UnitBean;
import com.solmelio.module_politics.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChooseUnitPopWindow extends BasePopupWindow {

    private final TagFlowLayout flowLayout;

    public ChooseUnitPopWindow(Context context, List<UnitBean> datas, OnUnitSelectListener listener) {
        super(context);
        setContentView(R.layout.popup_choose_unit);
        flowLayout = findViewById(R.id.flow_layout);
        // Limits the picker to one checked tag.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(new TagAdapter<UnitBean>(datas) {
            @Override
            public View getView(final FlowLayout parent, final int position, final UnitBean unit) {
                final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_politic_unit, flowLayout, false);
                tv.setText(unit.getName());
                return tv;
            }
        });
        //选择部门
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                listener.onUnitSelected(position, datas.get(position), ((TagView)view).isChecked());
            }
            // Dismisses after every tap, whether or not a listener was given.
            dismiss();
            return true;
        });
    }

    @Override
    public void showPopupWindow(View v) {
        // Only delegates to the base class.
        super.showPopupWindow(v);
    }
}
