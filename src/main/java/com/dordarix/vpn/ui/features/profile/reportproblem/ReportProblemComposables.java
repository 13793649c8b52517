package com.dordarix.vpn.ui.features.profile.reportproblem;

/**
 * Holds one wrapper pairing the back-button singleton with a fixed integer.
 */
public abstract class ReportProblemComposables {

    public static final androidx.compose.runtime.internal.a_2 BACK_BUTTON_LAMBDA =
            new androidx.compose.runtime.internal.a_2(-2070705980, ReportProblemBackButtonLambda.INSTANCE, false);
}
