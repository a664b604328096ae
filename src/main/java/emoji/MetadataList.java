package emoji;

import java.nio.ByteBuffer;

// The root table of a font's emoji metadata: the buffer holding it, the table position and its
// vtable's start and size.
public class MetadataList {

    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
