package com.solmelio.gansu.main.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.main.R;

import java.util.List;

/**
 * Horizontal pages that snap one at a time (a RecyclerView with the id recyclerView_carousel). The
 * listener hears the index of each page that the user settles on.
 */
public class CarouselView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener pageChangeListener;
    private int currentPosition;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.recyclerView_carousel);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View snapView = snapHelper.findSnapView(layoutManager);
                int position = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <E> void setAdapterData(CarouselItemProvider<E> provider, List<E> data) {
        currentPosition = 0;
        recyclerView.setAdapter(new CarouselAdapter<>(provider, data));
    }

    public void scrollToPosition(int position) {
        currentPosition = position;
        recyclerView.scrollToPosition(position);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int index);
    }
}
