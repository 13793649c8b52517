/*
 * Click action that serves two purposes, chosen by kind. With kind 0 the receiver is a
 * SettingsViewModel and the argument a SettingsName: a registered user is sent to the screen for
 * that setting, and anyone else to the sign-in web view. Any other kind treats the receiver as an
 * ActionCallback and the argument as a SettingInformation, forwarding its SettingsName.
 */
package com.dordarix.vpn.ui.features.settings;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import functions.ActionCallback;
import functions.ActionFunction;
import app.ids.NavigationIds;
import app.ui.map.BaseViewModel;
import app.ui.state.SettingInformation;
import kotlin.Unit;

import com.dordarix.vpn.domain.model.settings.SettingsName;

import kotlin.Pair;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsClickHandler implements ActionFunction {
   public final int kind;
   public final Object receiver;
   public final Object argument;

   /**
    * The parameter order is receiver, kind, argument, unlike the field order; kind alone decides
    * how the other two are cast.
    */
   public SettingsClickHandler(Object receiver, int kind, Object argument) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               SettingsViewModel viewModel = (SettingsViewModel)this.receiver;
               // Every setting is gated on registration: an unregistered user reaches the sign-in
               // branch whatever the argument is.
               if (viewModel.getUserPreferencesManager().isRegistered()) {
                  switch ((SettingsName)this.argument) {
                     case AUTO_CONNECT:
                        // When auto-connect is not available the click does nothing.
                        if (viewModel.isAutoConnectAvailable) {
                           viewModel.navigate(NavigationIds.action_settingsFragment_to_autoConnectFragment, null);
                        }
                        break;
                     case KILL_SWITCH:
                        viewModel.navigate(NavigationIds.action_settingsFragment_to_killSwitchFragment, null);
                        break;
                     case SPLIT_TUNNELING:
                        viewModel.navigate(NavigationIds.action_settingsFragment_to_splitTunnelingFragment, null);
                        break;
                     case MULTI_FACTOR_AUTHENTICATION:
                        viewModel.handleOnMFAClicked();
                        break;
                     case SUBSCRIPTION_AND_PRIVACY:
                        // The web view reads its address from the "UrlKey" entry of the bundle.
                        viewModel.navigate(NavigationIds.action_settingsFragment_to_baseWebViewFragment,
                              BundleKt.bundleOf(new Pair<>("UrlKey", "https://www.vendor.example/pricing")));
                        break;
                     // Cases 5 and 6 of SettingsAuthSwitchMap, this switch's table.
                     case APPEARANCE:
                        viewModel.navigate(NavigationIds.action_settingsFragment_to_appearanceFragment, null);
                        break;
                     case DEBUG_LOGS:
                        viewModel.navigate(NavigationIds.action_settingsFragment_to_logsFragment, null);
                        break;
                     // Names without a case here, such as NOTIFICATIONS, ignore the click.
                     default:
                        break;
                  }
               } else {
                  // Not signed in: open the sign-in page instead.
                  int destination = NavigationIds.action_settingsFragment_to_baseWebViewFragment;
                  // Two bundle entries: "UrlKey" holds the sign-in address from the preferences
                  // manager, and "CustomTabTypeKey" marks the tab as SIGN_IN.
                  Pair[] pairs = new Pair[2];
                  String signInUrl = viewModel.getPreferencesManager().getSignInUrl();
                  pairs[0] = new Pair<>("UrlKey", signInUrl);
                  pairs[1] = new Pair<>("CustomTabTypeKey", "SIGN_IN");
                  viewModel.navigate(destination, BundleKt.bundleOf(pairs));
               }
               return Unit.INSTANCE;
            }
         default:
            {
               // Any kind other than 0 lands here, so the argument must be a SettingInformation
               // and the receiver an ActionCallback.
               SettingsName settingsName = ((SettingInformation)this.argument).getSettingsName();
               ((ActionCallback)this.receiver).invoke(settingsName);
               return Unit.INSTANCE;
            }
      }
   }
}
