// Stands in for AndroidX GridLayoutManager; the list stand-in lays its items out in one column.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(int spanCount) {
    }
}
