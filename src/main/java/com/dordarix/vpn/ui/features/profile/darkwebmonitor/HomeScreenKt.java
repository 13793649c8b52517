/*
 * A single composable lambda class draws several screens' top bars, choosing its content from the
 * id given at construction. Ids 1, 3, 5 and 8 render a top app bar whose navigation icon is
 * another HomeScreenKt sharing the same callback, with ids 0, 2, 4 and 7 respectively. Ids 0, 2,
 * 4, 6 and 7 render an IconButton whose click handler wraps the callback and is remembered across
 * recompositions. Any other id renders a clickable close icon. That icon's vector is built on
 * first use and kept in a static field on ComposeSupport, which every instance shares.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;

import app.ui.compose.ScreenContentJvm;
import app.ui.compose3.ComposeSupportNodes;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;

import app.ui.compose3.ComposeSupport;
import app.ui.lambdas.ActionInvoker;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailComposableSingletons;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher;

import kotlin.Unit;

/**
 * Instances hold no state beyond the callback and id, so a pair such as (callback, 0) can be
 * created inside composition and handed to rememberComposableLambda.
 */
public final class HomeScreenKt implements functions.ComposableFunction {
    /**
     * Passed into every click handler built here, and used as the key that decides whether a
     * remembered handler must be rebuilt.
     */
    public final functions.ActionCallback callback;
    /**
     * Selects the branch in invoke; values 0 to 8 have their own cases, and every other value
     * falls to the close icon.
     */
    public final int id;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sentinel the composer returns for a slot that has never been written, used below to
        // detect the first composition.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        functions.ActionCallback actionCallback = this.callback;
        // Each id renders one top app bar or icon button slot
        switch (this.id) {
            // The navigation icon that case 1 places in its top bar.
            case 0:
                functions.ActionFunction onClick;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // When the low two bits of the changed argument equal 2 and the composer reports
                // it may skip, the whole group is skipped and nothing is redrawn; every case opens
                // with this same check.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl = (Composer) composer;
                // The replace group encloses only the remember logic, so the remembered handler
                // sits in its own slot group.
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(actionCallback);
                Object remembered = composerImpl.rememberedValue();
                // The handler is rebuilt only when the callback differs from the last composition
                // or no value was stored yet; otherwise the same instance is reused, so IconButton
                // gets a stable click lambda across recompositions.
                if (changed || remembered == empty) {
                    remembered = new DarkWebMonitorActions(actionCallback, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                onClick = (functions.ActionFunction) remembered;
                composerImpl.endReplaceGroup();
                // The button's content is the shared turnOffTitleLambda from
                // DarkWebMonitorComposables, and it is called with fixed argument flags.
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) DarkWebMonitorComposables.turnOffTitleLambda, composerImpl, 196608 << 3, 30 | 32);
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
                // Wraps a new HomeScreenKt with id 0 in a remembered composable lambda, so the
                // navigation icon keeps the same callback as this bar.
                ScreenContentJvm.topAppBar((kotlin.jvm.functions.Function2) DarkWebMonitorComposables.topBarLambda, (kotlin.jvm.functions.Function2) ComposeSupportNodes.rememberComposableLambda(-1883964554, new HomeScreenKt(actionCallback, 0), composer1), ScreenContentJvm.defaultTopAppBarColors(composer1, 0), composer1, 0);
                return unit;
            // Same remember pattern as case 0, but the handler is ActionInvoker built with 26 and
            // the icon is the add-email back button.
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
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick2, null, false, null, null, null, (kotlin.jvm.functions.Function2) AddEmailComposableSingletons.backButtonLambda, composerImpl2, 196608 << 3, 30 | 32);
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
                // Pairs id 3 with id 2: the title is the add-email empty content lambda and the
                // navigation icon is case 2's back button.
                ScreenContentJvm.topAppBar((kotlin.jvm.functions.Function2) AddEmailComposableSingletons.emptyContentLambda, (kotlin.jvm.functions.Function2) ComposeSupportNodes.rememberComposableLambda(1278116288, new HomeScreenKt(actionCallback, 2), composer3), ScreenContentJvm.defaultTopAppBarColors(composer3, 0), composer3, 0);
                return unit;
            // Click handler is AlertsHistoryEventDispatcher built with 1, remembered under the
            // same callback check; the icon is the verify-email back button.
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
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick4, null, false, null, null, null, (kotlin.jvm.functions.Function2) com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables.BACK_BUTTON_LAMBDA, composerImpl4, 196608 << 3, 30 | 32);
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
                // Pairs id 5 with id 4, giving the verify-email empty title with its back button.
                ScreenContentJvm.topAppBar((kotlin.jvm.functions.Function2) com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables.EMPTY_CONTENT_LAMBDA, (kotlin.jvm.functions.Function2) ComposeSupportNodes.rememberComposableLambda(-41152082, new HomeScreenKt(actionCallback, 4), composer5), ScreenContentJvm.defaultTopAppBarColors(composer5, 0), composer5, 0);
                return unit;
            // No case in this class creates id 6; it draws the feature-description back button
            // with AlertsHistoryEventDispatcher built with 3 as its handler.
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
                    remembered6 = new AlertsHistoryEventDispatcher(actionCallback, 3);
                    composerImpl6.updateRememberedValue(remembered6);
                }
                onClick6 = (functions.ActionFunction) remembered6;
                composerImpl6.endReplaceGroup();
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick6, null, false, null, null, null, (kotlin.jvm.functions.Function2) com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionComposableLambdas.BACK_BUTTON_LAMBDA, composerImpl6, 196608 << 3, 30 | 32);
                return unit;
            // Here the handler is a SplitTunnelingActionLambda built with 2 and the callback, and
            // the icon is the split-tunneling back icon.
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
                    // Argument order differs from the other handlers: the number comes first, then
                    // the callback.
                    remembered7 = new com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingActionLambda(2, actionCallback);
                    composerImpl7.updateRememberedValue(remembered7);
                }
                onClick7 = (functions.ActionFunction) remembered7;
                composerImpl7.endReplaceGroup();
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick7, null, false, null, null, null, (kotlin.jvm.functions.Function2) com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingComposables.TOP_BAR_BACK_ICON_LAMBDA, composerImpl7, 196608 << 3, 30 | 32);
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
                // Pairs id 8 with id 7: the split-tunneling title and back icon.
                androidx.compose.runtime.internal.ComposableLambdaImpl title = com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingComposables.TOP_BAR_TITLE_LAMBDA;
                androidx.compose.runtime.internal.ComposableLambda navigationIcon = ComposeSupportNodes.rememberComposableLambda(1926724948, new HomeScreenKt(actionCallback, 7), composer8);
                TopAppBarColors barColors = ScreenContentJvm.defaultTopAppBarColors(composer8, 0);
                ProvidableCompositionLocal localColors = app.theme.ThemeLocals.LocalColors;
                Composer composerImpl8 = (Composer) composer8;
                // Unlike the other bars, the default colors are kept but the container color is
                // replaced with textAndIconsTextRed, read from the theme colors composition local.
                ScreenContentJvm.topAppBar((kotlin.jvm.functions.Function2) title, (kotlin.jvm.functions.Function2) navigationIcon, ScreenContentJvm.containerColor(barColors, ((app.theme.ColorCollection) composerImpl8.consume(localColors)).textAndIconsTextRed), composerImpl8, 0);
                return unit;
            // Reached by any id outside 0 to 8, for example new HomeScreenKt(callback, 42).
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
                Modifier modifierCompanion = Modifier.Companion;
                Composer composerImpl9 = (Composer) composer9;
                composerImpl9.startReplaceGroup(5004770);
                boolean changed9 = composerImpl9.changed(actionCallback);
                Object remembered9 = composerImpl9.rememberedValue();
                if (changed9 || remembered9 == empty) {
                    // The handler is AlertsHistoryEventDispatcher built with 20, remembered like
                    // the button handlers, but it is attached through a clickable modifier instead
                    // of an IconButton.
                    remembered9 = new AlertsHistoryEventDispatcher(actionCallback, 20);
                    composerImpl9.updateRememberedValue(remembered9);
                }
                onClick9 = (functions.ActionFunction) remembered9;
                composerImpl9.endReplaceGroup();
                // The click target is just the icon's own bounds, because no IconButton surrounds
                // it.
                Modifier clickableModifier = MapComposeJvm.clickable(modifierCompanion, (kotlin.jvm.functions.Function0) onClick9);
                // Reads the shared static cache, so every instance that reaches this branch uses
                // the same ImageVector.
                androidx.compose.ui.graphics.vector.ImageVector closeIcon = ComposeSupport.cachedCloseIcon;
                // Build the rounded close icon once and cache it
                if (closeIcon == null) {
                    // The path is given in absolute coordinates with relative curves, and is
                    // closed at the end.
                    PathBuilder pathBuilder = new PathBuilder();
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
                    // The vector is named "Rounded.Close" and stored in the static field, so later
                    // compositions skip the path building entirely.
                    closeIcon = SettingsComposeCalls.filledIcon("Rounded.Close", pathBuilder.getNodes());
                    ComposeSupport.cachedCloseIcon = closeIcon;
                }
                // The content description is null, so accessibility services get no label for this
                // icon.
                ComposeJvm.Icon(closeIcon, null, clickableModifier, 0L, composerImpl9, 48, 8);
                return unit;
        }
    }

    /**
     * Stores the id and callback only; the branch to draw is picked at each invoke call, not here.
     */
    public HomeScreenKt(functions.ActionCallback actionCallback, int i) {
        this.id = i;
        this.callback = actionCallback;
    }
}
