/*
 * Provides six stateless composable bodies for the alerts-and-history screen from one Function2
 * class, chosen by the index fixed at construction. The six static instances carry indices 0 to 5,
 * and AlertsAndHistoryComposableSingletons wraps them into composable lambdas. Each branch checks
 * the changed mask and the composer's skipping state, and emits only when it cannot skip. The
 * outputs are the back arrow (0), the remove-email title (1), the semi-bold alerts-and-history
 * title (2), the more-options icon (3), the remove-this-email label (4) and the removal
 * confirmation question (5, handled by default), all with localized strings.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

import app.ids.StringIds2;


public final class AlertsAndHistoryLambdas implements kotlin.jvm.functions.Function2 {
    public static final AlertsAndHistoryLambdas INSTANCE;
    public static final AlertsAndHistoryLambdas INSTANCE$1;
    public static final AlertsAndHistoryLambdas INSTANCE$2;
    public static final AlertsAndHistoryLambdas INSTANCE$3;
    public static final AlertsAndHistoryLambdas INSTANCE$4;
    public static final AlertsAndHistoryLambdas INSTANCE$5;
    public final int index;

    static {
        INSTANCE = new AlertsAndHistoryLambdas(0);
        INSTANCE$1 = new AlertsAndHistoryLambdas(1);
        INSTANCE$2 = new AlertsAndHistoryLambdas(2);
        INSTANCE$3 = new AlertsAndHistoryLambdas(3);
        INSTANCE$4 = new AlertsAndHistoryLambdas(4);
        INSTANCE$5 = new AlertsAndHistoryLambdas(5);
    }

    public AlertsAndHistoryLambdas(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object arg, final Object changed) {
        // Unit is fetched once and returned from every branch, whether the body was skipped or
        // emitted.
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only 0 through 4 have explicit cases; 5 and any other value render the confirmation
        // question, so a new index must get its own case or it will show that question.
        switch (this.index) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                // Skips only when the low two bits of changed are 2 and the composer allows
                // skipping. For example, changed 6 (binary 110) has low bits 2 and may skip, while
                // 1 or 5 (low bits 01) always run the body.
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.are_you_sure_you_want_to_remove_this_email, composer, 0), null, null, null, null, composer, 0);
                }
                return unit;
            }
            case 4: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.remove_this_email, composer, 0), null, null, null, null, composer, 0);
                }
                return unit;
            }
            case 3: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                    // This branch returns early instead of using else, with the same outcome as
                    // the others: nothing is emitted when skipped.
                    return unit;
                }
                // Builds the "Filled.MoreVert" icon once and caches it
                androidx.compose.ui.graphics.vector.ImageVector moreVert = androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                // The localized more-options text is the icon's content description, so
                // accessibility services can announce it.
                ComposeJvm.Icon(moreVert, androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.more_options, composer, 0), null, 0L, composer, 0, 12);
                return unit;
            }
            case 2: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // This is the only text branch in this class that sets a font weight.
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.alerts_and_history, composer, 0), null, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, composer, 0);
                }
                return unit;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.remove_email, composer, 0), null, null, null, null, composer, 0);
                }
                return unit;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // The auto-mirrored arrow flips in right-to-left layouts; the localized back
                    // text is its content description.
                    ComposeJvm.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.back, composer, 0), null, 0L, composer, 0, 12);
                }
                return unit;
            }
        }
    }
}
