/*
 * Thrown when text is not valid JSON.
 */
package json;

public class JsonParseError extends Exception {

    public JsonParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
