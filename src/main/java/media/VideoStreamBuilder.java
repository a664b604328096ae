/*
 * Collects the fields of a video stream; build checks that id and content are set.
 */
package media;

import model.MediaFormat;

/**
 * Only id and content are required; format and resolution may stay null and deliveryMethod 0 in
 * the built stream.
 */
public final class VideoStreamBuilder {

    public String id;
    public String content;
    public boolean isUrl;
    public MediaFormat format;
    public int deliveryMethod;
    public String resolution;
    public boolean videoOnly;

    public VideoStream build() {
        // id is checked first, so with both missing the message names the identifier; each build
        // copies the current fields into a new stream.
        if (id == null) {
            throw new IllegalStateException("The identifier of the video stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
        }
        if (content == null) {
            throw new IllegalStateException("The content of the video stream has been not set or is null. Please specify a non-null one with setContent.");
        }
        return new VideoStream(content, isUrl, format, deliveryMethod, resolution, videoOnly, id);
    }
}
