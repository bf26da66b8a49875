package com.solmelio.gansu.common.widget;

/**
 * Vertical list divider of a given height in px and colour.
 */
public class DividerItemDecoration extends LinearDividerDecoration {

    public DividerItemDecoration(int dividerSize, int dividerColor) {
        super(dividerSize, dividerColor);
    }
}
