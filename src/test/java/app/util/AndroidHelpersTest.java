/*
 * Tests the Android-facing helpers in CompatUtils under Robolectric. It covers theme attributes
 * and drawables, edge-effect pulls, shadow setup, turning file and content URIs into filesystem
 * paths, reading emoji metadata from a font buffer, image type and EXIF orientation detection, and
 * typeface choice. Each test sets up its own platform inputs so every helper sees known data: a
 * stub content provider, documents-provider resolve entries, streams registered with the shadow
 * content resolver, and a font file built byte by byte.
 */
package app.util;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.TypedValue;
import android.view.View;
import android.widget.EdgeEffect;
import androidx.leanback.widget.*;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import emoji.MetadataList;
import font.FontVariant;
import image.*;
import java.io.*;
import java.nio.*;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pool.BufferPool;
import res.FontFamilyEntry;
import stream.MarkableStream;
import theme.ThemedContext;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    /**
     * A single application context is shared by every test. themesAndDrawables changes its theme.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void themesAndDrawables() {
        // app carries AppTheme. bare gets a fresh empty theme, so no attribute resolves there and
        // each helper must take its fallback path.
        app.setTheme(R.style.AppTheme);
        ThemedContext bare = new ThemedContext(app);
        bare.theme = app.getResources().newTheme();
        // AppTheme's 48dp attribute (0x7f040421), else the 56dp dimen (0x7f0704ba)
        assertEquals(48, CompatUtils.getActionBarSize(app));
        assertEquals(56, CompatUtils.getActionBarSize(bare));
        // windowNoTitle resolves to true from AppTheme. For bare it can't resolve, so the passed
        // default, true, comes back.
        assertTrue(CompatUtils.resolveBooleanAttr(app, android.R.attr.windowNoTitle, false));
        assertTrue(CompatUtils.resolveBooleanAttr(bare, android.R.attr.windowNoTitle, true));
        // actionBarSize holds a dimension, and asking for it as a boolean yields false here with
        // default false.
        assertFalse(CompatUtils.resolveBooleanAttr(app, R.attr.actionBarSize, false));
        assertEquals(TypedValue.TYPE_DIMENSION, CompatUtils.getThemeAttrOrThrow(app, R.attr.actionBarSize, "Bar").type);
        // On bare the attribute is missing, so the helper throws IllegalArgumentException. The
        // message starts with the given caller name, then the attribute's full resource name.
        try {
            CompatUtils.getThemeAttrOrThrow(bare, R.attr.actionBarSize, "Bar");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Bar requires a value for the com.fongmi.android.tv:attr/actionBarSize"));
        }
        // Inflating with the empty theme still gives the shape's fixed solid color.
        GradientDrawable d = (GradientDrawable) CompatUtils.getDrawableWithTheme(app, R.drawable.helper_shape, bare.theme);
        assertEquals(0xFF3366CC, d.getColor().getDefaultColor());
        assertTrue(CompatUtils.getDrawableCompat(app, app, R.drawable.helper_shape, null) instanceof GradientDrawable);
    }

    @Test
    public void edgeAndShadow() {
        // Robolectric's effect never pulls: this one reports its own numbers
        EdgeEffect e = new EdgeEffect(app) {
            public float onPullDistance(float d, float x) { return d / 2; }
            public float getDistance() { return 0.7f; }
        };
        // The override halves the pull delta, so 0.25 comes back as 0.125. The displacement 0.5 is
        // ignored by the override.
        assertEquals(0.125f, CompatUtils.pullEdgeEffect(e, 0.25f, 0.5f), 0);
        assertEquals(0.7f, CompatUtils.getEdgeEffectDistance(e), 0);
        View v = new View(app);
        v.layout(0, 0, 40, 20);
        // The view is laid out first so it has a 40 by 20 size when the outline is asked for.
        j0_2 s = CompatUtils.setupShadow(v, 1f, 6f, 8);
        assertSame(v, s.a);
        // b and c add up to 7, which equals the two float arguments 1 plus 6.
        assertEquals(7f, s.b + s.c, 0);
        // The first float becomes the view's Z, 1.
        assertEquals(1f, v.getZ(), 0);
        Outline o = new Outline();
        // The outline provider applies the int argument, 8, as the corner radius.
        v.getOutlineProvider().getOutline(v, o);
        assertEquals(8f, o.getRadius(), 0);
        // When every argument is zero, the view's outline provider is replaced with k0_2.a.
        CompatUtils.setupShadow(v, 0f, 0f, 0);
        assertSame(k0_2.a, v.getOutlineProvider());
    }

    // Rows hold the last path segment: "_data" gives "/d/" + it (none for "c…"),
    // "_display_name" gives it + ".mp4"; "0…" segments have no row and "t" throws.
    public static class P extends ContentProvider {
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            String id = u.getLastPathSegment();
            if (id.equals("t")) throw new IllegalStateException();
            if (!id.startsWith("0")) {
                // The row has one value, matching the single-column projection the helper asks
                // for. MatrixCursor.addRow throws on a length mismatch.
                c.addRow(new Object[] {p[0].equals("_data") ? (id.startsWith("c") ? null : "/d/" + id) : id + ".mp4"});
            }
            return c;
        }

        /**
         * onCreate returns true so Robolectric treats the provider as ready. The other overrides
         * are inert stubs.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void filePaths() throws IOException {
        // root is the shadow environment's external storage directory, so expected paths are built
        // from it instead of a fixed string.
        String ext = "com.android.externalstorage.documents", dl = "com.android.providers.downloads.documents",
                media = "com.android.providers.media.documents", root = Environment.getExternalStorageDirectory().toString();
        // Registering these authorities as documents providers makes URIs built for them count as
        // document URIs.
        for (String a : new String[] {ext, dl, media}) {
            ResolveInfo ri = new ResolveInfo();
            ri.providerInfo = new ProviderInfo();
            ri.providerInfo.authority = a;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), ri);
        }
        // P answers under every authority a lookup below can reach, including the downloads
        // documents authority.
        for (String a : new String[] {"h", "media", "downloads", dl}) {
            Robolectric.buildContentProvider(P.class).create(a);
        }
        // "%2520" is decoded twice, %25 → % and then %20 → space, so "a%2520b" becomes "a b".
        assertEquals("/x/a b", CompatUtils.getFilePathFromUri(Uri.parse("file:///x/a%2520b")));
        // A content URI with a _data value returns it directly: P gives "/d/7".
        assertEquals("/d/7", CompatUtils.getFilePathFromUri(Uri.parse("content://h/7")));
        // Here "a+b%25" decodes only to "a+b%". The plus stays as is, and the lone % is left after
        // one decode.
        assertEquals("/x/a+b%", CompatUtils.getFilePathFromUri(Uri.parse("file:///x/a+b%25")));
        // When the provider throws, the helper returns null instead of propagating.
        assertNull(CompatUtils.getFilePathFromUri(Uri.parse("content://h/t")));
        // A primary volume maps under the storage root. Any other volume id maps under
        // /storage/<id>.
        assertEquals(root + "/M/a.mp4", path(ext, "primary:M/a.mp4"));
        assertEquals("/storage/12-34/a.mp4", path(ext, "12-34:a.mp4"));
        // A "raw:" downloads id is already a path and is returned without the prefix.
        assertEquals("/x/y", path(dl, "raw:/x/y"));
        // Id 7 resolves through P's display name, 7.mp4, inside the public Download folder.
        assertEquals(root + "/Download/7.mp4", path(dl, "7"));
        // P returns /d/5, so it was queried with segment 5. The leading zero of 05 is lost.
        assertEquals("/d/5", path(dl, "05"));
        // The "video:" type prefix is dropped and P is queried with 42.
        assertEquals("/d/42", path(media, "video:42"));
        // No row comes back for segment 0, so the result is null.
        assertNull(CompatUtils.getFilePathFromUri(Uri.parse("content://h/0")));
            // Segment "copy" makes P return a null _data. The helper then copies the registered
            // stream into a file named after the display name, copy.mp4.
            Uri copy = Uri.parse("content://h/copy");
        shadowOf(app.getContentResolver()).registerInputStream(copy, new ByteArrayInputStream("hi".getBytes()));
        File f = new File(CompatUtils.getFilePathFromUri(copy));
        assertEquals("copy.mp4", f.getName());
        assertEquals("hi", new String(Files.readAllBytes(f.toPath())));
    }

    private static String path(String authority, String id) {
        return CompatUtils.getFilePathFromUri(DocumentsContract.buildDocumentUri(authority, id));
    }

    // One table record (tag) pointing at a meta table at 28 whose "Emji" data at 56 has its root
    // table at 68 and a 4-byte vtable at 60.
    private static MappedByteBuffer font(int tag) throws IOException {
        // The header fields are written big-endian. The order switch before the absolute puts
        // makes the block from offset 56 onward little-endian.
        ByteBuffer b = ByteBuffer.allocate(72);
        b.putInt(0x10000).putShort((short) 1).position(12);
        b.putInt(tag).putInt(0).putInt(28).putInt(44).putInt(0).putInt(0).putInt(0);
        b.putInt(1).putInt(0x456D6A69).putInt(28).putInt(16);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(56, 12).putShort(60, (short) 4).putInt(68, 8);
        File f = File.createTempFile("font", null);
        Files.write(f.toPath(), b.array());
        // A mapping doesn't depend on its channel, so closing the channel here leaves the returned
        // buffer readable.
        try (FileChannel c = FileChannel.open(f.toPath())) {
            return c.map(FileChannel.MapMode.READ_ONLY, 0, 72);
        }
    }

    @Test
    public void metadata() throws IOException {
        // Position 68, vtable start 60 and size 4 are the offsets and size written into the
        // buffer's tail.
        MetadataList m = CompatUtils.readMetadata(font(0x6D657461));
        assertEquals(68, m.position);
        assertEquals(60, m.vtableStart);
        assertEquals(4, m.vtableSize);
        try {
            // The same layout with the other table tag makes readMetadata throw IOException.
            CompatUtils.readMetadata(font(0x676C7966));
            fail();
        } catch (IOException expected) {
        }
    }

    /**
     * Each int is cut to its low 8 bits, so byte values such as 0xFF can be written as plain ints.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            b[i] = (byte) v[i];
        }
        return b;
    }

    /**
     * SequenceInputStream does not support mark, so the helpers must buffer through the pool
     * instead of rewinding the source.
     */
    private static InputStream plain(byte[] b) {
        return new SequenceInputStream(new ByteArrayInputStream(b), new ByteArrayInputStream(b, 0, 0));
    }

    @Test
    public void imageHeaders() throws IOException {
        ArrayList<HeaderParser> ps = new ArrayList<>(List.of(new DefaultHeaderParser()));
        BufferPool pool = new BufferPool();
        byte[] png = bytes(0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13);
        byte[] jpeg = bytes(0xFF, 0xD8, 0xFF, 0xE0, 0, 4, 0, 0, 0xFF, 0xD9);
        // APP1 Exif, big-endian TIFF, one IFD entry: orientation (0x0112) = 6
        byte[] exif = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0);
        // The bare JPEG carries no orientation, so getImageOrientation later returns -1 for it,
        // and 6 for the Exif sample.
        assertEquals(PNG, CompatUtils.getImageType(ps, plain(png), pool));
        assertEquals(JPEG, CompatUtils.getImageType(ps, plain(jpeg), pool));
        assertEquals(GIF, CompatUtils.getImageTypeFromBuffer(ps, ByteBuffer.wrap("GIF89a\0\0".getBytes())));
        assertEquals(WEBP, CompatUtils.getImageTypeFromBuffer(ps, ByteBuffer.wrap("RIFF\0\0\0\0WEBPVP8 ".getBytes())));
        assertEquals(UNKNOWN, CompatUtils.getImageTypeFromBuffer(ps, ByteBuffer.wrap(bytes(1, 2, 3))));
        assertEquals(6, CompatUtils.getImageOrientation(ps, plain(exif), pool));
        assertEquals(-1, CompatUtils.getImageOrientation(ps, plain(jpeg), pool));
        // MarkableStream gives mark and reset on top of a stream without them. After reading 20
        // bytes, reset returns to the start, and the next read gives 0xFF as the int 255.
        InputStream m = new MarkableStream(plain(exif), pool);
        m.mark(64);
        m.read(new byte[20]);
        m.reset();
        assertEquals(0xFF, m.read());
    }

    @Test
    public void typefaces() {
        CompatUtils tc = App.compat;
        // Each variant has a name, a weight, a boolean flag and a resource id. Only r400 has a
        // real resource.
        FontVariant r400 = new FontVariant("a", 400, false, R.drawable.helper_shape), b700 = new FontVariant("b", 700, true, 0);
        FontVariant i400 = new FontVariant("c", 400, true, 0), u700 = new FontVariant("d", 700, false, 0);
        // With style 3, the 700 weight wins in both lists even where the 400 variant's flag is
        // true and the 700 variant's is false, so weight outweighs the flag.
        assertSame(b700, tc.findBestTypeface(3, new FontVariant[] {r400, b700}));
        assertSame(u700, tc.findBestTypeface(3, new FontVariant[] {i400, u700}));
        // the chosen variant is built; a missing one gives null
        FontFamilyEntry family = new FontFamilyEntry(new FontVariant[] {r400, b700});
        assertNotNull(tc.createTypefaceFromFont(app, family, app.getResources(), 0));
        // Index 1 names b700, whose resource id is 0.
        assertNull(tc.createTypefaceFromFont(app, family, app.getResources(), 1));
        Uri good = Uri.parse("content://fonts/a");
        shadowOf(app.getContentResolver()).registerInputStream(good, new ByteArrayInputStream(new byte[] {1}));
        // Only the first URI has a registered stream, so building from index 1 yields null.
        FontVariant[] uris = {new FontVariant(good, 400, false), new FontVariant(Uri.parse("content://fonts/b"), 700, false)};
        assertNotNull(tc.createTypefaceFromWeights(app, uris, 0));
        assertNull(tc.createTypefaceFromWeights(app, uris, 1));
    }
}
