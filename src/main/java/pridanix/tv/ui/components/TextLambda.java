/*
 * Composable body that shows a message with TV Material Text, in one of two styles picked by kind.
 * Kind 0 draws the text over a rectangle filled with the theme's tvBackground colour, using the
 * tvText colour and textStyle16SpAlt. Any other kind passes only the message, with no modifier,
 * colour or style of its own. Both kinds skip work the same way when Compose reports that nothing
 * changed.
 */
package pridanix.tv.ui.components;

import androidx.tv.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.theme2.TvColorsKt;
import app.typography.TypographyStyles;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;

public final class TextLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    /**
     * The message is captured at construction, so showing different text needs a new TextLambda.
     */
    public TextLambda(String $message, int kind) {
        this.kind = kind;
        this.$message = $message;
    }

    @Override
    public final Object invoke(Object c, Object flagsArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) c;
                int flags = ((Number) flagsArg).intValue();
                // Runs unless the low two flag bits equal 2 and the composer is skipping. In that
                // case skipToGroupEnd reuses the prior output.
                if ((flags & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // Both colours are read from TvColorsKt.getColors() each time this runs. The
                    // last three integers are the changed masks and the default mask that Text's
                    // compiled signature takes.
                    TextKt.Text(
                            $message,
                            MapComposeJvm.backgroundColor(
                                    Modifier.Companion,
                                    TvColorsKt.getColors().tvBackground,
                                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()
                            ),
                            TvColorsKt.getColors().tvText,
                            0,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            1,
                            0,
                            null,
                            TypographyStyles.textStyle16SpAlt,
                            $composer,
                            0,
                            1575936,
                            57336
                    );
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer $composer = (Composer) c;
                int flags = ((Number) flagsArg).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // Only the message and the composer carry values here, and the trailing
                    // default mask tells Text to use its own defaults for the rest.
                    TextKt.Text(
                            $message,
                            null,
                            0,
                            0,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            $composer,
                            0,
                            0,
                            131070
                    );
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public final String $message;
}
