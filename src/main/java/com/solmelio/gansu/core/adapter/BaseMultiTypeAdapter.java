package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * A list adapter whose rows are bound by BaseItemHolder classes registered per view type. One
 * item holder is made per view type and item key, kept, and found again with findHolder.
 */
public abstract class BaseMultiTypeAdapter<T, K extends BaseViewHolder> extends BaseListAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends BaseItemHolder>> holderClasses = new SparseArray<>();
    private final Map<String, BaseItemHolder> holders = new HashMap<>();

    public BaseMultiTypeAdapter(Context context) {
        super(context);
    }

    protected abstract int getViewType(T item);

    /**
     * The key that tells items apart for their item holders. Subclasses override one of the key
     * methods; a null key shares one holder among all items of the type.
     */
    protected String getItemKey(T item) {
        return getKey(item);
    }

    protected String getKey(T item) {
        return getItemTitle(item);
    }

    protected String getItemTitle(T item) {
        return getItemId(item);
    }

    protected String getItemId(T item) {
        return null;
    }

    public boolean hasFooter() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void registerViewType(int viewType, int layoutRes, Class<? extends BaseItemHolder> holderClass) {
        layouts.put(viewType, layoutRes);
        holderClasses.put(viewType, holderClass);
    }

    public void addItemType(int viewType, int layoutRes, Class<? extends BaseItemHolder> holderClass) {
        registerViewType(viewType, layoutRes, holderClass);
    }

    public void registerItemType(int viewType, int layoutRes, Class<? extends BaseItemHolder> holderClass) {
        registerViewType(viewType, layoutRes, holderClass);
    }

    public void addType(int viewType, int layoutRes, Class<? extends BaseItemHolder> holderClass) {
        registerViewType(viewType, layoutRes, holderClass);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public int getItemType(int position) {
        return getViewType(dataList.get(position));
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.recyclerView = parent;
        itemView = inflater.inflate(getLayoutRes(viewType), parent, false);
        return (K) new CommonViewHolder(context, itemView);
    }

    @Override
    public void bindItem(K holder, int position, T item) {
        int viewType = getItemViewType(position);
        String key = viewType + ":" + getItemKey(item);
        BaseItemHolder itemHolder = holders.get(key);
        if (itemHolder == null) {
            itemHolder = newHolder(holderClasses.get(viewType));
            holders.put(key, itemHolder);
        }
        itemHolder.bindData(holder, item, position);
    }

    /**
     * The holder class is built through its one-argument constructor taking this adapter.
     */
    private BaseItemHolder newHolder(Class<? extends BaseItemHolder> holderClass) {
        try {
            for (Constructor<?> constructor : holderClass.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(this)) {
                    constructor.setAccessible(true);
                    return (BaseItemHolder) constructor.newInstance(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(holderClass.getName(), e);
        }
        throw new IllegalStateException("no adapter constructor in " + holderClass.getName());
    }

    /**
     * The item holder last bound for this view type and key, or null if none was bound yet.
     */
    protected BaseItemHolder getCachedHolder(int viewType, String key) {
        return holders.get(viewType + ":" + key);
    }

    public BaseItemHolder findHolder(int viewType, String key) {
        return getCachedHolder(viewType, key);
    }
}
