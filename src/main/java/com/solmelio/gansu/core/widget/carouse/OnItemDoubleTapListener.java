/*
 * Callback for a double tap on a carousel item, with its position.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface OnItemDoubleTapListener {
    void onItemDoubleTap(View itemView, CarouselAdapter carouselAdapter, int position);
}
