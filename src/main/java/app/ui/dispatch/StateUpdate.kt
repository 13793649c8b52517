/*
 * Copies the given registry, key, mode, value and args into the BaseFragment on invoke, and
 * re-registers its saved-state entry when the registry or key changed; mode, value and args never
 * trigger that.
 */
package app.ui.dispatch

import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry as StateEntryImpl
import functions.ActionFunction

class StateUpdate(
    val state: BaseFragment,
    val mode: UserRepository,
    val data: LabelPair,
    val key: String,
    val value: Any?,
    val args: Array<Any?>,
) : ActionFunction {

    override operator fun invoke() {
         var dirty = false
         // The registry is compared by reference, so a distinct but equal object still counts as a
         // change.
         if (state.data !== data) {
             state.data = data
             dirty = true
         }

         if (state.key != key) {
             state.key = key
             dirty = true
         }

         state.mode = mode
         state.value = value
         state.args = args

         // A changed registry or key needs the entry registered again
         val entry = state.entry
         // With no current entry, changes only update the fields and nothing is registered.
         if (entry != null && dirty) {
             (entry as StateEntryImpl).unregister()
             state.entry = null
             state.register()
         }
    }
}
