/*
 * Callback invoked with the LabelSelectionItem that was selected.
 */
package com.solmelio.gansu.news.listener;

import com.solmelio.gansu.dao.model.others.LabelSelectionItem;

public interface LabelSelectListener {
    void onItemSelected(LabelSelectionItem item);
}
