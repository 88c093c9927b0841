/*
 * Works out a position's column from its adapter index and splits horizontalSpacing between the
 * left and right sides, so every cell gives up the same width.
 */
package note.book.zten.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the columns of a grid, cells kept equal, and above every row but the first. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and 30 px, the columns get 0/20, 10/10 and 20/0 px. Each gap is 30 px and
        // each cell loses 20 px. With 10 px the split is 0/7, 3/4 and 6/0: the gaps stay exact,
        // and the widths differ by at most a pixel.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
