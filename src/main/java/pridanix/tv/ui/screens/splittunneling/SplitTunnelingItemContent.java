package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import core.UnitValue;

import functions.ActionCallback;
import functions.ComposableFunction;

import app.ui.state.AppInfo;

/**
 * Calls AppToggleRow with the values captured at construction.
 */
public final class SplitTunnelingItemContent implements ComposableFunction {
    public final AppInfo $appInfo;
    public final boolean $checked;
    public final ActionCallback $onCheckedChange;
    public final o_2 $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final float $top;
    public final float $bottom;

    public SplitTunnelingItemContent(final AppInfo $appInfo, final boolean checked,
            final ActionCallback $onCheckedChange, final o_2 modifier, final long containerColor,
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
        final k_2 composer = (k_2) o;
        ((Integer) o2).intValue();
        ExcludedAppsTvScreenKt.AppToggleRow(this.$appInfo, this.$checked, this.$onCheckedChange, this.$modifier,
                this.$containerColor, this.$contentColor, this.$top, this.$bottom, composer, q_2.M(1));
        return UnitValue.INSTANCE;
    }
}
