/*
 * A run of text inside an element, kept exactly as given.
 */
package app.parse;

public class TextNode extends Node {

    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    @Override
    public boolean nameIs(String name) {
        return "#text".equals(name);
    }

    public String getWholeText() {
        return this.text;
    }
}
