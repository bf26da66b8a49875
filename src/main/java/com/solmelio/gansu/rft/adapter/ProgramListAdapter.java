package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.rft.R;

/**
 * 广播点播：the radio page's programme grid, with square covers.
 */
public class ProgramListAdapter extends VodProgramAdapter {

    public ProgramListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_radio_program;
    }
}
