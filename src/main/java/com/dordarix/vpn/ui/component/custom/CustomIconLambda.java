/*
 * Wraps one call to CustomComponentsKt.tappableContainer, supplying the stored modifier, tint,
 * flags and index along with the composer given to invoke.
 */
package com.dordarix.vpn.ui.component.custom;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;

public final class CustomIconLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final Color tint;
    public final int flags;
    public final int index;

    public CustomIconLambda(Modifier modifier, Color tint, int flags, int index) {
        this.modifier = modifier;
        this.tint = tint;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before updateChangedFlags, so for example flags 6
        // become 7 and flags 7 stay 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomComponentsKt.tappableContainer(modifier, this.tint, composer, changed, this.index);
        return Unit.INSTANCE;
    }
}
