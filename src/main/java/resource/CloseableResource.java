/*
 * A resource that is released by close, which may fail with any exception.
 */
package resource;

public interface CloseableResource {

    void close() throws Exception;
}
