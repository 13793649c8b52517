/*
 * Supplies the two parts of the security score top bar as composable bodies chosen by id. Id 0
 * draws the title text and any other id draws the back arrow icon; SecurityScoreComposableLambdas
 * wraps the TITLE and BACK_BUTTON instances.
 */
package com.dordarix.vpn.ui.features.profile.securityscore;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

import app.ids.StringIds2;

public final class SecurityScoreTopBarContent implements kotlin.jvm.functions.Function2 {
    public static final SecurityScoreTopBarContent TITLE = new SecurityScoreTopBarContent(0);
    public static final SecurityScoreTopBarContent BACK_BUTTON = new SecurityScoreTopBarContent(1);
    /**
     * Chooses the branch in invoke; BACK_BUTTON's 1 falls to the default case.
     */
    public final int id;

    public SecurityScoreTopBarContent(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerObj;
                Composer composerImpl;
                // Skips when bit 1 of the mask is set, bit 0 is clear and the composer is
                // skipping; there are no parameters to compare.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The label is the security_score string resource in medium weight.
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.security_score, composer, 0), null, null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                Composer composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The back string serves as the icon's content description.
                    ComposeJvm.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.back, composer, 0), null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
