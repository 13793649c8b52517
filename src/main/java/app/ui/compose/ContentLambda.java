/*
 * Implements the three-argument Compose slot function by hand, taking the row scope, composer and
 * changed flags as plain objects and drawing the label that kind selects.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import com.dordarix.vpn.ui.util.ComposeJvm;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The delete-account confirmation's two button labels (ComposableLambdas.lambdaOne and lambdaTwo,
 * the content of ScreenContentLambda kinds 0 and 1): first "Delete" in the theme's red, second
 * "Cancel".
 */
public final class ContentLambda implements Function3 {
    public static final ContentLambda first = new ContentLambda(0);
    public static final ContentLambda second = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // With changed 16 the masked value is 16, so a skipping composer jumps to the group end
        // and nothing is redrawn; 17 fails the test and composes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.delete, composer, 0), null, ((ColorCollection) composer.consume(ThemeLocals.LocalColors)).textAndIconsTextRed, null, null, composer, 0);
        } else {
            // Any kind other than 0 lands here and draws the cancel label in the default colour.
            ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.cancel, composer, 0), null, null, null, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
