/*
 * Supplies the content of a horizontal lazy row as a function of a Composer and a changed-flags
 * value. Each call either skips to the group end or builds a focus-restoring LazyRow whose item
 * builder is a HomeLazyRowContent. That builder is remembered across recompositions and rebuilt
 * only when one of the ten stored inputs changes. The constructor captures the inputs once, and
 * invoke reads them on each composition and hands them to the builder with a variant of 0 or 1.
 * The two switch branches differ only in that variant.
 */
package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

public final class HomeListContent implements kotlin.jvm.functions.Function2 {
    /**
     * Any value other than 0 takes the default branch, which passes 1 to HomeLazyRowContent, so
     * the row builder only ever receives 0 or 1.
     */
    public final int variant;
    public final kotlin.jvm.functions.Function0 onMore;
    public final boolean showHeader;
    public final boolean isExpanded;
    public final vpn.data.MapInformation uiState;
    public final Map itemsByKey;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final kotlin.jvm.functions.Function1 onKey;

    /**
     * Stores every argument as given, with no null checks. The parameter order matches the one
     * used for HomeLazyRowContent but not the field order, so match arguments by name when adding
     * one.
     */
    public HomeListContent(vpn.data.MapInformation uiState, Map itemsByKey, kotlin.jvm.functions.Function0 onRetry, boolean showHeader, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onMore,
                           kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 onKey, boolean isExpanded, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.itemsByKey = itemsByKey;
        this.onRetry = onRetry;
        this.showHeader = showHeader;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onMore = onMore;
        this.onFocus = onFocus;
        this.onKey = onKey;
        this.isExpanded = isExpanded;
    }

    /**
     * composerObj must be a Composer and changedObj a Number, or the casts throw; every path
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer compositionLocalMap = (androidx.compose.runtime.Composer) composerObj;
                // Composition is skipped only when nothing changed and the composer allows skipping
                if ((((Number) changedObj).intValue() & 3) != 2 || (((androidx.compose.runtime.Composer) compositionLocalMap).getSkipping() ^ true)) {
                    // The arrangement, padding and modifier are rebuilt on every call that is not
                    // skipped; only the item builder is remembered.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = ui.compose.ArrangementKt.INSTANCE.spacedBy(20);
                    PaddingValues contentPadding = HomeScreenSupportKt.paddingValues(16, 0.0f, 2);
                    // focusRestorer returns focus that re-enters the row to the child that last
                    // held it, with FocusRequester.Default as the fallback when none is recorded.
                    androidx.compose.ui.Modifier selfFocusRestorationModifier = androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(com.dordarix.vpn.ui.util.ComposeJvm.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 12, 0.0f, 0.0f, 13), androidx.compose.ui.focus.FocusRequester.Companion.getDefault());
                    androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer) compositionLocalMap;
                    // The replace group brackets the change checks and the remembered read so
                    // their slots keep a fixed position. It must close before LazyRow is called,
                    // so LazyRow sits outside the group.
                    compose.startReplaceGroup(-1224400529);
                    vpn.data.MapInformation uiState = this.uiState;
                    boolean changed = compose.changed(uiState);
                    // itemsByKey is compared by instance through changedInstance, so changing the
                    // same map in place does not rebuild the builder; passing a new map does.
                    boolean changedInstance = compose.changedInstance(this.itemsByKey);
                    boolean changedInstance2 = compose.changed(this.onRetry);
                    boolean changed2 = compose.changed(this.showHeader);
                    // The non-short-circuit | makes every changed() call run each time, which
                    // keeps the number of slots the composer reads constant. With || the later
                    // calls would be skipped once one of them reported a change.
                    boolean changedInstance3 = compose.changed(this.onRefresh) |
                            compose.changed(this.onSelect) |
                            compose.changed(this.onMore) |
                            compose.changed(this.onFocus) |
                            compose.changed(this.onKey);
                    boolean changed3 = compose.changed(this.isExpanded);
                    Object rememberedValue = compose.rememberedValue();
                    // Worked case: the first composition finds the Empty sentinel and builds the
                    // item builder. A later pass where only isExpanded flips from false to true
                    // sets changed3 and rebuilds it. With nothing changed, the stored instance is
                    // reused.
                    if (changed || changedInstance || changedInstance2 ||
                            changed2 || changedInstance3 || changed3 ||
                            rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        HomeLazyRowContent defaultLazyRowContent = new HomeLazyRowContent(uiState, this.itemsByKey, this.onRetry, this.showHeader, this.onRefresh, this.onSelect, this.onMore, this.onFocus, this.onKey, this.isExpanded, 0);
                        compose.updateRememberedValue(defaultLazyRowContent);
                        rememberedValue = defaultLazyRowContent;
                    }
                    kotlin.jvm.functions.Function1 lazyListBuilder = (kotlin.jvm.functions.Function1) rememberedValue;
                    compose.endReplaceGroup();
                    // The remembered builder goes in as LazyRow's content, so the row keeps the
                    // same content instance while none of its inputs change.
                    androidx.compose.foundation.lazy.LazyDslKt.LazyRow(selfFocusRestorationModifier, null, contentPadding, false, spacedBy, null, null, false, null, lazyListBuilder, compose, 24960, 490);
                } else {
                    ((androidx.compose.runtime.Composer) compositionLocalMap).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Same steps as case 0, except that the row builder gets variant 1 and each branch
            // returns on its own.
            default:
                androidx.compose.runtime.Composer compositionLocalMap_1 = (androidx.compose.runtime.Composer) composerObj;
                // Example: changedObj 2 with a skipping composer skips. changedObj 3, or 2 while
                // the composer is not skipping, composes.
                if ((((Number) changedObj).intValue() & 3) != 2 || (((androidx.compose.runtime.Composer) compositionLocalMap_1).getSkipping() ^ true)) {
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy_1 = ui.compose.ArrangementKt.INSTANCE.spacedBy(20);
                    PaddingValues contentPadding_1 = HomeScreenSupportKt.paddingValues(16, 0.0f, 2);
                    androidx.compose.ui.Modifier selfFocusRestorationModifier_1 = androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(com.dordarix.vpn.ui.util.ComposeJvm.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 12, 0.0f, 0.0f, 13), androidx.compose.ui.focus.FocusRequester.Companion.getDefault());
                    androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer) compositionLocalMap_1;
                    compose.startReplaceGroup(-1224400529);
                    vpn.data.MapInformation uiState = this.uiState;
                    boolean changed = compose.changed(uiState);
                    boolean changedInstance = compose.changedInstance(this.itemsByKey);
                    boolean changedInstance2 = compose.changed(this.onRetry);
                    boolean changed2 = compose.changed(this.showHeader);
                    boolean changedInstance3 = compose.changed(this.onRefresh) |
                            compose.changed(this.onSelect) |
                            compose.changed(this.onMore) |
                            compose.changed(this.onFocus) |
                            compose.changed(this.onKey);
                    boolean changed3 = compose.changed(this.isExpanded);
                    Object rememberedValue_1 = compose.rememberedValue();
                    if (changed || changedInstance || changedInstance2 ||
                            changed2 || changedInstance3 || changed3 ||
                            rememberedValue_1 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        HomeLazyRowContent defaultLazyRowContent_1 = new HomeLazyRowContent(uiState, this.itemsByKey, this.onRetry, this.showHeader, this.onRefresh, this.onSelect, this.onMore, this.onFocus, this.onKey, this.isExpanded, 1);
                        compose.updateRememberedValue(defaultLazyRowContent_1);
                        rememberedValue_1 = defaultLazyRowContent_1;
                    }
                    kotlin.jvm.functions.Function1 lazyListBuilder_1 = (kotlin.jvm.functions.Function1) rememberedValue_1;
                    compose.endReplaceGroup();
                    androidx.compose.foundation.lazy.LazyDslKt.LazyRow(selfFocusRestorationModifier_1, null, contentPadding_1, false, spacedBy_1, null, null, false, null, lazyListBuilder_1, compose, 24960, 490);
                    return kotlin.Unit.INSTANCE;
                } else {
                    ((androidx.compose.runtime.Composer) compositionLocalMap_1).skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
