package font;

import android.net.Uri;

// One font of a family: its weight and slant, and where its data is (a Uri, or a font resource
// and its file name).
public class FontVariant {

    public final int weight;
    public final boolean italic;
    public final Uri uri;
    public final int resourceId;
    public final String fileName;

    public FontVariant(Uri uri, int weight, boolean italic) {
        this(weight, italic, uri, 0, null);
    }

    public FontVariant(String fileName, int weight, boolean italic, int resourceId) {
        this(weight, italic, null, resourceId, fileName);
    }

    private FontVariant(int weight, boolean italic, Uri uri, int resourceId, String fileName) {
        this.weight = weight;
        this.italic = italic;
        this.uri = uri;
        this.resourceId = resourceId;
        this.fileName = fileName;
    }
}
