// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: only the members this app calls.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over the very list it is given (callers change that list and notify), one
 * row layout per item bound through convert, item / child / long-click listeners, an empty view
 * shown while the list is empty, and expand / collapse of IExpandable rows whose sub-rows are
 * inserted into that same list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View type of the empty view; distinct from the item types the app uses. */
    public static final int EMPTY_VIEW = 0x00000555;
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    protected List<T> mData;
    private final int mLayoutResId;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Binds one data item to its row. */
    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return mData.size();
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    /** The view type of the data item at position; single-layout adapters have one type. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // The subclass's holder may bind views the empty layout lacks, so a plain holder is used.
            return (K) new BaseViewHolder(mEmptyLayout);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        bindViewClickListener(holder);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    /**
     * Builds the holder class named by the subclass's generic type argument (a static nested or
     * top-level class with a (View) constructor, or an inner class of this adapter); a plain
     * BaseViewHolder when the subclass names none.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor;
            Object holder;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(this, view);
            } else {
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(view);
            }
            return (K) holder;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create " + holderClass.getName(), e);
        }
    }

    private static Class<?> findHolderClass(Class<?> cls) {
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (arg instanceof Class) {
                        raw = (Class<?>) arg;
                    } else if (arg instanceof ParameterizedType
                            && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
    }

    /**
     * Shows the view (inside a full-size frame) in place of the rows while the list is empty.
     */
    /** Replaces the item at index in the list and redraws that row. */
    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
            if (emptyParams != null) {
                layoutParams.width = emptyParams.width;
                layoutParams.height = emptyParams.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** The frame that holds the view given to setEmptyView, or null if none was set. */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    /**
     * Inserts the sub-rows of the expandable row at position right after it and marks it
     * expanded. Returns the number of rows inserted.
     */
    public int expand(int position) {
        return expand(position, true);
    }

    @SuppressWarnings("unchecked")
    private int expand(int position, boolean shouldNotify) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        int count = 0;
        if (!expandable.isExpanded()) {
            List<?> subItems = expandable.getSubItems();
            if (subItems != null && !subItems.isEmpty()) {
                mData.addAll(position + 1, (List<T>) subItems);
                count = subItems.size();
            }
        }
        expandable.setExpanded(true);
        if (shouldNotify) {
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeInserted(position + 1, count);
            }
        }
        return count;
    }

    /**
     * Removes the rows shown under the expandable row at position (nested expanded rows too) and
     * marks it collapsed. Returns the number of rows removed.
     */
    public int collapse(int position) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        int count = 0;
        if (expandable.isExpanded()) {
            count = shownSubRows(expandable);
            if (count > 0) {
                mData.subList(position + 1, position + 1 + count).clear();
            }
        }
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    /** Counts the rows shown under an expanded row and marks nested rows collapsed. */
    private int shownSubRows(IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            count++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += shownSubRows((IExpandable<?>) sub);
                ((IExpandable<?>) sub).setExpanded(false);
            }
        }
        return count;
    }

    /**
     * Expands every expandable row of the list, and the rows that appear under them, without
     * notifying; the caller notifies (or attaches the adapter) afterwards.
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAllAt(i);
        }
    }

    private void expandAllAt(int position) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) {
            return;
        }
        int count = expand(position, false);
        // Last to first, so rows inserted under a sub-row do not move the sub-rows still to visit.
        for (int i = position + count; i > position; i--) {
            expandAllAt(i);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
