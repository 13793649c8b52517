package pridanix.tv.ui.util;

import androidx.compose.runtime.q_2;

/**
 * Holds a TvUtilsKt.spacerWithHeight call; the stored width goes in as that call's first argument.
 */
public final class TvFloatContent implements functions.ComposableFunction {
    public final float width;
    public final androidx.compose.runtime.internal.a_2 content;

    /**
     * The last argument is ignored.
     */
    public TvFloatContent(float width, androidx.compose.runtime.internal.a_2 content, int unused) {
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.k_2 composerImpl = (androidx.compose.runtime.k_2) composer;
        ((Integer) changed).getClass();
        // The flags come from the fixed constant 391, not from the incoming changed value.
        int updatedFlags = q_2.M(391);
        androidx.compose.runtime.internal.a_2 content = this.content;
        TvUtilsKt.spacerWithHeight(this.width, content, composerImpl, updatedFlags);
        return core.UnitValue.INSTANCE;
    }
}
