/*
 * Maps each MapMarkerStatus ordinal to a switch case number from 1 to 4. Each store is guarded, so
 * a constant missing at run time leaves its slot at 0, which matches no case.
 */
package com.dordarix.vpn.ui.util;

import com.dordarix.vpn.domain.model.MapMarkerStatus;

public abstract class MapMarkerSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[MapMarkerStatus.values().length];
      try {
         mapping[MapMarkerStatus.NOT_FOCUSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[MapMarkerStatus.FOCUSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[MapMarkerStatus.CONNECTED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[MapMarkerStatus.PAUSED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
