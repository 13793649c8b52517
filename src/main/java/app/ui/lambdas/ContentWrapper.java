/*
 * Replays one of two composable calls as a Compose restart block: kind 0 redraws ProfileContent,
 * and kind 1 draws a Canvas whose drawing comes from content. The constructor's argument order
 * alone picks the kind. The invoke method casts the Composer and the changed Integer before
 * branching, then passes updateChangedFlags(flags | 1) as the mask.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import functions.ActionCallback;
import functions.ComposableFunction;
import app.util4.AppUtils;

/** Composable content wrapper. */
public final class ContentWrapper implements ComposableFunction {
    public final int kind;
    public final Modifier modifier;
    public final ActionCallback content;
    public final int flags;

    /**
     * Modifier first means kind 1, the Canvas path, so content must also be a Function1 draw
     * block.
     */
    public ContentWrapper(
            Modifier modifier, ActionCallback content, int flags) {
        kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Content first means kind 0, the ProfileContent path.
     */
    public ContentWrapper(
            ActionCallback content, Modifier modifier, int flags) {
        kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Both casts happen before the switch, so either kind fails the same way when handed a
        // wrong type.
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            // ProfileContent takes the mask and composer before the modifier and content, unlike
            // Canvas.
            case 0:
                num.getClass();
                // AppUtils.ProfileContent's restart (its first-commit restarter took content, modifier, changed).
                AppUtils.Companion.ProfileContent(
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, content);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) content, composer, changedBits);
                return Unit.INSTANCE;
        }
    }
}
