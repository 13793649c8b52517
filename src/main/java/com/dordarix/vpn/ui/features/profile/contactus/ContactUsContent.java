/*
 * Restart body for the contact-us screen. It keeps the screen's arguments and, when Compose
 * invokes it with a composer, calls ContactUsScreen again with the same shortcuts, callbacks and
 * modifier. $content holds the changed flags of the original call, and $callbacks selects the
 * branch.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ContactUsContent implements ComposableFunction {
    public final int $callbacks;
    public final List shortcuts;
    public final ActionCallback onBack;
    public final ActionFunction onSelect;
    public final Modifier modifier;
    public final int $content;

    public ContactUsContent(List list, ActionCallback actionCallback, ActionFunction actionFunction, Modifier l_2Var, int i, int i2) {
        this.$callbacks = i2;
        this.shortcuts = list;
        this.onBack = actionCallback;
        this.onSelect = actionFunction;
        this.modifier = l_2Var;
        this.$content = i;
    }

    @Override // app.functions.ComposableFunction
    public final Object invoke(Object composer, Object obj) {
        // The second argument is only unboxed and its value is ignored; a non-Integer argument
        // throws ClassCastException.
        switch (this.$callbacks) {
            case 0:
                Composer $this$ContactUsScreen_u24lambda_u240 = (Composer)composer;
                ((Integer)((Object)obj)).intValue();


                // OR-ing 1 sets the lowest changed bit, which makes the restarted call run instead
                // of skipping; for example, stored flags of 6 become 7.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$content | 1);

                ActionFunction $onSelect = this.onSelect;

                // Arguments go through in stored order, with onSelect cast to Function0 and onBack
                // to Function1, so each must implement that Kotlin function type or the cast
                // throws.
                ContactUsScreenKt.ContactUsScreen(
                        this.shortcuts,
                        (kotlin.jvm.functions.Function0) $onSelect,
                        (kotlin.jvm.functions.Function1) this.onBack,
                        this.modifier,
                        0,
                        $this$ContactUsScreen_u24lambda_u240,
                        $changed,
                        16
                );
                return Unit.INSTANCE;
            default:
                Composer $this$ContactUsScreen_u24lambda_u241 = (Composer)composer;
                ((Integer)((Object)obj)).intValue();

                int $changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$content | 1);

                ActionFunction $onSelect0 = this.onSelect;

                ContactUsScreenKt.ContactUsScreen(
                        this.shortcuts,
                        (kotlin.jvm.functions.Function0) $onSelect0,
                        (kotlin.jvm.functions.Function1) this.onBack,
                        this.modifier,
                        0,
                        $this$ContactUsScreen_u24lambda_u241,
                        $changed0,
                        16
                );
                return Unit.INSTANCE;
        }

    }
}
