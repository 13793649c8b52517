/*
 * One class serves as the restartable body for three composables, chosen by lambdaKind: the
 * settings screen content, a server list item and a section. Each constructor fixes the kind and
 * packs its arguments into the shared fields first to fourth, flag, modifier and changedFlags, and
 * what each field means depends on the kind. invoke switches on the kind, casts each field back to
 * the type its target expects, and calls that composable with the composer it receives.
 */
package pridanix.tv.ui.screens.settings;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import functions.ComposableFunction3;
import widgets.SectionKt;
import widgets.SectionState;

public final class SettingsComposableLambda implements ComposableFunction {
   // Selects which composable this lambda invokes
   public final int lambdaKind;
   /**
    * Holds the UI state for kind 0 and a title string for kinds 1 and 2.
    */
   public final Object first;
   /**
    * Always an ActionFunction: the auto-connect handler for kind 0, or the bypass toggle for kinds
    * 1 and 2.
    */
   public final ActionFunction second;
   /**
    * Holds the split-tunneling handler for kind 0, the bypass section title for kind 1, and the
    * SectionState for kind 2.
    */
   public final Object third;
   /**
    * Holds the help-improve callback, the add-bypass description, or the section's content block,
    * depending on the kind.
    */
   public final Object fourth;
   /**
    * Carries showSplitTunneling, bypassVpnEnabled or isAdditionalSection, depending on the kind.
    */
   public final boolean flag;

   public final Modifier modifier;
   /**
    * For kind 1 this field holds the bypassApps count rather than change flags, and invoke passes
    * it as ServerListItem's int argument.
    */
   public final int changedFlags;

   // case 0: settings screen content
   public SettingsComposableLambda(
         SettingsTvUiState uiState,
         ActionFunction onAutoConnectChange,
         ActionFunction onSplitTunnelingChange,
         ActionCallback onHelpImproveChange,
         boolean showSplitTunneling,
         Modifier modifier,
         int changedFlags
      ) {
      lambdaKind = 0;
      this.first = uiState;
      this.second = onAutoConnectChange;
      this.third = onSplitTunnelingChange;
      this.fourth = onHelpImproveChange;
      this.flag = showSplitTunneling;

      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   // case 1: server list item
   public SettingsComposableLambda(
         String tunnellingSectionTitle, String bypassSectionTitle, String addBypassAppDescription,
         int bypassApps, boolean bypassVpnEnabled,
         ActionFunction onBypassVpnToggle, Modifier modifier, int reader
      ) {
      lambdaKind = 1;
      this.first = tunnellingSectionTitle;
      this.third = bypassSectionTitle;
      this.fourth = addBypassAppDescription;
      this.changedFlags = bypassApps;
      this.flag = bypassVpnEnabled;
      this.second = onBypassVpnToggle;
      this.modifier = modifier;
   }

   // case 2: section with content
   public SettingsComposableLambda(
         String title,
         boolean isAdditionalSection,
         SectionState connectionState,
         Modifier modifier,
         ComposableFunction3 content,
         ActionFunction onBypassVpnToggle, int changedFlags
      ) {
      lambdaKind = 2;
      this.first = title;
      this.flag = isAdditionalSection;

      this.third = connectionState;
      this.modifier = modifier;
      this.fourth = content;
      this.second = onBypassVpnToggle;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Any kind other than 0 or 1 falls to the section branch; only the three constructors set
      // the kind, so that branch means kind 2.
      switch (lambdaKind) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SettingsTvScreenKt.SettingsTvScreenContent(
               (SettingsTvUiState)this.first,
               (kotlin.jvm.functions.Function0)this.second,
               (kotlin.jvm.functions.Function0)(ActionFunction)this.third,
               (kotlin.jvm.functions.Function1)(ActionCallback)this.fourth,
               this.flag,
               this.modifier,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
            // Uses a constant instead of changedFlags, because for this kind that field holds the
            // bypassApps count.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865);
            MapComponentsKt.ServerListItem(
               (String)this.first,
               (String)this.third,
               (String)this.fourth,
               this.changedFlags,
               this.flag,
               (kotlin.jvm.functions.Function0)this.second,
               this.modifier,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SectionKt.Section(
               (String)this.first,
               this.flag,
               (SectionState)this.third,
               this.modifier,
               (ComposableFunction3)this.fourth,
               this.second,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}
