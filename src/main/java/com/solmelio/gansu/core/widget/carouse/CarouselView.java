/*
 * Vertical compound view: a poster RecyclerView inflated from layout_carousel_view sits above a
 * horizontal indicator RecyclerView. setData must run before the carousel shows anything, because
 * it creates the layout manager, the PosterAdapter and the IndicatorAdapter. The scroll listener
 * and setCurrentItem read those objects afterwards. Whenever the poster list comes to rest, its
 * current position is copied to the indicator.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerFlingListener;

import java.util.List;

/**
 * Poster carousel: posters laid out by a CarouselLayoutManager, one page per fling, above a row of
 * indicator dots that follows the current poster.
 */
public class CarouselView extends LinearLayout {

    private final RecyclerView rvCarousel;
    private final RecyclerView rvIndicator;
    /**
     * Both fields are null until setData runs, and each setData call replaces them.
     */
    private CarouselLayoutManager layoutManager;
    private IndicatorAdapter indicatorAdapter;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_carousel_view, this);
        rvCarousel = findViewById(R.id.rv_carousel);
        rvIndicator = findViewById(R.id.rv_carousel_indicator);
        rvIndicator.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Fling handling on the poster list goes through ViewPagerFlingListener, attached once
        // here for the life of the view.
        new ViewPagerFlingListener().attachToRecyclerView(rvCarousel);
        rvCarousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state updates the dots, so they change once per settled scroll
                // rather than during it. The null check matters because this listener is
                // registered before setData has run.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && indicatorAdapter != null) {
                    indicatorAdapter.setSelectedPosition(layoutManager.getCurrentPosition());
                }
            }
        });
    }

    /** Shows data rendered by renderer in the poster layouts of style (see PosterAdapter). */
    public <E> void setData(ItemRenderer<E> renderer, List<E> data, int style) {
        // Each call makes a new layout manager, so the scroll position of a previous data set is
        // not carried over.
        layoutManager = new CarouselLayoutManager(getContext(), 0);
        rvCarousel.setLayoutManager(layoutManager);
        rvCarousel.setAdapter(new PosterAdapter<>(renderer, data, style));
        // The indicator gets one dot per data item, drawn with the normal drawable and switching
        // to the selected drawable for the current poster.
        indicatorAdapter = new IndicatorAdapter(data.size(), R.drawable.shape_carousel_indicator_normal,
                R.drawable.shape_carousel_indicator_selected, 0, 0);
        rvIndicator.setAdapter(indicatorAdapter);
    }

    /**
     * Jumps without animation. The dots are set here directly rather than waiting on the scroll
     * listener.
     */
    public void setCurrentItem(int position) {
        rvCarousel.scrollToPosition(position);
        if (indicatorAdapter != null) {
            indicatorAdapter.setSelectedPosition(position);
        }
    }

    public CarouselLayoutManager getCarouselLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getRvCarousel() {
        return rvCarousel;
    }
}
