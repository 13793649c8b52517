/*
 * Composes a LazyRow whose item content is a ServerLetterListBuilder built from the captured list,
 * groups, connection state, labels, callbacks and flags. When Compose reports nothing changed and
 * skipping is allowed, it skips to the group end. Otherwise it sets up spacing, padding and focus
 * restoring. It then reuses the remembered builder unless an input changed, and hands that builder
 * to LazyRow as the row content.
 */
package pridanix.tv.ui.screens.allservers;

import androidx.compose.ui.focus.FocusRequester;

import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.layout.PaddingValues;

public final class ServerListComposable implements kotlin.jvm.functions.Function2 {

    public final List items;
    public final Map groups;
    public final ConnectionState connectionState;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function0 onConnect;
    public final kotlin.jvm.functions.Function1 onFavorite;
    public final kotlin.jvm.functions.Function1 onDisconnect;
    public final boolean isPremium;
    public final boolean isBusy;

    public ServerListComposable(
            List items,
            Map groups,
            ConnectionState connectionState,
            String title,
            String subtitle,
            kotlin.jvm.functions.Function1 onBack,
            kotlin.jvm.functions.Function0 onConnect,
            kotlin.jvm.functions.Function1 onFavorite,
            kotlin.jvm.functions.Function1 onDisconnect,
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
    public final Object invoke(Object compObj, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) compObj;
        androidx.compose.runtime.Composer skipComposer;

        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) flagsObj).intValue() & 3) == 2
                && (skipComposer = (androidx.compose.runtime.Composer) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {

            // mid is passed both to spacedBy for the row arrangement and as a padding value, so
            // changing it changes both.
            float mid = 20;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ui.compose.ArrangementKt.INSTANCE.spacedBy(mid);
            PaddingValues padValues = ServerListPadding.paddingValues(12, 0.0F, 2);

            // focusRestorer sends focus that re-enters the row back to the item that last held it,
            // using FocusRequester.Default as the fallback.
            androidx.compose.ui.Modifier mod = androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(
                    ServerListPadding.padding(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, mid, 7),
                    FocusRequester.Companion.getDefault()
            );

            androidx.compose.runtime.Composer stored = (androidx.compose.runtime.Composer) composer;
            // This replace group must be closed by the endReplaceGroup below on every path, so no
            // early return may sit between the two calls.
            stored.startReplaceGroup(-1224400529);

            // Non-short-circuit | makes every changed call run, so each input's new value is
            // recorded even after an earlier one already differs; || would skip those updates and
            // compare later inputs against stale values next time. connectionState is compared by
            // ordinal, so a null state throws NullPointerException here.
            boolean change =
                    stored.changedInstance(items) |
                            stored.changedInstance(groups) |
                            stored.changed(connectionState.ordinal()) |
                            stored.changed(title) |
                            stored.changed(subtitle) |
                            stored.changed(onBack) |
                            stored.changed(onConnect) |
                            stored.changed(onFavorite) |
                            stored.changed(onDisconnect) |
                            stored.changed(isPremium) |
                            stored.changed(isBusy);

            Object current = stored.rememberedValue();

            // Empty marks a composition with nothing remembered yet. In that case, or when any
            // input changed, a new builder is remembered; otherwise the previous one is reused, so
            // LazyRow receives the same content instance.
            if (change || current == androidx.compose.runtime.Composer.Companion.getEmpty()) {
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
                stored.updateRememberedValue(function);
                current = function;
            }

            // The only value stored in this group is the ServerLetterListBuilder created above,
            // which is what the Function1 cast relies on.
            kotlin.jvm.functions.Function1 finalLambda = (kotlin.jvm.functions.Function1) current;
            stored.endReplaceGroup();

            // LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement,
            // verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content); 482
            // marks state, alignment, fling, userScrollEnabled and overscrollEffect as defaulted.
            androidx.compose.foundation.lazy.LazyDslKt.LazyRow(
                    mod,
                    null,
                    padValues,
                    false,
                    arrangement,
                    null,
                    null,
                    true,
                    null,
                    finalLambda,
                    stored,
                    24960,
                    482
            );
        }

        // Unit is returned on both the skipped and the composed path.
        return kotlin.Unit.INSTANCE;
    }
}
