package app.ui.compose;

import app.ids.StringIds2;

import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import app.typography.TypographyStyles;

import app.util2.UiHelpers;

import common.UnitValue;

import androidx.compose.material3.l1;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import functions.ComposableFunction;

/**
 * One class holds two composable bodies chosen by kind: 1 draws the delete-account confirmation
 * title and 0 draws the description. The two differ only in string, color and text style.
 */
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
        k_2 composable = (k_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (i != 0) {
            // When the low two bits of changed equal 2 and E() returns true, nothing is drawn and
            // V() is called instead. Any other bit pattern always draws the text.
            if ((changed & 3) != 2 || !((p_2) composable).E()) {
                p_2 composer = (p_2) composable;
                l1.b(UiHelpers.getStringCompose(composable, StringIds2.delete_account_confirmation_title), null, ((ColorCollection) composer.j(ThemeLocals.colors)).textAndIconsSecondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.textStyle20SpAlt, composer, 0, 1572864, 65530);
                return UnitValue.INSTANCE;
            }
            ((p_2) composable).V();
            return UnitValue.INSTANCE;
        }
        // This is the same skip rule as the title branch. Kind 0 and every kind other than 1 land
        // here.
        if ((changed & 3) != 2 || !((p_2) composable).E()) {
            p_2 composer = (p_2) composable;
            l1.b(UiHelpers.getStringCompose(composable, StringIds2.delete_account_confirmation_description), null, ((ColorCollection) composer.j(ThemeLocals.colors)).textAndIconsCTAButtonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.textStyle15SpAlt, composer, 0, 1572864, 65530);
            return UnitValue.INSTANCE;
        }
        ((p_2) composable).V();
        return UnitValue.INSTANCE;
    }

    public DeleteAccountTextLambda(int i) {
        this.kind = i;
    }
}
