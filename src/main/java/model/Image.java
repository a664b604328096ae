/*
 * A thumbnail image: its url, height, width and size level (1 largest, 4 unknown).
 */
package model;

public final class Image {

    public final String url;
    public final int height;
    public final int width;
    public final int level;

    public Image(String url, int height, int width, int level) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.level = level;
    }
}
