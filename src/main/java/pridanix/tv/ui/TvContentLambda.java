/*
 * Compose bodies for the TV activity's content, with one class serving both kinds through a
 * switch. Kind 0 calls AppNavigation with a default mask of 1, so its first parameter takes its
 * default, and any other kind calls TvTheme. Both follow Compose's skip rule: they run unless the
 * low two flag bits equal 2 and the composer is skipping. In that case skipToGroupEnd keeps the
 * slot table aligned without redrawing.
 */
package pridanix.tv.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import pridanix.tv.navigation.AppNavigationKt;

import ui.compose.ComposeComponents;

public final class TvContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public TvContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object flagsArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) c;
                int flags = ((Number) flagsArg).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    AppNavigationKt.AppNavigation(null, $composer, 0, 1);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer $composer = (Composer) c;
                int flags = ((Number) flagsArg).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl primaryContent = TvComposableSingletons.PRIMARY_CONTENT;
                    ComposeComponents.TvTheme(false, $composer, 48);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Shared instances read by TvComposableSingletons, where NAV_HOST is kind 0 and
     * SINGLETON_CONTENT is kind 1.
     */
    public static final pridanix.tv.ui.TvContentLambda NAV_HOST = new TvContentLambda(0);

    public static final pridanix.tv.ui.TvContentLambda SINGLETON_CONTENT = new TvContentLambda(1);
}
