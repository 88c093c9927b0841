/*
 * Shows one entry passed as the Serializable extra data: its picture resource, its time as
 * year-month-day hours:minutes in the device locale, and its text. start puts the entry under the
 * key that initViews reads.
 */
package note.book.zten.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import note.book.zten.R;
import note.book.zten.base.BaseActivity;
import note.book.zten.entity.LogModel;

/** 查看一条日记：配图、时间和内容。 */
public class LogActivity extends BaseActivity {

    /** Opens the entry (the screen does not use type). */
    public static void start(Context context, LogModel log, int type) {
        context.startActivity(new Intent(context, LogActivity.class).putExtra("data", log));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        // The extra must be present. Without it log is null, and getImg throws a
        // NullPointerException.
        LogModel log = (LogModel) getIntent().getSerializableExtra("data");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("日记");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_img)).setImageResource(log.getImg());
        ((TextView) findViewById(R.id.tv_date)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(log.getDate()));
        ((TextView) findViewById(R.id.tv_content)).setText(log.getContent());
    }
}
