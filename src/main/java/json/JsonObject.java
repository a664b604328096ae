/*
 * A parsed JSON object keeping its keys in document order. The typed getters give the default
 * (or an empty object or array) for an absent key or a value of another type, so chained lookups
 * never throw.
 */
package json;

import java.util.LinkedHashMap;

public class JsonObject extends LinkedHashMap<String, Object> implements JsonMap {

    @Override
    public JsonMap getMap(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : null;
    }

    public String getString(String key, String def) {
        Object value = get(key);
        return value instanceof String ? (String) value : def;
    }

    public int getInt(String key, int def) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public JsonObject getObject(String key) {
        Object value = get(key);
        return value instanceof JsonObject ? (JsonObject) value : new JsonObject();
    }

    public JsonArray getArray(String key) {
        Object value = get(key);
        return value instanceof JsonArray ? (JsonArray) value : new JsonArray();
    }
}
