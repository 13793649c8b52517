package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;
import functions.ActionFunction;
import functions.ComposableFunction;
import lang.UnitValue;

/**
 * Replays SettingsValueButton with its captured values. $spacing fills the slot
 * ConnectionItemContent uses for the tint, and the last constructor argument is not stored.
 */
public final class SettingsLabelContent implements ComposableFunction {
    public final String $label;
    public final int $trailingIcon;
    public final long $spacing;
    public final ActionFunction $onClick;
    public final o_2 $modifier;

    public SettingsLabelContent(String str, int i, long j, ActionFunction actionFunction, o_2 modifier, int i2) {
        this.$label = str;
        this.$trailingIcon = i;
        this.$spacing = j;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((k_2) obj, ((Integer) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // The incoming changed value is ignored and a fixed mask is passed instead.
        SettingsComponentsKt.SettingsValueButton(this.$label, this.$trailingIcon, this.$spacing, this.$onClick, this.$modifier, composer, q_2.M(1));
    }
}
