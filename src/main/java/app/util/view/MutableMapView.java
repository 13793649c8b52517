package app.util.view;

import app.util.markers.MutableMapMarker;

import java.util.Map;

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public interface MutableMapView
        extends Map, MutableMapMarker {

    /**
     * Returns this map typed as ReadOnlyMap, the read-only counterpart of this interface.
     */
    ReadOnlyMap asReadOnly();
}
