/*
 * Lookup table from SettingsName ordinal to switch case number, covering six settings numbered 1
 * to 6.
 */
package com.dordarix.vpn.ui.features.settings;

import com.dordarix.vpn.domain.model.settings.SettingsName;

public abstract class SettingsAuthSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized to every constant; entries not assigned below stay 0, which matches no numbered
      // case.
      int[] mapping = new int[SettingsName.values().length];

      try {
         // Each lookup is guarded separately so a constant missing at run time leaves only its own
         // slot at 0 while the rest still load.
         mapping[SettingsName.AUTO_CONNECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.KILL_SWITCH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.MULTI_FACTOR_AUTHENTICATION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.SUBSCRIPTION_AND_PRIVACY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.APPEARANCE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.DEBUG_LOGS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
