/*
 * Replays one of two screen-content calls against a given Composer: kind 0 renders
 * AllServersTvScreenContent and kind 1 renders SearchTvScreenContent. Each constructor sets kind
 * and stores its arguments in shared fields. On every invoke, null flags are rejected and the
 * captured changed flags are adjusted. The captured values, a plain Modifier.Companion, the
 * composer and the flags then go to the chosen function, and Unit is returned.
 */
package pridanix.tv.ui.screens.allservers;

import java.util.List;

import pridanix.tv.ui.screens.search.SearchTvScreenKt;
import vpn.data.MapInformation;
import app.map.state.MapUiState;

public final class ScreenContentAction implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final Object content;           // MapInformation (kind 0) or MapUiState (kind 1)
    public final Object title;             // List (kind 0) or String (kind 1)
    /**
     * onSelect, onBack, onRetry and onItemClick have the same declared type in both kinds, so
     * invoke uses them without a cast.
     */
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRetry;
    /**
     * Holds a kotlin.jvm.functions.Function0 for kind 0 and a kotlin.jvm.functions.Function1 for kind 1. d casts it back by kind, so the field and
     * kind must always come from the same constructor.
     */
    public final kotlin.Function listState;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final boolean isLoading;
    public final boolean isSelected;
    public final boolean isEnabled;

    /**
     * changedFlags is adjusted before each call, while defaultFlags is forwarded unchanged as the
     * last argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    // Constructor for AllServersTvScreenContent
    public ScreenContentAction(
            MapInformation content,
            List title,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onRetry,
            kotlin.jvm.functions.Function0 listState,
            kotlin.jvm.functions.Function1 onItemClick,
            boolean isLoading,
            boolean isSelected,
            boolean isEnabled,
            int changedFlags,
            int defaultFlags
    ) {
        // Fixing kind to 0 here is what makes the List, MapInformation and kotlin.jvm.functions.Function0 casts in d's
        // first branch hold.
        this.kind = 0;
        this.content = content;
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Constructor for SearchTvScreenContent
    public ScreenContentAction(
            MapUiState content,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onRetry,
            kotlin.jvm.functions.Function1 onItemClick,
            boolean isLoading,
            boolean isSelected,
            String title,
            kotlin.jvm.functions.Function1 listState,
            boolean isEnabled,
            int changedFlags,
            int defaultFlags
    ) {
        // Fixing kind to 1 here is what makes the MapUiState, String and kotlin.jvm.functions.Function1 casts in d's
        // default branch hold.
        this.kind = 1;
        this.content = content;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.title = title;
        this.listState = listState;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Each constructor sets kind to 0 or 1, so the default branch handles exactly the search
        // case.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composerCasted = (androidx.compose.runtime.Composer) composer;
                Integer flagValue = (Integer) flags;
                // A null flags value throws NullPointerException before any content is composed.
                if (flagValue == null) throw new NullPointerException();
                flagValue.intValue();

                // Bit 0 is ORed into the captured flags before the Compose runtime's
                // updateChangedFlags; a captured 4 becomes 5 first.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedDefault = this.defaultFlags;

                // Modifier.Companion is passed instead of a captured modifier, so callers cannot
                // supply a modifier through this class.
                AllServersTvScreenKt.AllServersTvScreenContent(
                        (MapInformation) this.content,
                        (List) this.title,
                        this.onSelect,
                        this.onBack,
                        this.onRetry,
                        (kotlin.jvm.functions.Function0) this.listState,
                        this.onItemClick,
                        this.isLoading,
                        this.isSelected,
                        this.isEnabled,
                        androidx.compose.ui.Modifier.Companion,
                        composerCasted,
                        updatedChanged,
                        0,
                        updatedDefault
                );
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composerCasted = (androidx.compose.runtime.Composer) composer;
                Integer flagValue = (Integer) flags;
                if (flagValue == null) throw new NullPointerException();
                flagValue.intValue();

                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedDefault = this.defaultFlags;

                // Arguments follow the second constructor's order. A field stored under the wrong
                // kind would surface as a ClassCastException on content, title or listState.
                SearchTvScreenKt.SearchTvScreenContent(
                        (MapUiState) this.content,
                        this.onSelect,
                        this.onBack,
                        this.onRetry,
                        this.onItemClick,
                        this.isLoading,
                        this.isSelected,
                        (String) this.title,
                        (kotlin.jvm.functions.Function1) this.listState,
                        this.isEnabled,
                        androidx.compose.ui.Modifier.Companion,
                        composerCasted,
                        updatedChanged,
                        0,
                        updatedDefault
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
