/*
 * File helpers: a check for required text, files in the app's cache folder and copying a stream
 * into a file.
 */
package files;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {

    private FileHelper() {
    }

    // Throws IllegalArgumentException for null or "".
    public static void requireNotEmpty(String str) {
        if (str == null || str.isEmpty()) {
            throw new IllegalArgumentException("Text must not be null or empty");
        }
    }

    public static File getCacheFile(String name) {
        return new File(App.instance.getCacheDir(), name);
    }

    // Writes everything the stream gives into file, replacing its content, and closes both.
    public static void copyStream(File file, InputStream in) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
