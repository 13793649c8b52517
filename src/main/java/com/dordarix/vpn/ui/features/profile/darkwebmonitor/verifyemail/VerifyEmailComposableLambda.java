/*
 * One composable body class serving three slots of the verify-email UI, chosen by the index given
 * at construction. Index 0 draws the enter-verification-code text, 1 draws a back-arrow icon
 * labelled with the back string, and any other index draws nothing. Each shared constant holds one
 * index. invoke receives the Composer and the change bits untyped, so both are cast before use.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ids.StringIds2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class VerifyEmailComposableLambda implements functions.ComposableFunction {
    public static final VerifyEmailComposableLambda ENTER_CODE_CONTENT =
            new VerifyEmailComposableLambda(0);

    public static final VerifyEmailComposableLambda BACK_BUTTON =
            new VerifyEmailComposableLambda(1);

    public static final VerifyEmailComposableLambda EMPTY_CONTENT =
            new VerifyEmailComposableLambda(2);

    /**
     * Fixed at construction and selects the branch in invoke; every value other than 0 and 1 falls
     * to the empty branch.
     */
    public final int index;

    public VerifyEmailComposableLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (index) {
            // Only the lowest two bits of changed are tested: with changed = 2, 2 & 3 = 2 and a
            // skipping composer jumps to its group end; with changed = 0 or 3 the text is emitted.
            case 0 -> {
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composer;
                Composer composerImpl;
                // Skip when the composer reports nothing changed
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composerScope).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The label is read from string resources through the current composer on each
                    // pass that is not skipped.
                    ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.enter_verification_code, composerScope, 0), null, null, null, null, composerScope, 0);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composer;
                Composer composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composerScope).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The back arrow uses the auto-mirrored variant, so it flips in right-to-left
                    // layouts; the back string is passed as the icon's second argument.
                    ComposeJvm.Icon(
                            ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            StringResources_androidKt.stringResource(StringIds2.back, composerScope, 0),
                            null, 0L, composerScope, 0, 12
                    );
                }
                return Unit.INSTANCE;
            }
            // Emits no UI; the skip test is split into two ifs, but it skips under the same
            // condition as the other branches: bits equal to 2 and a skipping composer.
            default -> {
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.getSkipping()) composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
