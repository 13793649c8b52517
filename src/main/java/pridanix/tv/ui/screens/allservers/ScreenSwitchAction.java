/*
 * Picks one of three TV screens by kind and replays its call with a given Composer: 0 shows
 * AllServersTvScreen, 1 shows RecentsTvScreen, and every other value shows SearchTvScreen. All
 * three receive the same five captured callbacks and modifier in the same order. These are
 * followed by the composer, changed flags derived from the constant 1, and a trailing 0. The
 * fields are set once at construction and reused on every invoke.
 */
package pridanix.tv.ui.screens.allservers;

import pridanix.tv.ui.screens.recents.RecentsTvScreenKt;
import pridanix.tv.ui.screens.search.SearchTvScreenKt;

public final class ScreenSwitchAction implements kotlin.jvm.functions.Function2 {

    /**
     * The five callbacks are named by position only; what each means comes from the parameter it
     * lands on in the receiving screen function.
     */
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function0 onFourth;
    public final kotlin.jvm.functions.Function0 onFifth;
    public final androidx.compose.ui.Modifier modifier;

    public final int kind;

    /**
     * kind is the last parameter. Any value other than 0 or 1, such as 2 or -1, falls through to
     * the search screen.
     */
    public ScreenSwitchAction(
            kotlin.jvm.functions.Function0 onFirst,
            kotlin.jvm.functions.Function0 onSecond,
            kotlin.jvm.functions.Function0 onThird,
            kotlin.jvm.functions.Function0 onFourth,
            kotlin.jvm.functions.Function0 onFifth,
            androidx.compose.ui.Modifier modifier,
            int changedFlags,
            int kind
    ) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer k2 = (androidx.compose.runtime.Composer) composer;
                Integer i = (Integer) flags;
                // Null flags throw NullPointerException in every branch before a screen is
                // composed.
                if (i == null) throw new NullPointerException();
                i.intValue();

                // The flags depend only on the constant, so each invocation of this branch passes
                // the same value.
                int changedResult = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // All five callbacks share the type kotlin.jvm.functions.Function0 and are passed by position. Any
                // reordering compiles but wires each action to the wrong event; the same order
                // applies in all three branches.
                AllServersTvScreenKt.AllServersTvScreen(
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.onFifth,
                        this.modifier,
                        k2,
                        changedResult,
                        0
                );
                return kotlin.Unit.INSTANCE;
            }

            // The recents branch repeats the steps of kind 0 and differs only in the screen
            // function it calls.
            case 1: {
                androidx.compose.runtime.Composer k2 = (androidx.compose.runtime.Composer) composer;
                Integer i = (Integer) flags;
                if (i == null) throw new NullPointerException();
                i.intValue();

                int changedResult = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                RecentsTvScreenKt.RecentsTvScreen(
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.onFifth,
                        this.modifier,
                        k2,
                        changedResult,
                        0
                );
                return kotlin.Unit.INSTANCE;
            }

            // A screen added under a new kind needs its own case above this one; otherwise that
            // kind renders the search screen.
            default: {
                androidx.compose.runtime.Composer k2 = (androidx.compose.runtime.Composer) composer;
                Integer i = (Integer) flags;
                if (i == null) throw new NullPointerException();
                i.intValue();

                int changedResult = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SearchTvScreenKt.SearchTvScreen(
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.onFifth,
                        this.modifier,
                        k2,
                        changedResult,
                        0
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
