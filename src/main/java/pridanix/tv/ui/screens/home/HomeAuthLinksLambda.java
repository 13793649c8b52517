/*
 * Replays HomeTvScreen with six captured actions, a modifier and a flags value each time it is
 * invoked with a Composer and an Integer, then returns the unit value; it keeps no other state.
 */
package pridanix.tv.ui.screens.home;

import androidx.compose.runtime.Composer;

public final class HomeAuthLinksLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    public final kotlin.jvm.functions.Function0 fifthAction;
    public final kotlin.jvm.functions.Function0 sixthAction;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed unchanged as the last argument of HomeTvScreen, while the changed argument before it
     * is always recomputed as updateChangedFlags(1).
     */
    public final int flags;

    public HomeAuthLinksLambda(kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, kotlin.jvm.functions.Function0 sixthAction, androidx.compose.ui.Modifier modifier, int flags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is only cast and null-checked below; a null or non-Integer value
        // throws before the screen is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The six actions are passed in constructor order, first through sixth, ahead of the
        // modifier and composer.
        HomeTvScreenKt.HomeTvScreen(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
