/*
 * Builds its own items from ThisUtils.getGraffitiColor and draws each as an oval swatch whose
 * border marks the selection. selected starts at 0, so the first colour begins selected.
 * updateSelection redraws only the old and new rows, and convert compares each row's position with
 * selected.
 */
package note.book.zten.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import note.book.zten.R;
import note.book.zten.util.ThisUtils;

/** 画笔颜色列表：圆形色块，选中的一个加深色粗边框。 */
public class GraffitiColorAdapter extends BaseQuickAdapter<GraffitiColorAdapter.Item, BaseViewHolder> {
    public static class Item {
        public final int color;

        Item(int color) {
            this.color = color;
        }
    }

    private int selected;

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color);
        for (int color : ThisUtils.getGraffitiColor()) {
            getData().add(new Item(color));
        }
    }

    /** Selects position; false when it was already selected. */
    public boolean updateSelection(int position) {
        if (position == selected) {
            return false;
        }
        // The old row is notified before selected changes. The rebind happens later and reads the
        // new value, so the old row gets the thin border and the new row the thick one.
        notifyItemChanged(selected);
        selected = position;
        notifyItemChanged(position);
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(item.color);
        boolean isSelected = holder.getLayoutPosition() == selected;
        // On a density of 2.0, the selected border is 6 px wide and the others are 2 px.
        swatch.setStroke((int) (density * (isSelected ? 3 : 1)), isSelected ? 0xFF333333 : 0xFFCCCCCC);
        holder.getView(R.id.swatch).setBackground(swatch);
    }
}
