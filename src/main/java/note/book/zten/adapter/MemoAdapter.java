/*
 * Shows only the text of each LogModel in item_memo; type, date and picture stay hidden. It starts
 * empty until the caller gives it entries.
 */
package note.book.zten.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import note.book.zten.R;
import note.book.zten.entity.LogModel;

/** 备忘录列表：内容。 */
public class MemoAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    public MemoAdapter() {
        super(R.layout.item_memo);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogModel item) {
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
    }
}
