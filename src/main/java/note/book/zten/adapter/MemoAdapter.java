package note.book.zten.adapter;

import android.widget.TextView;

import f.a.a.a.a.a;
import note.book.zten.R;
import note.book.zten.entity.LogModel;

/** 备忘录列表：内容。 */
public class MemoAdapter extends a<LogModel, a.Holder> {
    public MemoAdapter() {
        super(R.layout.item_memo);
    }

    @Override
    protected void convert(a.Holder holder, LogModel item) {
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
    }
}
