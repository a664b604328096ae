/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.util.function;

import java.util.function.Predicate;

public final class Predicate$_CC {
    public static <T> Predicate<T> $default$and(Predicate<T> first, Predicate<? super T> other) {
        return value -> first.test(value) && other.test(value);
    }

    public static <T> Predicate<T> $default$negate(Predicate<T> predicate) {
        return value -> !predicate.test(value);
    }

    public static <T> Predicate<T> $default$or(Predicate<T> first, Predicate<? super T> other) {
        return value -> first.test(value) || other.test(value);
    }
}
