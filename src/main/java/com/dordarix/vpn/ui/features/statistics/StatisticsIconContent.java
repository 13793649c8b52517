/*
 * Draws a drawable resource as a 24 dp circular image with a 1 dp outline in the theme's selected
 * tab background color.
 */
package com.dordarix.vpn.ui.features.statistics;

import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import com.dordarix.vpn.ui.features.map.MapComposeJvm;

/**
 * Icon from a drawable resource, clipped to a shape and outlined.
 */
public final class StatisticsIconContent implements functions.ComposableFunction {
    public final int resId;

    public StatisticsIconContent(int resId) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composerImpl;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skips only for a mask whose low two bits are 2 while the composer is skipping.
        if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.resId, composer, 0);
            // Size is applied first, then the circle clip, then the border with the same circle
            // shape, so the outline follows the clipped edge.
            androidx.compose.ui.Modifier modifier = MapComposeJvm.borderDp(androidx.compose.ui.draw.ClipKt.clip(MapComposeJvm.sizeDp(androidx.compose.ui.Modifier.Companion, 24), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), 1, ((ColorCollection)composer.consume(ThemeLocals.LocalColors)).backgroundTabBarSelectedBg, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            // The null content description leaves the image without an accessibility label.
            androidx.compose.foundation.ImageKt.Image(painter, null, modifier, null, null, 0.0f, null, composer, 56, 120);
        }
        return kotlin.Unit.INSTANCE;
    }
}
