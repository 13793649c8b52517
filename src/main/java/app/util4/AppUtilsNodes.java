package app.util4;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Compose members that AppUtils' compiled Layout and restart code uses but that Kotlin sees as
 * internal (@PublishedApi or internal classes): compiled Java code reaches them directly, so
 * AppUtils (Kotlin, passing its Composer by hand) goes through here.
 */
public final class AppUtilsNodes {
    private AppUtilsNodes() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags): the $changed of a restarted call. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** ComposeUiNode.Constructor. */
    @SuppressWarnings("unchecked")
    public static Function0<Object> constructor() {
        return (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    }

    /** ComposeUiNode.SetMeasurePolicy. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    /** ComposeUiNode.SetCompositeKeyHash. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion. */
    @SuppressWarnings("unchecked")
    public static Function1<Object, Unit> applyOnDeactivatedNodeAssertion() {
        return (Function1<Object, Unit>) (Function1<?, ?>) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    }

    /** ComposeUiNode.SetModifier. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setModifier() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetModifier();
    }

    /** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment) (composable, @PublishedApi). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment) (composable, @PublishedApi). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) (@PublishedApi). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** RowScope.weight(weight, fill) as compiled code builds it: a LayoutWeightElement (internal class). */
    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** rememberComposableLambda(key, true, block) as compiled code calls it (a composable). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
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
