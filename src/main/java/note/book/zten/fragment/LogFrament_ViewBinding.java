/*
 * Binder for LogFrament: the constructor finds list1, topBar and etContent in the inflated view
 * and writes them into the fragment's fields, failing if an id is missing or has the wrong type;
 * unbind nulls those fields and drops the fragment reference.
 */
package note.book.zten.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.book.zten.R;

public class LogFrament_ViewBinding implements Unbinder {
    private LogFrament target;

    public LogFrament_ViewBinding(LogFrament target, View source) {
        this.target = target;
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        target.list1 = null;
        target.topBar = null;
        target.etContent = null;
        target = null;
    }
}
