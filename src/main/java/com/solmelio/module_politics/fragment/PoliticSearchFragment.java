/*
 * Builds the search result list of questions, filtered by the "searchKey" argument and, once one
 * is picked, by a single answering unit. The first-page load is extended to wire the unit bar and
 * request the unit list. When that list arrives, handleUnitList builds the picker popup, whose
 * choice sets unitId, relabels the bar and refreshes the list. listParams reads unitId at each
 * request.
 */
package com.solmelio.module_politics.fragment;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.widget.ChooseUnitPopWindow;

/**
 * The questions whose title or text hold the search's "searchKey", of every type; the unit bar above
 * narrows them to one answering unit, picked in the unit popup (picked again, all units).
 */
@Route(path = "/politics/politicSearchFragment")
public class PoliticSearchFragment extends NewPoliticListFragment {
    /**
     * Null until a unit is picked, and null again when the pick is undone.
     */
    private String unitId;
    private TextView unitBar;
    private ChooseUnitPopWindow unitPicker;

    @Override
    protected int getContentView() {
        return R.layout.fragment_politic_search;
    }

    @Override
    protected GetContentListParams listParams() {
        GetContentListParams params = new GetContentListParams();
        // Needs non-null arguments; a missing key yields a null keyword.
        params.setKeyword(getArguments().getString("searchKey"));
        params.setUnitId(unitId);
        return params;
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
        unitBar = rootView.findViewById(R.id.tv_politic_unit);
        unitBar.setOnClickListener(v -> {
            // The picker exists only after handleUnitList has run, so taps before the unit list
            // arrives do nothing.
            if (unitPicker != null) {
                unitPicker.showPopupWindow(v);
            }
        });
        presenter.getUnitList(new GetUnitListParams());
    }

    @Override
    public void handleUnitList(GetUnitListResponse response) {
        unitPicker = new ChooseUnitPopWindow(context, response.getList(), (position, unit, isSelected) -> {
            // unitId is updated before onRefresh is called, so the reload is built with the new
            // unit.
            unitId = isSelected ? unit.getId() : null;
            unitBar.setText(isSelected ? unit.getName() : getString(R.string.politic_all_units));
            onRefresh();
        });
    }
}
