package app.util.view;

import app.util.markers.ReadOnlyMarker;

import java.util.Map;

/**
 * Map tagged with ReadOnlyMarker; it declares nothing beyond Map.
 */
public interface ReadOnlyMap
        extends Map, ReadOnlyMarker {
}
