package app.state2;

import androidx.collection.MutableIntObjectMap;

/**
 * Wraps a single map instance.
 */
public final class MapHolder {
    /**
     * Each holder creates its own map once. The reference never changes, only the map's contents.
     */
    public final MutableIntObjectMap map = new MutableIntObjectMap();
}
