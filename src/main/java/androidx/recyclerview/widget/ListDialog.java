package androidx.recyclerview.widget;

import android.app.Activity;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.adapter.DialogAdapter;

import dialog.AppDialog;
import ui.DialogBinding;

// Builds a list dialog: its binding, adapter and dialog. Type 1, the only kind built here, lists
// the custom choices.
public final class ListDialog {

    public final int type;
    public final DialogBinding binding;
    public final DialogAdapter adapter;
    public final AppDialog dialog;

    public ListDialog(Activity activity, int type) {
        this.type = type;
        this.binding = DialogBinding.inflate(activity.getLayoutInflater());
        this.dialog = new AppDialog(activity);
        dialog.setContentView(binding.recycler);
        this.adapter = new DialogAdapter(activity.getResources().getStringArray(R.array.custom_choices), 0);
    }
}
