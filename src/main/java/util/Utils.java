/*
 * Emptiness checks for strings and parsed JSON objects.
 */
package util;

import json.JsonObject;

public final class Utils {

    private Utils() {
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isEmpty(JsonObject object) {
        return object == null || object.isEmpty();
    }
}
