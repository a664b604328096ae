/*
 * A category of the video list. A class may carry filters, which are either shown or hidden.
 */
package com.fongmi.android.tv.bean;

public class Class {

    // Null for a class without filters; otherwise whether its filters are shown.
    private Boolean filter;
    private String typeName;

    public Class(Boolean filter) {
        this.filter = filter;
    }

    public Class(String typeName, Boolean filter) {
        this.typeName = typeName;
        this.filter = filter;
    }

    public String getTypeName() {
        return typeName;
    }

    public Boolean getFilter() {
        return filter;
    }

    // Flips the shown state and returns the new one.
    public boolean toggleFilter() {
        filter = !filter;
        return filter;
    }
}
