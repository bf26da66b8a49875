/*
 * Shows a list of units as tappable tags in a centered dialog and reports the tapped unit to a
 * listener. newInstance stores the list in the fragment arguments, initView reads it back and
 * builds one tag per unit, and onActivityCreated styles the dialog window. A tap calls the
 * listener set through setListener with the position, the unit at that position and the tag's
 * checked state, then closes the dialog.
 */
package com.solmelio.module_politics.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmelio.gansu.common.base.BaseFragment;
import com.solmelio.gansu.dao.model.response.politics.UnitBean;
import com.solmelio.module_politics.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class ChooseUnitDialog extends BaseFragment {

    private TagFlowLayout tagFlowLayout;
    /**
     * Read from the arguments in initView. The adapter and the click handler both index this same
     * list, so a tag's position always maps to its unit.
     */
    private List<UnitBean> units;
    private OnUnitSelectListener listener;

    public static ChooseUnitDialog newInstance(ArrayList<UnitBean> units) {
        Bundle bundle = new Bundle();
        // initView reads this same key from getArguments(), so the dialog has to be created here
        // for its list to exist.
        bundle.putParcelableArrayList("datas", units);
        ChooseUnitDialog fragment = new ChooseUnitDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.popup_choose_unit;
    }

    @Override
    protected void initView() {
        units = getArguments().getParcelableArrayList("datas");
        tagFlowLayout = rootView.findViewById(R.id.flow_layout);
        // At most one tag can be checked at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(new TagAdapter<UnitBean>(units) {
            @Override
            public View getView(final FlowLayout parent, final int position, final UnitBean unit) {
                // attachToRoot is false so the flow layout adds the view itself, and the item
                // layout's root must be a TextView for this cast.
                final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_politic_unit, tagFlowLayout, false);
                tv.setText(unit.getName());
                return tv;
            }
        });
        //选择部门
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                // Example: with three units, tapping the third tag passes position 2, units.get(2)
                // and that tag's checked state.
                listener.onUnitSelected(position, units.get(position), ((TagView)view).isChecked());
            }
            // Closes on every tap, even when no listener is set.
            dismiss();
            return true;
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);//点击外部可以dismiss
        getDialog().setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(com.solmelio.gansu.common.R.style.CustomProgressDialog);//设置显示和退出动画
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void setListener(OnUnitSelectListener listener) {
        this.listener = listener;
    }
}
