/*
 * Captures the argument list of HomeHeaderContent (an optional number, four texts, seven booleans,
 * a button type, six callbacks and a modifier) and replays that call with a Composer each time it
 * is invoked. The trailing ints are recomputed on every call from constants, so the incoming
 * Integer never reaches the header; it is only cast and null-checked.
 */
package pridanix.tv.ui.screens.home.compose;

import pridanix.tv.ui.screens.home.model.HomeScreenButtonType;

public final class HomeButtonLambda implements kotlin.jvm.functions.Function2 {
    public final Integer number;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final HomeScreenButtonType buttonType;
    public final boolean buttonFlag;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    public final kotlin.jvm.functions.Function0 fifthAction;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Each argument is stored in its own field; str4 becomes label, which HomeHeaderContent
     * receives after the five no-argument actions rather than beside the other three texts.
     */
    public HomeButtonLambda(Integer num, String str, String str2, String str3, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, HomeScreenButtonType homeScreenButtonType, boolean buttonFlag, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, String str4, androidx.compose.ui.Modifier modifier, int flags) {
        this.number = num;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.buttonType = homeScreenButtonType;
        this.buttonFlag = buttonFlag;
        this.onSelect = onSelect;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.label = str4;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes updateChangedFlags(1), updateChangedFlags(0) and a literal 0 as the three
        // trailing ints, whatever the Integer argument held.
        HomeScreenKt.HomeHeaderContent(this.number, this.firstText, this.secondText, this.thirdText, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.sixthFlag, this.buttonType, this.buttonFlag, this.onSelect, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.label, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0), 0);
        return kotlin.Unit.INSTANCE;
    }
}
