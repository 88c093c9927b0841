package f.a.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (not served by any registry):
 * a list adapter inflating one item layout, with item click and long-click listeners and an empty
 * view shown while the list is empty. Shrunk names: S setOnItemClickListener, U
 * setOnItemLongClickListener, x getItem, K removeAt, L setEmptyView, O setList, J remove.
 */
public abstract class a<T, VH extends a.Holder> extends RecyclerView.Adapter<a.Holder> {
    private static final int EMPTY_VIEW = -0x100;

    public interface OnItemClickListener {
        void onItemClick(a adapter, View view, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }

    private final int layoutResId;
    private List<T> data;
    private int emptyLayoutResId;
    private OnItemClickListener onItemClickListener;
    private f.a.a.a.a.c.e_2 onItemLongClickListener;

    public a(int layoutResId) {
        this(layoutResId, null);
    }

    public a(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public void S(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        S(listener);
    }

    public void U(f.a.a.a.a.c.e_2 listener) {
        onItemLongClickListener = listener;
    }

    public T x(int position) {
        return data.get(position);
    }

    public T getItem(int position) {
        return x(position);
    }

    public void K(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void J(T item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            K(position);
        }
    }

    public void L(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void O(List<T> list) {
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
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId;
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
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
                        && onItemLongClickListener.a(this, v, position);
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert((VH) holder, data.get(position));
        }
    }
}
