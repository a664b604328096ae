/*
 * A registry of the app's services, known by its id.
 */
package registry;

public final class Registry {

    public final int id;

    public Registry(int id) {
        this.id = id;
    }
}
