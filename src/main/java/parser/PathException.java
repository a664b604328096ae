/*
 * Thrown when a JSON path cannot be read: the text is no JSON, the path is missing, or the value
 * there has the wrong type.
 */
package parser;

public class PathException extends RuntimeException {

    public PathException(String message) {
        super(message);
    }

    public PathException(String message, Throwable cause) {
        super(message, cause);
    }
}
