/*
 * Collects items from the extractors of HTML elements.
 */
package collector;

import exception.ParsingException;
import html.ElementExtractor;
import model.Item;
import model.ItemCollector;
import model.ItemExtractor;

public class ElementCollector extends ItemCollector {

    /**
     * Reads through the ItemExtractor form of the extractor.
     */
    public Item collect(ElementExtractor extractor) throws ParsingException {
        return extract(extractor);
    }

    @Override
    public Item extract(ItemExtractor extractor) throws ParsingException {
        // A ParsingException thrown by either getter reaches the caller, and no Item is made.
        return new Item(extractor.getName(), extractor.getUrl());
    }
}
