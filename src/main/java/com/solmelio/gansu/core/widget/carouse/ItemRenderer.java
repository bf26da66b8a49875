/*
 * Supplies the item layout id and binds each item's data into its view.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface ItemRenderer<E> {

    int getLayoutId();

    void bindView(View itemView, E data, int position);

}
