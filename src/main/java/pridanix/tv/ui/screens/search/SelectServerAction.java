package pridanix.tv.ui.screens.search;

import base.UnitValue;

import androidx.compose.runtime.Z_2;

import functions.ActionFunction;
import vpn.data.MapMarker;

/**
 * Applies a captured server choice: the query, the server and two flags are written together.
 */
public final class SelectServerAction implements ActionFunction {
   public final int actionKind;

   public final String query;

   public final MapMarker selectedServer;

   public final Z_2 queryState;

   public final Z_2 serverState;

   public final Z_2 expandedState;

   public final Z_2 visibleState;

   public SelectServerAction(
      String query,
      MapMarker selectedServer,
      Z_2 queryState,
      Z_2 serverState,
      Z_2 expandedState,
      Z_2 visibleState,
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
      // Both flags are only ever set to true here, never cleared.
      this.expandedState.setValue(true);
      visibleState.setValue(true);
      return UnitValue.INSTANCE;
   }
}
