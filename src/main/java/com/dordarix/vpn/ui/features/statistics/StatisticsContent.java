/*
 * Renders one DailyUsage entry as a composable. invoke takes the Composer and the change flags. It
 * builds a Column layout node directly through the Composer and emits the entry's labels as Text,
 * using the theme's textAndIconsCTAButtonText color and textStyle13SpAlt. The state field is read
 * on every call that is not skipped.
 */
package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.dordarix.vpn.ui.util.ComposeJvm;

import app.statistics.DailyUsage;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.typography.TypographyStyles;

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
      // When the low two bits of the change flags equal 2 and the composer says it may skip, the
      // whole group is skipped and the previous output stays in place.
      if ((((Number)changed).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.Composer)composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         // The measure policy centers the children both vertically, through the arrangement, and
         // horizontally, through the alignment.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontalAlignment, composer, 48);
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // The node is created only while the composer is inserting, on first composition. On
         // recomposition the existing node is reused.
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         // These updaters push the measure policy, composition locals, key hash and modifier onto
         // the node. They must run between startReusableNode and endNode.
         ComposeJvm.updaterSet(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeJvm.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         ComposeJvm.updaterInit(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
         ComposeJvm.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeJvm.updaterSet(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
         // The replace group wraps the optional date label so that its presence or absence does
         // not shift the slots of the duration text that follows.
         composerImpl.startReplaceGroup(1374291143);
         DailyUsage usage = this.state;
         if (!kotlin.text.StringsKt.isBlank(usage.getDateLabel())) {
            long labelColor = ((ColorCollection)composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsCTAButtonText;
            TextStyle labelStyle = TypographyStyles.textStyle13SpAlt;
            ComposeJvm.Text(usage.getDateLabel(), null, labelColor, null, labelStyle, composer, 0);
         }

         composerImpl.endReplaceGroup();
         long durationColor = ((ColorCollection)composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsCTAButtonText;
         TextStyle durationStyle = TypographyStyles.textStyle13SpAlt;
         // The duration label is emitted unconditionally, even when the date label is blank.
         ComposeJvm.Text(usage.getDurationLabel(), null, durationColor, null, durationStyle, composer, 0);
         // This closes the node opened by startReusableNode, so the two calls must stay paired.
         composerImpl.endNode();
      }

      return kotlin.Unit.INSTANCE;
   }
}
