/*
 * Composable lambda that renders the stored visible flag through AnimatedContent. The content is
 * built from the two stored colors. The transition callback, AnimatedContent's third argument, is
 * a HomeTvScreenSwitchFunction(11) kept in the composer's remembered slot, so it is created once
 * per call site rather than on every recomposition.
 */
package com.dordarix.vpn.ui.component.copy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pridanix.tv.ui.screens.home.HomeTvScreenSwitchFunction;

public final class AnimatedCopyContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean visible;
    public final long startColor;
    public final long endColor;

    public AnimatedCopyContent(long startColor, long endColor, boolean visible) {
        this.visible = visible;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl = composer;
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer reports skipping. For example, flags 2 while skipping jump to the group end,
        // and flags 0 always compose.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.getSkipping()) {
            Boolean isVisible = visible;
            composerImpl.startReplaceGroup(1849434622);
            Object remembered = composerImpl.rememberedValue();
            // On the first composition the slot holds Composer.Companion.getEmpty(), so the
            // callback is created and stored. Later recompositions read back the same instance.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new HomeTvScreenSwitchFunction(11);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 actionCallback = (kotlin.jvm.functions.Function1) remembered;
            composerImpl.endReplaceGroup();
            // rememberComposableLambda keeps one lambda for this key and refreshes its block, so a
            // new SnackbarContentLambda with changed colors reaches the animated content.
            androidx.compose.animation.AnimatedContentKt.AnimatedContent(isVisible, null, actionCallback, null, null, null,
                    (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(1188342609, true, new SnackbarContentLambda(startColor, endColor), composerImpl, 0), composerImpl,
                    1573248, 58);
        } else {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
