package app.util4;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * The library members AppUtils uses that Kotlin sees as internal (@PublishedApi or internal
 * classes) and that compiled Java code reaches directly; the Compose node and layout members shared
 * with the other merged helpers are in app.ui.compose3.ComposeSupportNodes.
 */
public final class AppUtilsNodes {
    private AppUtilsNodes() {
    }

    /** RowScope.weight(weight, fill) as compiled code builds it: a LayoutWeightElement (internal class). */
    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** MutableScatterMap.findInsertIndex(key) (@PublishedApi internal). */
    public static int findInsertIndex(androidx.collection.MutableScatterMap<Object, Object> map, Object key) {
        return map.findInsertIndex(key);
    }

    /** MutableScatterMap.removeValueAt(index) (@PublishedApi internal). */
    public static Object removeValueAt(androidx.collection.MutableScatterMap<Object, Object> map, int index) {
        return map.removeValueAt(index);
    }

    /** ScatterMap.keys (@PublishedApi internal field). */
    public static Object[] keys(androidx.collection.MutableScatterMap<Object, Object> map) {
        return map.keys;
    }

    /** ScatterMap.values (@PublishedApi internal field). */
    public static Object[] values(androidx.collection.MutableScatterMap<Object, Object> map) {
        return map.values;
    }

    /** ScatterMap.metadata (@PublishedApi internal field). */
    public static long[] metadata(androidx.collection.MutableScatterMap<Object, Object> map) {
        return map.metadata;
    }

    /** Headers.Builder.namesAndValues (Kotlin internal; its getter is public to Java). */
    public static java.util.List<String> namesAndValues(okhttp3.Headers.Builder builder) {
        return builder.getNamesAndValues$okhttp();
    }
}
