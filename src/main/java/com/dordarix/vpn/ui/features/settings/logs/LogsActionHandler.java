/*
 * Carries one of two click actions chosen by an integer code, with the receiver and payload typed
 * to match that code. Code 0 launches a coroutine in the receiver CoroutineScope that scrolls the
 * payload ScrollState to its end. Any other code sends the payload String as plain text through a
 * chooser started from the receiver Context. A receiver or payload of the wrong type fails with
 * ClassCastException at the casts.
 */
package com.dordarix.vpn.ui.features.settings.logs;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.ScrollState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import functions.ActionFunction;

import kotlin.Unit;

public final class LogsActionHandler implements ActionFunction {
    public final int action;
    public final Object receiver;
    public final Object payload;

    public LogsActionHandler(Object receiver, int action, Object payload) {
        this.action = action;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                // Launches the panel's coroutine in the given scope.
                BuildersKt.launch((CoroutineScope) receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RightActionPanelScrollKt.scrollRightActionPanelToEnd((ScrollState) payload, (Continuation) continuation));
                return Unit.INSTANCE;
            // Every code other than 0 lands here, so both 1 and 7 share the text.
            default:
                // Shares the log text through a chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "VPN logs");
                intent.putExtra("android.intent.extra.TEXT", (String) payload);
                ((Context) receiver).startActivity(Intent.createChooser(intent, "Send logs"));
                return Unit.INSTANCE;
        }
    }
}
