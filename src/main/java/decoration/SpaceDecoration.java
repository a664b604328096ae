/*
 * Gives each grid cell outer padding so that the outer edges and the gaps between columns all come
 * out as one space wide. The first row also gets a top gap.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Even spacing around the items of a grid with the given number of columns.
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpaceDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and space 30, the columns get left/right of 30/10, 20/20 and 10/30, so
        // each gap between columns adds up to 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap; every row gets a bottom gap, which spaces the rows
        // below.
        if (position < spanCount) outRect.top = space;
        outRect.bottom = space;
    }
}
