package com.dordarix.vpn.ui.features.profile.contactus;

import app.functions.ComposableFunction;
import app.ids.StringIds2;
import app.lang.UnitValue;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.ui.compose3.ComposeSupport;
import app.util2.UiHelpers;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Singleton body that draws the back-arrow icon. It is labelled with the localized "back" string
 * and tinted with textAndIconsSecondaryText from the theme's colour local.
 */
public final class ContactUsTopBarContent implements ComposableFunction {
    public static final ContactUsTopBarContent INSTANCE = new ContactUsTopBarContent();

    @Override // app.functions.ComposableFunction
    public final Object invoke(Object composer, Object obj) {
        int intValue = ((Number) obj).intValue();
        Composer currentComposer = (Composer) composer;
        // Nothing is drawn only when the low two bits of the mask are 2 and E() is true; V() is
        // then called. Any other mask always draws.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.E()) {
                composerImpl.V();
                return UnitValue.INSTANCE;
            }
        }
        X_2.b(ComposeSupport.getArrowBackIcon(), UiHelpers.getStringCompose(currentComposer, StringIds2.back), null, ((ColorCollection) ((ComposerImpl) currentComposer).j(ThemeLocals.localColors)).textAndIconsSecondaryText, currentComposer, 0, 4);
        return UnitValue.INSTANCE;
    }
}
