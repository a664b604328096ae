/*
 * A mapping function over stream data, its conversion fixed by the type at construction. Type 0
 * turns a urls entry whose value is an object into a StreamEntry carrying the streams object.
 */
package stream;

import java.util.Map;
import java.util.function.Function;

import json.JsonObject;

public final class StreamMapper implements Function {

    public final int type;
    private final JsonObject streams;

    public StreamMapper(int type, JsonObject streams) {
        this.type = type;
        this.streams = streams;
    }

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return new StreamEntry((String) entry.getKey(), streams, (JsonObject) entry.getValue());
    }
}
