package com.dordarix.vpn.ui.features.profile.suggestfeature;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.vector.f_2;

import app.ui.compose3.ComposeSupport;
import functions.ComposableFunction;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import theme.ColorLocals;
import unit.UnitValue;
import app.util2.UiHelpers;

/**
 * Stateless singleton that supplies the back arrow for the suggest-feature top bar. INSTANCE is
 * shared, so keep no per-call state here.
 */
public final class SuggestFeatureTopBarContent implements ComposableFunction {
   public static final SuggestFeatureTopBarContent INSTANCE = new SuggestFeatureTopBarContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      k_2 composerValue = (k_2)composer;
      p_2 composerImpl;
      // When the low two bits of changed equal 2 and E() returns true, only V() runs and no icon
      // is built.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (p_2)composerValue).E()) {
         composerImpl.V();
      } else {
         f_2 icon = ComposeSupport.getArrowBackIcon();
         String description = UiHelpers.getStringCompose(composerValue, StringIds2.back);
         V0_2 colorsLocal = ColorLocals.LocalColors;
         p_2 currentComposer = (p_2)composerValue;
         X_2.b(icon,
            description,
            null,
            ((ColorCollection)currentComposer.j(colorsLocal)).textAndIconsSecondaryText,
            currentComposer,
            0,
            4
         );
      }

      return UnitValue.INSTANCE;
   }
}
