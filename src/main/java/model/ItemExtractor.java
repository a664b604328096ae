/*
 * Reads the parts of one item from its source.
 */
package model;

import exception.ParsingException;

public interface ItemExtractor {

    String getName() throws ParsingException;

    String getUrl() throws ParsingException;
}
