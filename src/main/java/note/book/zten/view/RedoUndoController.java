/*
 * Keeps every applied state as a Bitmap in bitmaps, with current as the index shown; -1 means no
 * state yet. Undo and redo move current by one and pass that bitmap to EditActivity with false.
 * updateButtons enables undo only above index 0 and redo only below the last index, which keeps
 * step inside the list.
 */
package note.book.zten.view;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import note.book.zten.R;
import note.book.zten.activity.EditActivity;

/** 涂色页的撤销/重做：保存每一步的位图，按钮在栈中前后移动并交给 EditActivity 显示。 */
public class RedoUndoController {
    private final EditActivity activity;
    private final View container;
    private final View undo;
    private final View redo;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private int current = -1;

    public RedoUndoController(EditActivity activity, View container) {
        this.activity = activity;
        this.container = container;
        undo = container.findViewById(R.id.undo);
        redo = container.findViewById(R.id.redo);
        undo.setOnClickListener(v -> step(-1));
        redo.setOnClickListener(v -> step(1));
    }

    /** Drops the steps after the current one, then adds bitmap as the current step. */
    public void addBitmap(Bitmap bitmap) {
        // With [A, B, C] and current 0, adding D clears B and C and leaves [A, D] with current 1.
        // The first add clears the empty range 0 to 0.
        bitmaps.subList(current + 1, bitmaps.size()).clear();
        bitmaps.add(bitmap);
        current++;
        updateButtons();
    }

    private void step(int delta) {
        current += delta;
        activity.setEditBitmap(bitmaps.get(current), false);
        updateButtons();
    }

    /** 显示/隐藏撤销重做按钮 */
    public void switchButtons(boolean show) {
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        updateButtons();
    }

    private void updateButtons() {
        undo.setEnabled(current > 0);
        redo.setEnabled(current < bitmaps.size() - 1);
    }

    public void onDestroy() {
        bitmaps.clear();
        current = -1;
    }
}
