/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.util.function;

import java.util.function.Consumer;

public final class Consumer$_CC {
    public static <T> Consumer<T> $default$andThen(Consumer<T> first, Consumer<? super T> next) {
        return value -> {
            first.accept(value);
            next.accept(value);
        };
    }
}
