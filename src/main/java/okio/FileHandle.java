/*
 * Wraps a RandomAccessFile shared by the sources it hands out: newSource counts each one, and
 * while that count is nonzero close only marks the handle closed and leaves the file open. The
 * ReentrantLock guards closed and openStreamCount, while file access itself runs under the object
 * monitor.
 */
package okio;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A random-access file whose closed state and open stream count are guarded by [lock].
 */
public final class FileHandle implements Closeable, AutoCloseable {
    
    public final RandomAccessFile file;
    
    public final ReentrantLock lock;
    
    public boolean closed;
    
    public int openStreamCount;
    
    public FileHandle(final RandomAccessFile file) {
       super();
       this.lock = new ReentrantLock();
        this.file = file;
   }
    
    public final long size() throws IOException {
        // The closed check holds the lock, but the length is read after releasing it, under
        // synchronized (this).
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        }
        finally {
            lock.unlock();
        }
        synchronized (this) {
            return this.file.length();
        }
    }
    
    @Override
    public final void close() {
        try {
            final ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // Closing twice is a no-op.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // The file stays open while sources are still reading from it.
                if (this.openStreamCount != 0) {
                    return;
                }
            }
            finally {
                lock.unlock();
            }
            // The file is closed outside the lock, under the same monitor that size uses.
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public final FileHandleSource newSource(long fileOffset) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // No new source can be opened after close; each successful call adds one to the count
            // that keeps the file open.
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            ++this.openStreamCount;
        }
        finally {
            lock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    
}
