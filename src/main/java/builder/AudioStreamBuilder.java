/*
 * Collects the fields of an audio stream; build checks that id and content are set, as
 * VideoStreamBuilder does. The type given at construction is kept as the stream's kind.
 */
package builder;

import model.MediaFormat;

public final class AudioStreamBuilder {

    public final int type;
    public String id;
    public String content;
    public boolean isUrl;
    public MediaFormat format;
    public int deliveryMethod;

    public AudioStreamBuilder(int type) {
        this.type = type;
    }

    public AudioStream build() {
        if (id == null) {
            throw new IllegalStateException("The identifier of the audio stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
        }
        if (content == null) {
            throw new IllegalStateException("The content of the audio stream has been not set or is null. Please specify a non-null one with setContent.");
        }
        return new AudioStream(content, isUrl, format, deliveryMethod, id);
    }

    // An audio stream: its content (a url when isUrl), format, delivery method (1 progressive,
    // 3 HLS) and id.
    public static final class AudioStream {

        public final String content;
        public final boolean isUrl;
        public final MediaFormat format;
        public final int deliveryMethod;
        public final String id;

        public AudioStream(String content, boolean isUrl, MediaFormat format, int deliveryMethod, String id) {
            this.content = content;
            this.isUrl = isUrl;
            this.format = format;
            this.deliveryMethod = deliveryMethod;
            this.id = id;
        }
    }
}
