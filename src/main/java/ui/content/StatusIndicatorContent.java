/*
 * Captures two actions, a modifier, an enabled flag, three colour longs and an active flag, and
 * passes them to a sign-in card call each time a composer invokes it.
 */
package ui.content;

import functions.ActionFunction;
import functions.ComposableFunction;
import app.ui.util.AppHelpers;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Replays one AppHelpers.signInCard call with the captured arguments and the composer
 * supplied at call time.
 */
public final class StatusIndicatorContent implements ComposableFunction {
    /**
     * Both actions are cast to Kotlin Function0 at call time, so they must be Function0 instances
     * or invoke throws ClassCastException.
     */
    public final ActionFunction leadingContent;
    public final ActionFunction trailingContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final long strokeColor;
    public final boolean active;

    public StatusIndicatorContent(ActionFunction leadingContent, ActionFunction trailingContent, Modifier modifier, boolean enabled, long containerColor, long contentColor, long strokeColor, boolean active, int changed) {
        super();
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.strokeColor = strokeColor;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from the constant 385 rather than any caller value, so every replay sends
        // the same updateChangedFlags result. 385 is odd, so its low bit is set, as with the
        // changed | 1 used in the sibling wrappers.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        long strokeColor = this.strokeColor;
        boolean active = this.active;
        // The composer is the first invoke argument, cast to Composer, and the second argument is
        // not read.
        AppHelpers.signInCard((kotlin.jvm.functions.Function0) this.leadingContent, (kotlin.jvm.functions.Function0) this.trailingContent, this.modifier, this.enabled, this.containerColor, this.contentColor, strokeColor, active, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
