/*
 * Binds each Document's title and content into one item_document cell, with no formatting or
 * shortening of its own. The layout decides how long text is shown.
 */
package note.book.zten.adapter;

import android.widget.TextView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import note.book.zten.R;
import note.book.zten.entity.Document;

/** 文档网格：标题和内容。The list is kept, so refilling it in place and notifying shows the change. */
public class DocumentAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {
    public DocumentAdapter(List<Document> data) {
        super(R.layout.item_document, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Document item) {
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
    }
}
