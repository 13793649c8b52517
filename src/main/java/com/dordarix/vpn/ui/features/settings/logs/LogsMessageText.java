/*
 * Composes LogsScreenKt.LogTabs with the stored title and message, passing freshly computed
 * changed flags rather than any value it receives.
 */
package com.dordarix.vpn.ui.features.settings.logs;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.ComposableFunction;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LogsMessageText implements ComposableFunction {
    public final String title;
    public final String message;

    /**
     * The int parameter is accepted but never stored.
     */
    public LogsMessageText(String title, String message, int changed) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The incoming changed value is not passed on; RecomposeScopeImplKt.updateChangedFlags(1) is used in its place.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        LogsScreenKt.LogTabs(this.title, message, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
