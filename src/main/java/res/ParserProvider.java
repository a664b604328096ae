/*
 * The shared JSON parser. Android's org.json tokenizer reads the text, and the values it gives
 * are turned into JsonObject and JsonArray; JSON null becomes null.
 */
package res;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

import json.JsonArray;
import json.JsonObject;
import json.JsonParseError;

public final class ParserProvider {

    private static final ParserProvider INSTANCE = new ParserProvider();

    public static ParserProvider get() {
        return INSTANCE;
    }

    // Parses one JSON value; anything but whitespace after it is an error.
    public Object parse(String text) throws JsonParseError {
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            if (tokener.nextClean() != 0) {
                throw tokener.syntaxError("Unexpected text after the value");
            }
            return convert(value);
        } catch (JSONException e) {
            throw new JsonParseError("Invalid JSON: " + e.getMessage(), e);
        }
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            JsonObject object = new JsonObject();
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                object.put(key, convert(source.get(key)));
            }
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            JsonArray array = new JsonArray();
            for (int i = 0; i < source.length(); i++) {
                array.add(convert(source.get(i)));
            }
            return array;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
