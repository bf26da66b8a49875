package com.solmelio.gansu.rft.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of cards that always settles with one card in the centre (the first and last can be centred
 * too). A fling moves one card, or several with slide-on-fling. The transformer resizes the cards as they
 * move, and the scroll listeners hear where the row starts, goes and stops.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<Delegate4PageScroll<ViewHolder>> scrollListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    /** The card centred when the row last stopped. */
    private int currentPosition;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        setSlideOnFling(false);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // half the free space before the first card and after the last, so both can be centred
                int side = Math.max(0, (parent.getWidth() - view.getLayoutParams().width) / 2);
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position == 0 ? side : 0;
                outRect.right = position == state.getItemCount() - 1 ? side : 0;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View center = findCenterView();
                if (center == null) {
                    return;
                }
                ViewHolder holder = getChildViewHolder(center);
                if (newState == SCROLL_STATE_DRAGGING) {
                    for (Delegate4PageScroll<ViewHolder> listener : scrollListeners) {
                        listener.onScrollStart(holder, holder.getAdapterPosition());
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    currentPosition = holder.getAdapterPosition();
                    for (Delegate4PageScroll<ViewHolder> listener : scrollListeners) {
                        listener.onScrollEnd(holder, currentPosition);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
                View center = findCenterView();
                if (center == null || dx == 0) {
                    return;
                }
                ViewHolder newHolder = getChildViewHolder(center);
                ViewHolder currentHolder = findViewHolderForAdapterPosition(currentPosition);
                float offset = centerOffset(center);
                for (Delegate4PageScroll<ViewHolder> listener : scrollListeners) {
                    listener.onScroll(offset, currentPosition, newHolder.getAdapterPosition(), currentHolder, newHolder);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
    }

    /** The card's centre distance from the row's centre, in card widths. */
    private float centerOffset(View child) {
        float childCenter = (child.getLeft() + child.getRight()) / 2f;
        return (childCenter - getWidth() / 2f) / Math.max(1, child.getWidth());
    }

    private View findCenterView() {
        View center = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (center == null || Math.abs(centerOffset(child)) < Math.abs(centerOffset(center))) {
                center = child;
            }
        }
        return center;
    }

    private void applyTransformer() {
        if (itemTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                itemTransformer.transformItem(getChildAt(i), centerOffset(getChildAt(i)));
            }
        }
    }

    public void addScrollListener(Delegate4PageScroll<ViewHolder> listener) {
        scrollListeners.add(listener);
    }

    /** With true a fling may pass several cards; with false it moves exactly one. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    /**
     * Hears the row move: start and end of a scroll with the centred card, and each step with the centre
     * offset, the card centred at the last stop and the one now nearest the centre.
     */
    public interface Delegate4PageScroll<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
