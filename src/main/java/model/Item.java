/*
 * One collected item: its name and the url it points to.
 */
package model;

import result.ResultItem;

public class Item implements ResultItem {

    public final String name;
    public final String url;

    public Item(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
