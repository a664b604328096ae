/*
 * A group of items shown together.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Group {

    public final List<Object> items = new ArrayList<>();

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
