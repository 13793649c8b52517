package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.runtime.p_2;

import core.UnitValue;
import app.ui.compose3.ComposeSupport;
import app.ids.StringIds2;
import app.util2.UiHelpers;

/**
 * One class serves three screen slots, chosen by index: 0 draws the verification-code prompt text,
 * 1 draws the back arrow, and any other value draws nothing.
 */
public final class VerifyEmailComposableLambda implements functions.ComposableFunction {
    public static final VerifyEmailComposableLambda ENTER_CODE_CONTENT =
            new VerifyEmailComposableLambda(0);

    public static final VerifyEmailComposableLambda BACK_BUTTON =
            new VerifyEmailComposableLambda(1);

    public static final VerifyEmailComposableLambda EMPTY_CONTENT =
            new VerifyEmailComposableLambda(2);

    public final int index;

    /**
     * index is never range-checked, so any value other than 0 or 1 behaves like EMPTY_CONTENT.
     */
    public VerifyEmailComposableLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (index) {
            case 0 -> {
                androidx.compose.runtime.k_2 composerScope = (androidx.compose.runtime.k_2) composer;
                p_2 composerImpl;
                // Skip when the composer reports nothing changed
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composerScope).E()) {
                    composerImpl.V();
                } else {
                    l1.b(
                            UiHelpers.stringResource(composerScope, StringIds2.enter_verification_code),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerScope, 0, 0, 131070
                    );
                }
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                androidx.compose.runtime.k_2 composerScope = (androidx.compose.runtime.k_2) composer;
                p_2 composerImpl;
                // Only the low two bits of changed are tested: 6 gives 2 and may skip, while 3 or
                // 7 gives 3 and always draws.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composerScope).E()) {
                    composerImpl.V();
                } else {
                    X_2.b(
                            ComposeSupport.getArrowBackIcon(),
                            UiHelpers.stringResource(composerScope, StringIds2.back),
                            null, 0L, composerScope, 0, 12
                    );
                }
                return UnitValue.INSTANCE;
            }
            // Emits no UI on either path; the check only decides whether V() runs.
            default -> {
                androidx.compose.runtime.k_2 composerScope = (androidx.compose.runtime.k_2) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    p_2 composerImpl = (p_2) composerScope;
                    if (composerImpl.E()) composerImpl.V();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
