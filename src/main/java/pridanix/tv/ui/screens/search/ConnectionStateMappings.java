/*
 * Builds a table indexed by ConnectionState ordinal for switch lookups: CONNECTED maps to 1,
 * CONNECTING to 2, and every other constant stays 0. A constant missing at run time is skipped by
 * catching NoSuchFieldError.
 */
package pridanix.tv.ui.screens.search;

import com.dordarix.vpn.ui.model.ConnectionState;

public abstract class ConnectionStateMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ConnectionState.values().length];

      try {
         mapping[ConnectionState.CONNECTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ConnectionState.CONNECTING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
