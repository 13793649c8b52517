/*
 * Presents the keys of an ImmutableHashMap as an immutable set. Membership goes straight to the
 * map's key lookup, and iteration walks the map through a MapKeySetIterator that starts from the
 * sentinel with a start value of 0.
 */
package app.collections;

import app.collections.api.ImmutableSet;
import app.collections.hashmap.ImmutableHashMap;
import app.collections.internal.ChainEnd;

import java.util.Iterator;

import kotlin.collections.k_2;

public final class MapKeySet extends k_2 implements ImmutableSet {
    public static final MapKeySet EMPTY;

    static {
        Object obj = ChainEnd.INSTANCE;
        Object obj2 = ChainEnd.INSTANCE;
        // The shared empty set uses ChainEnd.INSTANCE for both sentinel and marker, over
        // ImmutableHashMap.EMPTY.
        EMPTY = new MapKeySet(obj, obj2, ImmutableHashMap.EMPTY);
    }

    public final Object sentinel;
    public final Object marker;
    public final ImmutableHashMap map;

    public MapKeySet(
            Object obj,
            Object obj2,
            ImmutableHashMap map
    ) {
        this.sentinel = obj;
        this.marker = obj2;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Only sentinel and map reach the iterator; marker is not read on this path.
        ImmutableHashMap map = this.map;
        Object obj = this.sentinel;
        return new MapKeySetIterator(
                obj,
                map,
                0
        );
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public int e() {
        return this.map.d();
    }
}
