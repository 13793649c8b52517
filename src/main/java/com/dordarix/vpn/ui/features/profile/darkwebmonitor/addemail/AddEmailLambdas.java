/*
 * Supplies three stateless composable bodies from one Function2 class, selected by the index given
 * to the constructor. The static instances INSTANCE, INSTANCE$1 and INSTANCE$2 hold indices 0, 1
 * and 2, and AddEmailComposableSingletons wraps them into composable lambdas. Index 0 shows the
 * enter-email-address text, 1 emits nothing, and every other index draws a back-arrow icon with a
 * localized description.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

import app.ids.StringIds2;

public final class AddEmailLambdas implements kotlin.jvm.functions.Function2 {
    public static final AddEmailLambdas INSTANCE;
    public static final AddEmailLambdas INSTANCE$1;
    public static final AddEmailLambdas INSTANCE$2;
    public final int index;

    static {
        INSTANCE = new AddEmailLambdas(0);
        INSTANCE$1 = new AddEmailLambdas(1);
        INSTANCE$2 = new AddEmailLambdas(2);
    }

    public AddEmailLambdas(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object arg, final Object changed) {
        // Only 0 and 1 have cases, so INSTANCE$2 with index 2 reaches the default branch, the only
        // path to the back arrow.
        switch (this.index) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // The auto-mirrored arrow flips in right-to-left layouts, and the localized
                    // back text serves as its content description.
                    ComposeJvm.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.back, composer, 0), null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                // Emits nothing either way; the skip check stays so that the skippable case still
                // calls skipToGroupEnd like the other branches.
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.enter_email_address, composer, 0), null, null, null, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
