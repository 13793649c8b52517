/*
 * A Java Map marked mutable for Kotlin, whose asReadOnly returns a ReadOnlyMap.
 */
package app.util.view;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public interface MutableMapView
        extends Map, KMutableMap {

    ReadOnlyMap asReadOnly();
}
