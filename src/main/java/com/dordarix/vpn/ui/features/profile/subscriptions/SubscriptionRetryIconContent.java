/*
 * Composable content that draws the filled Refresh icon at 80 dp. The icon uses the localized
 * "retry" string as its content description and the theme's textAndIconsSecondaryText tint. When
 * no input changed and the composer permits it, drawing is skipped.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import kotlin.Unit;
import functions.ComposableFunction;
import app.ids.StringIds2;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

public final class SubscriptionRetryIconContent implements ComposableFunction {

  public static final SubscriptionRetryIconContent INSTANCE =
      new SubscriptionRetryIconContent();

  @Override
  public final Object invoke(Object composer, Object i) {
    Composer composer2 = (Composer) composer;
    // The bits equal 2 only when nothing changed; combined with getSkipping, this skips the whole
    // group.
    if ((((Number) i).intValue() & 3) == 2 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
    } else {
      // Fixes the icon at 80 dp on both sides through the sizeDp helper.
      androidx.compose.ui.Modifier modifier2 = MapComposeJvm.sizeDp(androidx.compose.ui.Modifier.Companion, 80);

      // The material Filled.Refresh icon, built once by the icons library and cached there.
      androidx.compose.ui.graphics.vector.ImageVector icon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
      // Read from the LocalColors composition local, so a theme change recomposes with the new
      // tint.
      long tint = ((ColorCollection) composer2.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
      ComposeJvm.Icon(icon, StringResources_androidKt.stringResource(StringIds2.retry, composer2, 0), modifier2,

          tint,

          composer2, 384, 0);
    }
    return Unit.INSTANCE;
  }
}
