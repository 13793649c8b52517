package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.material3.l1;
import androidx.compose.runtime.n0_2;

import app.text.style.Q_2;

import app.statistics.DailyUsage;
import app.theme.ColorCollection;
import theme.ThemeLocals;
import app.typography.TypographyStyles;

import y.v_2;
import y.x_2;

/**
 * Immutable holder for one DailyUsage; every call to d below reads both labels from this same
 * state.
 */
public final class StatisticsContent implements functions.ComposableFunction {
   public final DailyUsage state;

   public StatisticsContent(DailyUsage state) {
      this.state = state;
   }

   // Centered column: the date label (only when not blank) above the duration label.
   @Override
   public final Object invoke(Object composerObject, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      androidx.compose.runtime.Composer skippingComposer;
      // When the low two bits of changed equal 2 and E() holds, only V() runs and neither label is
      // emitted.
      if ((((Number)changed).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.Composer)composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         androidx.compose.ui.g_2 horizontalAlignment = androidx.compose.ui.c_2.F;
         androidx.compose.ui.l_2 modifier = androidx.compose.ui.Modifier.Companion;
         x_2 measurePolicy = v_2.a(y.k_2.c, horizontalAlignment, composer, 48);
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         int keyHash = Long.hashCode(composerImpl.T);
         n0_2 localMap = composerImpl.l();
         androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.a_2.c(composer, modifier);
         kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
         composerImpl.f0();
         if (composerImpl.S) {
            composerImpl.k(nodeFactory);
         } else {
            composerImpl.p0();
         }

         q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f);
         q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e);
         q_2.y(composer, keyHash, androidx.compose.ui.node.f_2.g);
         q_2.E(composer, androidx.compose.ui.node.f_2.h);
         q_2.I(composer, materializedModifier, androidx.compose.ui.node.f_2.d);
         // b0 here is paired with p(false) below. The optional date label is emitted between the
         // two, so its presence or absence stays inside that bracket.
         composerImpl.startReplaceGroup(1374291143);
         DailyUsage usage = this.state;
         // This check only gates the date label; the duration label below is emitted either way.
         if (!r8.e_2.startReplaceGroup(usage.dateLabel)) {
            long labelColor = ((ColorCollection)composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsCTAButtonText;
            Q_2 labelStyle = TypographyStyles.textStyle13SpAlt;
            l1.b(usage.dateLabel, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 1572864, 65530);
         }

         composerImpl.endReplaceGroup();
         // Both labels use the same color and textStyle13SpAlt, so they differ only in their text.
         long durationColor = ((ColorCollection)composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsCTAButtonText;
         Q_2 durationStyle = TypographyStyles.textStyle13SpAlt;
         l1.b(usage.durationLabel, null, durationColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, durationStyle, composer, 0, 1572864, 65530);
         // p(true) pairs with f0() above; both labels must be emitted before it.
         composerImpl.p(true);
      }

      return kotlin.Unit.INSTANCE;
   }
}
