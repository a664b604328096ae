package com.fongmi.quickjs.crawler;

import android.view.View;

import androidx.recyclerview.widget.ListDialog;

// A task posted to run later; type 7 focuses the selected row of a dialog list once it is laid out.
public final class DeferredTask implements Runnable {

    public final int type;
    public final Object target;

    public DeferredTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        if (type != 7) return;
        ListDialog helper = (ListDialog) target;
        View item = helper.binding.recycler.getChildAt(helper.adapter.selected);
        if (item != null) item.requestFocus();
    }
}
