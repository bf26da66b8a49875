package com.solmelio.gansu.main.widget.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One carousel page per item, inflated from and bound by the item provider.
 */
public class CarouselAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final CarouselItemProvider<E> provider;
    private final List<E> data;

    CarouselAdapter(CarouselItemProvider<E> provider, List<E> data) {
        this.provider = provider;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        provider.bindView(holder.itemView, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
