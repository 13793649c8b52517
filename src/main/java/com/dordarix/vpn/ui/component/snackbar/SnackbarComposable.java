/*
 * Composable bodies for the snackbar, chosen by variant in a single invoke switch. Variant 0
 * builds a full-width padded row by hand: it emits a layout node, writes its measure policy,
 * locals, key hash and modifier, then places the weighted message and, when both text and extra
 * are set, an action button. Variant 1 shows text in a style and color chosen from the message
 * length and a boolean state held in extra. Any other variant shows an IconButton only while the
 * state in text is true and the message is non-empty.
 */
package com.dordarix.vpn.ui.component.snackbar;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;
import com.dordarix.vpn.ui.util.ComposeJvm;

import androidx.compose.ui.text.TextStyle;

import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.typography.TypographyStyles;
import app.ui.compose3.ComposeSupportNodes;
import ui.content.ClearLambdas;

public final class SnackbarComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // 0: message with optional action, 1: label text, 2: clear button
    public final int variant;
    /**
     * Variants 0 and 2 keep a Function0 callback here, and variant 1 keeps a MutableState of
     * Boolean.
     */
    public final Object extra;
    public final String message;
    /**
     * Variant 0 keeps the action button's text here and variant 1 the displayed string; variant 2
     * keeps a MutableState of Boolean.
     */
    public final Object text;

    /**
     * Used for variants 0 and 1. The extra value must match what the chosen branch casts it to, or
     * invoke throws ClassCastException.
     */
    public SnackbarComposable(int variant, Object extra, String message, String text) {
        this.variant = variant;
        this.message = message;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Builds variant 2: onClear runs when the button is tapped, and visibleState decides whether
     * the button appears at all.
     */
    public SnackbarComposable(String message, kotlin.jvm.functions.Function0 onClear, MutableState visibleState) {
        this.variant = 2;
        this.message = message;
        this.extra = onClear;
        this.text = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1, including 2, runs the default branch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    float dp = 8;
                    Modifier paddedModifier = ComposeJvm.padding(fillModifier, dp);
                    // Row policy: children are placed from the start edge and aligned to the top.
                    MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    Composer composerImpl = composer;
                    // The key hash, the current locals and the materialized modifier are read
                    // before the node starts, so they can be written into it below.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierNode = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // On the first composition a new node is built from the factory; on
                    // recomposition the existing node is reused.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These updaters run between starting the node and emitting its children, so
                    // they target this row node.
                    ComposeJvm.updaterSet(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvm.updaterSet(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvm.updaterInit(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvm.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvm.updaterSet(composer, modifierNode, ComposeUiNode.Companion.getSetModifier());
                    // A weight of 1 with fill true gives the message all the width the action
                    // button leaves free. It uses the same 8 padding as the row.
                    Modifier weightedPadding = ComposeJvm.padding(ComposeSupportNodes.rowScope().weight(Modifier.Companion, 1.0f, true), dp);
                    ColorCollection themeColors = (ColorCollection) composerImpl.consume(ThemeLocals.LocalColors);
                    long buttonTopBackground = themeColors.textAndIconsPrimaryText;
                    TextStyle buttonStyle = TypographyStyles.regular17x22;
                    ComposeJvm.Text(this.message, weightedPadding, buttonTopBackground, null, buttonStyle, composer, 0);
                    // The optional button sits in its own replace group, so it can appear or
                    // vanish between recompositions without shifting the slots after it.
                    composerImpl.startReplaceGroup(9692433);
                    // Both the button text and the callback are required; if either is null, only
                    // the message is shown.
                    if (this.text != null && this.extra != null) {
                        Alignment.Vertical endAlignment = Alignment.Companion.getCenterVertically();
                        Modifier alignmentModifier = ComposeSupportNodes.rowScope().align(Modifier.Companion, endAlignment);
                        ConnectionComponentsKt.ActionButton((String) this.text, (kotlin.jvm.functions.Function0) this.extra, alignmentModifier, false, false, false, false, 0L, 0L, 0L, 0L, 0L, buttonStyle, 0.0f, composer, 0, 384, 12280);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the node opened by startReusableNode; everything emitted above
                    // becomes its content.
                    composerImpl.endNode();
                } else {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The smaller style is used when the message is non-empty or the state is
                    // true. For example, an empty message with a false state gives book16x24,
                    // while a one-character message gives book12x16.
                    TextStyle style = this.message.length() > 0 || ((Boolean) ((MutableState) this.extra).getValue()).booleanValue() ? TypographyStyles.book12x16 : TypographyStyles.book16x24;
                    long contentColor;
                    // Each color path has its own replace group, so flipping the state swaps
                    // groups instead of mixing their slots.
                    if (((Boolean) ((MutableState) this.extra).getValue()).booleanValue()) {
                        composer.startReplaceGroup(-403061974);
                        Composer composerImpl = composer;
                        contentColor = ((ColorCollection) composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsPrimaryText;
                        composerImpl.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-403059636);
                        Composer composerImpl = composer;
                        contentColor = ((ColorCollection) composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
                        composerImpl.endReplaceGroup();
                    }
                    // Shows text, not message; the message only affects the choice of style.
                    ComposeJvm.Text((String) this.text, null, contentColor, null, style, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Both conditions must hold: for example, a true state with an empty message
                    // shows nothing.
                    if (((Boolean) ((MutableState) this.text).getValue()).booleanValue() && this.message.length() > 0) {
                        // A tap calls the stored callback, and the icon content comes from
                        // ClearLambdas.thirdContentLambda.
                        IconButtonKt.IconButton((kotlin.jvm.functions.Function0) this.extra, null, false, null, null, null, (kotlin.jvm.functions.Function2) ClearLambdas.thirdContentLambda, composer, 1572864, 62);
                    }
                } else {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
