/*
 * Shows the reasons from a string array as a two-column grid of checkable labels and toggles a
 * label on each tap. On confirm it passes the checked ones to the listener and closes; cancel
 * closes without calling the listener.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.BaseDialogFragment;
import com.solmelio.gansu.dao.model.response.main.LabelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.ShieldLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表“不感兴趣”弹窗：选择屏蔽理由后确认，由监听者移除该条新闻
 */
@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends BaseDialogFragment {
    /**
     * Optional; when null, confirm only closes the dialog.
     */
    private OnShieldListener onShieldListener;

    public void setOnShieldListener(OnShieldListener onShieldListener) {
        this.onShieldListener = onShieldListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shield;
    }

    @Override
    protected void initView() {
        // getView() is used unchecked, so initView must run after the view is created.
        View root = getView();
        // Confirm reads isChecked from these same LabelBean objects, so it sees the toggles the
        // click listener made on the items it receives.
        List<LabelBean> labels = new ArrayList<>();
        for (String reason : getResources().getStringArray(R.array.news_shield_reasons)) {
            labels.add(new LabelBean(reason));
        }
        ShieldLabelAdapter adapter = new ShieldLabelAdapter(requireContext());
        adapter.setData(true, labels);
        // the tapped row is rebound by the adapter after the click, showing the new state
        adapter.setItemClickListener((position, item) -> ((LabelBean) item).setChecked(!((LabelBean) item).isChecked()));
        RecyclerView labelList = root.findViewById(R.id.rv_shield_label);
        labelList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        labelList.setAdapter(adapter);
        root.findViewById(R.id.tv_shield_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_shield_confirm).setOnClickListener(v -> {
            // Keeps array order; if nothing is checked, the listener still gets an empty list.
            List<LabelBean> checked = new ArrayList<>();
            for (LabelBean label : labels) {
                if (label.isChecked()) {
                    checked.add(label);
                }
            }
            if (onShieldListener != null) {
                onShieldListener.onShield(checked);
            }
            dismiss();
        });
    }

    /**
     * Called once per confirm, before the dialog closes.
     */
    public interface OnShieldListener {
        void onShield(List<LabelBean> reasons);
    }
}
