/*
 * Draws one day's bar of the weekly graph as a Box layout node emitted directly through the
 * composer. The bar is a fixed-size rounded frame with a tinted background and a 1 dp border; when
 * tapped, it runs StatisticsEffectAction kind 0 to show the tooltip state in the captured scope.
 * Inside, a bottom-aligned filled bar appears only for days with nonzero session time. Its height
 * is maxValue times the graph height, clamped to at least 8 and at most the graph height.
 */
package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlinx.coroutines.CoroutineScope;

import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import com.dordarix.vpn.ui.util.ComposeJvm;

import app.statistics.DailyUsage;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;

/**
 * One clickable bar of the weekly time graph; its filled height follows maxValue,
 * kept between 8 and the bar height.
 */
public final class WeeklyTimeGraphContent implements functions.ComposableFunction {

    public final CoroutineScope scope;
    public final TooltipState scrollState;
    public final DailyUsage graphData;
    /**
     * Treated as a fraction of the full bar: it is multiplied by the graph height before clamping.
     */
    public final double maxValue;

    public WeeklyTimeGraphContent(CoroutineScope scope, TooltipState scrollState, DailyUsage graphData, double maxValue) {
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
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            float barWidth = WeeklyTimeGraphKt.barWidth;
            float barHeight = WeeklyTimeGraphKt.graphHeight;
            androidx.compose.ui.Modifier sized = MapComposeJvm.sizeDp(base, barWidth, barHeight);
            // One radius is shared by the frame's clip, background and border and by the inner
            // bar, so all corners match.
            float cornerRadius = 4;
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(sized, MapComposeJvm.roundedCornerShape(cornerRadius));
            ProvidableCompositionLocal localColors = ThemeLocals.LocalColors;
            composerImpl = (androidx.compose.runtime.Composer)composer;
            androidx.compose.ui.Modifier framed = MapComposeJvm.borderDp(MapComposeJvm.backgroundColor(clipped,
                    ((ColorCollection)composerImpl.consume(localColors)).lightBackgroundForTables, MapComposeJvm.roundedCornerShape(cornerRadius)), 1, ((ColorCollection)composerImpl.consume(localColors)).blueDisabledButton, MapComposeJvm.roundedCornerShape(cornerRadius));
            composerImpl.startReplaceGroup(-1633490746);
            CoroutineScope scope = this.scope;
            // changedInstance compares by identity, so the click action is rebuilt only when a
            // different scope or tooltip state object arrives.
            boolean scopeChanged = composerImpl.changedInstance(scope);
            TooltipState scrollState = this.scrollState;
            boolean inputsChanged = scopeChanged | composerImpl.changedInstance(scrollState);
            Object remembered = composerImpl.rememberedValue();
            if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StatisticsEffectAction(scope, 0, scrollState);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
            composerImpl.endReplaceGroup();
            androidx.compose.ui.Modifier clickable = MapComposeJvm.clickable(framed, onClick);
            // Bottom-center alignment makes the filled bar rise from the bottom of the frame.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
            // The composer's key hash is folded to an int for the node's key hash setter.
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickable);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A fresh node is built only while inserting new content; on recomposition the
            // existing node is reused and only updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeJvm.updaterSet(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJvm.updaterSet(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJvm.updaterInit(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJvm.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJvm.updaterSet(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // The conditional fill sits in its own replace group so the node's slots stay in step
            // whether or not the fill is present.
            composerImpl.startReplaceGroup(2054899426);
            // Exact comparison: only a session time of exactly 0.0 hides the fill, and any other
            // value draws it.
            if (this.graphData.getSessionTime() != 0.0) {
                androidx.compose.ui.Modifier barModifier = MapComposeJvm.widthDp(base, barWidth);
                // Worked example with a graph height of 100: maxValue 0.5 gives 50, 0.02 gives 2
                // which is raised to 8, and 1.3 gives 130 which is cut to 100.
                float fillHeight = (float)this.maxValue * barHeight;
                Float height = fillHeight;
                Float minHeight = 8f;
                Float maxHeight = barHeight;
                // Fails with IllegalArgumentException when the graph height is below 8, since the
                // clamping range would be empty.
                if (minHeight.compareTo(maxHeight) > 0) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxHeight
                            + " is less than minimum " + minHeight + ".");
                }
                if (height.compareTo(minHeight) < 0) {
                    height = minHeight;
                } else if (height.compareTo(maxHeight) > 0) {
                    height = maxHeight;
                }
                BoxKt.Box(MapComposeJvm.backgroundColor(MapComposeJvm.heightDp(barModifier, height), ((ColorCollection)composerImpl.consume(localColors)).yellow, MapComposeJvm.roundedCornerShape(cornerRadius)), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // Closes the node opened by startReusableNode; it must pair with that call on both the
            // create and reuse paths.
            composerImpl.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}
