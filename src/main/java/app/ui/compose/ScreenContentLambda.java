/*
 * Builds button and title-bar pieces of a screen around a single callback, choosing the body by
 * kind. Every kind applies the same skip rule: when changed's low two bits equal 2 and the
 * composer is skipping, it calls skipToGroupEnd and draws nothing. The default kind nests this
 * class: the title bar's navigation slot is a remembered composable wrapping a new kind-4 instance
 * with the same callback. The back button thus fires the callback given here.
 */
package app.ui.compose;

import app.ui.compose3.ComposeSupportNodes;

import kotlin.Unit;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import functions.ActionFunction;
import functions.ComposableFunction;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorComposables;
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreComposableLambdas;

/**
 * kind picks one of six bodies, all wired to the same callback. 0 and 1 pass it to a TextButton with
 * lambdaOne or lambdaTwo (the delete-account confirmation's Delete and Cancel). 2 and 3 use the dark-web-monitor content. 4 is the back button. Any
 * other value builds the title bar.
 */
public final class ScreenContentLambda implements ComposableFunction {
    public final ActionFunction callback;
    public final int kind;

    /**
     * kind is not range-checked, so any value outside 0 to 4 builds the title bar.
     */
    public ScreenContentLambda(int kind, ActionFunction actionFunction) {
        this.kind = kind;
        this.callback = actionFunction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        ActionFunction actionFunction = this.callback;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) actionFunction, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdas.lambdaOne, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) actionFunction, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdas.lambdaTwo, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    // Kind 2 uses a filled Button with ScreenContentJvm's primary button colors.
                    // Kinds 0, 1 and 3 use TextButton with no colors supplied.
                    ButtonKt.Button((kotlin.jvm.functions.Function0) actionFunction, null, false, null, ScreenContentJvm.primaryButtonColors(composer, 0), null, null, null, null, (kotlin.jvm.functions.Function3) DarkWebMonitorComposables.darkWebTitleLambda, composer, 805306368, 494);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) actionFunction, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) DarkWebMonitorComposables.turnOffDescriptionLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    // The replace group keyed 5004770 scopes the remembered wrapper. A new wrapper
                    // is made only when the composer reports the callback changed or the slot is
                    // still empty, so IconButton receives the same instance across recompositions
                    // with the same callback.
                    composerImpl.startReplaceGroup(5004770);
                    boolean actionChanged = composerImpl.changed(actionFunction);
                    Object value = composerImpl.rememberedValue();
                    if (actionChanged || value == Composer.Companion.getEmpty()) {
                        // actions.ActionWrapper kind 13 (a merged no-argument action over the callback)
                        // is the callback's own lambda here.
                        value = (ActionFunction) actionFunction::invoke;
                        composerImpl.updateRememberedValue(value);
                    }
                    ActionFunction rememberedAction = (ActionFunction) value;
                    // Must pair with startReplaceGroup above; no path leaves between the two, so
                    // the group is always closed before IconButton is composed.
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) rememberedAction, null, false, null, null, null, (kotlin.jvm.functions.Function2) SecurityScoreComposableLambdas.BACK_BUTTON_LAMBDA, composerImpl, 196608 << 3, 30 | 32);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The navigation slot is remembered under key 1292125303, so its kind-4
                    // wrapper is kept across recompositions. The bar colors are the defaults
                    // passed through transparentContainer.
                    ScreenContentJvm.topAppBar((kotlin.jvm.functions.Function2) SecurityScoreComposableLambdas.TITLE_LAMBDA, (kotlin.jvm.functions.Function2) ComposeSupportNodes.rememberComposableLambda(1292125303, new ScreenContentLambda(4, actionFunction), composer), ScreenContentJvm.transparentContainer(ScreenContentJvm.defaultTopAppBarColors(composer, 0)), composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return unitValue;
    }
}
