/*
 * Holds every argument of one ServerList call so that call can be made again later against a given
 * Composer. The constructor captures the values once. Each invoke casts the composer, rejects null
 * flags and derives the changed flags from the captured ones. It then calls
 * AllServersTvScreenKt.ServerList with the same fifteen values in constructor order, followed by
 * the composer, those flags and a trailing 0.
 */
package pridanix.tv.ui.screens.allservers;

import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.Map;

import vpn.data.MapInformation;

public final class AllServersContentAction implements kotlin.jvm.functions.Function2 {

    public final Map serverMap;
    public final MapInformation state;
    public final kotlin.jvm.functions.Function1 onServerSelected;
    public final kotlin.jvm.functions.Function0 onConnect;
    public final kotlin.jvm.functions.Function0 onDisconnect;
    public final kotlin.jvm.functions.Function1 onSearch;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onMenuSelect;
    public final boolean isPremium;
    public final boolean isBusy;
    public final Map favorites;
    public final ConnectionState connectionState;
    public final String query;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * Parameter order mirrors ServerList's argument order. Several neighbours share a type:
     * onConnect, onDisconnect and onRefresh are all Function0, and onServerSelected, onSearch and
     * onMenuSelect are all Function1. The two Maps, the two Strings and the two booleans also pair
     * up. Swapping any such pair still compiles but feeds the wrong value to ServerList.
     */
    public AllServersContentAction(
            Map serverMap,
            MapInformation state,
            kotlin.jvm.functions.Function1 onServerSelected,
            kotlin.jvm.functions.Function0 onConnect,
            kotlin.jvm.functions.Function0 onDisconnect,
            kotlin.jvm.functions.Function1 onSearch,
            kotlin.jvm.functions.Function0 onRefresh,
            kotlin.jvm.functions.Function1 onMenuSelect,
            boolean isPremium,
            boolean isBusy,
            Map favorites,
            ConnectionState connectionState,
            String query,
            String subtitle,
            androidx.compose.ui.Modifier modifier,
            int changedFlags
    ) {
        this.serverMap = serverMap;
        this.state = state;
        this.onServerSelected = onServerSelected;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onSearch = onSearch;
        this.onRefresh = onRefresh;
        this.onMenuSelect = onMenuSelect;
        this.isPremium = isPremium;
        this.isBusy = isBusy;
        this.favorites = favorites;
        this.connectionState = connectionState;
        this.query = query;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerCasted = (androidx.compose.runtime.Composer) composer;
        Integer flagValue = (Integer) flags;

        // A null flags argument throws NullPointerException here, so ServerList is never reached
        // with it.
        if (flagValue == null) {
            throw new NullPointerException();
        }

        flagValue.intValue();

        // The captured flags get bit 0 ORed in before the Compose runtime's updateChangedFlags
        // adjusts them; for example a captured value of 6 becomes 7 before that call.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        AllServersTvScreenKt.ServerList(
                this.serverMap,
                this.state,
                this.onServerSelected,
                this.onConnect,
                this.onDisconnect,
                this.onSearch,
                this.onRefresh,
                this.onMenuSelect,
                this.isPremium,
                this.isBusy,
                this.favorites,
                this.connectionState,
                this.query,
                this.subtitle,
                this.modifier,
                composerCasted,
                updatedChanged,
                0
        );

        // Unit is returned because the Function2 contract needs an Object result and ServerList's
        // effect is the composition itself.
        return kotlin.Unit.INSTANCE;
    }
}
