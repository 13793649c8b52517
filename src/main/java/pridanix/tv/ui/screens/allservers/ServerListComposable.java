package pridanix.tv.ui.screens.allservers;

import androidx.compose.ui.focus.w_2;

import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.List;
import java.util.Map;

import y.g0_2;

/**
 * Lays out the server list through foundation.lazy.o_2.c. The item builder is cached and rebuilt
 * only when one of its eleven inputs changes.
 */
public final class ServerListComposable implements k8.e_2 {

    public final List items;
    public final Map groups;
    public final ConnectionState connectionState;
    public final String title;
    public final String subtitle;
    public final k8.c_2 onBack;
    public final k8.a_2 onConnect;
    public final k8.c_2 onFavorite;
    public final k8.c_2 onDisconnect;
    public final boolean isPremium;
    public final boolean isBusy;

    public ServerListComposable(
            List items,
            Map groups,
            ConnectionState connectionState,
            String title,
            String subtitle,
            k8.c_2 onBack,
            k8.a_2 onConnect,
            k8.c_2 onFavorite,
            k8.c_2 onDisconnect,
            boolean isPremium,
            boolean isBusy
    ) {
        this.items = items;
        this.groups = groups;
        this.connectionState = connectionState;
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onConnect = onConnect;
        this.onFavorite = onFavorite;
        this.onDisconnect = onDisconnect;
        this.isPremium = isPremium;
        this.isBusy = isBusy;
    }

    @Override
    public final Object d(Object compObj, Object flagsObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) compObj;
        androidx.compose.runtime.p_2 skipComposer;

        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) flagsObj).intValue() & 3) == 2
                && (skipComposer = (androidx.compose.runtime.p_2) composer).E()) {
            skipComposer.V();
        } else {

            // The same value, 20, goes to y.k_2.g and to y.b_2.x; changing it here affects both.
            float mid = 20;
            y.i arrangement = y.k_2.g(mid);
            g0_2 padValues = y.b_2.c(12, 0.0F, 2);

            androidx.compose.ui.o_2 mod = androidx.compose.ui.focus.c_2.l(
                    y.b_2.x(androidx.compose.ui.l_2.b, 0.0F, 0.0F, 0.0F, mid, 7),
                    w_2.b
            );

            androidx.compose.runtime.p_2 stored = (androidx.compose.runtime.p_2) composer;
            // b0 runs before the change checks, and p(false) runs after the cached builder is
            // read. Keep that order around the lookup.
            stored.b0(-1224400529);

            // Non-short-circuit | compares every input on every pass; || would skip the remaining
            // checks after the first true. connectionState is compared by ordinal, so a null state
            // throws NullPointerException here.
            boolean change =
                    stored.h(items) |
                            stored.h(groups) |
                            stored.d(connectionState.ordinal()) |
                            stored.f(title) |
                            stored.f(subtitle) |
                            stored.f(onBack) |
                            stored.f(onConnect) |
                            stored.f(onFavorite) |
                            stored.f(onDisconnect) |
                            stored.g(isPremium) |
                            stored.g(isBusy);

            Object current = stored.P();

            // A new builder is made when any input changed or when the stored value is j.a.
            // Otherwise the earlier instance is reused.
            if (change || current == androidx.compose.runtime.j.a) {
                ServerLetterListBuilder function = new ServerLetterListBuilder(
                        items,
                        groups,
                        connectionState,
                        title,
                        subtitle,
                        onBack,
                        onConnect,
                        onFavorite,
                        onDisconnect,
                        isPremium,
                        isBusy
                );
                // The new builder is stored before use, so an unchanged next pass takes the reuse
                // path.
                stored.m0(function);
                current = function;
            }

            k8.c_2 finalLambda = (k8.c_2) current;
            stored.p(false);

            androidx.compose.foundation.lazy.o_2.c(
                    mod,
                    null,
                    padValues,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    finalLambda,
                    stored,
                    24960
            );
        }

        return X7.h_2.a;
    }
}
