/* Stand-in for media3's string helper androidx.media3.datasource.e (i: text followed by a number). */
package androidx.media3.datasource;

public final class e {

    public static String i(int value, String text) {
        return text + value;
    }
}
