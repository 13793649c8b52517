/*
 * Composable function object that renders TvUtilsKt.spacerWithHeight with the captured width and
 * content lambda. invoke casts the composer, null-checks the changed argument and returns Unit.
 */
package pridanix.tv.ui.util;


public final class TvFloatContent implements functions.ComposableFunction {
    public final float width;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public TvFloatContent(float width, androidx.compose.runtime.internal.ComposableLambdaImpl content, int unused) {
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The flags passed on come only from the constant 391. The incoming changed value takes
        // part in nothing beyond the null check above.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391);
        androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
        TvUtilsKt.spacerWithHeight(this.width, (kotlin.jvm.functions.Function2) content, composerImpl, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
