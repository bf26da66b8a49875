/*
 * Adds nothing to FragmentTabAdapter; it passes the fragment manager and the fragment list
 * straight to it.
 */
package com.solmelio.gansu.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.core.adapter.FragmentTabAdapter;

import java.util.List;

/**
 * 标题Fragment列表适配器.
 *
 */
public class FragmentListAdapter extends FragmentTabAdapter {
	public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm, fragments);
	}
}
