/*
 * Backs the choice list: each row is a TextView holding one string of the given array. The
 * selected index is stored here; DeferredTask reads it to focus that row.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.R;

// One text row per choice of the dialog.
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.Holder> {

    private final String[] choices;
    /**
     * The index of the row to focus; it is not checked against the number of choices.
     */
    public final int selected;

    public DialogAdapter(String[] choices, int selected) {
        this.choices = choices;
        this.selected = selected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached, so RecyclerView adds it itself; the
        // item_dialog layout's root must be a TextView.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(choices[position]);
    }

    @Override
    public int getItemCount() {
        // One row per string, so an empty array shows no rows.
        return choices.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(TextView view) {
            super(view);
        }
    }
}
