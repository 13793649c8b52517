package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.material3.w1_2;
import androidx.compose.material3.x1_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Low two bits equal to 2 mark a call whose inputs are unchanged; only then, and
                // only if composerImpl.E() is true, does the branch call V() and return without
                // drawing.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                // The handler is rebuilt only when f(actionCallback) is true or the slot still
                // holds the empty sentinel; otherwise the stored instance is reused, so the button
                // keeps the same onClick object across recompositions.
                boolean changed = composerImpl.changed(actionCallback);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new SplitTunnelingServiceConnection(actionCallback, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                onClick = (functions.ActionFunction) remembered;
                composerImpl.endReplaceGroup();
                androidx.compose.material3.d_2.h(onClick, null, false, null, null, DarkWebMonitorComposables.navigationIconContent, composerImpl, 196608, 30);
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl1 = (Composer) composer1;
                    if (composerImpl1.getSkipping()) {
                        composerImpl1.skipToGroupEnd();
                        return unit;
                    }
                }
                // The navigation icon is case 0 built on this same callback, so the bar and its
                // button act on one callback; ids 3, 5 and 8 pair with 2, 4 and 7 the same way.
                androidx.compose.material3.h_2.b(DarkWebMonitorComposables.topBarTitle, null, composition.ComposableLambdas.remember(-1883964554, new HomeScreenKt(actionCallback, 0), composer1), null, 0.0f, null, null, composer1, 390, 250);
                return unit;
            case 2:
                functions.ActionFunction onClick2;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl2 = (Composer) composer2;
                composerImpl2.startReplaceGroup(5004770);
                boolean changed2 = composerImpl2.changed(actionCallback);
                Object remembered2 = composerImpl2.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ActionInvoker(actionCallback, 26);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                onClick2 = (functions.ActionFunction) remembered2;
                composerImpl2.endReplaceGroup();
                androidx.compose.material3.d_2.h(onClick2, null, false, null, null, AddEmailComposableSingletons.navigationIconContent, composerImpl2, 196608, 30);
                return unit;
            case 3:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                // Pairs with id 2, so the back button here uses the add-email icon and the same
                // callback as the title.
                androidx.compose.material3.h_2.b(AddEmailComposableSingletons.topBarTitle, null, composition.ComposableLambdas.remember(1278116288, new HomeScreenKt(actionCallback, 2), composer3), null, 0.0f, null, null, composer3, 390, 250);
                return unit;
            case 4:
                functions.ActionFunction onClick4;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl4 = (Composer) composer4;
                composerImpl4.startReplaceGroup(5004770);
                boolean changed4 = composerImpl4.changed(actionCallback);
                Object remembered4 = composerImpl4.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new AlertsHistoryEventDispatcher(actionCallback, 1);
                    composerImpl4.updateRememberedValue(remembered4);
                }
                onClick4 = (functions.ActionFunction) remembered4;
                composerImpl4.endReplaceGroup();
                androidx.compose.material3.d_2.h(onClick4, null, false, null, null, com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables.navigationIconContent, composerImpl4, 196608, 30);
                return unit;
            case 5:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.h_2.b(com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables.topBarTitle, null, composition.ComposableLambdas.remember(-41152082, new HomeScreenKt(actionCallback, 4), composer5), null, 0.0f, null, null, composer5, 390, 250);
                return unit;
            case 6:
                functions.ActionFunction onClick6;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl6 = (Composer) composer6;
                composerImpl6.startReplaceGroup(5004770);
                boolean changed6 = composerImpl6.changed(actionCallback);
                Object remembered6 = composerImpl6.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    // No title-bar id in this class wraps id 6; it draws the feature description
                    // icon on its own.
                    remembered6 = new AlertsHistoryEventDispatcher(actionCallback, 3);
                    composerImpl6.updateRememberedValue(remembered6);
                }
                onClick6 = (functions.ActionFunction) remembered6;
                composerImpl6.endReplaceGroup();
                androidx.compose.material3.d_2.h(onClick6, null, false, null, null, com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionComposables.navigationIconContent, composerImpl6, 196608, 30);
                return unit;
            case 7:
                functions.ActionFunction onClick7;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2) {
                    Composer composerImpl7 = (Composer) composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl7 = (Composer) composer7;
                composerImpl7.startReplaceGroup(5004770);
                boolean changed7 = composerImpl7.changed(actionCallback);
                Object remembered7 = composerImpl7.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingActions(2, actionCallback);
                    composerImpl7.updateRememberedValue(remembered7);
                }
                onClick7 = (functions.ActionFunction) remembered7;
                composerImpl7.endReplaceGroup();
                androidx.compose.material3.d_2.h(onClick7, null, false, null, null, com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingComposables.navigationIconContent, composerImpl7, 196608, 30);
                return unit;
            case 8:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.internal.ComposableLambda title = com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingComposables.topBarTitle;
                androidx.compose.runtime.internal.ComposableLambda navigationIcon = composition.ComposableLambdas.remember(1926724948, new HomeScreenKt(actionCallback, 7), composer8);
                w1_2 barColors = x1_2.a(composer8);
                ProvidableCompositionLocal localColors = theme.ThemeLocals.LocalColorCollection;
                Composer composerImpl8 = (Composer) composer8;
                // Only this bar overrides its colors, taking textAndIconsTextRed from the theme's
                // LocalColorCollection. Its last argument, 186, differs from the 250 used by the
                // other bars only in bit 64, matching the seventh argument that is passed here
                // instead of null.
                androidx.compose.material3.h_2.b(title, null, navigationIcon, null, 0.0f, null, w1_2.a(barColors, ((app.theme.ColorCollection) composerImpl8.consume(localColors)).textAndIconsTextRed), composerImpl8, 390, 186);
                return unit;
            default:
                functions.ActionFunction onClick9;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl9 = (Composer) composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.ui.l_2 modifierCompanion = androidx.compose.ui.l_2.b;
                Composer composerImpl9 = (Composer) composer9;
                composerImpl9.startReplaceGroup(5004770);
                boolean changed9 = composerImpl9.changed(actionCallback);
                Object remembered9 = composerImpl9.rememberedValue();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new AlertsHistoryEventDispatcher(actionCallback, 20);
                    composerImpl9.updateRememberedValue(remembered9);
                }
                onClick9 = (functions.ActionFunction) remembered9;
                composerImpl9.endReplaceGroup();
                // The clickable modifier covers the whole icon, so a tap anywhere on it runs the
                // remembered handler.
                o_2 clickableModifier = androidx.compose.foundation.i.l(null, onClick9, modifierCompanion, false, 15);
                // Static cache shared by all instances; after the first build every later
                // composition draws this same vector object.
                androidx.compose.ui.graphics.vector.ImageVector closeIcon = ComposeSupport.cachedCloseIcon;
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
                ComposeJvm.Icon(closeIcon, null, clickableModifier, 0L, composerImpl9, 48, 8);
                return unit;
        }
    }

    public HomeScreenKt(functions.ActionCallback actionCallback, int i) {
        // The id is fixed at construction, so one instance always draws the same slot.
        this.id = i;
        this.callback = actionCallback;
    }
}
