/*
 * Holds the arguments of one of three composable calls and runs that call when invoked with a
 * Composer and a changed value. Every constructor fills the same seven fields in its own parameter
 * order. invoke switches on kind, casts the fields back to what the target call takes, and returns
 * Unit.
 */
package com.dordarix.vpn.ui.features.customtab;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

import app.map.state.MapUiState;
import app.ui.util.AppHelpers;

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.map.MapScreenKt;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;

/**
 * One class covers three screens, and the constructor chosen sets kind: 0 for BaseCustomTabScreen,
 * 1 for MapScreen, 2 for AppHelpers.autoConnectSection. title and extra are stored as Object. invoke
 * casts them back on the assumption that kind still matches the constructor that set them.
 */
public final class CustomTabContentLambda implements ComposableFunction {
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1 and an AutoConnectNetworkType for kind 2.
     */
    public final Object title;
    public final boolean enabled;
    public final ActionFunction onDismiss;
    /**
     * Cast to Function1 in every branch, so the object passed in must also implement that
     * interface. onDismiss is cast to Function0 only in kinds 1 and 2.
     */
    public final ActionCallback onSelected;
    /**
     * Holds an ActionFunction for kind 0, a MapUiState for kind 1 and a FocusRequester for kind 2.
     */
    public final Object extra;
    public final Modifier modifier;

    public CustomTabContentLambda(String title, boolean enabled, ActionCallback onSelected, ActionFunction onDismiss, ActionFunction extra, Modifier modifier, int mask) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.modifier = modifier;
    }

    public CustomTabContentLambda(boolean enabled, AutoConnectNetworkType title, ActionCallback onSelected, ActionFunction onDismiss, FocusRequester extra, Modifier modifier, int mask) {
        this.kind = 2;
        this.enabled = enabled;
        this.title = title;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.modifier = modifier;
    }

    public CustomTabContentLambda(MapUiState extra, String title, ActionCallback onSelected, ActionFunction onDismiss, boolean enabled, Modifier modifier, int mask) {
        this.kind = 1;
        this.extra = extra;
        this.title = title;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // The flags handed to BaseCustomTabScreen come from updateChangedFlags(1) and not
                // from changedArg. The trailing 0 fills that function's last parameter.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ActionFunction extraAction = (ActionFunction) this.extra;
                Modifier screenModifier = this.modifier;
                BaseCustomTabScreenKtKt.BaseCustomTabScreen((String) this.title, this.enabled, (kotlin.jvm.functions.Function1) this.onSelected, this.onDismiss, extraAction, screenModifier, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // Same flag source as kind 0. MapScreen takes no trailing mask argument.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                boolean isEnabled = this.enabled;
                Modifier screenModifier = (Modifier) this.modifier;
                MapScreenKt.MapScreen((MapUiState) this.extra, (String) this.title, (kotlin.jvm.functions.Function1) this.onSelected, (kotlin.jvm.functions.Function0) this.onDismiss, isEnabled, screenModifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached for kind 2. Any kind other than 0 or 1 also lands here, and the casts then
            // succeed only if the fields hold the kind-2 types.
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // This branch gives updateChangedFlags a different constant from the other two
                // branches, so autoConnectSection gets its own fixed flag value.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(224257);
                FocusRequester focusExtra = (FocusRequester) this.extra;
                Modifier screenModifier = this.modifier;
                AppHelpers.autoConnectSection(this.enabled, (AutoConnectNetworkType) this.title, (kotlin.jvm.functions.Function1) this.onSelected, (kotlin.jvm.functions.Function0) this.onDismiss, focusExtra, screenModifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
