package com.dordarix.vpn.ui.features.settings.logs;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;

import core.UnitValue;

import functions.ComposableFunction;

/**
 * Holds a title and a message and passes them on to LogsScreenKt.LogTabs.
 */
public final class LogsMessageText implements ComposableFunction {
    public final String title;
    public final String message;

    /**
     * The changed argument is not stored.
     */
    public LogsMessageText(String title, String message, int changed) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        k_2 composer = (k_2) composerObject;
        // The incoming changed value is not passed on; q_2.M(1) is used in its place.
        int updatedChanged = q_2.M(1);
        LogsScreenKt.LogTabs(this.title, message, composer, updatedChanged);
        return UnitValue.INSTANCE;
    }
}
