/*
 * Static helpers gathered in one abstract class: prefixed logging with an optional trailing
 * throwable, argument, index and state checks, overflow-aware long arithmetic, big- and
 * little-endian byte packing, theme attribute and drawable lookup, font metadata reading, image
 * header probing over a list of parsers, dotted-path JSON lookup, content Uri to file path
 * resolution, and clamped reads through AppSettings keyed by strings. logError, logWarning and
 * logInfo each run extractThrowable, then formatLogMessage, then tagWithPrefix. The position and range
 * checks build their messages through formatIndexMessage. The only mutable static is
 * useCompatDrawables, which getDrawableCompat switches off after a NoClassDefFoundError. Instance
 * methods choose and build typefaces, and the abstract methods leave view, layout and future
 * operations to subclasses.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.leanback.widget.j0_2;
import androidx.leanback.widget.k0_2;

import app.parse.NodeFilter;
import app.parse.PathOptions;

import base.CommonUtils;

import com.bumptech.glide.load.ImageHeaderParser;
import com.fongmi.android.tv.App;

import compat.ContextDrawables;

import edge.EdgeEffectApi21;
import edge.EdgeEffectApi31;

import emoji.MetadataList;

import files.FileHelper;

import font.FontVariant;

import future.ListenerNode;
import future.ResultFuture;
import future.WaiterFuture;
import future.WaiterNode;

import image.HeaderParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import json.JsonList;
import json.JsonMap;
import json.JsonParseError;

import mapping.ValueMapper;

import parser.PathException;

import path.PathCompiler;

import pool.BufferPool;

import res.FontFamilyEntry;
import res.ParserProvider;
import res.ResourceDrawables;

import resource.CloseableResource;

import stream.MarkableStream;

import text.CharReader;

import theme.ThemedContext;

public abstract class CompatUtils {

    /**
     * Starts true and is only ever set to false, by getDrawableCompat after a
     * NoClassDefFoundError. After that, every call skips getDrawableWithTheme and goes straight to
     * ResourceDrawables. It is volatile so a switch made on one thread is seen by the others.
     */
    public static volatile boolean useCompatDrawables = true;

    public CompatUtils() {
    }

    public CompatUtils(int variant) {
    }

    /**
     * Treats a Throwable in the last vararg slot as the exception to attach, builds the text
     * through formatLogMessage, and logs under the prefixed tag. For example, ("net", "code %d",
     * 404) logs "code 404" under "cr_net".
     */
    public static void logError(String tag, String format, Object... args) {
        Throwable extractThrowable = extractThrowable(args);
        String formatLogMessage = formatLogMessage(extractThrowable, format, args);
        if (extractThrowable != null) {
            Log.e(tagWithPrefix(tag), formatLogMessage, extractThrowable);
        } else {
            Log.e(tagWithPrefix(tag), formatLogMessage);
        }
    }

    public static boolean isExoTunnelEnabled() {
        return com.bumptech.glide.AppSettings.getBoolean("exo_tunnel", false);
    }

    /**
     * Returns format untouched when there are no args, or when the only arg is the extracted
     * throwable. Otherwise it formats with Locale.US using every arg, so a trailing throwable
     * becomes an extra format argument that String.format ignores unless the pattern refers to it.
     * One non-throwable arg, as in ("%d ms", 5), gives "5 ms".
     */
    public static String formatLogMessage(Throwable th, String format, Object... args) {
        if ((th != null || args.length <= 0) && args.length <= 1) {
            return format;
        }
        return String.format(Locale.US, format, args);
    }

    public static boolean isZhuyinEnabled() {
        return com.bumptech.glide.AppSettings.getBoolean("zhuyin", false);
    }

    /**
     * The byte at offset is the least significant. Each byte is masked with 255 so sign extension
     * cannot fill the higher bits with ones. Bytes 01 02 03 04 give 0x04030201, and offset+3 must
     * lie inside the array.
     */
    public static int readIntLittleEndian(int offset, byte[] bytes) {
        return ((bytes[offset + 3] & 255) << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16);
    }

    /**
     * Tries up to three loaders in order: the thread's context loader, the loader of cls, then
     * Class.forName, which resolves through the loader of CompatUtils. The HashSet records loaders
     * already asked, so a loader shared by two of these is not asked twice. The first
     * ClassNotFoundException is kept and thrown if no loader finds the class, and it leaves
     * through sneakyThrow without being declared.
     */
    public static Class loadClassSafely(Class cls, String name) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet<ClassLoader> askedLoaders = new HashSet<>();
            Class loaded = null;
            ClassNotFoundException classNotFoundException = null;
            if (contextClassLoader != null && askedLoaders.add(contextClassLoader)) {
                try {
                    loaded = contextClassLoader.loadClass(name);
                } catch (ClassNotFoundException e) {
                    classNotFoundException = e;
                }
            }
            ClassLoader ownerClassLoader = cls.getClassLoader();
            if (loaded == null && ownerClassLoader != null && askedLoaders.add(ownerClassLoader)) {
                try {
                    loaded = ownerClassLoader.loadClass(name);
                } catch (ClassNotFoundException e) {
                    if (classNotFoundException == null) {
                        classNotFoundException = e;
                    }
                }
            }
            ClassLoader localClassLoader = CompatUtils.class.getClassLoader();
            if (loaded == null && localClassLoader != null && askedLoaders.add(localClassLoader)) {
                try {
                    loaded = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    if (classNotFoundException == null) {
                        classNotFoundException = e;
                    }
                }
            }
            if (loaded == null) {
                throw classNotFoundException;
            }
            return loaded;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Binary GCD of two non-negative values.
    public static long gcd(long a, long b) {
        CommonUtils.checkNonNegative("a", a);
        CommonUtils.checkNonNegative("b", b);
        // gcd(0, b) is b and gcd(a, 0) is a. These early returns also keep zero out of the
        // trailing-zero stripping below, which needs a non-zero value.
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        // Both inputs are made odd by stripping their factors of two. The shared power of two is
        // the smaller of the two counts, and the final shift restores it.
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(a);
        long x = a >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(b);
        long y = b >> numberOfTrailingZeros2;
        // Each step is branch-free. minDeltaOrZero is delta when delta is negative and 0
        // otherwise, so y becomes min(x, y) and absDelta is |x - y|, which is even and is made odd
        // again. For gcd(12, 18): x=3 and y=9 after stripping; delta -6 gives y=3 and x=6>>1=3;
        // the loop ends and 3<<1 returns 6.
        while (x != y) {
            long delta = x - y;
            long minDeltaOrZero = (delta >> 63) & delta;
            long absDelta = (delta - minDeltaOrZero) - minDeltaOrZero;
            y += minDeltaOrZero;
            x = absDelta >> Long.numberOfTrailingZeros(absDelta);
        }
        return x << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    public static Drawable getDrawableWithTheme(Context context, int resId, Resources.Theme theme) {
        // When a theme is given, wraps context in a ThemedContext carrying that theme and the
        // configuration of the theme's own resources, so ContextDrawables receives a context bearing them. A
        // null theme passes context through unchanged.
        if (theme != null) {
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            themedContext.applyConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return ContextDrawables.getDrawable(context, resId);
    }

    public static int getBufferCount() {
        // Clamps what AppSettings.getInt returns for "exo_buffer" (second argument 0) into 1..15.
        // So 0 becomes 1, 20 becomes 15, and 8 stays 8.
        return Math.min(Math.max(com.bumptech.glide.AppSettings.getInt("exo_buffer", 0), 1), 15);
    }

    /**
     * Writes the high 32 bits, then the low 32 bits, through writeIntBigEndian, filling
     * bytes[offset..offset+7]. The mask keeps only the low word, so 0x0000000100000002 becomes 00
     * 00 00 01 00 00 00 02.
     */
    public static void writeLongBigEndian(byte[] bytes, int offset, long value) {
        writeIntBigEndian((int) (value >>> 32), bytes, offset);
        writeIntBigEndian((int) (value & 4294967295L), bytes, offset + 4);
    }

    /**
     * Guarantees a "cr_" prefix. Tags already starting with it pass through, a "cr." prefix is
     * replaced rather than doubled, and anything else is prefixed. So "cr.media" becomes
     * "cr_media" and "player" becomes "cr_player".
     */
    public static String tagWithPrefix(String str) {
        if (str.startsWith("cr_")) {
            return str;
        }
        return "cr_" + str.substring(str.startsWith("cr.") ? 3 : 0, str.length());
    }

    public static int getDanmuAlpha() {
        // Clamped into 10..100, so 5 reads as 10 and 150 as 100.
        return Math.min(Math.max(com.bumptech.glide.AppSettings.getInt("danmu_alpha", 90), 10), 100);
    }

    /**
     * Returns the distance the effect consumed. From API 31 the platform's onPullDistance reports
     * it; below that the pull goes through onPull and the full deltaDistance is reported as
     * consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public static int getDanmuLine() {
        // Clamped into 1..15 lines.
        return Math.min(Math.max(com.bumptech.glide.AppSettings.getInt("danmu_line", 4), 1), 15);
    }

    public static float getDanmuSize() {
        // Clamped into 0.6..2.0, so 3.0 reads as 2.0.
        return Math.min(Math.max(com.bumptech.glide.AppSettings.getFloat("danmu_size", 1.0f), 0.6f), 2.0f);
    }

    /**
     * Reads the "_data" column of the first row for uri. Returns null when there is no cursor, no
     * row, or any exception, including an absent column via getColumnIndexOrThrow.
     * Try-with-resources closes the cursor on every path.
     */
    public static String getDataColumn(App app, Uri uri) {
        String[] projection = {"_data"};
        try (Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // Finds the "meta" table of the font file and reads the emoji metadata entry from it.
    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        long metaOffset;
        // Works on a duplicate so the caller's mapped buffer keeps its own position and byte
        // order. Font table data is big-endian.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte version at the start of the OpenType table directory and reads the
        // unsigned 16-bit table count. More than 100 tables is rejected as unreadable.
        duplicate.position(duplicate.position() + 4);
        int tableCount = duplicate.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips searchRange, entrySelector and rangeShift (2 bytes each) to reach the first
        // 16-byte table record.
        duplicate.position(duplicate.position() + 6);
        int tableIndex = 0;
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1;
                break;
            }
            // Each record holds tag, checksum, offset and length, and only tag and offset are
            // kept. The offset is read before the tag comparison, so on a match metaOffset already
            // holds that table's offset, and running out of records sets it to -1.
            int tag = duplicate.getInt();
            duplicate.position(duplicate.position() + 4);
            metaOffset = duplicate.getInt() & 4294967295L;
            duplicate.position(duplicate.position() + 4);
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1) {
            // Moves to the absolute table offset, then skips 12 header bytes to reach the unsigned
            // count of data map records.
            duplicate.position(duplicate.position() + ((int) (metaOffset - duplicate.position())));
            duplicate.position(duplicate.position() + 12);
            long entryCount = duplicate.getInt() & 4294967295L;
            int entryIndex = 0;
            while (entryIndex < entryCount) {
                // Each data map record holds a tag, a data offset relative to the table start, and
                // a length that is read and ignored. The first record whose tag equals either
                // constant is used; the others are skipped.
                int tag = duplicate.getInt();
                long dataOffset = duplicate.getInt() & 4294967295L;
                duplicate.getInt();
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                // The matched data is read little-endian. Its first int is the offset from here to
                // a root table, the root's first int is subtracted from the root position to find
                // its vtable, and the vtable's first short is its size. All of these go into the
                // returned MetadataList, which shares this duplicate buffer.
                duplicate.position((int) (dataOffset + metaOffset));
                MetadataList metadataList = new MetadataList();
                duplicate.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = duplicate.getInt(duplicate.position());
                int tablePosition = duplicate.position() + rootOffset;
                metadataList.buffer = duplicate;
                metadataList.position = tablePosition;
                int vtableStart = tablePosition - duplicate.getInt(tablePosition);
                metadataList.vtableStart = vtableStart;
                metadataList.vtableSize = metadataList.buffer.getShort(vtableStart);
                return metadataList;
            }
        }
        // Reached when no table record has the compared tag, or when no data map record matches.
        throw new IOException("Cannot read metadata.");
    }

    public static int getDecodeMode(int type) {
        // Builds the key from type, so 3 gives "decode_3", and returns AppSettings.getInt's result
        // (second argument 1) without clamping.
        return com.bumptech.glide.AppSettings.getInt("decode_" + type, 1);
    }

    /**
     * Resolves attr through the context's theme, following references to the final value (the true
     * argument). Returns null rather than an empty TypedValue when the theme does not define the
     * attribute.
     */
    public static TypedValue resolveThemeAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        // Below API 31 the distance cannot be queried, so 0 is reported.
        return 0.0f;
    }

    /**
     * Uses the resolved value only when its type is 18, TypedValue's boolean type. Any other type,
     * or an unresolved attribute, yields defaultValue, so an integer 1 stored under the attribute
     * is ignored.
     */
    public static boolean resolveBooleanAttr(Context context, int attr, boolean defaultValue) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, attr);
        return (resolveThemeAttr == null || resolveThemeAttr.type != TypedValue.TYPE_INT_BOOLEAN) ? defaultValue : resolveThemeAttr.data != 0;
    }

    /**
     * Tries getDrawableWithTheme while useCompatDrawables is set. A NoClassDefFoundError disables
     * that path for good and falls through, and a NotFoundException also falls through. An
     * IllegalStateException is rethrown when both contexts share a package name; otherwise
     * ContextDrawables loads the drawable from targetContext. The fallthrough uses targetContext's
     * resources and, when theme is null, targetContext's own theme.
     */
    public static Drawable getDrawableCompat(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (useCompatDrawables) {
                return getDrawableWithTheme(targetContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useCompatDrawables = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return ContextDrawables.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
            // Falls back to loading through the resources below.
        }
        if (theme == null) {
            theme = targetContext.getTheme();
        }
        Resources resources = targetContext.getResources();
        return ResourceDrawables.getDrawable(resources, resId, theme);
    }

    /**
     * Uses the theme attribute only when it resolves to a dimension (type 5), converted to pixels
     * with the display metrics; otherwise it falls back to a dimension resource. The int cast
     * truncates, so 55.9 px becomes 55.
     */
    public static int getActionBarSize(Context context) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, 2130969633);
        return (int) (resolveThemeAttr != null && resolveThemeAttr.type == TypedValue.TYPE_DIMENSION ? resolveThemeAttr.getDimension(context.getResources().getDisplayMetrics()) : context.getResources().getDimension(2131166394));
    }

    /**
     * Returns the resolved value or throws IllegalArgumentException. The message names component
     * and the attribute's resource name.
     */
    public static TypedValue getThemeAttrOrThrow(Context context, int attr, String component) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, attr);
        if (resolveThemeAttr != null) {
            return resolveThemeAttr;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", component, context.getResources().getResourceName(attr)));
    }

    public static int getFullscreenMenuKey() {
        return com.bumptech.glide.AppSettings.getInt("fullscreen_menu_key", 0);
    }

    /**
     * Sums the leading zeros of a, ~a, b and ~b to estimate how large the operands are; above 65
     * the product cannot overflow and is returned directly. limit is Long.MAX_VALUE when the signs
     * agree and wraps to Long.MIN_VALUE when they differ. Below 64, or for a negative a times
     * Long.MIN_VALUE, overflow is certain. Between those bounds the product is checked by dividing
     * back. For a = b = 2^40 the sum is 23+0+23+0 = 46, so Long.MAX_VALUE is returned.
     */
    public static long saturatedMultiply(long a, long b) {
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        if (numberOfLeadingZeros > 65) {
            return a * b;
        }
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        if ((numberOfLeadingZeros < 64) | ((b == Long.MIN_VALUE) & (a < 0))) {
            return limit;
        }
        long product = a * b;
        if (a != 0 && product / a != b) {
            return limit;
        }
        return product;
    }

    public static int getHomeMenuKey() {
        return com.bumptech.glide.AppSettings.getInt("home_menu_key", 0);
    }

    /**
     * Parses str and casts the root to JsonMap. A JsonParseError is rewrapped as PathException,
     * and that or any other throwable, such as a ClassCastException for a non-object root, leaves
     * unchanged and undeclared through sneakyThrow.
     */
    public static JsonMap parseJsonObject(String str) {
        try {
            try {
                return (JsonMap) ParserProvider.get().parse(str);
            } catch (JsonParseError e) {
                throw new PathException("Could not parse JSON", e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static int getHomeUi() {
        return com.bumptech.glide.AppSettings.getInt("home_ui", 1);
    }

    /**
     * Looks the value up through getPathValue, whose PathException passes straight through. The
     * value is returned only when it is an instance of cls; otherwise a new PathException names
     * the path.
     */
    public static Object getValueOfType(JsonMap jsonMap, String path, Class cls) throws PathException {
        Object pathValue = getPathValue(jsonMap, path);
        if (cls.isInstance(pathValue)) {
            return cls.cast(pathValue);
        }
        throw new PathException("Wrong data type at path ".concat(path));
    }

    /**
     * Builds PathOptions from str and requires json to be non-empty. It compiles a reader
     * over the trimmed json with those options, then calls read on the untrimmed json. The
     * returned text is parsed and cast to JsonMap, so a non-object result fails with
     * ClassCastException.
     */
    public static JsonMap transformJson(String str, String json) throws JsonParseError {
        PathOptions pathOptions = new PathOptions(str);
        FileHelper.requireNotEmpty(json);
        String result = PathCompiler.compile(new CharReader(json.trim(), 0, false), pathOptions).read(json);
        return (JsonMap) ParserProvider.get().parse(result);
    }

    /**
     * Same throwable extraction, formatting and tag prefixing as logError, at warning level.
     */
    public static void logWarning(String tag, String format, Object... args) {
        Throwable extractThrowable = extractThrowable(args);
        String formatLogMessage = formatLogMessage(extractThrowable, format, args);
        if (extractThrowable != null) {
            Log.w(tagWithPrefix(tag), formatLogMessage, extractThrowable);
        } else {
            Log.w(tagWithPrefix(tag), formatLogMessage);
        }
    }

    public static int getLanguage() {
        // The second argument to AppSettings.getInt is derived from the default locale. It is 0 for
        // any non-Chinese language, 1 for zh with country CN, and 2 for zh with any other country,
        // so zh-TW gives 2.
        return com.bumptech.glide.AppSettings.getInt("language", !Locale.getDefault().getLanguage().equals("zh") ? 0 : Locale.getDefault().getCountry().equals("CN") ? 1 : 2);
    }

    /**
     * Asks each parser in list order and returns the first orientation other than -1. Returns -1
     * for a null stream or when no parser recognises the data. A stream without mark support is
     * wrapped in a MarkableStream backed by bufferPool.
     */
    public static int getImageOrientation(ArrayList parsers, InputStream inputStream, BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableStream(inputStream, bufferPool);
        }
        // Marks with a read limit of 5 MiB (5 × 1024 × 1024) so every parser can be rewound to the
        // same start. The finally resets after each parser, the successful one included, so the
        // stream is left at the mark. A parser reading past the limit can make reset throw
        // IOException.
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            HeaderParser headerParser = (HeaderParser) parsers.get(index);
            try {
                int orientation = headerParser.getOrientation(inputStream, bufferPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                inputStream.reset();
            }
        }
        return -1;
    }

    public static j0_2 setupShadow(View view, float unfocusedZ, float focusedZ, int roundedCornerRadius) {
        // A positive corner radius goes to ViewOutlines.setRoundedOutline together with view;
        // otherwise the view gets the k0_2.a outline provider. The returned j0_2 holds the view and
        // both Z values, and the view starts at unfocusedZ.
        if (roundedCornerRadius > 0) {
            com.bumptech.glide.ViewOutlines.setRoundedOutline(roundedCornerRadius, view);
        } else {
            view.setOutlineProvider(k0_2.a);
        }
        j0_2 shadow = new j0_2();
        shadow.a = view;
        shadow.b = unfocusedZ;
        shadow.c = focusedZ;
        view.setZ(unfocusedZ);
        return shadow;
    }

    /**
     * Builds the message for an index already known to be out of range, checking for a negative
     * index before checking size. A negative size raises IllegalArgumentException instead of
     * returning a message. For example, (7, 5, "end index") gives "end index (7) must not be
     * greater than size (5)".
     */
    public static String formatIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return CommonUtils.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return CommonUtils.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException("negative size: " + size);
    }

    /**
     * The byte at offset is the most significant and is the only one left unmasked. After the
     * shift by 24, its sign-extended bits fall off the top, so bytes FF 00 00 01 still read as
     * 0xFF000001.
     */
    public static int readIntBigEndian(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | (bytes[offset] << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    /**
     * Derives a filesystem path from the Uri's authority or scheme, and URL-decodes any path it
     * finds. When no path results, the content is copied into a cache file and that file's
     * absolute path is returned.
     */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        App app = App.instance;
        String path;
        if (DocumentsContract.isDocumentUri(app, uri)) {
            // Document ids have the form prefix:rest. split[0] selects the volume or the media
            // type.
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] split = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // On the primary volume, "primary:Movies/a.mp4" becomes external storage +
                // "/Movies/a.mp4". Other volumes map under /storage with colons turned into
                // slashes, so "1234-5678:a.mp4" becomes "/storage/1234-5678/a.mp4".
                if ("primary".equalsIgnoreCase(split[0])) {
                    if (split.length > 1) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    } else {
                        path = Environment.getExternalStorageDirectory() + "/";
                    }
                } else {
                    path = "/storage/" + documentId.replace(":", "/");
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For download documents, an id starting with "raw:" already holds the path and
                // takes precedence. Otherwise the display name is placed under the Download
                // folder. Only when there is no name is the id parsed as a numeric row id in
                // public_downloads.
                String[] projection = {"_display_name"};
                String displayName = null;
                try (Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    }
                } catch (Exception e) {
                    displayName = null;
                }
                if (documentId.startsWith("raw:")) {
                    path = documentId.replaceFirst("raw:", "");
                } else if (displayName != null) {
                    path = Environment.getExternalStorageDirectory() + "/Download/" + displayName;
                } else {
                    path = getDataColumn(app, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)));
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                // Media documents look like "video:42". The prefix picks the collection, through
                // getContentUri("external") from API 29, and unknown prefixes use the Files
                // collection. The number after the colon is appended as the row id.
                switch (split[0]) {
                    case "audio":
                        contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "image":
                        contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    default:
                        contentUri = MediaStore.Files.getContentUri("external");
                        break;
                }
                path = getDataColumn(app, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            } else {
                path = null;
            }
        } else if ("content".equals(uri.getScheme())) {
            // Other content Uris read "_data" directly, while file Uris already carry their path.
            path = getDataColumn(app, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = null;
        }
        if (path != null) {
            // Decodes escapes, for example "%20" to a space; a plus sign and a "%" that starts no
            // escape stay as they are.
            return URLDecoder.decode(path.replace("+", "%2B").replaceAll("%(?![0-9a-fA-F]{2})", "%25"), StandardCharsets.UTF_8);
        }
        // No direct path: copy the content into a local file and use that one.
        String[] projection = {"_display_name"};
        String absolutePath = null;
        // Copying needs a first row for the display name and a non-null stream; a null stream
        // leaves the result null. Any exception, including an invalid name from baseFileName,
        // returns null.
        try (Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                InputStream openInputStream = app.getContentResolver().openInputStream(uri);
                if (openInputStream != null) {
                    File file = FileHelper.getCacheFile(baseFileName(cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))));
                    FileHelper.copyStream(file, openInputStream);
                    absolutePath = file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return absolutePath;
    }

    // Keeps only the last name component of a display name.
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        // Drops every directory part, so "../x/a.mp4" gives "a.mp4" and only the last component
        // reaches getCacheFile. An empty name, "." and ".." are rejected.
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            throw new IllegalArgumentException("Invalid file name");
        }
        return baseName;
    }

    public static int getPlayerType() {
        // Values outside 0..2 are replaced by 2 rather than pulled to the nearest bound, so both
        // -1 and 5 give 2.
        int player = com.bumptech.glide.AppSettings.getInt("player", 2);
        if (player >= 0 && player <= 2) {
            return player;
        }
        return 2;
    }

    public static float getPressSpeed() {
        // Clamped into 2.0..5.0.
        return Math.min(Math.max(com.bumptech.glide.AppSettings.getFloat("press_speed", 3.0f), 2.0f), 5.0f);
    }

    public static int getRenderType() {
        return com.bumptech.glide.AppSettings.getInt("render", 0);
    }

    public static int getSearchUi() {
        return com.bumptech.glide.AppSettings.getInt("search_ui", 1);
    }

    /**
     * message is passed to CommonUtils.format with value as its only argument, and the result is
     * thrown only when expression is false.
     */
    public static void checkArgumentLong(long value, String message, boolean expression) {
        if (expression) {
            return;
        }
        throw new IllegalArgumentException(CommonUtils.format(message, Long.valueOf(value)));
    }

    /**
     * Returns "" for null, and for any throwable with an UnknownHostException anywhere in its
     * cause chain. Otherwise it returns the full printed trace, causes included.
     */
    public static String getStackTraceString(Throwable th) {
        if (th == null) {
            return "";
        }
        for (Throwable cause = th; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static void checkArgumentMessage(String message, boolean expression) {
        if (expression) {
            return;
        }
        throw new IllegalArgumentException(message);
    }

    public static List collectFiltered(JsonList jsonList) {
        // Streams the list through NodeFilter(24), maps each kept element with ValueMapper(1), and
        // collects the results in encounter order into a new list.
        return (List) jsonList.stream().filter(new NodeFilter(24)).map(new ValueMapper(1)).collect(Collectors.toList());
    }

    public static void checkArgument(boolean expression) {
        if (expression) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Only the last argument is examined, so a Throwable in an earlier slot stays an ordinary
     * format argument. Empty args give null.
     */
    public static Throwable extractThrowable(Object[] args) {
        if (args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        if (last instanceof Throwable) {
            return (Throwable) last;
        }
        return null;
    }

    /**
     * Valid element indices are 0..size-1, so index == size fails here while checkPositionIndex
     * accepts it. For example, (5, 5) throws "index (5) must be less than size (5)". A
     * non-negative index with a negative size throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index >= 0 && index < size) {
            return;
        }
        if (index >= 0) {
            if (size >= 0) {
                message = CommonUtils.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException("negative size: " + size);
            }
        } else {
            message = CommonUtils.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Uses the same mark, probe and reset scheme as getImageOrientation and stops at the first
     * type other than UNKNOWN. getTypeFromStream receives only the stream.
     */
    public static ImageHeaderParser.ImageType getImageType(ArrayList parsers, InputStream inputStream, BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            HeaderParser headerParser = (HeaderParser) parsers.get(index);
            try {
                ImageHeaderParser.ImageType type = headerParser.getTypeFromStream(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(message);
    }

    /**
     * Each parser reads the buffer directly. The finally rewinds it to position 0 after every
     * attempt, not to its position on entry, so the data is expected to begin at index 0.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(ArrayList parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            HeaderParser headerParser = (HeaderParser) parsers.get(index);
            try {
                ImageHeaderParser.ImageType type = headerParser.getTypeFromBuffer(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                byteBuffer.position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Accepts 0..size inclusive, the range of insertion points, and takes its message from
     * formatIndexMessage.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatIndexMessage(index, size, "index"));
        }
    }

    /**
     * Splits on dots: every part except the last names a nested map, and the last is the key read
     * from the innermost map. "a.b.c" calls getMap("a"), then getMap("b"), then get("c"), while a
     * path without dots reads straight from jsonMap. A missing map or a null value throws
     * PathException naming the whole path.
     */
    public static Object getPathValue(JsonMap jsonMap, String path) throws PathException {
        List<String> asList = Arrays.asList(path.split("\\."));
        for (String key : asList.subList(0, asList.size() - 1)) {
            jsonMap = jsonMap.getMap(key);
            if (jsonMap == null) {
                break;
            }
        }
        if (jsonMap == null) {
            throw new PathException("Unable to get ".concat(path));
        }
        Object obj = jsonMap.get(asList.get(asList.size() - 1));
        if (obj != null) {
            return obj;
        }
        throw new PathException("Unable to get ".concat(path));
    }

    /**
     * Accepts 0 <= start <= end <= size. The message blames start first, then end, then their
     * order. For example, (3, 2, 5) gives "end index (2) must not be less than start index (3)",
     * and (1, 9, 5) gives the end-index size message.
     */
    public static void checkRangeIndices(int start, int end, int size) {
        String message;
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                message = CommonUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                message = formatIndexMessage(end, size, "end index");
            }
        } else {
            message = formatIndexMessage(start, size, "start index");
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Same flow as logError, at info level.
     */
    public static void logInfo(String tag, String format, Object... args) {
        Throwable extractThrowable = extractThrowable(args);
        String formatLogMessage = formatLogMessage(extractThrowable, format, args);
        if (extractThrowable != null) {
            Log.i(tagWithPrefix(tag), formatLogMessage, extractThrowable);
        } else {
            Log.i(tagWithPrefix(tag), formatLogMessage);
        }
    }

    public static void checkStateMessage(String message, boolean expression) {
        if (expression) {
            return;
        }
        throw new IllegalStateException(message);
    }

    /**
     * Maps each power of two from 1 to 256 to its exponent, so 64 gives 6. Any other value, 0 and
     * 3 included, throws IllegalArgumentException carrying the value.
     */
    public static int log2OfPowerOfTwo(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 32) {
                                if (type != 64) {
                                    if (type != 128) {
                                        if (type == 256) {
                                            return 8;
                                        }
                                        throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static void checkState(boolean expression) {
        if (expression) {
            return;
        }
        throw new IllegalStateException();
    }

    /**
     * Stores the most significant byte first, and each cast keeps 8 bits, so 0x01020304 becomes 01
     * 02 03 04.
     */
    public static void writeIntBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    /**
     * Overflow can only happen when a and b share a sign and the sum's sign differs from a's, so
     * passing either test returns the sum. Long.MAX_VALUE + 1 wraps negative from two positive
     * operands, so it throws ArithmeticException.
     */
    public static long addExact(long a, long b) {
        long sum = a + b;
        if ((((b ^ a) < 0 ? 1 : 0) | ((a ^ sum) >= 0 ? 1 : 0)) != 0) {
            return sum;
        }
        throw new ArithmeticException();
    }

    /**
     * Least significant byte first, so 0x01020304 becomes 04 03 02 01; readIntLittleEndian reads
     * it back.
     */
    public static void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * A null resource does nothing. With no pending cause, a failure from close propagates through
     * sneakyThrow. With a cause, a close failure is added to cause as a suppressed exception
     * instead of being thrown.
     */
    public static final void closeWithSuppressed(CloseableResource resource, Throwable cause) {
        try {
            if (resource != null) {
                if (cause == null) {
                    resource.close();
                    return;
                }
                try {
                    resource.close();
                } catch (Throwable closeError) {
                    cause.addSuppressed(closeError);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static boolean isBackgroundNone() {
        // Only the value 0 for "background" (second argument 2) counts as none.
        return com.bumptech.glide.AppSettings.getInt("background", 2) == 0;
    }

    public static final void checkToIndex(int toIndex, int size) {
        // Only the upper bound is checked, so a negative toIndex passes.
        if (toIndex <= size) {
            return;
        }
        throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }

    public static boolean isBackgroundEnabled() {
        // True for 1 or 2; any other value, 0 included, gives false.
        return com.bumptech.glide.AppSettings.getInt("background", 2) == 1 || com.bumptech.glide.AppSettings.getInt("background", 2) == 2;
    }

    public static boolean isCaptionEnabled() {
        return com.bumptech.glide.AppSettings.getBoolean("caption", false);
    }

    public static boolean isDanmuLoadEnabled() {
        return com.bumptech.glide.AppSettings.getBoolean("danmu_load", true);
    }

    public static boolean isHomeHistoryEnabled() {
        return com.bumptech.glide.AppSettings.getBoolean("home_history", true);
    }

    public static final long getCurrentThreadId() {
        return Thread.currentThread().getId();
    }

    public static boolean isHomeSiteLockEnabled() {
        return com.bumptech.glide.AppSettings.getBoolean("home_site_lock", false);
    }

    public static long divideRounding(long dividend, long divisor, RoundingMode roundingMode) {
        // A null roundingMode fails here with NullPointerException before any division, and a zero
        // divisor then throws ArithmeticException. An exact quotient returns before rounding, so
        // UNNECESSARY below can only throw.
        roundingMode.getClass();
        long quotient = dividend / divisor;
        long remainder = dividend - divisor * quotient;
        if (remainder == 0) {
            return quotient;
        }
        // -1 when the exact result is negative, 1 otherwise.
        int signum = (int) ((dividend ^ divisor) >> 63) | 1;
        // DOWN keeps the truncated quotient and UP always steps by signum. FLOOR steps only for
        // negative results, CEILING only for positive ones. The HALF modes compare |remainder|
        // with the rest of |divisor|: more than half steps, less keeps. On a tie, HALF_UP steps,
        // HALF_DOWN keeps, and HALF_EVEN steps only for an odd quotient. For -7/2 the quotient is
        // -3, the remainder -1 and signum -1, so FLOOR and HALF_EVEN both give -4.
        switch (roundingMode) {
            case UNNECESSARY:
                if (remainder != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long abs = Math.abs(remainder);
                long cmpRemToHalfDivisor = abs - (Math.abs(divisor) - abs);
                if (cmpRemToHalfDivisor == 0
                        ? roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (1L & quotient) != 0)
                        : cmpRemToHalfDivisor > 0) {
                    break;
                }
                return quotient;
            default:
                throw new AssertionError();
        }
        return quotient + signum;
    }

    public FontVariant findBestTypeface(int style, FontVariant[] variants) {
        // The target weight is 400, or 700 when style's low bit is set, and italic is wanted when
        // bit value 2 is set.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontVariant best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontVariant variant : variants) {
            // The score is twice the weight distance plus 1 for an italic mismatch, so weight
            // dominates. For style 3, a 700 upright variant scores 1 while a 400 italic scores
            // 600. Ties keep the earlier variant, and an empty array returns null.
            int score = (Math.abs(variant.weight - targetWeight) * 2) + (variant.italic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                bestScore = score;
                best = variant;
            }
        }
        return best;
    }

    /**
     * Copies the stream into a temporary file from CommonUtils.getTempFile and builds the Typeface
     * from that file. The finally deletes the file whether creation worked or not. No temp file, a
     * failed copy, or a RuntimeException all give null.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File tempFile = CommonUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            try {
                if (CommonUtils.copyToFile(tempFile, inputStream)) {
                    return Typeface.createFromFile(tempFile.getPath());
                }
                return null;
            } finally {
                tempFile.delete();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Typeface createTypefaceFromResource(Context context, Resources resources, int resId, String path, int style) {
        // Same temp-file scheme as createTypefaceFromStream, with resource resId as the source
        // copied through CommonUtils.copyResourceToFile.
        File tempFile = CommonUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            try {
                if (CommonUtils.copyResourceToFile(tempFile, resources, resId)) {
                    return Typeface.createFromFile(tempFile.getPath());
                }
                return null;
            } finally {
                tempFile.delete();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Subclasses supply the abstract operations that follow; no method of this class calls them.
     */
    public abstract boolean isOverScrollAllowed(float first, float second);

    public abstract ListenerNode createAnchor(ResultFuture future);

    public abstract WaiterNode createAnchorState(ResultFuture future);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void swapStates(WaiterNode waiter, WaiterNode next);

    public abstract void dispatchStateChange(WaiterNode waiter, Thread thread);

    public abstract int getPrimaryOffset();

    public abstract int getSecondaryOffset();

    public abstract boolean canDragView(View view, float value);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin);

    public abstract void setMarginsRange(ViewGroup.MarginLayoutParams marginLayoutParams, int start, int end);

    public abstract int getMinOffset();

    public abstract int getMaxOffset();

    public abstract int getViewOffset(View view);

    public abstract int getParentHeight(CoordinatorLayout coordinatorLayout);

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float getScaleFactor(int value);

    public abstract boolean shouldSnapTo(ResultFuture future, ListenerNode expected, ListenerNode update);

    public abstract boolean isEqualState(ResultFuture future, Object expected, Object update);

    public abstract boolean canSwipe(WaiterFuture future, WaiterNode expected, WaiterNode update);

    public abstract int getDefaultState();

    public abstract Typeface createTypefaceFromFont(Context context, FontFamilyEntry entry, Resources resources, int style);

    public abstract Typeface createTypefaceFromWeights(Context context, FontVariant[] variants, int style);

    public abstract boolean isScrollable(float value);

    public abstract boolean isViewAttached(View view);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so checked exceptions get past the compiler
        // unchanged. The declared RuntimeException return lets callers write throw
        // sneakyThrow(th), telling the compiler that the branch ends, though the method always
        // throws before returning.
        throw (T) thrown;
    }
}
