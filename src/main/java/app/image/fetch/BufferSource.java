/*
 * Adapts a java.nio ByteBuffer into an okio Source, streaming its bytes from the buffer's position
 * at construction up to its limit, with no timeout.
 */
package app.image.fetch;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import okio.Source;
import okio.Timeout;

public final class BufferSource implements Source {
    public final ByteBuffer buffer;
    public final int capacity;

    public BufferSource(ByteBuffer byteBuffer) {
        // slice() gives this source its own position and limit over the same bytes, so reads leave
        // the caller's buffer untouched, and capacity equals the bytes remaining at construction.
        this.buffer = byteBuffer.slice();
        this.capacity = this.buffer.capacity();
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        if (this.buffer.position() == this.capacity) {
            return -1;
        }
        // The limit is capped at capacity: with capacity 100, position 90 and byteCount 32, the
        // limit becomes 100 and 10 bytes are written, and sink.write advances position so the next
        // read resumes there.
        int position = (int) (this.buffer.position() + byteCount);
        ByteBuffer byteBuffer = this.buffer;
        if (position > this.capacity) {
            position = this.capacity;
        }

        // only expose at most byteCount bytes to the sink
        ((Buffer) byteBuffer).limit(position);
        return sink.write(byteBuffer);
    }

    @Override
    public final void close() {
    }
}
