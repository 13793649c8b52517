/*
 * Composable content for a back icon. It skips when the composer allows it, and otherwise draws
 * the auto-mirrored filled ArrowBack icon, using the localized "back" string as the content
 * description and tinting it with the theme's textAndIconsSecondaryText color.
 */
package com.dordarix.vpn.ui.features.profile.sendissue;

import kotlin.Unit;
import functions.ComposableFunction;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

public final class SendIssueBackIconContent implements ComposableFunction {

  public static final SendIssueBackIconContent INSTANCE =
      new SendIssueBackIconContent();

  @Override
  public final Object invoke(Object composer, Object i) {
    Composer composer2 = (Composer) composer;
    // The low two bits equal 2 when no input changed, and only then, with skipping allowed, is
    // drawing skipped.
    if ((((Number) i).intValue() & 3) == 2 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
    } else {
      androidx.compose.ui.graphics.vector.ImageVector backIcon = ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
      java.lang.String contentDescription =
          StringResources_androidKt.stringResource(StringIds2.back, composer2, 0);
      // Passes no modifier, so the Icon keeps its default size.
      ComposeJvm.Icon(

          backIcon, contentDescription,
          null,

          ((ColorCollection) composer2.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText,

          composer2, 0, 4);
    }
    return Unit.INSTANCE;
  }
}
