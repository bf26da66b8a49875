/*
 * Runs a BaseRecyclerViewFragment subclass in a host and drives its list by scrolling, by a
 * RefreshEvent and by footer taps. PagedFragment answers every load synchronously with three rows
 * and logs each load call. This lets the tests assert the exact call sequence along with row
 * counts and footer text. failNext makes only the next load-more report an error.
 */
package com.solmelio.gansu.core.widget;

import static com.solmelio.gansu.Screens.scrollToTheEnd;
import static com.solmelio.gansu.Screens.showInHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.view.LoadingFooter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.events.RefreshEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseRecyclerViewFragment's LRecyclerView: load more at the end, the no-more and error footers, and the
 * refresh the app asks for (RefreshEvent: back to the top, then LRecyclerView.refresh() calls onRefresh).
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {

    /**
     * Every row uses one platform text layout under a single view type and shows the string
     * itself.
     */
    public static class RowAdapter extends BaseListAdapter<String, BaseViewHolder> {
        public RowAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int getItemType(int position) {
            return 0;
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position, String item) {
            ((TextView) holder.getItemView()).setText(item);
        }
    }

    /** A list screen with three pages of three rows, each answered at once the way the app's list screens do. */
    public static class PagedFragment extends BaseRecyclerViewFragment<String, BaseViewHolder> {
        static final int PAGES = 3;
        /**
         * Ordered log of load calls, where "more N" names the page requested; for example, "more
         * 2" is logged while page is 1.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Reset before the error is reported, so the retry that follows succeeds.
         */
        boolean failNext;

        @Override
        protected BaseListAdapter createAdapter() {
            return new RowAdapter(getContext());
        }

        @Override
        public void onRefresh() {
            calls.add("refresh");
            // No-more is cleared before page 1 is delivered, so a list that had reached its last
            // page accepts load-more again.
            recyclerView.setNoMore(false);
            deliver(1);
        }

        @Override
        protected void loadFirstPage() {
            calls.add("first");
            deliver(1);
        }

        @Override
        protected void loadMoreData() {
            calls.add("more " + (page + 1));
            if (failNext) {
                failNext = false;
                // The base class's error path; the tests expect it to show the network-error
                // footer and to leave the rows already shown.
                handleError(500, "network down");
                return;
            }
            deliver(page + 1);
        }

        @Override
        public void itemClick(int position, String item) {
        }

        int rows() {
            return adapter.getItemCount();
        }

        /**
         * Builds rows p<page>-0 to p<page>-2, ends the list's refresh state, records the page, and
         * replaces the rows on page 1 or appends them otherwise. From page 3 on it marks no-more.
         * For example, deliver(3) leaves page 3, nine rows and setNoMore(true).
         */
        private void deliver(int pageNum) {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                rows.add("p" + pageNum + "-" + i);
            }
            recyclerView.refreshComplete(pageSize);
            page = pageNum;
            adapter.setData(pageNum == 1, rows);
            recyclerView.setNoMore(pageNum >= PAGES);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the list's current child rows, so the footer has to be scrolled into view
     * first.
     */
    private static LoadingFooter footer(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof LoadingFooter) {
                return (LoadingFooter) list.getChildAt(i);
            }
        }
        throw new AssertionError("footer row is not shown");
    }

    /**
     * Returns the first TextView found inside the footer, which is the hint the tests compare with
     * string resources.
     */
    private static String footerText(ViewGroup list) {
        LoadingFooter footer = footer(list);
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (footer.getChildAt(i) instanceof TextView) {
                return ((TextView) footer.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("footer has no hint");
    }

    private static void scrollToEnd(PagedFragment fragment) {
        scrollToTheEnd(fragment.getView().findViewById(R.id.recyclerview));
    }

    /**
     * The looper is idled after showing so the first page has loaded before the test inspects
     * anything.
     */
    private PagedFragment show() {
        PagedFragment fragment = showInHost(new PagedFragment());
        idle();
        return fragment;
    }

    @Test
    public void scrollingToTheEndLoadsEachPageUntilTheFooterShowsNoMoreThenARefreshStartsOver() {
        PagedFragment fragment = show();
        LRecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        assertEquals(List.of("first"), fragment.calls);
        assertEquals(3, fragment.rows());

        scrollToEnd(fragment);
        assertEquals(List.of("first", "more 2"), fragment.calls);
        assertEquals(6, fragment.rows());

        scrollToEnd(fragment);
        assertEquals(List.of("first", "more 2", "more 3"), fragment.calls);
        assertEquals(9, fragment.rows());
        assertEquals(fragment.getString(R.string.list_footer_end), footerText(list));

        // No-more is set after page 3, so this scroll must not call loadMoreData.
        scrollToEnd(fragment);
        assertEquals("after the last page nothing more is asked for", 3, fragment.calls.size());

        // The refresh runs only after the list scrolls back to the top, so it needs 200 ms of
        // virtual time before onRefresh is logged.
        fragment.refreshEvent(new RefreshEvent());
        assertEquals("the refresh waits for the scroll back to the top", 3, fragment.calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(List.of("first", "more 2", "more 3", "refresh"), fragment.calls);
        assertEquals("a refresh replaces the rows with page 1", 3, fragment.rows());

        // Index 4 is the first load after the refresh, and it asks for page 2 again because
        // deliver(1) reset page to 1.
        scrollToEnd(fragment);
        assertEquals("the refresh reopens loading more", "more 2", fragment.calls.get(4));
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorFooterAndATapOnItLoadsAgain() {
        PagedFragment fragment = show();
        LRecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        fragment.failNext = true;

        scrollToEnd(fragment);
        assertEquals(List.of("first", "more 2"), fragment.calls);
        assertEquals(fragment.getString(R.string.list_footer_network_error), footerText(list));
        assertEquals(3, fragment.rows());

        // Tapping the error footer retries the same page, so "more 2" is logged twice and the rows
        // grow from 3 to 6.
        assertTrue(footer(list).performClick());
        assertEquals(List.of("first", "more 2", "more 2"), fragment.calls);
        assertEquals(6, fragment.rows());
    }
}
