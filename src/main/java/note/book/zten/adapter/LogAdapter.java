/*
 * Binds each entry's drawable id, text and time into item_log. It starts with no data, so the
 * caller supplies the entries.
 */
package note.book.zten.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import note.book.zten.R;
import note.book.zten.entity.LogModel;

/** 日记列表：配图、内容和时间。 */
public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    /**
     * One formatter serves every row. It takes the locale when the adapter is built, so a later
     * change of device locale shows only in a new adapter.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogModel item) {
        ((ImageView) holder.getView(R.id.iv_img)).setImageResource(item.getImg());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
        ((TextView) holder.getView(R.id.tv_date)).setText(format.format(item.getDate()));
    }
}
