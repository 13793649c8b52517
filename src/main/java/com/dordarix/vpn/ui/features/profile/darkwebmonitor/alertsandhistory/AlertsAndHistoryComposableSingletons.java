package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.internal.a_2;

/**
 * Field names do not follow INSTANCE order. alertsTitleLambda uses INSTANCE$2 and backButtonLambda
 * uses INSTANCE, so check the index before moving a wrapper.
 */
public abstract class AlertsAndHistoryComposableSingletons {
    public static final a_2 alertsTitleLambda;
    public static final a_2 backButtonLambda;
    public static final a_2 confirmRemoveMessageLambda;
    public static final a_2 emailItemActionLambda;
    public static final a_2 emailItemLambda;
    public static final a_2 emailItemSeparatorLambda;
    public static final a_2 emailItemSubtitleLambda;
    public static final a_2 emailItemTitleLambda;
    public static final a_2 moreOptionsIconLambda;
    public static final a_2 removeEmailTitleLambda;
    public static final a_2 removeThisEmailLabelLambda;

    static {
        alertsTitleLambda = new a_2(-396003909, AlertsAndHistoryLambdas.INSTANCE$2, false);
        backButtonLambda = new a_2(-1647546308, AlertsAndHistoryLambdas.INSTANCE, false);
        moreOptionsIconLambda = new a_2(-497610035, AlertsAndHistoryLambdas.INSTANCE$3, false);
        removeThisEmailLabelLambda = new a_2(126721221, AlertsAndHistoryLambdas.INSTANCE$4, false);
        // The item wrappers here and below draw from AlertsContentLambda, not
        // AlertsAndHistoryLambdas.
        emailItemLambda = new a_2(-871391318, AlertsContentLambda.INSTANCE$2, false);
        emailItemSeparatorLambda = new a_2(1427952552, AlertsContentLambda.INSTANCE$4, false);
        emailItemActionLambda = new a_2(-1780055194, AlertsContentLambda.INSTANCE$1, false);
        removeEmailTitleLambda = new a_2(-2061124031, AlertsAndHistoryLambdas.INSTANCE$1, false);
        // INSTANCE$5 has no case of its own, so it reaches the default branch with the
        // confirmation question.
        confirmRemoveMessageLambda = new a_2(629839392, AlertsAndHistoryLambdas.INSTANCE$5, false);
        emailItemTitleLambda = new a_2(-11926226, AlertsContentLambda.INSTANCE, false);
        emailItemSubtitleLambda = new a_2(1264959359, AlertsContentLambda.INSTANCE$3, false);
    }
}
