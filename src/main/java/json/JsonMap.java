/*
 * A parsed JSON object seen as a map from keys to values, as the path lookup walks it.
 */
package json;

import java.util.Map;

public interface JsonMap extends Map<String, Object> {

    // The nested object under key, or null when the key is absent or holds no object.
    JsonMap getMap(String key);
}
