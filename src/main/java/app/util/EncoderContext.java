package app.util;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import java.nio.charset.StandardCharsets;

/**
 * The state of one Data Matrix high-level encoding (zxing's package-private EncoderContext, as
 * the merged app encoders use it): the message as ISO-8859-1 chars, the codewords written so far,
 * the read position, the encodation the current encoder asks to switch to (-1 none) and the
 * smallest symbol that holds the codewords (null until chosen).
 */
public final class EncoderContext {
    public final String message;
    public SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    public Dimension minSize;
    public Dimension maxSize;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;

    public EncoderContext(String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            char ch = (char) (bytes[i] & 0xff);
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        message = sb.toString();
        codewords = new StringBuilder(msg.length());
    }

    public int currentChar() {
        return message.charAt(pos);
    }

    public char current() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    /** Picks a larger symbol when len codewords no longer fit the current one. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, shape, minSize, maxSize, true);
        }
    }
}
