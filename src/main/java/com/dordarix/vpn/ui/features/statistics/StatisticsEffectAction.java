package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.material3.TooltipState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 launches a coroutine in the given scope; other kinds set the text on the clipboard manager.
 */
public final class StatisticsEffectAction implements functions.ActionFunction {
    public final int kind;
    public final Object scope;
    public final Object payload;

    public StatisticsEffectAction(Object scope, int kind, Object payload) {
        this.kind = kind;
        this.scope = scope;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a coroutine scope and a TooltipState payload. Other kinds need a clipboard manager
        // and a String payload. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                TooltipState tooltipState = (TooltipState)this.payload;
                BuildersKt.launch((CoroutineScope)this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> tooltipState.show(MutatePriority.Default, c));
                return kotlin.Unit.INSTANCE;
            }
        }
        AnnotatedString text = new AnnotatedString((String)this.payload, kotlin.collections.CollectionsKt.emptyList());
        ((ClipboardManager)this.scope).setText(text);
        return kotlin.Unit.INSTANCE;
    }
}
