package com.fongmi.quickjs.crawler;

import android.view.View;

import androidx.recyclerview.widget.b_2;

import com.fongmi.android.tv.ui.adapter.DialogAdapter;

import ui.DialogBinding;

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
        b_2 helper = (b_2) target;
        View item = ((DialogBinding) helper.c).recycler.getChildAt(((DialogAdapter) helper.d).selected);
        if (item != null) item.requestFocus();
    }
}
