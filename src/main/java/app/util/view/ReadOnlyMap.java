/*
 * A Java Map tagged with KMappedMarker, the Kotlin marker for read-only mapped types.
 */
package app.util.view;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ReadOnlyMap
        extends Map, KMappedMarker {
}
