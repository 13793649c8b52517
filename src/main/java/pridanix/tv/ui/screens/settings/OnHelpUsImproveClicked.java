/*
 * Settings event reporting the new help-us-improve toggle value. equals compares only the enabled
 * flag after an identity and type check, and hashCode uses Boolean.hashCode of the same flag,
 * keeping the two consistent.
 */
package pridanix.tv.ui.screens.settings;

import text.HashUtil;

public final class OnHelpUsImproveClicked implements SettingsEvent {
   public final boolean enabled;

   public OnHelpUsImproveClicked(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnHelpUsImproveClicked)) {
         return false;
      } else {
         OnHelpUsImproveClicked event = (OnHelpUsImproveClicked)other;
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
      // Passes the prefix, the flag and a closing parenthesis to HashUtil.appendAndClose to form
      // the text.
      return HashUtil.appendAndClose(new StringBuilder("OnHelpUsImproveClicked(enabled="), this.enabled, ')');
   }
}
