/*
 * Builds two ordinal-to-case tables once, during class initialization. The first maps
 * SecurityScoreName to cases 1 to 7 and the second maps PauseInterval to cases 1 to 3.
 */
package com.dordarix.vpn.ui.util;

import com.dordarix.vpn.domain.model.SecurityScoreName;
import com.dordarix.vpn.ui.model.PauseInterval;

public abstract class SecurityScoreSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      // The array is sized by the enum's run-time constant count, so a constant with no assignment
      // here maps to 0, a value no case uses.
      int[] scoreMapping = new int[SecurityScoreName.values().length];
      // NoSuchFieldError is caught for each constant, so a constant absent at run time leaves its
      // slot at 0 instead of failing class initialization.
      try {
         scoreMapping[SecurityScoreName.CONNECT_TO_VPN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         scoreMapping[SecurityScoreName.TURN_ON_AUTO_CONNECT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         scoreMapping[SecurityScoreName.TURN_ON_DARK_WEB_MONITOR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         scoreMapping[SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         scoreMapping[SecurityScoreName.UPDATE_THE_APP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         scoreMapping[SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         scoreMapping[SecurityScoreName.SECURE_MORE_DEVICES.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = scoreMapping;
      // For example, the slot at THIRTY_MINUTES's ordinal holds 2, so a switch on that value
      // selects the case numbered 2.
      int[] pauseMapping = new int[PauseInterval.values().length];
      try {
         pauseMapping[PauseInterval.FIVE_MINUTES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         pauseMapping[PauseInterval.THIRTY_MINUTES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         pauseMapping[PauseInterval.ONE_HOUR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$1 = pauseMapping;
   }
}
