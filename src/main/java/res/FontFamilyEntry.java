package res;

import font.FontVariant;

// A font family resource: the font files it lists.
public class FontFamilyEntry {

    public final FontVariant[] entries;

    public FontFamilyEntry(FontVariant[] entries) {
        this.entries = entries;
    }
}
