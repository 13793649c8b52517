/*
 * Acts as a focus or filter callback, chosen by variant. Variants 0, 1 and 2 each treat the value
 * as a FocusState. When it gains focus, they launch bringIntoView on the held
 * BringIntoViewRequester inside the held CoroutineScope and return Unit. Any other variant reads
 * scope and requester as nullable Strings and returns a Boolean for a MapMarker.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import functions.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vpn.data.MapMarker
import java.util.Locale

class HomeHeaderFocusCallbacks(
    val scope: Any?,
    val variant: Int,
    val requester: Any?
) : ActionCallback {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                if ((value as FocusState).isFocused) {
                    val viewRequester = requester as BringIntoViewRequester
                    (scope as CoroutineScope).launch {
                        viewRequester.bringIntoView()
                    }
                }
                return Unit
            }
            1 -> {
                if ((value as FocusState).isFocused) {
                    val viewRequester = requester as BringIntoViewRequester
                    (scope as CoroutineScope).launch {
                        viewRequester.bringIntoView()
                    }
                }
                return Unit
            }
            2 -> {
                if ((value as FocusState).isFocused) {
                    val viewRequester = requester as BringIntoViewRequester
                    (scope as CoroutineScope).launch {
                        viewRequester.bringIntoView()
                    }
                }
                return Unit
            }
            else -> {
                val marker = value as MapMarker
                val character = marker.countryName.firstOrNull()
                // Locale.ROOT keeps the upper-casing the same under any device locale. An empty
                // countryName gives a null code, which matches only a null string, while "spain"
                // gives "S".
                val code = character?.toString()?.uppercase(Locale.ROOT)
                return code == scope as String? || code == requester as String?
            }
        }
    }
}
