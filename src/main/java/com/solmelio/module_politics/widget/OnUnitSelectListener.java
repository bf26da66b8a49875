/*
 * Callback receiving a tapped unit's position, the unit and its checked state.
 */
package com.solmelio.module_politics.widget;

import com.solmelio.gansu.dao.model.response.politics.UnitBean;

public interface OnUnitSelectListener {
    void onUnitSelected(int position, UnitBean unitBean, boolean isSelected);
}
