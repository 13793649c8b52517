/*
 * Draws one text line of the delete-account confirmation. Kind 1, held by titleLambda, shows the
 * title string in the theme's secondary text color with the 20sp style. Kind 0, held by
 * descriptionLambda, shows the description string in the CTA button text color with the 15sp
 * style. Both read colors from the LocalColors composition local.
 */
package app.ui.compose;

import app.ids.StringIds2;

import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import app.typography.TypographyStyles;

import androidx.compose.ui.res.StringResources_androidKt;
import com.dordarix.vpn.ui.util.ComposeJvm;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import functions.ComposableFunction;

public final class DeleteAccountTextLambda implements ComposableFunction {
    public static final DeleteAccountTextLambda descriptionLambda;
    public static final DeleteAccountTextLambda titleLambda = new DeleteAccountTextLambda(1);
    public final int kind;

    static {
        final DeleteAccountTextLambda deleteAccountTextLambda = new DeleteAccountTextLambda(0);
        descriptionLambda = deleteAccountTextLambda;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Composer composable = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (i != 0) {
            // When the low two bits of changed equal 2 and the composer is skipping, the body is
            // skipped through skipToGroupEnd. For example, changed = 2 with skipping skips, while
            // changed = 0 draws the text. The description branch applies the same test.
            if ((changed & 3) != 2 || !composable.getSkipping()) {
                Composer composer = composable;
                ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.delete_account_confirmation_title, composable, 0), null, ((ColorCollection) composer.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText, null, TypographyStyles.textStyle20SpAlt, composer, 0);
                return Unit.INSTANCE;
            }
            composable.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if ((changed & 3) != 2 || !composable.getSkipping()) {
            Composer composer = composable;
            ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.delete_account_confirmation_description, composable, 0), null, ((ColorCollection) composer.consume(ThemeLocals.LocalColors)).textAndIconsCTAButtonText, null, TypographyStyles.textStyle15SpAlt, composer, 0);
            return Unit.INSTANCE;
        }
        composable.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public DeleteAccountTextLambda(int i) {
        this.kind = i;
    }
}
