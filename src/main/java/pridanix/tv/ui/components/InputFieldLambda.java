/*
 * Restart lambda for InputField. It keeps one call's label, change callback, supporting text,
 * modifier and masks, and calls InputField again with them when Compose recomposes the scope.
 */
package pridanix.tv.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class InputFieldLambda implements kotlin.jvm.functions.Function2 {

    public InputFieldLambda(String $label, kotlin.jvm.functions.Function1 $onValueChange, String $supportingText, Modifier $modifier, int $$changed, int $$default) {
        this.$label = $label;
        this.$onValueChange = $onValueChange;
        this.$supportingText = $supportingText;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer $composer = (Composer) c;
        // The force bit ORed into $$changed makes the replay run instead of skipping. $$default
        // still marks which parameters take their defaults.
        TvComponentsKt.InputField($label, $onValueChange, $supportingText, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return kotlin.Unit.INSTANCE;
    }

    public final String $label;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $supportingText;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
}
