/*
 * Captures every argument of one AppToggleRow call and replays that call when invoked with a
 * composer and flags. The row is composed again with the same app, checked state, callback,
 * modifier, colors and float values.
 */
package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.ActionCallback;
import functions.ComposableFunction;

import app.ui.state.AppInfo;

public final class SplitTunnelingItemContent implements ComposableFunction {
    public final AppInfo $appInfo;
    public final boolean $checked;
    public final ActionCallback $onCheckedChange;
    public final Modifier $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final float $top;
    public final float $bottom;

    /**
     * The changed argument is not stored, and every replay sends updateChangedFlags(1) instead.
     */
    public SplitTunnelingItemContent(final AppInfo $appInfo, final boolean checked,
            final ActionCallback $onCheckedChange, final Modifier modifier, final long containerColor,
            final long contentColor, final float $top, final float $bottom, final int changed) {
        this.$appInfo = $appInfo;
        this.$checked = checked;
        this.$onCheckedChange = $onCheckedChange;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$top = $top;
        this.$bottom = $bottom;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        ExcludedAppsTvScreenKt.AppToggleRow(this.$appInfo, this.$checked, (kotlin.jvm.functions.Function1) this.$onCheckedChange, this.$modifier,
                this.$containerColor, this.$contentColor, this.$top, this.$bottom, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
