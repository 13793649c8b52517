/*
 * Buffered byte source that also works as a ReadableByteChannel, offering search, bulk reads, line
 * reads and Options-based selection over its buffer.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    
    Buffer buffer();

    long indexOf(byte b, long fromIndex, long toIndex);

    long indexOfByteString(ByteString bytes);

    InputStream inputStream();

    byte[] readByteArray() throws EOFException;

    ByteString readByteString();

    void readFully(Buffer sink, long byteCount) throws EOFException;

    long readAll(Buffer sink);

    String readString(Charset charset);

    String readUtf8Line() throws EOFException;

    /**
     * require reports too few bytes with EOFException, while request below returns false instead.
     */
    void require(long byteCount) throws EOFException;

    boolean rangeEquals(long offset, ByteString bytes);

    boolean request(long byteCount);

    int select(Options options);
    
}
