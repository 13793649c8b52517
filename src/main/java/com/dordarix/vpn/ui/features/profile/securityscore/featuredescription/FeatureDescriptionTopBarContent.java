/*
 * Supplies the feature description top bar's composable bodies by id. Id 0 shows the title text
 * and every other id shows the back arrow; FeatureDescriptionComposableLambdas wraps the shared
 * TITLE and BACK_BUTTON instances.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

import app.ids.StringIds2;

public final class FeatureDescriptionTopBarContent implements kotlin.jvm.functions.Function2 {
    public static final FeatureDescriptionTopBarContent TITLE = new FeatureDescriptionTopBarContent(0);
    public static final FeatureDescriptionTopBarContent BACK_BUTTON = new FeatureDescriptionTopBarContent(1);
    /**
     * Selects the branch in invoke; BACK_BUTTON's 1 takes the default case.
     */
    public final int id;

    public FeatureDescriptionTopBarContent(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerObj;
                Composer composerImpl;
                // Skips only when bit 1 of the mask is set, bit 0 is clear and the composer is
                // skipping.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The title text is the auto_connect string, with the Text helper's defaults
                    // for the remaining arguments.
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.auto_connect, composer, 0), null, null, null, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                Composer composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The arrow's tint comes from ComposeJvm.onBackground applied to the current
                    // Material 3 color scheme, read through its composition local. The back string
                    // is its content description.
                    ComposeJvm.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.back, composer, 0), null, ComposeJvm.onBackground((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), composer, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
