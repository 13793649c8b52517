package app.ui.compose3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Compose members that the compiled Layout and restart code of the merged UI helpers
 * (ComposeSupport, UiHelpers, both AppUtils, the map sheet and ComposeComponents) uses but that
 * Kotlin sees as internal (@PublishedApi): the ComposeUiNode factory and setters, the Column, Row
 * and Box measure policies, rememberComposableLambda and updateChangedFlags. That Kotlin code
 * (passing its Composer by hand) reaches them through here, as compiled Java code does.
 */
public final class ComposeSupportNodes {
    private ComposeSupportNodes() {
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

    /** BoxKt.Box(modifier): an empty box (composable). */
    public static void box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** SpacerKt.Spacer(modifier) (composable). */
    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** rememberComposableLambda(key, true, block) as compiled code calls it (a composable). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** StringResources_androidKt.stringResource(id) (composable). */
    public static String stringResource(Composer composer, int id) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** PainterResources_androidKt.painterResource(id) (composable). */
    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, Composer composer, int changed) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** ColumnScopeInstance (internal to Kotlin): the ColumnScope of a compiled Column body. */
    public static androidx.compose.foundation.layout.ColumnScope columnScope() {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
    }

    /** RowScopeInstance (internal to Kotlin): the RowScope of a compiled Row body. */
    public static androidx.compose.foundation.layout.RowScope rowScope() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    }

    /** BoxScopeInstance (internal to Kotlin): the BoxScope of a compiled Box body. */
    public static androidx.compose.foundation.layout.BoxScope boxScope() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    /** kotlinx-coroutines-play-services Task.await(): suspends the caller until the task completes. */
    @SuppressWarnings("unchecked")
    public static Object awaitTask(com.google.android.gms.tasks.Task<?> task, kotlin.coroutines.Continuation<Object> continuation) {
        return kotlinx.coroutines.tasks.TasksKt.await((com.google.android.gms.tasks.Task<Object>) task, continuation);
    }

    /** EffectsKt.createCompositionCoroutineScope(context, composer) (@PublishedApi): rememberCoroutineScope's scope. */
    public static kotlinx.coroutines.CoroutineScope createCompositionCoroutineScope(kotlin.coroutines.CoroutineContext context, Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
