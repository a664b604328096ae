/*
 * The container formats of media streams, each known by the name the stream data gives it.
 */
package model;

public enum MediaFormat {
    MPEG_4("mp4"),
    WEBM("webm");

    public final String shortName;

    MediaFormat(String name) {
        this.shortName = name;
    }

    // The format with this name, or null for an unknown name.
    public static MediaFormat fromName(String name) {
        for (MediaFormat format : values()) {
            if (format.shortName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
