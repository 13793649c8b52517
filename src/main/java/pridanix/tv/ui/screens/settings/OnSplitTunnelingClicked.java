/*
 * Settings event carrying the requested split-tunneling state, compared and hashed by its enabled
 * flag only, so two instances with the same flag are interchangeable as map keys or in equality
 * checks.
 */
package pridanix.tv.ui.screens.settings;

import text.HashUtil;

public final class OnSplitTunnelingClicked implements SettingsEvent {
   public final boolean enabled;

   public OnSplitTunnelingClicked(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // instanceof also rejects null, so equals(null) returns false.
      if (!(other instanceof OnSplitTunnelingClicked)) {
         return false;
      }
      OnSplitTunnelingClicked tunnelOther = (OnSplitTunnelingClicked) other;
      return enabled == tunnelOther.enabled;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(enabled);
   }

   @Override
   public final String toString() {
      return HashUtil.appendAndClose(new StringBuilder("OnSplitTunnelingClicked(enabled="), this.enabled, ')');
   }
}
