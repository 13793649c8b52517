/*
 * Draws a small rounded bar in the theme's handle shimmer color as a Spacer with no content. When
 * the composer allows skipping, it skips instead. The shared INSTANCE is stateless, so one object
 * serves every call.
 */
package com.dordarix.vpn.ui.features.map;

import kotlin.Unit;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import functions.ComposableFunction;

import com.dordarix.vpn.ui.util.ComposeJvm;

public final class MapContentLambda implements ComposableFunction {
    public static final MapContentLambda INSTANCE = new MapContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only the low two bits of changed are tested. The bar is skipped and skipToGroupEnd() is
        // called only when those bits equal 2 and getSkipping() returns true.
        if (((changed & 3) != 2 || !(composer).getSkipping())) {
            // The base Modifier gets padding 7, then height 4, then width 32, applied in that
            // order by the helpers.
            androidx.compose.ui.Modifier handleModifier = MapComposeJvm.widthDp(MapComposeJvm.heightDp(ComposeJvm.padding(androidx.compose.ui.Modifier.Companion, 7), 4), 32);
            ProvidableCompositionLocal colorsLocal = ThemeLocals.LocalColors;
            Composer composerImpl = composer;
            // The color comes from the LocalColors theme value. RoundedCornerShape(100) takes a
            // percent, so the ends are fully rounded.
            SpacerKt.Spacer(MapComposeJvm.backgroundColor(handleModifier, ((ColorCollection) composerImpl.consume(colorsLocal)).backgroundHandleShimmerEffect, RoundedCornerShapeKt.RoundedCornerShape(100)), composerImpl, 0);
        } else {
            (composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
