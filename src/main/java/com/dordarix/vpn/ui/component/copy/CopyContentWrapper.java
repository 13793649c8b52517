/*
 * Holds the arguments for a copy button. When invoked with a composer, it passes the stored
 * modifier, enabled flag, both colors and the onCopy callback to AppHelpers.CopyButton, then
 * returns Unit.
 */
package com.dordarix.vpn.ui.component.copy;

import app.support.AppHelpers;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CopyContentWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final kotlin.jvm.functions.Function0 onCopy;

    public CopyContentWrapper(Modifier modifier, boolean enabled, long containerColor, long contentColor, kotlin.jvm.functions.Function0 onCopy, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onCopy = onCopy;
    }

    /**
     * Only the composer argument is read. The second argument is ignored, so the value given to
     * AppHelpers.CopyButton never depends on the caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        boolean enabled = this.enabled;
        long containerColor = this.containerColor;
        // The fields are read on every call, so a new wrapper with different values takes effect
        // on its next invocation.
        AppHelpers.CopyButton(this.modifier, enabled, containerColor, contentColor, onCopy, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
