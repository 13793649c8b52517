/*
 * Action that, when invoked, stores the captured query string in the shared Compose state, so
 * readers of that state recompose with the new text, and returns Unit.
 */
package pridanix.tv.ui.screens.search;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import functions.ActionFunction;

public final class SetSearchQueryAction implements ActionFunction {
   public final int actionKind;

   public final String query;

   public final MutableState queryState;

   public SetSearchQueryAction(String query, MutableState queryState, int actionKind) {
      this.actionKind = actionKind;
      this.query = query;
      this.queryState = queryState;
   }

   @Override
   public final Object invoke() {
      // Every action kind stores the query the same way
      this.queryState.setValue(this.query);
      return Unit.INSTANCE;
   }
}
