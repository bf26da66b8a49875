/*
 * A generic RecyclerView adapter base that does the shared work while subclasses supply the layout
 * id, the holder factory and the per-item binding. The base inflates rows, counts items and wires
 * each row's click to the onItemClicked hook and then to the optional listener. The item list is
 * held by reference, so the list handed in is the one that clear() and removeItem() change.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnItemClickListener<T> itemClickListener;

    protected Context context;
    /**
     * May be null, which getItemCount reports as zero items. clear() does nothing on a null list;
     * removeItem() and binding need it non-null.
     */
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called before the external listener on every row click, so a subclass reacts first.
     */
    public void onItemClicked(VH holder, int position, T data) {
        //留给子类覆写
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    protected abstract void bindItem(@NonNull VH holder, T t, int position);

    protected abstract int getLayoutId();

    protected abstract VH createViewHolder(View view);

    /**
     * Needs a valid index; the whole list is redrawn, not only the removed row.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position), position);
        // The item is fetched again from the list at click time, so both the hook and the listener
        // see whatever now sits at the bound position.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(holder, position, items.get(position));
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, items.get(position));
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the row itself.
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    public void setDatas(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

}
