/*
 * Implements six small composable bodies chosen by an integer variant and kept as shared static
 * instances that the lambda holder classes wrap. invoke unboxes the change mask from its second
 * argument and switches on variant. Variants 0 to 3 only honour a skip request. Variant 4 draws a
 * pause painter, and 5 or any other value draws the close vector; both are tinted with the theme's
 * textAndIconsSecondaryText colour and labelled with a string resource. Instances hold no state
 * beyond variant, so one object per variant serves every call.
 */
package ui.content;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ids.DrawableResources;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import com.dordarix.vpn.ui.util.ComposeJvm;
import functions.ComposableFunction;
import kotlin.Unit;

public final class IconContentLambdas implements ComposableFunction {
    public static final IconContentLambdas contentCase0;
    public static final IconContentLambdas contentCase1;
    public static final IconContentLambdas contentCase2;
    public static final IconContentLambdas contentCase3;
    /**
     * Variant 5 reaches the default branch, which draws the close icon, while pauseIconContent's 4
     * selects the pause branch.
     */
    public static final IconContentLambdas clearIconContent = new IconContentLambdas(5);
    public static final IconContentLambdas pauseIconContent = new IconContentLambdas(4);

    static {
        // Variants 0 to 3 are built here, after the two field initializers above, since static
        // initializers run in textual order. All six fields are set once class initialization
        // finishes.
        IconContentLambdas iconContentLambdas = new IconContentLambdas(0);
        contentCase0 = iconContentLambdas;
        IconContentLambdas iconContentLambdas2 = new IconContentLambdas(1);
        contentCase1 = iconContentLambdas2;
        IconContentLambdas iconContentLambdas3 = new IconContentLambdas(2);
        contentCase2 = iconContentLambdas3;
        IconContentLambdas iconContentLambdas4 = new IconContentLambdas(3);
        contentCase3 = iconContentLambdas4;
    }

    /**
     * Selects the switch branch in invoke; values outside 0 to 4 all reach default.
     */
    public final int variant;

    public IconContentLambdas(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a Number, and its int value is the change mask whose low two
        // bits are tested.
        int changed = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // composerImpl.getSkipping() is consulted only when the low two bits of changed equal 2;
                // these variants emit nothing either way.
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            // Cases 1 to 3 repeat case 0 exactly, so the four variants behave the same.
            case 1:
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4: {
                Composer composerImpl;
                // The icon is drawn unless the low two bits equal 2 and composerImpl.getSkipping() is true,
                // in which case only V() runs.
                if ((changed & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The tint is read from the LocalColors composition local through consume, so
                    // the theme in scope decides the colour. The description comes from a string
                    // resource, so it follows the current locale.
                    Painter painter = PainterResources_androidKt.painterResource(DrawableResources.ic_pause_large, composer, 0);
                    Composer current = (Composer) composer;
                    final long j = ((ColorCollection) current.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
                    String pauseDescription = StringResources_androidKt.stringResource(StringIds2.pause_icon_button_content_description, current, 0);
                    ComposeJvm.Icon(painter, pauseDescription, null, j, current, 8, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The close icon is loaded as an ImageVector through vectorResource, whereas
                    // the pause icon uses a Painter; both go to the same ComposeJvm.Icon entry
                    // with a null third argument.
                    ImageVector imageVector = VectorResources_androidKt.vectorResource(ImageVector.Companion, DrawableResources.ic_close, composer, 6);
                    Composer current = (Composer) composer;
                    final long j2 = ((ColorCollection) current.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
                    String clearDescription = StringResources_androidKt.stringResource(StringIds2.clear_input_content_description, current, 0);
                    ComposeJvm.Icon(imageVector, clearDescription, null, j2, current, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
