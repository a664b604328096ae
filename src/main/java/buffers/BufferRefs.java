package buffers;

import java.util.concurrent.atomic.AtomicReference;

// A shared scratch buffer for reading image data.
public class BufferRefs {

    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();
}
