/*
 * Reads an item from one HTML element: its text is the name and its src attribute the url. An
 * element without text is skipped; one without a src cannot be read.
 */
package html;

import app.parse.Element;
import exception.IgnoredException;
import exception.ParsingException;
import model.ItemExtractor;

public class ElementExtractor implements ItemExtractor {

    public final Element element;

    public ElementExtractor(Element element) {
        this.element = element;
    }

    @Override
    public String getName() throws ParsingException {
        String name = this.element.text();
        if (name.isEmpty()) {
            throw new IgnoredException("Element has no text");
        }
        return name;
    }

    @Override
    public String getUrl() throws ParsingException {
        String url = this.element.attr("src");
        if (url.isEmpty()) {
            throw new ParsingException("Element has no src attribute");
        }
        return url;
    }
}
