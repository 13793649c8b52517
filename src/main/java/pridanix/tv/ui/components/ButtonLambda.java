/*
 * Restart lambda that Compose stores for ActionButton. It captures every argument of one call and,
 * when the scope is recomposed, calls ActionButton again with them and the new Composer.
 */
package pridanix.tv.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Colours arrive as long because Compose packs a Color into one 64-bit value. $$changed and
     * $$default are the caller's change and default-parameter masks, kept so the same call can be
     * replayed.
     */
    public ButtonLambda(Modifier $modifier, long $containerColor, long $contentColor, long $disabledContainerColor, long $disabledContentColor, String $text, TextStyle $textStyle, Shape $border, MutableInteractionSource $interactionSource, kotlin.jvm.functions.Function0 $onClick, int $$changed, int $$default) {
        this.$modifier = $modifier;
        this.$containerColor = $containerColor;
        this.$contentColor = $contentColor;
        this.$disabledContainerColor = $disabledContainerColor;
        this.$disabledContentColor = $disabledContentColor;
        this.$text = $text;
        this.$textStyle = $textStyle;
        this.$border = $border;
        this.$interactionSource = $interactionSource;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer $composer = (Composer) c;
        // The incoming flags argument is ignored. ORing 1 into the stored changed mask sets the
        // force bit, so the replayed ActionButton recomposes instead of skipping, and
        // updateChangedFlags adapts the mask for the restart.
        TvComponentsKt.ActionButton($modifier, $containerColor, $contentColor, $disabledContainerColor, $disabledContentColor, $text, $textStyle, $border, $interactionSource, $onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return kotlin.Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final long $disabledContainerColor;
    public final long $disabledContentColor;
    public final String $text;
    public final TextStyle $textStyle;
    public final Shape $border;
    public final MutableInteractionSource $interactionSource;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $$changed;
    public final int $$default;
}
