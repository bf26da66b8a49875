/*
 * Base RecyclerView adapter that keeps its rows in one list, dataList, and follows each edit with
 * the matching notify call. Subclasses supply getLayoutRes and getItemType for view creation and
 * bindItem for binding. onCreateViewHolder inflates the layout into a plain BaseViewHolder.
 * onBindViewHolder calls bindItem, then installs click and long-click handlers that pass the row's
 * position and item to the registered listeners. The adapter also remembers the last parent view,
 * so getItemWidth can derive the inner width of the list.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.core.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Read by getContentWidth; 0 means fall back to the screen-based width.
     */
    private int customWidth; // 自定义ItemWidth

    /**
     * Cached inner width of the parent. getItemWidth updates it whenever the parent has been
     * measured; otherwise a non-zero setFixedWidth sets it.
     */
    private int fixedWidth;

    /**
     * The parent passed to the last onCreateViewHolder call, so it is null until the first row is
     * created.
     */
    public ViewGroup recyclerView;

    /**
     * When true, a handled click rebinds the clicked row with notifyItemChanged.
     */
    private boolean updateOnClick = true;

    public BaseListAdapter(Context context, List<T> data) {
        // The list passed in becomes the backing list itself, so any outside change to it must be
        // followed by a notify call; null starts an empty list instead.
        this.dataList = data == null ? new ArrayList<>() : data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseListAdapter(Context context) {
        this.dataList = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    protected LayoutInflater inflater;
    protected final Context context;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    protected View itemView;
    protected ItemClickListener itemClickListener;
    protected ItemLongClickListener itemLongClickListener;
    protected ItemViewClickListener viewClickListener;

    public void setViewClickListener(ItemViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void addFirst(T bean) {
        dataList.add(0, bean);
        notifyItemInserted(0);
    }

    public void add(int pos, T bean) {
        // pos must be within 0..size, because List.add throws otherwise.
        dataList.add(pos, bean);
        notifyItemInserted(pos);
    }

    public void addAll(List<T> lists) {
        // Appends to the end; a null list changes nothing and notifies nothing.
        if (lists == null) return;
        this.dataList.addAll(lists);
        this.notifyDataSetChanged();
    }

    /**
     * With isNewData the list is cleared first, so position must then be 0. A null datas returns
     * after clearing and notifying, so the emptied list is shown.
     */
    public void addAllAt(boolean isNewData, int position, List<T> datas) {
        if (isNewData) {
            this.dataList.clear();
        }
        if (datas == null) {
            if (isNewData) this.notifyDataSetChanged();
            return;
        }
        this.dataList.addAll(position, datas);
        this.notifyDataSetChanged();
    }

    public void setData(boolean isNewData, List<T> datas) {
        if (isNewData) {
            this.dataList.clear();
        }
        // After clearing, a null datas notifies and returns, so the view shows the emptied list.
        if (datas == null) {
            if (isNewData) this.notifyDataSetChanged();
            return;
        }
        // Without isNewData the new items are appended after the current ones.
        this.dataList.addAll(datas);
        this.notifyDataSetChanged();
    }


    /** The same as setData, under the names other screens use. */
    public void addData(boolean isNewData, List<T> datas) {
        setData(isNewData, datas);
    }

    public void addItems(boolean isNewData, List<T> datas) {
        setData(isNewData, datas);
    }

    public void setItems(boolean isNewData, List<T> datas) {
        setData(isNewData, datas);
    }

    public void updateItems(boolean isNewData, List<T> datas) {
        setData(isNewData, datas);
    }

    public void updateData(boolean isNewData, List<T> datas) {
        setData(isNewData, datas);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Final and set by both constructors, so it is never null.
     */
    protected final List<T> dataList;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(K holder, final int position) {
        // Guards against a bind for a position the list no longer holds.
        if (dataList.size() == 0 || position < 0 || position >= dataList.size())
            return;

        bindItem(holder, position, dataList.get(position));

        // The handler captures the position at bind time, which is why removals also rebind the
        // shifted rows after them.
        holder.getItemView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(position, dataList.get(position));
                if (position >= dataList.size()) return;//如果item被删除，则dataList长度会小于点击的position
                if (isUpdateOnClick()) {
                    notifyItemChanged(position);
                }
            }
        });

        // The long press is consumed only when a listener is set; otherwise the view's default
        // handling runs.
        holder.getItemView().setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.itemLongClick(position, dataList.get(position));
                return true;
            }
            return false;
        });
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.recyclerView = parent;
        // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
        itemView = inflater.inflate(getLayoutRes(viewType), parent, false);
        return (K) new BaseViewHolder(context, itemView);
    }


    public int getItemWidth() {
        // Example: a parent measured at 1080px with 30px padding on each side gives 1080 - 30 - 30
        // = 1020. Before measuring, the cached value is returned, which is 0 if none was ever set.
        if (recyclerView != null && recyclerView.getMeasuredWidth() > 0) {
            fixedWidth = recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        }
        return fixedWidth;
    }

    public T getItem(int position) {
        // Returns null for any position outside the list instead of throwing.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }


    public void clearData() {
        if (dataList == null) {
            return;
        }
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 移除指定位置的数据
     */
    public void removeAt(int position) {
        // After the removal, every row from position to the end rebinds. For example, removing
        // index 1 of 5 leaves 4 rows and rebinds from 1 with a count of 3, refreshing the
        // positions their click handlers captured.
        if (position >= 0 && position < getItemCount()) {
            dataList.remove(position);
            notifyItemRemoved(position);
            //notifyItemRemoved或notifyItemInserted在视图变化时，可以使position及其之后的位置加入动画
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public void removeItem(int position) {
        removeAt(position);
    }

    public void clear() {
        clearData();
    }

    public void remove(T item) {
        // indexOf matches by equals and finds only the first equal item; an absent item gives -1,
        // so nothing changes.
        int position = dataList.indexOf(item);
        //在插入或删除item时，更新position位置之后的视图，以免造成索引不对应的问题
        if (position >= 0 && position < getItemCount()) {
            dataList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public ItemViewClickListener getViewClickListener() {
        return viewClickListener;
    }

    public ItemViewClickListener getOnItemViewClickListener() {
        return viewClickListener;
    }

    public void setOnItemChildClickListener(ItemViewClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * 获取内容布局宽度
     */
    public int getContentWidth() {
        // Example: when customWidth is 0, a 1080px screen where dp2px(15) returns 45 gives 1080 -
        // 45 * 2 = 990.
        return customWidth == 0 ? (ScreenUtils.getRealWidth(context) - AndroidUtil.dp2px(15) * 2) : customWidth;
    }

    /**
     * 是否在点击事件中更新Item
     *
     * @return 默认返回true
     */
    public boolean isUpdateOnClick() {
        return updateOnClick;
    }

    public void setFixedWidth(int fixedWidth) {
        // 0 is ignored, so this setter cannot clear a width set earlier.
        if (fixedWidth != 0) {
            this.fixedWidth = fixedWidth;
        }
    }

    public void setUpdateOnClick(boolean updateOnClick) {
        this.updateOnClick = updateOnClick;
    }

    /**
     * 绑定数据
     *
     * @param position 位置
     * @param item     当前 item
     */
    public abstract void bindItem(K holder, final int position, T item);

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // Both setters write the same field, so the last one called wins.
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface ItemClickListener<T> {
        void itemClick(int position, T item);
    }

    public interface OnItemClickListener<T> extends ItemClickListener<T> {
    }

    public interface ItemLongClickListener<T> {
        void itemLongClick(int position, T item);
    }


    /**
     * 子View点击事件
     */
    public interface ItemViewClickListener {
        /**
         * Receives the adapter, the clicked child view and its row position; the adapter stores
         * this listener through two setters and returns it through two getters.
         */
        void itemViewClick(BaseListAdapter adapter, View view, int position);
    }


    /**
     * 获取布局
     *
     * @param viewType 布局类型
     */
    public abstract int getLayoutRes(int viewType);

    /**
     * 获取布局类型
     *
     * @param position 位置
     * @return viewType 布局类型
     */
    public abstract int getItemType(int position);

}
