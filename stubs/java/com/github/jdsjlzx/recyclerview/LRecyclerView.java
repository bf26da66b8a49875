// Stand-in for LRecyclerView (not served): a RecyclerView with pull-to-refresh (drag down at the top,
// release past the header's height) and load-more (scrolled to the last row), calling back the app's
// listeners; the rows are wrapped in an LRecyclerViewAdapter. Progress and arrow styles are not
// drawn: the stand-in has one plain header and footer look.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private IRefreshHeader refreshHeader;
    private final LoadingFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    private View emptyView;
    private float lastY = -1;
    private float sumOffset;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new LoadingFooter(context);
        footer.setState(LoadingFooter.State.Normal, false);
    }

    private IRefreshHeader header() {
        if (refreshHeader == null) {
            refreshHeader = new SimpleRefreshHeader(getContext());
        }
        return refreshHeader;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        wrapAdapter = (LRecyclerViewAdapter) adapter;
        wrapAdapter.setRefreshHeader(header().getHeaderView());
        wrapAdapter.setLoadMoreFooter(loadMoreEnabled ? footer : null);
        wrapAdapter.registerAdapterDataObserver(emptyObserver);
        super.setAdapter(adapter);
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null && wrapAdapter != null) {
            boolean empty = wrapAdapter.getItemCount() == wrapAdapter.getAdapterPosition(false, 0)
                    + (loadMoreEnabled ? 1 : 0);
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(refreshHeader.getHeaderView());
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setLoadMoreFooter(enabled ? footer : null);
        }
    }

    /**
     * The style id is ignored in this stub, and so are the arguments of
     * setLoadingMoreProgressStyle and setArrowImageView below. In the library, these set the
     * loading animation of the default refresh header, the loading animation of the load-more
     * footer, and the header's arrow picture.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        footer.setHints(loading, noMore, noNetWork);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Shows the network error footer; a tap on it loads again through the listener.
     */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        loadingData = false;
        footer.setState(LoadingFooter.State.NetWorkError, true);
        footer.setOnClickListener(v -> {
            footer.setOnClickListener(null);
            loadingData = true;
            footer.setState(LoadingFooter.State.Loading, true);
            listener.reload();
        });
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footer.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal, noMore);
    }

    /**
     * Ends a refresh or a load; pageSize is the page length the caller asked for.
     */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            header().refreshComplete();
        }
        if (loadingData) {
            loadingData = false;
            footer.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal, noMore);
        }
    }

    /**
     * As refreshComplete(pageSize), the header first showing text in the given colours for
     * duration ms.
     */
    public void refreshComplete(int pageSize, String text, int textColor, int backgroundColor, long duration) {
        if (refreshing) {
            refreshing = false;
            header().refreshComplete(text, textColor, backgroundColor, duration);
        }
        refreshComplete(pageSize);
    }

    /**
     * As refreshComplete(pageSize); once the list holds total rows there is no more to load.
     */
    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
        if (wrapAdapter != null && wrapAdapter.getItemCount() - wrapAdapter.getAdapterPosition(false, 0) >= total) {
            setNoMore(true);
        }
    }

    /**
     * Starts a refresh as if the list had been pulled down.
     */
    public void refresh() {
        if (pullRefreshEnabled && !refreshing && refreshListener != null) {
            scrollToPosition(0);
            refreshing = true;
            header().onRefreshing();
            refreshListener.onRefresh();
        }
    }

    /** The zero-height header row is laid out at the top (the scroll offset counts it as no row). */
    private boolean isOnTop() {
        View view = header().getHeaderView();
        return view.getParent() != null && view.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                sumOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY == -1 ? 0 : (e.getRawY() - lastY) / 2;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && refreshListener != null && isOnTop()
                        && (dy > 0 || header().getVisibleHeight() > 0)) {
                    sumOffset += dy;
                    header().onMove(dy, sumOffset);
                    if (header().getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && refreshListener != null && header().getVisibleHeight() > 0
                        && header().onRelease()) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager manager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled || noMore
                || refreshing || loadingData || manager == null || manager.getChildCount() == 0) {
            return;
        }
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            last = 0;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        if (last >= manager.getItemCount() - 1) {
            loadingData = true;
            footer.setState(LoadingFooter.State.Loading, true);
            loadMoreListener.onLoadMore();
        }
    }

    /** The header used when the app sets none: a line of text that grows as the list is pulled. */
    private static class SimpleRefreshHeader extends TextView implements IRefreshHeader {
        private final int refreshHeight;

        SimpleRefreshHeader(Context context) {
            super(context);
            refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            setGravity(Gravity.CENTER);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        @Override
        public void onReset() {
            setVisibleHeight(0);
        }

        @Override
        public void onPrepare() {
            setText("下拉刷新");
        }

        @Override
        public void onRefreshing() {
            setText("正在刷新...");
            setVisibleHeight(refreshHeight);
        }

        @Override
        public void onMove(float offSet, float sumOffSet) {
            setVisibleHeight(getVisibleHeight() + (int) offSet);
            setText(getVisibleHeight() > refreshHeight ? "释放立即刷新" : "下拉刷新");
        }

        @Override
        public boolean onRelease() {
            if (getVisibleHeight() > refreshHeight) {
                onRefreshing();
                return true;
            }
            onReset();
            return false;
        }

        @Override
        public void refreshComplete() {
            onReset();
        }

        /**
         * The text, colours and duration are ignored, and the header just collapses, so
         * LRecyclerView.refreshComplete with a message shows no message while this default header
         * is in use. The IRefreshHeader contract asks for the text to be shown for duration ms.
         */
        @Override
        public void refreshComplete(String text, int textColor, int backgroundColor, long duration) {
            onReset();
        }

        @Override
        public View getHeaderView() {
            return this;
        }

        @Override
        public int getVisibleHeight() {
            return getLayoutParams().height;
        }

        @Override
        public int getVisibleWidth() {
            return getWidth();
        }

        @Override
        public int getType() {
            return 0;
        }
    }
}
