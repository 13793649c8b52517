/*
 * Holds three shared composable lambdas for the add-email screen, each built once in the static
 * initializer by wrapping a prebuilt AddEmailLambdas instance with composableLambdaInstance.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddEmailComposableSingletons {
    public static final ComposableLambda backButtonLambda;
    public static final ComposableLambda emptyContentLambda;
    public static final ComposableLambda enterEmailLabelLambda;

    static {
        // The pairing decides what each field renders. INSTANCE$1 has index 1 and draws an empty
        // body, INSTANCE$2 has index 2 and draws the back arrow, and INSTANCE has index 0 and
        // draws the enter-email label.
        emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(2132655746, false, AddEmailLambdas.INSTANCE$1);
        backButtonLambda = ComposableLambdaKt.composableLambdaInstance(601359043, false, AddEmailLambdas.INSTANCE$2);
        enterEmailLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1704491781, false, AddEmailLambdas.INSTANCE);
    }
}
