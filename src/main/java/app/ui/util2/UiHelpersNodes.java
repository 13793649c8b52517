package app.ui.util2;

import androidx.compose.runtime.Composer;

import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What UiHelpers reaches through Java because Kotlin sees it as internal; the Compose node and
 * layout members shared with the other merged helpers are in app.ui.compose3.ComposeSupportNodes.
 */
public final class UiHelpersNodes {
    private UiHelpersNodes() {
    }

    /** ServersComposableSingletons.topBarContent (its type, ComposableLambdaImpl, is internal to Kotlin). */
    @SuppressWarnings("unchecked")
    static Function2<Composer, Integer, Unit> serversTopBarContent() {
        return (Function2<Composer, Integer, Unit>) (Object) ServersComposableSingletons.topBarContent;
    }
}
