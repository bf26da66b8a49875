/*
 * Shows a bottom popup that lists strings, lets the user pick one, and hands the picked string to
 * a callback on commit. The constructor inflates the layout, connects a RecyclerView to a
 * SelectStringAdapter and loads the list. The adapter's selected position is the state shared
 * between row taps and the commit button. A row tap records its position and enables commit.
 * Commit checks that a position was chosen, dismisses the popup, then calls the listener. Back
 * press and outside taps only dismiss.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.SelectStringAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:选择原因弹框
 */
public class SelectStringPopView extends BasePopupWindow {
    SelectStringAdapter adapter;
    Button commitButton;
    RecyclerView recyclerView;
    ImageView closeButton;
    /**
     * Receives the chosen string; only the commit branch of the click handler calls it.
     */
    OnStringSelectListener listener;

    public SelectStringPopView(Context context, List<String> data, OnStringSelectListener listener) {
        super(context);
        setContentView(R.layout.pop_select_string);
        this.listener = listener;
        this.adapter = new SelectStringAdapter(context);
        // The popup opens against the bottom edge.
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        commitButton = findViewById(R.id.btn_commit);
        recyclerView = findViewById(R.id.recyclerView);
        closeButton = findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A tap stores the row index as the selection, refreshes every row so they can draw the
        // new selection, and switches the commit button to its enabled look.
        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object object) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                commitButton.setBackgroundResource(R.drawable.me_bg_logon);
                commitButton.setEnabled(true);
            }
        });
        adapter.setData(true, data);
        bindView();
        setAlignBackground(true);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_close) {
                    SelectStringPopView.this.dismiss();
                } else if (id == R.id.btn_commit) {
                    // A negative selected position means no row has been tapped yet, so commit
                    // shows a toast and keeps the popup open.
                    if (adapter.getSelectedPosition() < 0) {
                        ToastUtils.showShort("请选择退款原因");
                        return;
                    }
                    // The popup is dismissed first; the listener then gets the string at the
                    // selected index, read from the adapter's own data list.
                    dismiss();
                    listener.onSelect(adapter.getDataList().get(adapter.getSelectedPosition()));
                }
            }
        }, closeButton, commitButton);
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        // The vertical offset is reset to zero on every show, so the popup sits with no shift
        // relative to the anchor.
        setOffsetY(0);
        super.showPopupWindow(anchorView);
    }


    public interface OnStringSelectListener {
        void onSelect(String item);
    }
}
