package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import y.g0_2;

/**
 * Content lambda for the home list. Any variant other than 0 takes the default branch, which
 * always builds HomeLazyRowContent variant 1. The two branches are otherwise identical, so an edit
 * to one must be copied to the other.
 */
public final class HomeListContent implements k8.e_2 {
    public final int variant;
    public final k8.a_2 onMore;
    public final boolean showHeader;
    public final boolean isExpanded;
    public final vpn.data.MapInformation uiState;
    public final Map itemsByKey;
    public final k8.a_2 onRetry;
    public final k8.a_2 onRefresh;
    public final k8.c_2 onSelect;
    public final k8.c_2 onFocus;
    public final k8.c_2 onKey;

    /**
     * Parameter order differs from field order, and showHeader, isExpanded and variant are a
     * boolean, a boolean and an int, so callers must match this order exactly.
     */
    public HomeListContent(vpn.data.MapInformation uiState, Map itemsByKey, k8.a_2 onRetry, boolean showHeader, k8.a_2 onRefresh, k8.c_2 onSelect, k8.a_2 onMore,
                           k8.c_2 onFocus, k8.c_2 onKey, boolean isExpanded, int variant) {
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

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                k_2 compositionLocalMap = (k_2) composerObj;
                // Composition is skipped only when nothing changed and the composer allows skipping
                if ((((Number) changedObj).intValue() & 3) != 2 || (((p_2) compositionLocalMap).E() ^ true)) {
                    y.i spacedBy = y.k_2.g(20);
                    g0_2 contentPadding = y.b_2.c(16, 0.0f, 2);
                    androidx.compose.ui.o_2 selfFocusRestorationModifier = androidx.compose.ui.focus.c_2.l(y.b_2.x(androidx.compose.ui.l_2.b, 0.0f, 12, 0.0f, 0.0f, 13), androidx.compose.ui.focus.w_2.b);
                    p_2 compose = (p_2) compositionLocalMap;
                    // This b0 call and the p(false) below bracket the cached builder, and both run
                    // on every pass that is not skipped.
                    compose.b0(-1224400529);
                    vpn.data.MapInformation uiState = this.uiState;
                    // Every check runs on each pass. The results go into locals and the callback
                    // checks are joined with |, so none is short-circuited even after one reports
                    // true.
                    boolean changed = compose.f(uiState);
                    boolean changedInstance = compose.h(this.itemsByKey);
                    boolean changedInstance2 = compose.f(this.onRetry);
                    boolean changed2 = compose.g(this.showHeader);
                    boolean changedInstance3 = compose.f(this.onRefresh) |
                            compose.f(this.onSelect) |
                            compose.f(this.onMore) |
                            compose.f(this.onFocus) |
                            compose.f(this.onKey);
                    boolean changed3 = compose.g(this.isExpanded);
                    Object rememberedValue = compose.P();
                    // The builder is rebuilt only when an input check reports true or P() returns
                    // the j.a sentinel. Otherwise the stored instance is reused and passed to the
                    // lazy list unchanged.
                    if (changed || changedInstance || changedInstance2 ||
                            changed2 || changedInstance3 || changed3 ||
                            rememberedValue == androidx.compose.runtime.j.a) {
                        // The final 0 selects HomeLazyRowContent's first variant, and the default
                        // branch passes 1.
                        HomeLazyRowContent defaultLazyRowContent = new HomeLazyRowContent(uiState, this.itemsByKey, this.onRetry, this.showHeader, this.onRefresh, this.onSelect, this.onMore, this.onFocus, this.onKey, this.isExpanded, 0);
                        compose.m0(defaultLazyRowContent);
                        rememberedValue = defaultLazyRowContent;
                    }
                    k8.c_2 lazyListBuilder = (k8.c_2) rememberedValue;
                    compose.p(false);
                    androidx.compose.foundation.lazy.o_2.c(selfFocusRestorationModifier, null, contentPadding, spacedBy, null, null, false, null, lazyListBuilder, compose, 24960);
                } else {
                    ((p_2) compositionLocalMap).V();
                }
                return X7.h_2.a;
            default:
                k_2 compositionLocalMap_1 = (k_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || (((p_2) compositionLocalMap_1).E() ^ true)) {
                    y.i spacedBy_1 = y.k_2.g(20);
                    g0_2 contentPadding_1 = y.b_2.c(16, 0.0f, 2);
                    androidx.compose.ui.o_2 selfFocusRestorationModifier_1 = androidx.compose.ui.focus.c_2.l(y.b_2.x(androidx.compose.ui.l_2.b, 0.0f, 12, 0.0f, 0.0f, 13), androidx.compose.ui.focus.w_2.b);
                    p_2 compose = (p_2) compositionLocalMap_1;
                    compose.b0(-1224400529);
                    vpn.data.MapInformation uiState = this.uiState;
                    boolean changed = compose.f(uiState);
                    boolean changedInstance = compose.h(this.itemsByKey);
                    boolean changedInstance2 = compose.f(this.onRetry);
                    boolean changed2 = compose.g(this.showHeader);
                    boolean changedInstance3 = compose.f(this.onRefresh) |
                            compose.f(this.onSelect) |
                            compose.f(this.onMore) |
                            compose.f(this.onFocus) |
                            compose.f(this.onKey);
                    boolean changed3 = compose.g(this.isExpanded);
                    Object rememberedValue_1 = compose.P();
                    if (changed || changedInstance || changedInstance2 ||
                            changed2 || changedInstance3 || changed3 ||
                            rememberedValue_1 == androidx.compose.runtime.j.a) {
                        // Passes 1 whatever the actual variant value is, so variants 1, 2 and
                        // beyond all render the same way.
                        HomeLazyRowContent defaultLazyRowContent_1 = new HomeLazyRowContent(uiState, this.itemsByKey, this.onRetry, this.showHeader, this.onRefresh, this.onSelect, this.onMore, this.onFocus, this.onKey, this.isExpanded, 1);
                        compose.m0(defaultLazyRowContent_1);
                        rememberedValue_1 = defaultLazyRowContent_1;
                    }
                    k8.c_2 lazyListBuilder_1 = (k8.c_2) rememberedValue_1;
                    compose.p(false);
                    androidx.compose.foundation.lazy.o_2.c(selfFocusRestorationModifier_1, null, contentPadding_1, spacedBy_1, null, null, false, null, lazyListBuilder_1, compose, 24960);
                    return X7.h_2.a;
                } else {
                    ((p_2) compositionLocalMap_1).V();
                    return X7.h_2.a;
                }
        }
    }
}
