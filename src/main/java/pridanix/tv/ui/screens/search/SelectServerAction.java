/*
 * Click handler that, when invoked, writes the captured query and server into their Compose
 * states, sets both the expanded and visible states to true, and returns Unit.
 */
package pridanix.tv.ui.screens.search;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import functions.ActionFunction;
import vpn.data.MapMarker;

public final class SelectServerAction implements ActionFunction {
   public final int actionKind;

   public final String query;

   public final MapMarker selectedServer;

   /**
    * The four MutableState fields are shared with whoever built this action; writing a changed
    * value to any of them makes that state's readers recompose.
    */
   public final MutableState queryState;

   public final MutableState serverState;

   public final MutableState expandedState;

   public final MutableState visibleState;

   public SelectServerAction(
      String query,
      MapMarker selectedServer,
      MutableState queryState,
      MutableState serverState,
      MutableState expandedState,
      MutableState visibleState,
      int actionKind
   ) {
      this.actionKind = actionKind;
      this.query = query;
      this.selectedServer = selectedServer;
      this.queryState = queryState;
      this.serverState = serverState;
      this.expandedState = expandedState;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke() {
      // Every action kind selects the server the same way
      this.queryState.setValue(query);
      this.serverState.setValue(selectedServer);
      // Expanded and visible are only ever set to true, never toggled, so repeated clicks leave
      // the panel open.
      this.expandedState.setValue(true);
      visibleState.setValue(true);
      return Unit.INSTANCE;
   }
}
