/*
 * The two type methods copy at most 12 leading bytes and let typeOf test only the signatures that
 * fit in the count read. getOrientation walks JPEG segments, skipping all but APP1, and parses
 * each APP1 in an array borrowed from the caller's pool and returned afterwards; it gives -1 when
 * it finds no orientation.
 */
package image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import pool.BufferPool;

// Tells JPEG, PNG, GIF and WEBP apart by their signatures, and reads the EXIF orientation of a
// JPEG from its APP1 segment.
public class DefaultHeaderParser implements HeaderParser {

    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 26, '\n'};

    @Override
    public ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) throws IOException {
        // Twelve bytes cover the longest check, WEBP at offset 8; a short stream gives readFully a
        // smaller count, so typeOf skips the signatures that would need the unread bytes.
        byte[] head = new byte[12];
        return typeOf(head, readFully(inputStream, head, head.length));
    }

    @Override
    public ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) {
        byte[] head = new byte[Math.min(12, byteBuffer.remaining())];
        byteBuffer.get(head);
        return typeOf(head, head.length);
    }

    // Walks the JPEG segments up to the image data and returns the orientation tag of the first
    // EXIF APP1 segment that has one, or -1.
    @Override
    public int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException {
        // A stream not starting with FF D8, including an empty one where read gives -1, ends here.
        if (inputStream.read() != 0xFF || inputStream.read() != 0xD8) {
            return -1;
        }
        while (true) {
            int marker = inputStream.read();
            int type = inputStream.read();
            // 0xDA starts the image data and 0xD9 ends the image, so no metadata follows.
            if (marker != 0xFF || type < 0 || type == 0xDA || type == 0xD9) {
                return -1;
            }
            int high = inputStream.read();
            int low = inputStream.read();
            // The stored length counts its own two bytes: 0x00 0x10 leaves 16 - 2 = 14 payload
            // bytes. End of stream makes high or low -1, which the next check catches.
            int length = ((high << 8) | low) - 2;
            if (high < 0 || low < 0 || length < 0) {
                return -1;
            }
            // A segment other than APP1 is skipped whole; if the stream ends first the walk stops
            // with -1.
            if (type != 0xE1) {
                if (!skipFully(inputStream, length)) {
                    return -1;
                }
                continue;
            }
            // The pooled array may be longer than length, so reading and parsing use length and
            // not segment.length.
            byte[] segment = bufferPool.get(length);
            try {
                if (readFully(inputStream, segment, length) < length) {
                    return -1;
                }
                int orientation = exifOrientation(segment, length);
                // An APP1 without EXIF or without the tag lets the walk go on to the next segment.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // In finally so the array goes back to the pool on every exit from the try, the
                // return above and an IOException included.
                bufferPool.put(segment);
            }
        }
    }

    private static ImageHeaderParser.ImageType typeOf(byte[] head, int count) {
        if (count >= 3 && (head[0] & 255) == 0xFF && (head[1] & 255) == 0xD8 && (head[2] & 255) == 0xFF) {
            return ImageHeaderParser.ImageType.JPEG;
        }
        if (count >= 8 && matches(head, 0, PNG_SIGNATURE)) {
            return ImageHeaderParser.ImageType.PNG;
        }
        if (count >= 4 && matches(head, 0, ascii("GIF8"))) {
            return ImageHeaderParser.ImageType.GIF;
        }
        if (count >= 12 && matches(head, 0, ascii("RIFF")) && matches(head, 8, ascii("WEBP"))) {
            return ImageHeaderParser.ImageType.WEBP;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // An EXIF segment is "Exif\0\0" then a TIFF block: byte order, 42, the first IFD's offset,
    // and 12-byte entries whose tag 0x0112 holds the orientation as a short.
    private static int exifOrientation(byte[] segment, int length) {
        // 14 is the 6-byte Exif header plus the 8 bytes of TIFF header read at offsets 0 and 4.
        if (length < 14 || !matches(segment, 0, ascii("Exif\0\0"))) {
            return -1;
        }
        // Slicing puts the TIFF header at index 0, where IFD offsets count from; the slice starts
        // big-endian, which 0x4D4D keeps.
        ByteBuffer tiff = ByteBuffer.wrap(segment, 6, length - 6).slice();
        short order = tiff.getShort(0);
        if (order == 0x4949) {
            tiff.order(ByteOrder.LITTLE_ENDIAN);
        } else if (order != 0x4D4D) {
            return -1;
        }
        int ifdOffset = tiff.getInt(4);
        if (ifdOffset < 8 || ifdOffset + 2 > tiff.limit()) {
            return -1;
        }
        int entryCount = tiff.getShort(ifdOffset) & 65535;
        for (int index = 0; index < entryCount; index++) {
            // Entries are 12 bytes each after the 2-byte count: with ifdOffset 8, the second
            // starts at 8 + 2 + 12 = 22 and its value at 30.
            int entry = ifdOffset + 2 + index * 12;
            if (entry + 12 > tiff.limit()) {
                return -1;
            }
            if ((tiff.getShort(entry) & 65535) == 0x0112) {
                return tiff.getShort(entry + 8) & 65535;
            }
        }
        return -1;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static boolean matches(byte[] bytes, int offset, byte[] expected) {
        for (int index = 0; index < expected.length; index++) {
            if (bytes[offset + index] != expected[index]) {
                return false;
            }
        }
        return true;
    }

    private static int readFully(InputStream inputStream, byte[] bytes, int length) throws IOException {
        int total = 0;
        while (total < length) {
            // One read may return fewer bytes than asked, so it loops; at end of stream it returns
            // the shorter total for the caller to compare.
            int read = inputStream.read(bytes, total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    private static boolean skipFully(InputStream inputStream, long count) throws IOException {
        while (count > 0) {
            // skip may return 0 before the end; reading one byte tells a real end apart and counts
            // as one skipped byte.
            long skipped = inputStream.skip(count);
            if (skipped <= 0) {
                if (inputStream.read() < 0) {
                    return false;
                }
                skipped = 1;
            }
            count -= skipped;
        }
        return true;
    }
}
