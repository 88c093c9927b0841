package note.book.zten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.book.zten.R;

/**
 * Binds topBar and list. The add view gets no field, only a listener that calls target.onClick.
 */
public class MindFragment_ViewBinding implements Unbinder {
    private MindFragment target;
    private View add;

    public MindFragment_ViewBinding(MindFragment target, View source) {
        this.target = target;
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        view = c.b(source, R.id.add, "method 'onClick'");
        add = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        add.setOnClickListener(null);
        add = null;
        target.topBar = null;
        target.list = null;
        target = null;
    }
}
