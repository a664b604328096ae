/*
 * A parsing outcome that is not an error: the item is skipped silently. Being a ParsingException,
 * it must be caught before one.
 */
package exception;

public class IgnoredException extends ParsingException {

    public IgnoredException(String message) {
        super(message);
    }
}
