package com.solmelio.gansu.main.widget.carousel;

import android.view.View;

/**
 * Supplies the page layout of a CarouselView and fills an inflated page with its item.
 */
public interface CarouselItemProvider<E> {

    int getLayoutId();

    void bindView(View convertView, E item);
}
