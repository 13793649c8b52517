/*
 * Composable function object that redraws a SettingsValueButton from a captured label, icon id,
 * long value, click action and modifier. It ignores the incoming changed value and passes the
 * force flag instead.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;

public final class SettingsLabelContent implements ComposableFunction {
    public final String $label;
    public final int $trailingIcon;
    /**
     * Passed in the third argument slot of SettingsValueButton, the slot that
     * ConnectionItemContent fills with a Color value.
     */
    public final long $spacing;
    public final ActionFunction $onClick;
    public final Modifier $modifier;

    /**
     * The trailing int is not stored.
     */
    public SettingsLabelContent(String str, int i, long j, ActionFunction actionFunction, Modifier modifier, int i2) {
        this.$label = str;
        this.$trailingIcon = i;
        this.$spacing = j;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        SettingsComponentsKt.SettingsValueButton(this.$label, this.$trailingIcon, this.$spacing, (kotlin.jvm.functions.Function0) this.$onClick, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
