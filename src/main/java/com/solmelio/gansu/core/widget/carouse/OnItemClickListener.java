/*
 * Callback for a confirmed single tap on a carousel item, with its position.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, CarouselAdapter carouselAdapter, int position);
}
