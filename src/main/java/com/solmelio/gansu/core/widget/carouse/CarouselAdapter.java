/*
 * Adapts a list to a RecyclerView: every item view is inflated from the renderer's single layout
 * id and filled by its bindView with the element at that position. A null list counts as empty for
 * getItemCount and getItem.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CarouselAdapter<E> extends RecyclerView.Adapter<CarouselAdapter.ItemHolder> {

    protected ItemRenderer<E> itemRenderer;

    private List<E> data;

    class ItemHolder extends RecyclerView.ViewHolder {

        ItemHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * The list is kept by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    CarouselAdapter(ItemRenderer<E> itemRenderer, List<E> data) {
        this.itemRenderer = itemRenderer;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselAdapter.ItemHolder holder, final int position) {
        itemRenderer.bindView(holder.itemView, data.get(position), position);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(itemRenderer.getLayoutId(), parent, false));
    }

    @NonNull
    public List<E> getData() {
        return data;
    }

    @Nullable
    public E getItem(@IntRange(from = 0) int position) {
        // Negative or out-of-range positions and a null list return null instead of throwing. For
        // example, position 3 on a 3-item list returns null.
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

}
