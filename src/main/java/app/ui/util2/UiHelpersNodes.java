package app.ui.util2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Compose members that compiled Layout and restart code uses but that Kotlin sees as
 * internal (@PublishedApi): the ComposeUiNode factory and setters, and updateChangedFlags.
 * UiHelpers (Kotlin, passing its Composer by hand) reaches them through here, as compiled Java
 * code does.
 */
public final class UiHelpersNodes {
    private UiHelpersNodes() {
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

    /** ServersComposableSingletons.topBarContent (its type, ComposableLambdaImpl, is internal to Kotlin). */
    @SuppressWarnings("unchecked")
    static Function2<Composer, Integer, Unit> serversTopBarContent() {
        return (Function2<Composer, Integer, Unit>) (Object) ServersComposableSingletons.topBarContent;
    }

    /** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment) (composable, @PublishedApi). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment) (composable, @PublishedApi). */
    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** ColumnScopeInstance (internal to Kotlin): the ColumnScope of a compiled Column body. */
    public static androidx.compose.foundation.layout.ColumnScope columnScope() {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
    }

    /** rememberComposableLambda(key, true, block) as compiled code calls it (a composable). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
