/*
 * Byte destination: write moves byteCount bytes from a Buffer, with flush, close and a Timeout.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable, AutoCloseable {
    
    void close();

    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
    
}
