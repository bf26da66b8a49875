/*
 * Shows the child channels of one parent channel as a draggable four-column grid, and appends
 * channels that arrive through a sticky event. onCreateView builds the RecyclerView in code.
 * onViewCreated reads the parent ChannelBean from the "children" argument, wraps each child as a
 * type 1 item, and wires up the adapter, span sizes and ItemTouchHelper. The adapter calls back
 * into this fragment to start drags, move items and finish editing. Registering on the event bus
 * in onStart delivers any pending IntKeyCache sticky event, and the handler relies on
 * parentChannel and adapter already having been set in onViewCreated.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.utils.eventbus.IntKeyCache;
import com.solmelio.gansu.dao.model.events.ChannelEvent;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.ChannelSelectAdapter;
import com.solmelio.gansu.news.listener.ChannelEditListener;
import com.solmelio.gansu.news.listener.LabelSelectListener;
import com.solmelio.gansu.news.listener.StarDragListener;
import com.solmelio.gansu.news.widget.ItemMoveCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/ChannelLabelFragment")
public class ChannelLabelFragment extends Fragment
        implements StarDragListener, ChannelEditListener, LabelSelectListener {
    private ChannelSelectAdapter adapter;
    /**
     * Parent channel read from the arguments; the hashCode of its id is the key used to look up
     * and remove IntKeyCache entries.
     */
    private ChannelBean parentChannel;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        recyclerView = new RecyclerView(Objects.requireNonNull(getContext()));
        int padding = DensityUtils2.dp2px(10.0F);
        recyclerView.setPadding(padding, padding, padding, padding);
        // With clipToPadding off, rows scroll through the 10dp padding. With clipChildren off, a
        // dragged cell can draw outside its parent's bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sticky IntKeyCache event is cleared here so it is not delivered again on a later
        // register. Unregistering happens in onDestroy rather than onStop, so events keep arriving
        // while the fragment is stopped.
        EventBus.getDefault()
                .removeStickyEvent(IntKeyCache.class);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEditFinish(List<ChannelBean> mines, List<ChannelBean> others, List<ChannelBean> fixed) {
        // Rebuilds the grid as a type 3 header holding the my-channel string, followed by one type
        // 5 item per fixed channel; a null or empty fixed list leaves only the header.
        List<LabelSelectionItem> list = new ArrayList<>();
        list.add(new LabelSelectionItem(3,
                getString(R.string.news_my_channel)));
        if (fixed!=null&&fixed.size()>0){
            for (ChannelBean bean :
                    fixed) {

                list.add(new LabelSelectionItem(5, bean));
            }
        }
        adapter.setNewData(list);
    }

    @Override
    public void onItemMove(int formPosition, int toPosition) {
        // Reorders the adapter's own list. For example, moving from 1 to 3 removes index 1,
        // shifting the old items 2 and 3 down, then inserts at index 3. notifyItemMoved animates
        // that single move instead of rebinding the whole grid.
        final List<LabelSelectionItem> data = adapter.getData();
        LabelSelectionItem channelBean = data.get(formPosition);
        data.remove(formPosition);
        data.add(toPosition, channelBean);
        adapter.notifyItemMoved(formPosition, toPosition);
    }

    @Override
    public void onItemSelected(LabelSelectionItem item) {
    }

    @Override
    public void onStarDrag(RecyclerView.ViewHolder holder) {
        // Delegates to the helper created in onViewCreated; the adapter reaches this method
        // through setDragListener.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded so that a repeated onStart does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        if (null != arguments) {
            List<LabelSelectionItem> list = new ArrayList<>();
            parentChannel = arguments.getParcelable("children");
            List<ChannelBean> children = parentChannel.getChildren();
            if (children != null && children.size() > 0) {
                for (ChannelBean channel : children) {
                    list.add(new LabelSelectionItem(1, channel));
                }
            }
            adapter = new ChannelSelectAdapter(list);
            adapter.setChannelId(parentChannel.getId());
            adapter.setShowHotTags(false);
            // With 4 spans, item types 3, 4 and 6 fill a whole row and every other type takes one
            // cell. So one header followed by six channels lays out as a full row, then a row of 4
            // and a row of 2.
            final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final int itemViewType = adapter.getItemViewType(position);
                    // 标题类条目占满一整行
                    if ((itemViewType == 3 ||
                            itemViewType == 6 ||
                            itemViewType == 4)) {
                        return 4;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The callback receives this fragment, and the helper is attached only after the
            // adapter's drag, edit and select listeners all point back here.
            ItemMoveCallback callback = new ItemMoveCallback(this);
            adapter.setDragListener(this);
            adapter.setEditFinishListener(this);
            adapter.setSelectListener(this);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public boolean isAdapterEmpty() {
        return adapter.exitEditMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveChannelBean(IntKeyCache cache) {
        // Only the entry keyed by this parent's id hashCode is read. Type 1 events with a
        // non-empty list append each channel as a type 1 item.
        if (cache.getEntries().get(parentChannel.getId().hashCode()) != null) {
            ChannelEvent event = (ChannelEvent) cache.getEntries().get(parentChannel.getId().hashCode());
            if (null != event && event.getType() == 1 && !event.getList().isEmpty()) {
                for (ChannelBean label : event.getList()) {
                    adapter.addItem(1, label);
                }
            }
            // The entry is removed once handled, so a redelivered sticky cache does not add the
            // same channels a second time.
            cache.remove(parentChannel.getId().hashCode());
        }
    }
}
