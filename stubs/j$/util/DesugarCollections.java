/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.util;

import java.util.Collections;
import java.util.List;

public final class DesugarCollections {
    public static <T> List<T> unmodifiableList(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }
}
