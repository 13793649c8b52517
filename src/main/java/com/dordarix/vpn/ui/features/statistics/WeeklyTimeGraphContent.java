package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.material3.v1_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.n0_2;
import androidx.compose.ui.layout.J_2;

import kotlinx.coroutines.v_2;

import app.statistics.DailyUsage;
import app.theme.ColorCollection;
import theme.ThemeLocals;

import y.p0_2;

/**
 * One clickable bar of the weekly time graph; its filled height follows maxValue,
 * kept between 8 and the bar height.
 */
public final class WeeklyTimeGraphContent implements functions.ComposableFunction {

    public final v_2 scope;
    public final v1_2 scrollState;
    public final DailyUsage graphData;
    public final double maxValue;

    public WeeklyTimeGraphContent(v_2 scope, v1_2 scrollState, DailyUsage graphData, double maxValue) {
        this.scope = scope;
        this.scrollState = scrollState;
        this.graphData = graphData;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composerImpl;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.l_2 base = androidx.compose.ui.Modifier.Companion;
            float barWidth = UsageCharts.barWidth;
            float barHeight = UsageCharts.barHeight;
            androidx.compose.ui.Modifier sized = p0_2.l(base, barWidth, barHeight);
            float cornerRadius = 4;
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.f_2.b(sized, B.f_2.a(cornerRadius));
            ProvidableCompositionLocal localColors = ThemeLocals.LocalColors;
            composerImpl = (androidx.compose.runtime.Composer)composer;
            // The background and the 1-wide border use the same 4 radius as the clip, so the frame
            // follows the clipped corners.
            androidx.compose.ui.Modifier framed = androidx.compose.foundation.i.i(androidx.compose.foundation.i.f(clipped,
                    ((ColorCollection)composerImpl.consume(localColors)).graphBackground, B.f_2.a(cornerRadius)), 1, ((ColorCollection)composerImpl.consume(localColors)).blueDisabledButton, B.f_2.a(cornerRadius));
            composerImpl.startReplaceGroup(-1633490746);
            v_2 scope = this.scope;
            boolean scopeChanged = composerImpl.changedInstance(scope);
            v1_2 scrollState = this.scrollState;
            // | checks both inputs every time. The click action is rebuilt when the scope or the
            // scroll state changes, or when nothing is stored yet.
            boolean inputsChanged = scopeChanged | composerImpl.changedInstance(scrollState);
            Object remembered = composerImpl.rememberedValue();
            if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Kind 0 launches a coroutine in the scope with the scroll state, rather than
                // copying text.
                remembered = new StatisticsEffectAction(scope, 0, scrollState);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
            composerImpl.endReplaceGroup();
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.i.l(null, onClick, framed, false, 15);
            J_2 measurePolicy = y.o_2.d(androidx.compose.ui.c_2.z, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            n0_2 localMap = composerImpl.l();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.a_2.c(composerImpl, clickable);
            androidx.compose.ui.node.g_2.j.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            q_2.I(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f);
            q_2.I(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
            q_2.y(composerImpl, compositeKeyHash, androidx.compose.ui.node.f_2.g);
            q_2.E(composerImpl, androidx.compose.ui.node.f_2.h);
            q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d);
            composerImpl.startReplaceGroup(2054899426);
            // A day with zero session time shows only the frame. Any nonzero value gets a fill at
            // least 8 high.
            if (this.graphData.sessionTime != 0.0) {
                androidx.compose.ui.Modifier barModifier = p0_2.o(base, barWidth);
                // maxValue scales the bar height. E.g. with barHeight 100: 0.5 gives 50, 0.05
                // gives 5 and is raised to 8, and 1.5 gives 150 and is lowered to 100.
                float fillHeight = (float)this.maxValue * barHeight;
                w0.f_2 height = new w0.f_2(fillHeight);
                w0.f_2 minHeight = new w0.f_2(8);
                w0.f_2 maxHeight = new w0.f_2(barHeight);
                // Thrown only when barHeight is below 8, because the allowed range would then be
                // empty.
                if (minHeight.compareTo(maxHeight) > 0) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxHeight
                            + " is less than minimum " + minHeight + ".");
                }
                if (height.compareTo(minHeight) < 0) {
                    height = minHeight;
                } else if (height.compareTo(maxHeight) > 0) {
                    height = maxHeight;
                }
                // The fill uses the same corner radius as the frame and is drawn in the theme's
                // yellow.
                y.o_2.a(androidx.compose.foundation.i.f(p0_2.d(barModifier, height.c), ((ColorCollection)composerImpl.consume(localColors)).yellow, B.f_2.a(cornerRadius)), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            composerImpl.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
