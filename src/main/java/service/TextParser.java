/*
 * Text patterns. pattern finds the first double-quoted part of a text; its group 1 is the text
 * between the quotes.
 */
package service;

import java.util.regex.Pattern;

public final class TextParser {

    public static final Pattern pattern = Pattern.compile("\"([^\"]*)\"");

    private TextParser() {
    }
}
