/*
 * Buffered byte destination that also works as a WritableByteChannel; its write methods return a
 * BufferedSink so calls can be chained.
 */
package okio;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    
    Buffer buffer();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String string);

    long writeAll(Source source);
    
}
