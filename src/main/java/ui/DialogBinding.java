/*
 * Inflates the list dialog layout with no parent and keeps its root view, cast to
 * CustomRecyclerView, as the binding's only field.
 */
package ui;

import android.view.LayoutInflater;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

// View binding of the list dialog layout.
public final class DialogBinding {

    public final CustomRecyclerView recycler;

    private DialogBinding(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return new DialogBinding((CustomRecyclerView) inflater.inflate(R.layout.dialog_list, null, false));
    }
}
