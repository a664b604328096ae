/*
 * One entry of a streams object's urls: its type (the key, such as "mp4" or "hls"), the entry's
 * own object (source) and the whole streams object (metadata).
 */
package stream;

import json.JsonObject;

public final class StreamEntry {

    public final String type;
    public final JsonObject metadata;
    public final JsonObject source;

    public StreamEntry(String type, JsonObject metadata, JsonObject source) {
        this.type = type;
        this.metadata = metadata;
        this.source = source;
    }
}
