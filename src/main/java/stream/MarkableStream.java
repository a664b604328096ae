package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

// Buffers a stream in an array from the pool, so it supports mark and reset; close returns the
// array to the pool.
public class MarkableStream extends BufferedInputStream {

    private final BufferPool pool;

    public MarkableStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(65536);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
