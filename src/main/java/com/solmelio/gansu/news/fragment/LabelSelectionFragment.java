/*
 * Edits the user's channel list in a draggable four-column grid and reports the result back to its
 * host. onViewCreated builds the adapter from the list passed as "bundle_channel_data" and wires
 * up span sizes, drag handling and the listener callbacks. The adapter drives onStarDrag,
 * onItemMove, onEditFinish and onItemSelected. Moves set a flag that hasChanges combines with the
 * adapter's own dataChanged flag. getSelectedChannels reads the final adapter order to rebuild the
 * channel list, while tapping a channel posts a ChannelSelectEvent and closes the activity.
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
import com.solmelio.gansu.dao.model.events.ChannelSelectEvent;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LabelSelectionAdapter;
import com.solmelio.gansu.news.listener.ChannelEditListener;
import com.solmelio.gansu.news.listener.LabelSelectListener;
import com.solmelio.gansu.news.listener.StarDragListener;
import com.solmelio.gansu.news.widget.ItemMoveCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/LabelSelectionFragment")
public class LabelSelectionFragment extends Fragment
        implements StarDragListener, ChannelEditListener, LabelSelectListener {
    private LabelSelectionAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    /**
     * Set by the first drag move and never reset within this fragment.
     */
    private boolean changed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        recyclerView = new RecyclerView(requireContext());
        // 10dp horizontal and 5dp vertical padding. Clipping is off so that rows scroll through
        // the padding and dragged cells can draw outside the list bounds.
        recyclerView.setPadding(DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(5.0F), DensityUtils2.dp2px(10.0F),
                DensityUtils2.dp2px(5.0F));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        return recyclerView;
    }

    @Override
    public void onEditFinish(List<ChannelBean> mines, List<ChannelBean> others, List<ChannelBean> fixed) {
        // Rebuilds the grid in section order: the my-channel header (type 3), fixed channels (type
        // 5), mine (type 2), the other-channel header (type 4), then others (type 1). Both headers
        // are always added; a null or empty list just leaves its section empty.
        List<LabelSelectionItem> list = new ArrayList<>();
        list.add(new LabelSelectionItem(3,
                getString(R.string.news_my_channel)));
        if (fixed!=null&&fixed.size()>0){
            for (ChannelBean bean :
                    fixed) {

                list.add(new LabelSelectionItem(5, bean));
            }
        }
        if (mines!=null&&mines.size()>0){
            for (ChannelBean bean :
                    mines) {

                list.add(new LabelSelectionItem(2, bean));
            }
        }
        list.add(new LabelSelectionItem(4,
                getString(R.string.news_other_channel)));
        if (others!=null&&others.size()>0){
            for (ChannelBean bean :
                    others) {

                list.add(new LabelSelectionItem(1, bean));
            }
        }
        adapter.setNewData(list);
    }

    @Override
    public void onItemMove(int formPosition, int toPosition) {
        // Removing and then reinserting at toPosition keeps the adapter list in step with what
        // notifyItemMoved tells the RecyclerView.
        final List<LabelSelectionItem> data = adapter.getData();
        LabelSelectionItem channelBean = data.get(formPosition);
        data.remove(formPosition);
        data.add(toPosition, channelBean);
        adapter.notifyItemMoved(formPosition, toPosition);
        if (!changed) {
            changed = true;
        }
    }

    @Override
    public void onItemSelected(LabelSelectionItem item) {
        ChannelBean channel = item.getLabel();
        // Items without a ChannelBean are ignored. A channel tap posts the event and finishes the
        // host activity, so the selection closes this screen at once.
        if (null != channel) {
            EventBus.getDefault().post(new ChannelSelectEvent(channel));
            getActivity().finish();
        }
    }

    @Override
    public void onStarDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        if (null != arguments) {
            // The raw list is cast from the serializable argument and handed to the adapter
            // unchanged.
            List datas = (List) arguments.getSerializable("bundle_channel_data");
            adapter = new LabelSelectionAdapter(datas);
            // Types 3, 4 and 6 span all 4 columns; every other item takes one column.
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

    /**
     * Walks the adapter data in its current order, so drags are reflected in the result. Type 2
     * channels get setIsDefaultSub(1), type 1 channels get 0, and type 5 channels are added
     * unchanged; any other type, including the headers, is skipped. The flags are written onto the
     * ChannelBean objects held by the adapter items.
     */
    public List<ChannelBean> getSelectedChannels() {
        List<ChannelBean> list = new ArrayList<>();
        final List<LabelSelectionItem> adaptersData = adapter.getData();
        if (adaptersData != null) {
            for (LabelSelectionItem item :
                    adaptersData) {
                int type = item.getItemType();
                if (type == 2) {
                    ChannelBean channel = item.getLabel();
                    channel.setIsDefaultSub(1);
                    list.add(channel);
                } else if (type == 5) {
                    list.add(item.getLabel());
                } else if (type == 1) {
                    ChannelBean channel = item.getLabel();
                    channel.setIsDefaultSub(0);
                    list.add(channel);
                }
            }
        }
        return list;
    }

    public boolean hasChanges() {
        // Returns true when a drag happened or the adapter reports a data change. A null adapter
        // counts as unchanged unless a drag was recorded.
        if (!changed && (adapter == null || !adapter.dataChanged)) {
            return false;
        }
        return true;
    }
}
