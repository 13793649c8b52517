/*
 * Captures the full argument list of HomeTvScreenContent (a MapInformation, a list, a text, five
 * booleans, two one-argument and five no-argument callbacks and a modifier) and replays that call
 * when invoked with a Composer. Both changed words are recomputed through updateChangedFlags on
 * every invocation, and the stored flags value is passed through untouched. The incoming Integer
 * is only cast and null-checked.
 */
package pridanix.tv.ui.screens.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import vpn.data.MapInformation;

public final class HomeScreenLambda implements kotlin.jvm.functions.Function2 {
    public final MapInformation mapInformation;
    public final List list;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    public final kotlin.jvm.functions.Function0 fifthAction;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final Modifier modifier;
    /**
     * Raw second changed word; invoke converts it with updateChangedFlags before use, whereas
     * flags goes to the call as stored.
     */
    public final int extraFlags;
    public final int flags;

    /**
     * Takes flags before extraFlags, yet invoke passes the converted extraFlags second to last and
     * flags last, so swapping these two arguments here changes which value reaches each slot.
     */
    public HomeScreenLambda(MapInformation mapInformation, List list, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, kotlin.jvm.functions.Function1 onItemClick, Modifier modifier, int flags, int extraFlags) {
        this.mapInformation = mapInformation;
        this.list = list;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.onSelect = onSelect;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.extraFlags = extraFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first changed word is always built from the constant 1, so the incoming Integer
        // never affects it.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Converted on every call from the stored value rather than once at construction.
        int updatedExtraFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Argument order mirrors the constructor, with the composer inserted after the modifier
        // and the three int words at the end.
        HomeTvScreenKt.HomeTvScreenContent(this.mapInformation, this.list, this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.onSelect, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.onItemClick, this.modifier, composer, updatedFlags, updatedExtraFlags, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
