/*
 * Lookup table from SettingsName ordinal to switch case number, numbering ten settings from 1 to
 * 10.
 */
package com.dordarix.vpn.ui.features.settings;

import com.dordarix.vpn.domain.model.settings.SettingsName;

public abstract class SettingsNameSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // One slot per constant; any constant not assigned below keeps the array default 0, so it
      // matches none of the numbered cases and falls to the switch's default branch.
      int[] mapping = new int[SettingsName.values().length];

      try {
         // Each assignment has its own catch, so a constant missing at run time leaves just its
         // slot at 0 instead of stopping the class from loading.
         mapping[SettingsName.HELP_US_IMPROVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.NOTIFICATIONS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.RATE_US.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.SUBSCRIPTION_AND_PRIVACY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.LET_OTHERS_KNOW.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.UPDATE_APP.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.AUTO_CONNECT.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.KILL_SWITCH.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.APPEARANCE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingsName.DEBUG_LOGS.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
