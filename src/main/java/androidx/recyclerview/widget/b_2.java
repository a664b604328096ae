package androidx.recyclerview.widget;

import android.app.Activity;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.adapter.DialogAdapter;

import dialog.AppDialog;
import ui.DialogBinding;

// Builds a list dialog: c the binding, d the adapter, e the dialog. Type 1, the only kind built
// here, lists the custom choices.
public final class b_2 {

    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    public b_2(Activity activity, int type) {
        this.b = type;
        DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
        AppDialog dialog = new AppDialog(activity);
        dialog.setContentView(binding.recycler);
        this.c = binding;
        this.d = new DialogAdapter(activity.getResources().getStringArray(R.array.custom_choices), 0);
        this.e = dialog;
    }
}
