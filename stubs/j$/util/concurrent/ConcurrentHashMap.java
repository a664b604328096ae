/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
