package image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

// Reads an image's type and orientation from its first bytes. UNKNOWN and -1 mean not known.
public interface HeaderParser {

    ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException;
}
