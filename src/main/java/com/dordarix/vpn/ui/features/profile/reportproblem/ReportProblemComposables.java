/*
 * Wraps the shared back-button body in one ComposableLambda constant, with the integer as its key
 * and tracking off.
 */
package com.dordarix.vpn.ui.features.profile.reportproblem;

public abstract class ReportProblemComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda BACK_BUTTON_LAMBDA =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2070705980, false, ReportProblemBackButtonLambda.INSTANCE);
}
