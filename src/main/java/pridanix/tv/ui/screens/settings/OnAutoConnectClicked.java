/*
 * Settings event carrying whether auto-connect was switched on, with value equality. Two events
 * are equal exactly when their enabled flags match, and hashCode is derived from that flag alone,
 * so equal events hash alike.
 */
package pridanix.tv.ui.screens.settings;

import text.HashUtil;

public final class OnAutoConnectClicked implements SettingsEvent {
   public final boolean enabled;

   public OnAutoConnectClicked(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnAutoConnectClicked)) {
         return false;
      } else {
         OnAutoConnectClicked event = (OnAutoConnectClicked)other;
         if (this.enabled != event.enabled) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public final String toString() {
      // The text is built from the class-name prefix, the flag and a closing parenthesis through
      // HashUtil.appendAndClose.
      return HashUtil.appendAndClose(new StringBuilder("OnAutoConnectClicked(enabled="), this.enabled, ')');
   }
}
