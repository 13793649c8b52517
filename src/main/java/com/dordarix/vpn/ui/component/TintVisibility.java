package com.dordarix.vpn.ui.component;

import androidx.compose.ui.graphics.t_2;

public final class TintVisibility implements k8.a_2 {
    public final float alpha;
    public final long tint;

    public TintVisibility(final float alpha, final long tint) {
        this.alpha = alpha;
        this.tint = tint;
    }

    @Override
    public final Object a() {
        // Yields true only when w0.f_2.a ranks alpha above 0 and tint differs from t_2.j_2; in
        // every other case it yields false.
        if (w0.f_2.a(alpha, 0) > 0) {
            long unspecified = t_2.j_2;
            return !t_2.c(tint, unspecified);
        } else {
            return false;
        }
    }
}
