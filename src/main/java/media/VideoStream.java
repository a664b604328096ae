/*
 * A video stream: where its content is (a url when isUrl), its format, delivery method (1
 * progressive, 3 HLS), resolution such as "1920x1080", whether it has no audio, and its id.
 */
package media;

import model.MediaFormat;

public final class VideoStream {

    public final String content;
    public final boolean isUrl;
    public final MediaFormat format;
    public final int deliveryMethod;
    public final String resolution;
    public final boolean videoOnly;
    public final String id;

    public VideoStream(String content, boolean isUrl, MediaFormat format, int deliveryMethod, String resolution, boolean videoOnly, String id) {
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.deliveryMethod = deliveryMethod;
        this.resolution = resolution;
        this.videoOnly = videoOnly;
        this.id = id;
    }
}
