/*
 * Holds one shared composable lambda that wraps the contact-us back icon, created at class load.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

public abstract class ContactUsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda contactUsComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1613743643, false, ContactUsTopBarContent.INSTANCE);
}
