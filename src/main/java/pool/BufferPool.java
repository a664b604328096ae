package pool;

import java.util.ArrayList;

// Byte arrays kept for reuse: get hands out one of at least the asked size, put takes it back.
public class BufferPool {

    private final ArrayList<byte[]> buffers = new ArrayList<>();

    public synchronized byte[] get(int size) {
        for (int index = 0; index < buffers.size(); index++) {
            if (buffers.get(index).length >= size) {
                return buffers.remove(index);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] buffer) {
        buffers.add(buffer);
    }
}
