package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.material3.v1_2;
import androidx.compose.ui.platform.Z_2;

import kotlinx.coroutines.v_2;
import kotlinx.coroutines.x_2;

/**
 * Kind 0 launches a coroutine in the given scope; other kinds set the text on the clipboard manager.
 */
public final class StatisticsEffectAction implements k8.a_2 {
    public final int kind;
    public final Object scope;
    public final Object payload;

    public StatisticsEffectAction(Object scope, int kind, Object payload) {
        this.kind = kind;
        this.scope = scope;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        // Kind 0 needs a coroutine scope and a v1_2 payload. Other kinds need a clipboard manager
        // and a String payload. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                WeeklyTimeGraphKt$TableGraph$2$1$1$1$2$1$1$1 block = new WeeklyTimeGraphKt$TableGraph$2$1$1$1$2$1$1$1((v1_2)this.payload, null);
                x_2.x((v_2)this.scope, null, null, block, 3);
                return X7.h_2.a;
            }
        }
        l0.h_2 text = new l0.h_2((String)this.payload);
        ((androidx.compose.ui.platform.i)((Z_2)this.scope)).a(text);
        return X7.h_2.a;
    }
}
