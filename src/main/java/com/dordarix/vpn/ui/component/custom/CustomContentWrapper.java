/*
 * Captures a tint, a modifier, a stroke width and a size. On invoke it passes them with the
 * composer to CustomComponentsKt.circularProgressWithText and returns Unit.
 */
package com.dordarix.vpn.ui.component.custom;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CustomContentWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int tint;
    public final Modifier modifier;
    /**
     * The stroke width and size are forwarded unchanged, and this class checks no range for them.
     */
    public final float strokeWidth;
    public final float progressSize;

    public CustomContentWrapper(int tint, Modifier modifier, float strokeWidth, float progressSize, int i) {
        this.tint = tint;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.progressSize = progressSize;
    }

    /**
     * The second argument is ignored. The flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier modifier = this.modifier;
        float stroke = strokeWidth;
        float size = progressSize;
        CustomComponentsKt.circularProgressWithText(tint, modifier, stroke, size, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
