package com.dordarix.vpn.ui.features.map;

import core.UnitValue;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.theme.ColorCollection;
import theme.ColorLocals;

import functions.ComposableFunction;

import layout.ModifierExt;
import layout.SizeModifiers;
import layout.Spacers;

import shapes.RoundedShapes;

/**
 * Stateless, so one INSTANCE is shared. Draws a small rounded bar filled with
 * backgroundHandleShimmerEffect.
 */
public final class MapContentLambda implements ComposableFunction {
    public static final MapContentLambda INSTANCE = new MapContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only the low two bits of changed are tested. The bar is skipped and V() is called only
        // when those bits equal 2 and E() returns true.
        if (((changed & 3) != 2 || !((p_2) composer).E())) {
            // Padding 7 is applied outside the 4 by 32 size, so the bar takes up 46 by 18 while
            // the filled part stays 32 by 4.
            androidx.compose.ui.o_2 handleModifier = SizeModifiers.width(SizeModifiers.height(ModifierExt.padding(androidx.compose.ui.l_2.b, 7), 4), 32);
            V0_2 colorsLocal = ColorLocals.LocalColors;
            p_2 composerImpl = (p_2) composer;
            // A corner radius of 100 percent gives fully round ends.
            Spacers.spacer(androidx.compose.foundation.i.f(handleModifier, ((ColorCollection) composerImpl.j(colorsLocal)).backgroundHandleShimmerEffect, RoundedShapes.percent(100)), composerImpl, 0);
        } else {
            ((p_2) composer).V();
        }

        return UnitValue.INSTANCE;
    }
}
