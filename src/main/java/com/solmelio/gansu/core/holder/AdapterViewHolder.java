package com.solmelio.gansu.core.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item holder that a multi-type adapter builds for one of its registered view types, passing
 * itself to the constructor.
 */
public abstract class AdapterViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K>
        extends BaseItemHolder<T, V, K> {

    public AdapterViewHolder(T adapter) {
        super(adapter);
    }
}
