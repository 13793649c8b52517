/*
 * Captures the arguments of one LetterHeader call so it can be run again later against a given
 * Composer. Each invoke casts the composer, rejects null flags and computes the changed flags from
 * a constant. It then passes the thirteen captured values to AllServersTvScreenKt.LetterHeader in
 * constructor order, followed by the composer, those flags and two zeros.
 */
package pridanix.tv.ui.screens.allservers;

import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.List;
import java.util.Map;

public final class AllServersSectionAction implements kotlin.jvm.functions.Function2 {

    /**
     * letter is a primitive char, so unlike the reference fields below it can never be null.
     */
    public final char letter;
    public final List servers;
    public final kotlin.jvm.functions.Function1 onServerClick;
    public final kotlin.jvm.functions.Function0 onBack;
    public final Map groups;
    public final ConnectionState connectionState;
    public final kotlin.jvm.functions.Function1 onFavorite;
    public final kotlin.jvm.functions.Function1 onDisconnect;
    public final String title;
    public final String subtitle;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Arguments must arrive in LetterHeader's order. onServerClick, onFavorite and onDisconnect
     * are all Function1, title and subtitle are both Strings, and isSelected and isEnabled are
     * both booleans. A swap among any of them compiles but misroutes clicks or labels.
     */
    public AllServersSectionAction(
            char letter,
            List servers,
            kotlin.jvm.functions.Function1 onServerClick,
            kotlin.jvm.functions.Function0 onBack,
            Map groups,
            ConnectionState connectionState,
            kotlin.jvm.functions.Function1 onFavorite,
            kotlin.jvm.functions.Function1 onDisconnect,
            String title,
            String subtitle,
            boolean isSelected,
            boolean isEnabled,
            androidx.compose.ui.Modifier modifier,
            int changedFlags
    ) {
        this.letter = letter;
        this.servers = servers;
        this.onServerClick = onServerClick;
        this.onBack = onBack;
        this.groups = groups;
        this.connectionState = connectionState;
        this.onFavorite = onFavorite;
        this.onDisconnect = onDisconnect;
        this.title = title;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerCasted = (androidx.compose.runtime.Composer) composer;
        Integer flagValue = (Integer) flags;

        // Null flags throw NullPointerException before LetterHeader is called.
        if (flagValue == null) {
            throw new NullPointerException();
        }
        flagValue.intValue();

        // The flags come from the constant 1 alone, so every invocation passes LetterHeader the
        // same value.
        int computedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        AllServersTvScreenKt.LetterHeader(
                this.letter,
                this.servers,
                this.onServerClick,
                this.onBack,
                this.groups,
                this.connectionState,
                this.onFavorite,
                this.onDisconnect,
                this.title,
                this.subtitle,
                this.isSelected,
                this.isEnabled,
                this.modifier,
                composerCasted,
                computedFlags,
                0,
                0
        );

        return kotlin.Unit.INSTANCE;
    }
}
