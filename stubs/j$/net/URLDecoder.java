/* Stand-in for the Java 8+ API desugaring runtime (j$); hands each call to the JDK. */
package j$.net;

import java.nio.charset.StandardCharsets;

public final class URLDecoder {
    public static String decode(String text) {
        return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
