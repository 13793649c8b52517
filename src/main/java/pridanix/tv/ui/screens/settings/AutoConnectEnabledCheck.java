/*
 * Boolean check that returns true only when checkKind is 0 and both the auto-connect and
 * split-tunneling states hold false; any other kind returns false.
 */
package pridanix.tv.ui.screens.settings;

import androidx.compose.runtime.MutableState;

import functions.ActionFunction;

public final class AutoConnectEnabledCheck implements ActionFunction {
   public final int checkKind;

   public final MutableState autoConnectState;

   public final MutableState splitTunnelingState;

   public AutoConnectEnabledCheck(int checkKind, MutableState autoConnectState, MutableState splitTunnelingState) {
      this.checkKind = checkKind;
      this.autoConnectState = autoConnectState;
      this.splitTunnelingState = splitTunnelingState;
   }

   @Override
   public final Object invoke() {
      // Conditions are evaluated left to right, so the states are read only for kind 0. Example:
      // kind 0 with auto-connect true returns false.
      return checkKind == 0
            && !((Boolean)autoConnectState.getValue())
            && !((Boolean)splitTunnelingState.getValue());
   }
}
