/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
    public static <T> Stream<T> stream(Collection<T> collection) {
        return collection.stream();
    }
}
