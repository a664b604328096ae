/*
 * The options of a JSON path read: the path to select, such as "$.a.b" or "a.b".
 */
package app.parse;

public final class PathOptions {

    public final String path;

    public PathOptions(String path) {
        this.path = path;
    }
}
