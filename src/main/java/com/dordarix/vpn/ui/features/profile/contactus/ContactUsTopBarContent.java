/*
 * Draws the back-arrow icon for the contact-us top bar, using the back string as its label and
 * tinting it with the theme's secondary text-and-icon colour. A single shared INSTANCE serves
 * every use.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

import functions.ComposableFunction;
import app.ids.StringIds2;
import kotlin.Unit;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

public final class ContactUsTopBarContent implements ComposableFunction {
    public static final ContactUsTopBarContent INSTANCE = new ContactUsTopBarContent();

    @Override // app.functions.ComposableFunction
    public final Object invoke(Object composer, Object obj) {
        int intValue = ((Number) obj).intValue();
        Composer currentComposer = (Composer) composer;
        // Low two bits equal to 2 mean the inputs are unchanged; if the composer is also skipping,
        // no icon is emitted. For example, flags of 6 give 6 & 3 = 2.
        if ((intValue & 3) == 2) {
            Composer composerImpl = (Composer) currentComposer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The tint is read from ThemeLocals.LocalColors during composition, so it follows the
        // colour set that the enclosing theme provides.
        ComposeJvm.Icon(ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(StringIds2.back, currentComposer, 0), null, ((ColorCollection) ((Composer) currentComposer).consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText, currentComposer, 0, 4);
        return Unit.INSTANCE;
    }
}
