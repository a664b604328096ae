/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.util;

public final class Objects {
    public static boolean nonNull(Object obj) {
        return java.util.Objects.nonNull(obj);
    }
}
