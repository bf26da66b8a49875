/*
 * Displays the first argument string in one bound text view. newInstance stores two strings in the
 * arguments bundle, onCreateView inflates the layout, binds tv with ButterKnife and shows the
 * first string, and onDestroyView releases that binding.
 */
package com.solmelio.gansu.main.testData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

public class TestFragment extends BaseFragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.tv)
    TextView tv;
    Unbinder unbinder;

    /**
     * onCreateView reads the arguments bundle written here. If the fragment is created any other
     * way, getArguments() returns null and the text lookup throws.
     */
    public static TestFragment newInstance(String param1, String param2) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        tv.setText(getArguments().getString(ARG_PARAM1));
        return view;
    }

    /**
     * The unbinder comes from the bind in onCreateView. It can be used only once, because the
     * binding drops its target on the first unbind and throws on a second one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
