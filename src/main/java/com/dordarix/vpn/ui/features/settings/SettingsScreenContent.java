/*
 * Restart lambda for SettingsScreen: it keeps every argument given at construction and, when the
 * runtime invokes it with a composer, calls SettingsScreen again with the same values. The changed
 * flags passed are always updateChangedFlags(1), only the force bit, so no argument is reported as
 * unchanged and the screen recomposes in full. The defaults mask 0 means each argument is passed
 * explicitly.
 */
package com.dordarix.vpn.ui.features.settings;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import expiration.SubscriptionExpiration;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import settingsui.SettingsScreenKt;
import app.ui.state.SettingsAction;
import kotlin.Unit;

import com.dordarix.vpn.domain.model.user.PurchaseChannel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsScreenContent implements ComposableFunction {
   public final List items;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;
   public final SubscriptionExpiration dialog;
   public final int number;
   public final PurchaseChannel purchaseChannel;
   public final String label;
   /**
    * Stored as an ActionCallback but cast to Function1 in invoke, so the value given must also
    * implement that interface or invoke throws ClassCastException.
    */
   public final ActionCallback callback;
   public final Modifier modifier;
   public final SettingsAction settingsAction;
   /**
    * Cast to Function0 at the call, with the same requirement as callback.
    */
   public final ActionFunction action;

   public SettingsScreenContent(
      List items,
      boolean primaryFlag,
      boolean secondaryFlag,
      SubscriptionExpiration dialog,
      int number,
      PurchaseChannel purchaseChannel,
      String label,
      ActionCallback callback,
      Modifier modifier,
      SettingsAction settingsAction,
      ActionFunction action,
      int changed
   ) {
      this.items = items;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.dialog = dialog;
      this.number = number;
      this.purchaseChannel = purchaseChannel;
      this.label = label;
      this.callback = callback;
      this.modifier = modifier;
      this.settingsAction = settingsAction;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      SettingsScreenKt.SettingsScreen(
         this.items,
         this.primaryFlag,
         this.secondaryFlag,
         this.dialog,
         this.number,
         this.purchaseChannel,
         this.label,
         (kotlin.jvm.functions.Function1) this.callback,
         this.modifier,
         this.settingsAction,
         (kotlin.jvm.functions.Function0) this.action,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1), 0
      );
      return Unit.INSTANCE;
   }
}
