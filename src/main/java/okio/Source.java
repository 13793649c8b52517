package okio;

import java.io.Closeable;

/**
 * A source of bytes.
 */
public interface Source extends Closeable, AutoCloseable {
    
    /**
     * Returns the number of bytes read, or -1 once the source is exhausted.
     */
    long read(Buffer sink, long byteCount);

    Timeout timeout();
    
}
