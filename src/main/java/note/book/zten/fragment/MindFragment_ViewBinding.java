/*
 * Binds MindFragment's topBar and list fields and attaches a debounced click listener on the add
 * view that calls the fragment's onClick. The fragment has no field for the add view, so the
 * binder keeps its own reference in order to clear that listener in unbind.
 */
package note.book.zten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.book.zten.R;

public class MindFragment_ViewBinding implements Unbinder {
    private MindFragment target;
    private View add;

    public MindFragment_ViewBinding(MindFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        // The message names only the method, since no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the listener through the binder's own reference, then drops that reference and
        // the fragment's fields.
        add.setOnClickListener(null);
        add = null;
        target.topBar = null;
        target.list = null;
        target = null;
    }
}
