/*
 * Binds MemoFrament's six view fields from the inflated layout and sends clicks on countUndone,
 * countDone and qib_add to its onClick through DebouncingOnClickListener. unbind clears those
 * three listeners before nulling the fields, so views that outlive the fragment no longer call
 * into it.
 */
package note.book.zten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.book.zten.R;

public class MemoFrament_ViewBinding implements Unbinder {
    private MemoFrament target;

    public MemoFrament_ViewBinding(MemoFrament target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // The looked-up view is kept in the local variable so the listener can be attached after
        // the cast; the text names both the field and the method for the error message if the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.countUndone, "field 'countUndone' and method 'onClick'");
        target.countUndone = Utils.castView(view, R.id.countUndone, "field 'countUndone'", QMUIAlphaTextView.class);
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // passing one on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.countDone, "field 'countDone' and method 'onClick'");
        target.countDone = Utils.castView(view, R.id.countDone, "field 'countDone'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        // qib_add is the id that MemoFrament's handlePendingAction matches to open the add dialog.
        view = Utils.findRequiredView(source, R.id.qib_add, "field 'qibAdd' and method 'onClick'");
        target.qibAdd = Utils.castView(view, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Listeners are cleared first, since the fields are the only way to reach those views
        // here.
        target.countUndone.setOnClickListener(null);
        target.countDone.setOnClickListener(null);
        target.qibAdd.setOnClickListener(null);
        target.topBar = null;
        target.countUndone = null;
        target.rv1 = null;
        target.countDone = null;
        target.rv2 = null;
        target.qibAdd = null;
        target = null;
    }
}
