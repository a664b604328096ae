/*
 * Lays out a row of class tabs over the fragment's view. setClasses stores the classes in the
 * adapter and makes one tab per class. bind draws a tab's text from the class at the same
 * position. The adapter's observer re-runs bind for each changed range, and each tab's click hands
 * its class to ActionConsumer.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Class;

import app.parse.ActionConsumer;
import fragment.VodFragment;
import ui.ItemAdapter;

import java.util.List;

// Shows the classes as tabs over the fragment; clicking a class toggles its filter.
public class VodActivity extends Activity {

    public final ItemAdapter adapter = new ItemAdapter();
    private final VodFragment fragment = new VodFragment();
    private LinearLayout classes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        classes = findViewById(R.id.classes);
        ViewGroup container = findViewById(R.id.container);
        container.addView(fragment.onCreateView(getLayoutInflater(), container));
        // Rebinds positions start to start+count-1, e.g. start 2 with count 1 redraws only the
        // third tab.
        adapter.observable.registerObserver((start, count) -> {
            for (int i = start; i < start + count; i++) bind(i);
        });
    }

    public VodFragment getFragment() {
        return fragment;
    }

    /**
     * Adapter items and tab views must stay index-aligned, since bind reads the view at the item's
     * position.
     */
    public void setClasses(List<Class> items) {
        adapter.items.clear();
        adapter.items.addAll(items);
        classes.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView view = new TextView(this);
            // 32 pixels of right padding keep the tabs apart.
            view.setPadding(0, 0, 32, 0);
            Class item = items.get(i);
            // Each listener keeps its own class, so a click acts on that class even after the list
            // changes.
            view.setOnClickListener(v -> new ActionConsumer(4, this).accept(item));
            classes.addView(view);
            bind(i);
        }
    }

    // A class with a filter shows an arrow for whether its filter is open.
    private void bind(int position) {
        // Every adapter item must be a Class, or this cast throws.
        Class item = (Class) adapter.items.get(position);
        // For example, "Movie" with filter false shows "Movie ▼", with true "Movie ▲", and with
        // null just "Movie".
        Boolean filter = item.getFilter();
        String name = item.getTypeName();
        ((TextView) classes.getChildAt(position)).setText(filter == null ? name : name + (filter ? " \u25B2" : " \u25BC"));
    }
}
