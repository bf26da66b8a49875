/*
 * Callback for a long press on a carousel item, with its position.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface OnItemLongPressListener {
    void onItemLongPress(View itemView, CarouselAdapter carouselAdapter, int position);
}
