/*
 * A parsed JSON array. getObject gives an empty object for an index out of range or a value
 * that is no object.
 */
package json;

import java.util.ArrayList;

public class JsonArray extends ArrayList<Object> implements JsonList {

    public JsonObject getObject(int index) {
        Object value = index >= 0 && index < size() ? get(index) : null;
        return value instanceof JsonObject ? (JsonObject) value : new JsonObject();
    }
}
