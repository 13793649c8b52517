/*
 * A Function0 returning a boxed Boolean: true only when dpCompare(alpha, 0) is positive and tint
 * differs from ColorJvm.colorTransparent.
 */
package com.dordarix.vpn.ui.component;

import app.theme.ColorJvm;
import com.dordarix.vpn.ui.util.ComposeJvm;

public final class TintVisibility implements kotlin.jvm.functions.Function0 {
    public final float alpha;
    public final long tint;

    public TintVisibility(final float alpha, final long tint) {
        this.alpha = alpha;
        this.tint = tint;
    }

    @Override
    public final Object invoke() {
        // If the alpha test fails, tint is never read. For example, an alpha for which dpCompare
        // gives 0 or less returns false even when tint is not transparent.
        if (ComposeJvm.dpCompare(alpha, 0) > 0) {
            long unspecified = ColorJvm.colorTransparent;
            return !ColorJvm.colorEquals(tint, unspecified);
        } else {
            return false;
        }
    }
}
