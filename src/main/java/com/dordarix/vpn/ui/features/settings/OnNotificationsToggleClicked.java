/*
 * Settings event carrying the new state of the notifications switch. It compares and hashes by
 * enabled alone, so two events with the same flag are interchangeable as map keys or in equality
 * checks.
 */
package com.dordarix.vpn.ui.features.settings;

public final class OnNotificationsToggleClicked implements SettingsEvent {
   public final boolean enabled;

   public OnNotificationsToggleClicked(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final String toString() {
      // Prints as OnNotificationsToggleClicked(enabled=false) for a false flag.
      return new StringBuilder("OnNotificationsToggleClicked(enabled=").append(this.enabled).append(')').toString();
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof OnNotificationsToggleClicked)) {
            return false;
         } else {
            OnNotificationsToggleClicked other = (OnNotificationsToggleClicked)o;
            return this.enabled == other.enabled;
         }
      } else {
         return true;
      }
   }
}
