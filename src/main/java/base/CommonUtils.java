/*
 * Shared helpers: lenient message formatting, a non-negative check, and temporary files filled
 * from a stream or a raw resource.
 */
package base;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CommonUtils {

    /**
     * Replaces each "%s" in template with the next argument, in order. Placeholders left without
     * an argument stay as they are, and arguments left without a placeholder are appended in
     * square brackets, so ("a %s", 1, 2, 3) gives "a 1 [2, 3]".
     */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder).append(args[i++]);
            start = placeholder + 2;
        }
        sb.append(template, start, template.length());
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static void checkNonNegative(String name, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    // A new empty file in the cache folder, or null when it cannot be made.
    public static File getTempFile(Context context) {
        try {
            return File.createTempFile("tmp", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    // Writes the rest of inputStream into file, replacing its content. False when writing fails.
    public static boolean copyToFile(File file, InputStream inputStream) {
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Copies the raw resource resId into file.
    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        try (InputStream inputStream = resources.openRawResource(resId)) {
            return copyToFile(file, inputStream);
        } catch (IOException e) {
            return false;
        }
    }
}
