/*
 * A reader over a text: the text, the position reading starts at, and whether the reading is
 * lenient.
 */
package text;

public final class CharReader {

    public final String text;
    public final int position;
    public final boolean lenient;

    public CharReader(String text, int position, boolean lenient) {
        this.text = text;
        this.position = position;
        this.lenient = lenient;
    }
}
