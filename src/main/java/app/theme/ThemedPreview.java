/*
 * Supplies a ColorCollection to the composition and wraps the content in MaterialTheme.
 * ThemedContent picks the dark or light colors, remembers them in a state keyed on that choice,
 * and provides the value through ThemeLocals.LocalColors. It then registers a restart lambda so
 * that recomposition can call it again with the same content.
 */
package app.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ThemedPreview {
    public static final MutableStateFlow<Object> sharedState = StateFlowKt.MutableStateFlow(null);

    public static final void ThemedContent(boolean darkTheme, ComposableLambda content, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1316161331);
        // 0x13 is 19. With bit 1 forced on, this test holds only when bit 4 is set and bit 0 is
        // clear. For example, changed 16 gives 18 and can skip, while 49, the value used on
        // restart, gives 19 and never skips here.
        if (((changed | 2) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Unless bit 0 is set and getDefaultsInvalid() is false, darkTheme is replaced by
            // isSystemInDarkTheme().
            // The restart lambda below captures that replaced value.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                darkTheme = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(5004770);
            // The state is rebuilt only when darkTheme differs from the last composition or
            // nothing has been remembered yet. Otherwise the same state object is reused across
            // recompositions.
            boolean invalid = composerImpl.changed(darkTheme);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The structural equality policy makes later writes to this state compare
                // ColorCollection values with equals.
                remembered = SnapshotStateKt.mutableStateOf(darkTheme ? ThemeColors.darkColorCollection : ThemeColors.lightColorCollection, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            State colorState = (MutableState) remembered;
            composerImpl.endReplaceGroup();
            // The provided value is read from the state. The content is wrapped in
            // PreviewSurfaceLambda kind 0, so MaterialTheme runs inside the provider.
            CompositionLocalKt.CompositionLocalProvider(ThemeLocals.LocalColors.provides((ColorCollection) colorState.getValue()), (Function2) ComposableLambdaKt.rememberComposableLambda(-2134492173, true, new PreviewSurfaceLambda(content, 0), composerImpl, 54), composerImpl, 56);
        }
        // endRestartGroup returns null when no recompose scope is needed. In that case no restart
        // lambda is registered.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ThemedContentLambda kind 0, written as a lambda: it restarts with the flags 48 | 1.
            boolean restartDarkTheme = darkTheme;
            restartScope.updateScope((restartComposer, restartChanged) -> {
                ThemedContent(restartDarkTheme, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            });
        }
    }
}
