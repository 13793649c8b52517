package pridanix.tv.ui.screens.allservers;

import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.Map;

import vpn.data.MapInformation;

/**
 * Captures every argument of one ServerList call so d can repeat it later with the composer it is
 * given.
 */
public final class AllServersContentAction implements k8.e_2 {

    public final Map serverMap;
    public final MapInformation state;
    public final k8.c_2 onServerSelected;
    public final k8.a_2 onConnect;
    public final k8.a_2 onDisconnect;
    public final k8.c_2 onSearch;
    public final k8.a_2 onRefresh;
    public final k8.c_2 onMenuSelect;
    public final boolean isPremium;
    public final boolean isBusy;
    public final Map favorites;
    public final ConnectionState connectionState;
    public final String query;
    public final String subtitle;
    public final androidx.compose.ui.o_2 modifier;
    public final int changedFlags;

    public AllServersContentAction(
            Map serverMap,
            MapInformation state,
            k8.c_2 onServerSelected,
            k8.a_2 onConnect,
            k8.a_2 onDisconnect,
            k8.c_2 onSearch,
            k8.a_2 onRefresh,
            k8.c_2 onMenuSelect,
            boolean isPremium,
            boolean isBusy,
            Map favorites,
            ConnectionState connectionState,
            String query,
            String subtitle,
            androidx.compose.ui.o_2 modifier,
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
    public final Object d(Object composer, Object flags) {
        androidx.compose.runtime.k_2 composerCasted = (androidx.compose.runtime.k_2) composer;
        Integer flagValue = (Integer) flags;

        // A null flags argument throws NullPointerException before ServerList runs.
        if (flagValue == null) {
            throw new NullPointerException();
        }

        flagValue.intValue();

        // Bit 0 of the stored changedFlags is always set before q_2.M. For example, 4 becomes 5.
        int updatedChanged = androidx.compose.runtime.q_2.M(this.changedFlags | 1);

        // Arguments are passed by position. Reordering same-typed pairs, such as the two Maps, the
        // two Strings or the two booleans, still compiles but silently swaps values.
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
                updatedChanged
        );

        return X7.h_2.a;
    }
}
