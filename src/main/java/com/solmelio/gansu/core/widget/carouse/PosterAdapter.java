/*
 * Adapts share posters with a separate layout for each position. Each position is its own view
 * type, and the constructor maps types 0 to 2 to one of two layout sets, chosen by style 0 or 1.
 * Binding still goes through the inherited renderer.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solmelio.gansu.core.R;

import java.util.List;

public class PosterAdapter<E> extends CarouselAdapter {

    private static final int TYPE_FIRST = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_THIRD = 2;
    /**
     * Keyed by view type. Only types 0, 1 and 2 are filled, and only for style 0 or 1.
     */
    private SparseArray<Integer> layoutIds = new SparseArray<>();

    public PosterAdapter(ItemRenderer itemRenderer, List<E> data, int style) {
        super(itemRenderer, data);
        if (style == 0) {
            layoutIds.put(TYPE_FIRST, R.layout.layout_poster_1);
            layoutIds.put(TYPE_SECOND, R.layout.layout_poster_2);
            layoutIds.put(TYPE_THIRD, R.layout.layout_poster_3);
        } else if (style == 1) {
            layoutIds.put(TYPE_FIRST, R.layout.layout_poster_vertical_1);
            layoutIds.put(TYPE_SECOND, R.layout.layout_poster_vertical_2);
            layoutIds.put(TYPE_THIRD, R.layout.layout_poster_vertical_3);
        }

    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position means holders are reused only for the same position, because
        // RecyclerView recycles by view type.
        return position;
    }
}
