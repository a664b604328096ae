/*
 * An item produced by a collector.
 */
package result;

public interface ResultItem {
}
