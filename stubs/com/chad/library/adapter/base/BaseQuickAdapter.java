package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (not served by any registry):
 * a list adapter inflating one item layout, with item click and long-click listeners and an empty
 * view shown while the list is empty.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int EMPTY_VIEW = -0x100;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data;
    private int emptyLayoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Here a position past the end throws, and the whole list is redrawn. BRVAH 3's removeAt
     * returns unchanged for such a position and notifies only the removed item and those after it.
     */
    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            removeAt(position);
        }
    }

    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId;
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        if (viewType != EMPTY_VIEW) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert((VH) holder, data.get(position));
        }
    }
}
