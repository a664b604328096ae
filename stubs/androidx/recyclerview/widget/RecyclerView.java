// Stands in for AndroidX RecyclerView: a vertical list showing one child view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Builds one child per adapter item, all at once and again after every setter, in a vertical
 * LinearLayout, unlike RecyclerView, which recycles views and lets its layout manager place them.
 */
public class RecyclerView extends LinearLayout {

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // The children are made once per adapter, so a fixed size changes nothing here.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // Nothing is animated here.
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        fill();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        fill();
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    // Like the real view, nothing is shown until both an adapter and a layout manager are set.
    private void fill() {
        removeAllViews();
        if (adapter == null || layout == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here, whereas RecyclerView passes
            // getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = new Rect();
            for (ItemDecoration decoration : decorations) decoration.getItemOffsets(rect, child, this);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.setMargins(rect.left, rect.top, rect.right, rect.bottom);
            child.setLayoutParams(params);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
