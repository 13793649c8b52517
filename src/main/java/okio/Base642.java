/*
 * Holds the standard Base64 alphabet as bytes, so index 0 gives 'A', 26 gives 'a', 52 gives '0'
 * and 63 gives '/'.
 */
package okio;

import barcode.ByteStrings;

import okio.ByteString;

public abstract class Base642 {
    
    public static final byte[] BASE64_MAP;
    
    static {
        final ByteString empty = ByteString.EMPTY;
        BASE64_MAP = ByteStrings.utf8ToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").internalArray();
        final ByteString urlSafe = ByteStrings.utf8ToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
    
    public Base642() {
       super();
    }
    
}
