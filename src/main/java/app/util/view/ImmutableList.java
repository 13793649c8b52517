/*
 * Marks a Java List as a read-only Kotlin list through KMappedMarker.
 */
package app.util.view;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.List;

public interface ImmutableList
        extends List, Collection, KMappedMarker {
}
