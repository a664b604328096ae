package ui;

import androidx.leanback.widget.H;

import java.util.ArrayList;

// The items shown as a row, and the observable that tells the views showing them to rebind.
public final class ItemAdapter {

    public final ArrayList<Object> items = new ArrayList<>();
    public final H observable = new H();
}
