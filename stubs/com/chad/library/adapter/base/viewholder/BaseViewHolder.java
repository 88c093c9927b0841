package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for BaseRecyclerViewAdapterHelper 3's BaseViewHolder (not served): finds views in the item. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * An id that is not in the item gives null here; BRVAH 3 throws.
     */
    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
