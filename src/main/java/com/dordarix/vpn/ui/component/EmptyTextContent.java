package com.dordarix.vpn.ui.component;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.o_2;

public final class EmptyTextContent implements k8.e_2 {
    public final int messageRes;
    public final long color;

    public EmptyTextContent(final int messageRes, final long color) {
        this.messageRes = messageRes;
        this.color = color;
    }

    @Override
    public final Object d(final Object composerObj, final Object changedObj) {
        final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerObj;
        // Only when the low two bits equal exactly 2 is the composer consulted. Values 0, 1 and 3
        // always draw the message.
        if ((((Number)changedObj).intValue() & 3) == 2) {
            p_2 skippable = (p_2)composer;
            if (skippable.E()) {
                skippable.V();
            }
            else {
                // Identical to the drawing in the else branch below, so change both together.
                o_2 modifier = y.b_2.t(androidx.compose.ui.l_2.b, 4);
                X_2.a(e0.e_2.q(this.messageRes, composer, 0), null, modifier, this.color, composer, 440, 0);
            }
        }
        else {
            o_2 modifier = y.b_2.t(androidx.compose.ui.l_2.b, 4);
            X_2.a(e0.e_2.q(this.messageRes, composer, 0), null, modifier, this.color, composer, 440, 0);
        }

        return X7.h_2.a;
    }
}
