/*
 * A parsed JSON array seen as a list of its values.
 */
package json;

import java.util.List;

public interface JsonList extends List<Object> {
}
