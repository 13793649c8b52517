/*
 * Builds eleven shared composable lambdas once, in the static initializer, each wrapping a
 * prebuilt Function2 from AlertsAndHistoryLambdas or AlertsContentLambda under its own fixed key.
 * Readers of these fields reuse the same instances rather than creating new lambdas.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AlertsAndHistoryComposableSingletons {
    public static final ComposableLambda alertsTitleLambda;
    public static final ComposableLambda backButtonLambda;
    public static final ComposableLambda confirmRemoveMessageLambda;
    public static final ComposableLambda emailItemActionLambda;
    public static final ComposableLambda emailItemLambda;
    public static final ComposableLambda emailItemSeparatorLambda;
    public static final ComposableLambda emailItemSubtitleLambda;
    public static final ComposableLambda emailItemTitleLambda;
    public static final ComposableLambda moreOptionsIconLambda;
    public static final ComposableLambda removeEmailTitleLambda;
    public static final ComposableLambda removeThisEmailLabelLambda;

    static {
        // Index mapping for the AlertsAndHistoryLambdas wrappers: INSTANCE$2 renders the semi-bold
        // alerts-and-history title, INSTANCE the back arrow, INSTANCE$3 the more-options icon and
        // INSTANCE$4 the remove-this-email label. INSTANCE$1 renders the remove-email title, and
        // INSTANCE$5 (index 5, the default branch) renders the confirmation question.
        alertsTitleLambda = ComposableLambdaKt.composableLambdaInstance(-396003909, false, AlertsAndHistoryLambdas.INSTANCE$2);
        backButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1647546308, false, AlertsAndHistoryLambdas.INSTANCE);
        moreOptionsIconLambda = ComposableLambdaKt.composableLambdaInstance(-497610035, false, AlertsAndHistoryLambdas.INSTANCE$3);
        removeThisEmailLabelLambda = ComposableLambdaKt.composableLambdaInstance(126721221, false, AlertsAndHistoryLambdas.INSTANCE$4);
        // What each of these five renders is set by the AlertsContentLambda constant passed, not
        // by the field name; for example, emailItemSeparatorLambda wraps REMOVE_BUTTON.
        emailItemLambda = ComposableLambdaKt.composableLambdaInstance(-871391318, false, AlertsContentLambda.ITEM_CONTENT);
        emailItemSeparatorLambda = ComposableLambdaKt.composableLambdaInstance(1427952552, false, AlertsContentLambda.REMOVE_BUTTON);
        emailItemActionLambda = ComposableLambdaKt.composableLambdaInstance(-1780055194, false, AlertsContentLambda.CANCEL_BUTTON);
        removeEmailTitleLambda = ComposableLambdaKt.composableLambdaInstance(-2061124031, false, AlertsAndHistoryLambdas.INSTANCE$1);
        confirmRemoveMessageLambda = ComposableLambdaKt.composableLambdaInstance(629839392, false, AlertsAndHistoryLambdas.INSTANCE$5);
        emailItemTitleLambda = ComposableLambdaKt.composableLambdaInstance(-11926226, false, AlertsContentLambda.CARD_CONTENT);
        emailItemSubtitleLambda = ComposableLambdaKt.composableLambdaInstance(1264959359, false, AlertsContentLambda.ARCHIVE_BUTTON);
    }
}
