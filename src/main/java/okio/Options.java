/*
 * List view of ByteString options paired with a trie array: size and get read byteStrings
 * directly, and contains, indexOf and lastIndexOf answer false or -1 for values that are not
 * ByteString instead of passing them to the list search.
 */
package okio;

import java.util.RandomAccess;

import okio.ByteString;

public final class Options extends kotlin.collections.AbstractList implements RandomAccess {
    
    public final ByteString[] byteStrings;
    
    public final int[] trie;
    
    public Options(final ByteString[] byteStrings, final int[] trie) {
       super(0);
       this.byteStrings = byteStrings;
       this.trie = trie;
    }
    
    @Override
    public final boolean contains(final Object o) {
        return o instanceof ByteString && super.contains((ByteString)o);
    }
    
    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }
    
    @Override
    public final Object get(final int index) {
        return this.byteStrings[index];
    }
    
    @Override
    public final int indexOf(final Object o) {
        return (o instanceof ByteString) ? super.indexOf((ByteString)o) : -1;
    }
    
    @Override
    public final int lastIndexOf(final Object o) {
        return (o instanceof ByteString) ? super.lastIndexOf((ByteString)o) : -1;
    }
    
}
