package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

import androidx.compose.runtime.internal.a_2;

public abstract class AddEmailComposableSingletons {
    public static final a_2 backButtonLambda;
    public static final a_2 emptyContentLambda;
    public static final a_2 enterEmailLabelLambda;

    static {
        // Field names follow the indexes: INSTANCE$1 draws nothing, INSTANCE$2 draws the back
        // icon, and INSTANCE draws the email label.
        emptyContentLambda = new a_2(2132655746, AddEmailLambdas.INSTANCE$1, false);
        backButtonLambda = new a_2(601359043, AddEmailLambdas.INSTANCE$2, false);
        enterEmailLabelLambda = new a_2(-1704491781, AddEmailLambdas.INSTANCE, false);
    }
}
