package app.util.view;

import app.util.markers.MutableCollectionMarker;
import app.util.markers.MutableListMarker;

import java.util.Collection;
import java.util.List;

/**
 * Marker type joining List with both mutable markers; it adds no methods.
 */
@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public interface MutableListView
        extends List, Collection, MutableCollectionMarker, MutableListMarker {
}
