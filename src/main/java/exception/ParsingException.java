/*
 * Thrown when an item cannot be read from its source; collectors record it as an error.
 */
package exception;

public class ParsingException extends Exception {

    public ParsingException(String message) {
        super(message);
    }
}
