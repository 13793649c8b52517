package pridanix.tv.ui.screens.allservers;

import pridanix.tv.ui.screens.recents.RecentsTvScreenKt;
import pridanix.tv.ui.screens.search.SearchTvScreenKt;

/**
 * Repeats one of three screen calls with the same five callbacks and modifier. Kind 0 calls
 * AllServersTvScreen, kind 1 calls RecentsTvScreenContent, and any other kind calls
 * SearchTvScreen.
 */
public final class ScreenSwitchAction implements k8.e_2 {

    public final k8.a_2 onFirst;
    public final k8.a_2 onSecond;
    public final k8.a_2 onThird;
    public final k8.a_2 onFourth;
    public final k8.a_2 onFifth;
    public final androidx.compose.ui.l_2 modifier;

    public final int kind;

    public ScreenSwitchAction(
            k8.a_2 onFirst,
            k8.a_2 onSecond,
            k8.a_2 onThird,
            k8.a_2 onFourth,
            k8.a_2 onFifth,
            androidx.compose.ui.l_2 modifier,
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
    public final Object d(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.k_2 k2 = (androidx.compose.runtime.k_2) composer;
                Integer i = (Integer) flags;
                // A null flags argument throws NullPointerException before the screen call.
                if (i == null) throw new NullPointerException();
                i.intValue();

                // These flags come only from the constant 1, not from the flags passed to d.
                int changedResult = androidx.compose.runtime.q_2.M(1);
                // All five callbacks share the type k8.a_2 and are passed by position. Any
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
                        changedResult
                );
                return X7.h_2.a;
            }

            case 1: {
                androidx.compose.runtime.k_2 k2 = (androidx.compose.runtime.k_2) composer;
                Integer i = (Integer) flags;
                if (i == null) throw new NullPointerException();
                i.intValue();

                int changedResult = androidx.compose.runtime.q_2.M(1);
                RecentsTvScreenKt.RecentsTvScreenContent(
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.onFifth,
                        this.modifier,
                        k2,
                        changedResult
                );
                return X7.h_2.a;
            }

            default: {
                androidx.compose.runtime.k_2 k2 = (androidx.compose.runtime.k_2) composer;
                Integer i = (Integer) flags;
                if (i == null) throw new NullPointerException();
                i.intValue();

                int changedResult = androidx.compose.runtime.q_2.M(1);
                SearchTvScreenKt.SearchTvScreen(
                        this.onFirst,
                        this.onSecond,
                        this.onThird,
                        this.onFourth,
                        this.onFifth,
                        this.modifier,
                        k2,
                        changedResult
                );
                return X7.h_2.a;
            }
        }
    }
}
