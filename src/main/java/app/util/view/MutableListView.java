/*
 * Types a Java List as a mutable Kotlin list by adding the Kotlin mutable collection and list
 * marker interfaces.
 */
package app.util.view;

import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableList;

import java.util.Collection;
import java.util.List;

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public interface MutableListView
        extends List, Collection, KMutableCollection, KMutableList {
}
