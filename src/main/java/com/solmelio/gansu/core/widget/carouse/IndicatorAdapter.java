/*
 * Shows one indicator image per carousel page and highlights the one at selectedPosition with its
 * own drawable and optional tint. The count is fixed at construction. Changing colors, drawables
 * or the selected position rebinds every item through notifyDataSetChanged.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorHolder> {

    private int normalColor;

    private int selectedColor;

    private int normalResId;

    private int selectedResId;

    private int itemCount;

    /**
     * Starts at 0, so the first indicator is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    class IndicatorHolder extends RecyclerView.ViewHolder {
        ImageView indicatorView;

        IndicatorHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.iv_carousel_indicator);
        }
    }

    IndicatorAdapter(int itemCount, int normalResId, int selectedResId, int normalColor,
                     int selectedColor) {
        this.itemCount = itemCount;
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorAdapter.IndicatorHolder holder, int position) {
        ImageView indicatorView = holder.indicatorView;
        // Both branches set the image and the filter, so a recycled holder never keeps the other
        // state's look.
        if (position == selectedPosition) {
            indicatorView.setImageResource(selectedResId);
            // A color of 0 means no tint, so any color filter is cleared.
            if (selectedColor != 0) {
                indicatorView.setColorFilter(selectedColor);
            } else {
                indicatorView.clearColorFilter();
            }
        } else {
            indicatorView.setImageResource(normalResId);
            if (normalColor != 0) {
                indicatorView.setColorFilter(normalColor);
            } else {
                indicatorView.clearColorFilter();
            }
        }
    }

    @NonNull
    @Override
    public IndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every indicator inflates the same layout, which must contain iv_carousel_indicator.
        return new IndicatorHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_indicators, parent, false));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    void setIndicatorColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        // Rebinds all items, since any of them may use the changed color.
        notifyDataSetChanged();
    }

    void setIndicatorResources(int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        notifyDataSetChanged();
    }

    void setSelectedPosition(int selectedPosition) {
        // Negative positions and positions above itemCount are ignored without notifying. For
        // example, with 5 items, -1 and 6 change nothing, while 4 selects the last indicator.
        if (selectedPosition < 0) {
            return;
        }
        if (selectedPosition > itemCount) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
