package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import androidx.compose.material3.X_2;
import androidx.compose.material3.w1_2;
import androidx.compose.material3.x1_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.U_2;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.graphics.vector.E_2;
import androidx.compose.ui.o_2;

import app.ui.compose3.ComposeSupport;
import app.ui.lambdas.ActionInvoker;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailComposableSingletons;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher;

import kotlin.collections.EmptyList;

/**
 * Composable lambda whose id picks one top-bar slot: ids 0, 2, 4, 6 and 7 draw a navigation icon
 * button, ids 1, 3, 5 and 8 draw a title bar, and any other id, including negatives, draws the
 * clickable close icon.
 */
public final class HomeScreenKt implements functions.ComposableFunction {
    public final functions.ActionCallback callback;
    public final int id;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sentinel compared against the stored slot value below; a match means no handler has been
        // stored yet.
        androidx.compose.runtime.f_2 empty = androidx.compose.runtime.j.a;
        core.VoidResult unit = core.VoidResult.INSTANCE;
        functions.ActionCallback actionCallback = this.callback;
        // Each id renders one top app bar or icon button slot
        switch (this.id) {
            case 0:
                functions.ActionFunction onClick;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                // Low two bits equal to 2 mark a call whose inputs are unchanged; only then, and
                // only if composerImpl.E() is true, does the branch call V() and return without
                // drawing.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl = (p_2) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        return unit;
                    }
                }
                p_2 composerImpl = (p_2) composer;
                composerImpl.b0(5004770);
                // The handler is rebuilt only when f(actionCallback) is true or the slot still
                // holds the empty sentinel; otherwise the stored instance is reused, so the button
                // keeps the same onClick object across recompositions.
                boolean changed = composerImpl.f(actionCallback);
                Object remembered = composerImpl.P();
                if (changed || remembered == empty) {
                    remembered = new SplitTunnelingServiceConnection(actionCallback, 3);
                    composerImpl.m0(remembered);
                }
                onClick = (functions.ActionFunction) remembered;
                composerImpl.p(false);
                androidx.compose.material3.d_2.h(onClick, null, false, null, null, DarkWebMonitorComposables.navigationIconContent, composerImpl, 196608, 30);
                return unit;
            case 1:
                androidx.compose.runtime.k_2 composer1 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl1 = (p_2) composer1;
                    if (composerImpl1.E()) {
                        composerImpl1.V();
                        return unit;
                    }
                }
                // The navigation icon is case 0 built on this same callback, so the bar and its
                // button act on one callback; ids 3, 5 and 8 pair with 2, 4 and 7 the same way.
                androidx.compose.material3.h_2.b(DarkWebMonitorComposables.topBarTitle, null, composition.ComposableLambdas.remember(-1883964554, new HomeScreenKt(actionCallback, 0), composer1), null, 0.0f, null, null, composer1, 390, 250);
                return unit;
            case 2:
                functions.ActionFunction onClick2;
                androidx.compose.runtime.k_2 composer2 = (androidx.compose.runtime.k_2) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2) {
                    p_2 composerImpl2 = (p_2) composer2;
                    if (composerImpl2.E()) {
                        composerImpl2.V();
                        return unit;
                    }
                }
                p_2 composerImpl2 = (p_2) composer2;
                composerImpl2.b0(5004770);
                boolean changed2 = composerImpl2.f(actionCallback);
                Object remembered2 = composerImpl2.P();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ActionInvoker(actionCallback, 26);
                    composerImpl2.m0(remembered2);
                }
                onClick2 = (functions.ActionFunction) remembered2;
                composerImpl2.p(false);
                androidx.compose.material3.d_2.h(onClick2, null, false, null, null, AddEmailComposableSingletons.navigationIconContent, composerImpl2, 196608, 30);
                return unit;
            case 3:
                androidx.compose.runtime.k_2 composer3 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl3 = (p_2) composer3;
                    if (composerImpl3.E()) {
                        composerImpl3.V();
                        return unit;
                    }
                }
                // Pairs with id 2, so the back button here uses the add-email icon and the same
                // callback as the title.
                androidx.compose.material3.h_2.b(AddEmailComposableSingletons.topBarTitle, null, composition.ComposableLambdas.remember(1278116288, new HomeScreenKt(actionCallback, 2), composer3), null, 0.0f, null, null, composer3, 390, 250);
                return unit;
            case 4:
                functions.ActionFunction onClick4;
                androidx.compose.runtime.k_2 composer4 = (androidx.compose.runtime.k_2) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2) {
                    p_2 composerImpl4 = (p_2) composer4;
                    if (composerImpl4.E()) {
                        composerImpl4.V();
                        return unit;
                    }
                }
                p_2 composerImpl4 = (p_2) composer4;
                composerImpl4.b0(5004770);
                boolean changed4 = composerImpl4.f(actionCallback);
                Object remembered4 = composerImpl4.P();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new AlertsHistoryEventDispatcher(actionCallback, 1);
                    composerImpl4.m0(remembered4);
                }
                onClick4 = (functions.ActionFunction) remembered4;
                composerImpl4.p(false);
                androidx.compose.material3.d_2.h(onClick4, null, false, null, null, com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables.navigationIconContent, composerImpl4, 196608, 30);
                return unit;
            case 5:
                androidx.compose.runtime.k_2 composer5 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl5 = (p_2) composer5;
                    if (composerImpl5.E()) {
                        composerImpl5.V();
                        return unit;
                    }
                }
                androidx.compose.material3.h_2.b(com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables.topBarTitle, null, composition.ComposableLambdas.remember(-41152082, new HomeScreenKt(actionCallback, 4), composer5), null, 0.0f, null, null, composer5, 390, 250);
                return unit;
            case 6:
                functions.ActionFunction onClick6;
                androidx.compose.runtime.k_2 composer6 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl6 = (p_2) composer6;
                    if (composerImpl6.E()) {
                        composerImpl6.V();
                        return unit;
                    }
                }
                p_2 composerImpl6 = (p_2) composer6;
                composerImpl6.b0(5004770);
                boolean changed6 = composerImpl6.f(actionCallback);
                Object remembered6 = composerImpl6.P();
                if (changed6 || remembered6 == empty) {
                    // No title-bar id in this class wraps id 6; it draws the feature description
                    // icon on its own.
                    remembered6 = new AlertsHistoryEventDispatcher(actionCallback, 3);
                    composerImpl6.m0(remembered6);
                }
                onClick6 = (functions.ActionFunction) remembered6;
                composerImpl6.p(false);
                androidx.compose.material3.d_2.h(onClick6, null, false, null, null, com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionComposables.navigationIconContent, composerImpl6, 196608, 30);
                return unit;
            case 7:
                functions.ActionFunction onClick7;
                androidx.compose.runtime.k_2 composer7 = (androidx.compose.runtime.k_2) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2) {
                    p_2 composerImpl7 = (p_2) composer7;
                    if (composerImpl7.E()) {
                        composerImpl7.V();
                        return unit;
                    }
                }
                p_2 composerImpl7 = (p_2) composer7;
                composerImpl7.b0(5004770);
                boolean changed7 = composerImpl7.f(actionCallback);
                Object remembered7 = composerImpl7.P();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingActions(2, actionCallback);
                    composerImpl7.m0(remembered7);
                }
                onClick7 = (functions.ActionFunction) remembered7;
                composerImpl7.p(false);
                androidx.compose.material3.d_2.h(onClick7, null, false, null, null, com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingComposables.navigationIconContent, composerImpl7, 196608, 30);
                return unit;
            case 8:
                androidx.compose.runtime.k_2 composer8 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl8 = (p_2) composer8;
                    if (composerImpl8.E()) {
                        composerImpl8.V();
                        return unit;
                    }
                }
                androidx.compose.runtime.internal.a_2 title = com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingComposables.topBarTitle;
                androidx.compose.runtime.internal.a_2 navigationIcon = composition.ComposableLambdas.remember(1926724948, new HomeScreenKt(actionCallback, 7), composer8);
                w1_2 barColors = x1_2.a(composer8);
                V0_2 localColors = theme.ThemeLocals.LocalColorCollection;
                p_2 composerImpl8 = (p_2) composer8;
                // Only this bar overrides its colors, taking textAndIconsTextRed from the theme's
                // LocalColorCollection. Its last argument, 186, differs from the 250 used by the
                // other bars only in bit 64, matching the seventh argument that is passed here
                // instead of null.
                androidx.compose.material3.h_2.b(title, null, navigationIcon, null, 0.0f, null, w1_2.a(barColors, ((app.theme.ColorCollection) composerImpl8.j(localColors)).textAndIconsTextRed), composerImpl8, 390, 186);
                return unit;
            default:
                functions.ActionFunction onClick9;
                androidx.compose.runtime.k_2 composer9 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl9 = (p_2) composer9;
                    if (composerImpl9.E()) {
                        composerImpl9.V();
                        return unit;
                    }
                }
                androidx.compose.ui.l_2 modifierCompanion = androidx.compose.ui.l_2.b;
                p_2 composerImpl9 = (p_2) composer9;
                composerImpl9.b0(5004770);
                boolean changed9 = composerImpl9.f(actionCallback);
                Object remembered9 = composerImpl9.P();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new AlertsHistoryEventDispatcher(actionCallback, 20);
                    composerImpl9.m0(remembered9);
                }
                onClick9 = (functions.ActionFunction) remembered9;
                composerImpl9.p(false);
                // The clickable modifier covers the whole icon, so a tap anywhere on it runs the
                // remembered handler.
                o_2 clickableModifier = androidx.compose.foundation.i.l(null, onClick9, modifierCompanion, false, 15);
                // Static cache shared by all instances; after the first build every later
                // composition draws this same vector object.
                androidx.compose.ui.graphics.vector.f_2 closeIcon = ComposeSupport.cachedCloseIcon;
                // Build the rounded close icon once and cache it
                if (closeIcon == null) {
                    // 24 by 24 viewport; all path coordinates below are in this space.
                    androidx.compose.ui.graphics.vector.e_2 iconBuilder = new androidx.compose.ui.graphics.vector.e_2("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    EmptyList solidColor = E_2.a;
                    U_2 solidBrush = new U_2(t_2.b);
                    paths.VectorPathBuilder pathBuilder = new paths.VectorPathBuilder(3);
                    // Two diagonals crossing at (12, 12). Each inner corner sits 1.41 from the
                    // centre along one axis, e.g. 10.59 = 12 - 1.41 and 13.41 = 12 + 1.41. Each
                    // curveToRelative rounds an arm end with a 1.41 step.
                    pathBuilder.moveTo(18.3f, 5.71f);
                    pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    pathBuilder.lineTo(12.0f, 10.59f);
                    pathBuilder.lineTo(7.11f, 5.7f);
                    pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    pathBuilder.lineTo(10.59f, 12.0f);
                    pathBuilder.lineTo(5.7f, 16.89f);
                    pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    pathBuilder.lineTo(12.0f, 13.41f);
                    pathBuilder.lineToRelative(4.89f, 4.89f);
                    pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                    pathBuilder.lineTo(13.41f, 12.0f);
                    pathBuilder.lineToRelative(4.89f, -4.89f);
                    pathBuilder.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                    pathBuilder.close();
                    androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, pathBuilder.nodes, solidBrush);
                    closeIcon = iconBuilder.b();
                    ComposeSupport.cachedCloseIcon = closeIcon;
                }
                X_2.b(closeIcon, null, clickableModifier, 0L, composerImpl9, 48, 8);
                return unit;
        }
    }

    public HomeScreenKt(functions.ActionCallback actionCallback, int i) {
        // The id is fixed at construction, so one instance always draws the same slot.
        this.id = i;
        this.callback = actionCallback;
    }
}
