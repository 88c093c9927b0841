package f.a.a.a.a.c;

import android.view.View;

import f.a.a.a.a.a;

/** Stand-in for BaseRecyclerViewAdapterHelper 3's OnItemLongClickListener (not served). */
public interface e_2 {
    boolean a(a adapter, View view, int position);
}
