/*
 * Composable body that draws nothing. It only calls skipToGroupEnd when the low two bits of the
 * changed flags equal 2 and the composer is skipping, and it always returns Unit.
 */
package com.dordarix.vpn.ui.component.custom;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposableNoOp implements kotlin.jvm.functions.Function2 {
    public static final ComposableNoOp INSTANCE = new ComposableNoOp();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composer = (Composer) obj;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
