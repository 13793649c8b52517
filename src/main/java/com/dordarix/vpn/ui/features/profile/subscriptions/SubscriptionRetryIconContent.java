package com.dordarix.vpn.ui.features.profile.subscriptions;

import kotlin.Unit;
import functions.ComposableFunction;
import app.graphics.IconPathBuilder;
import app.ids.StringIds2;
import app.layout.LayoutModifiers;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.ui.screens.ScreenComposables;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.U_2;
import androidx.compose.ui.graphics.vector.E_2;

import kotlin.collections.EmptyList;

/**
 * Draws an 80-unit refresh icon with the localized "retry" description, tinted with the secondary
 * text-and-icon color.
 */
public final class SubscriptionRetryIconContent implements ComposableFunction {

  public static final SubscriptionRetryIconContent INSTANCE =
      new SubscriptionRetryIconContent();

  @Override
  public final Object invoke(Object composer, Object i) {
    Composer composer2 = (Composer) composer;
    if ((((Number) i).intValue() & 3) == 2 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
    } else {
      androidx.compose.ui.o_2 modifier2 = LayoutModifiers.size(androidx.compose.ui.l_2.b, 80);

      // The refresh icon is built once and cached.
      androidx.compose.ui.graphics.vector.ImageVector icon = ScreenComposables.cachedIconB;
      // The vector is built on the first draw and stored in cachedIconB, and later draws reuse it.
      // The check and the store are not locked, so racing first draws may each build a copy.
      if (icon == null) {
        androidx.compose.ui.graphics.vector.e_2 iconBuilder = new androidx.compose.ui.graphics.vector.e_2("Filled.Refresh",
            24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        EmptyList emptyPath = E_2.a;
        U_2 fill = new U_2(androidx.compose.ui.graphics.t_2.b);
        // The path draws an open ring ending in an arrowhead. The last steps run from (13,11)
        // right by 7 to (20,11), up to (20,4), then by (-2.35, 2.35) back to the start at
        // (17.65,6.35).
        IconPathBuilder pathBuilder = new IconPathBuilder(3);
        pathBuilder.moveTo(17.65F, 6.35F);
        pathBuilder.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
        pathBuilder.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
        pathBuilder.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
        pathBuilder.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
        pathBuilder.horizontalLineToRelative(-2.08F);
        pathBuilder.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
        pathBuilder.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
        pathBuilder.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
        pathBuilder.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
        pathBuilder.lineTo(13.0F, 11.0F);
        pathBuilder.horizontalLineToRelative(7.0F);
        pathBuilder.verticalLineTo(4.0F);
        pathBuilder.lineToRelative(-2.35F, 2.35F);
        pathBuilder.close();

        androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, pathBuilder.nodes, fill);
        androidx.compose.ui.graphics.vector.ImageVector linearVector = iconBuilder.b();
        ScreenComposables.cachedIconB = linearVector;
        icon = linearVector;
      }
      long tint = ((ColorCollection) composer2.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
      ComposeJvm.Icon(icon, StringResources_androidKt.stringResource(StringIds2.retry, composer2, 0), modifier2,

          tint,

          composer2, 384, 0);
    }
    return Unit.INSTANCE;
  }
}
