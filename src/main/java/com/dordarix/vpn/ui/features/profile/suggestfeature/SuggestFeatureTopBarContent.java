/*
 * Draws the back-arrow icon of the suggest-feature top bar, labelled with the back string and
 * tinted by the current theme.
 */
package com.dordarix.vpn.ui.features.profile.suggestfeature;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import functions.ComposableFunction;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SuggestFeatureTopBarContent implements ComposableFunction {
   public static final SuggestFeatureTopBarContent INSTANCE = new SuggestFeatureTopBarContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerValue = (Composer)composer;
      Composer composerImpl;
      // When the low two bits of changed equal 2 and the composer is skipping, nothing is drawn:
      // changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and always draws.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (Composer)composerValue).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         ImageVector icon = ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
         String description = StringResources_androidKt.stringResource(StringIds2.back, composerValue, 0);
         // Consuming this local ties the tint to whatever ColorCollection the enclosing theme
         // provides, so the icon recolours when the theme changes.
         ProvidableCompositionLocal colorsLocal = ThemeLocals.LocalColors;
         Composer currentComposer = (Composer)composerValue;
         ComposeJvm.Icon(icon,
            description,
            null,
            ((ColorCollection)currentComposer.consume(colorsLocal)).textAndIconsSecondaryText,
            currentComposer,
            0,
            4
         );
      }

      return Unit.INSTANCE;
   }
}
