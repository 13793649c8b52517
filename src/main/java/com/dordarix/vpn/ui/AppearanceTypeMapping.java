/*
 * Builds, once when the class loads, the lookup table that a switch over AppearanceType uses, so
 * that switch keeps working if the enum's constants are reordered.
 */
package com.dordarix.vpn.ui;

import com.dordarix.vpn.domain.model.settings.AppearanceType;

// Switch table from AppearanceType ordinals to case numbers.
public abstract class AppearanceTypeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The table is sized by the loaded enum, so every ordinal has a slot; slots that are never
      // set stay 0, which matches no case.
      int[] mapping = new int[AppearanceType.values().length];
      // If the loaded enum lacks a constant, accessing it raises NoSuchFieldError; the error is
      // swallowed and that constant's slot is left at 0.
      try {
         mapping[AppearanceType.LIGHT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppearanceType.DARK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppearanceType.SYSTEM.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
