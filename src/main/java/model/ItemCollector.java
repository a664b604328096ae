/*
 * Turns extractors into items. Callers add each extracted item to items and pass each
 * ParsingException to addError, which keeps it in errors.
 */
package model;

import exception.ParsingException;

import java.util.ArrayList;

public abstract class ItemCollector {

    public final ArrayList<Item> items = new ArrayList<>();
    public final ArrayList<Exception> errors = new ArrayList<>();

    public abstract Item extract(ItemExtractor extractor) throws ParsingException;

    public void addError(Exception error) {
        this.errors.add(error);
    }
}
