/*
 * Wraps one MutableState in a no-argument function whose kind code decides the effect. Some kinds
 * write a fixed value or negate a Boolean and return Unit; the others read the value and return it
 * cast, filtered or wrapped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListIntervalContent as i
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates as q_2
import androidx.navigation.NavBackStackEntry

class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> state.value = false
            1 -> return i(state.value as (Any?) -> Unit)
            2 -> return androidx.compose.foundation.lazy.grid.LazyGridIntervalContent(state.value as (Any?) -> Unit)
            3 -> return state.value as List<*>?
            4 -> return (state.value as q_2?) ?: error("Required value was null.")
            // Kinds 4, 5 and 6 return the stored value and throw IllegalStateException when it is
            // null.
            5 -> return (state.value as q_2?) ?: error("Required value was null.")
            // Keeps only the entries whose navigator is "composable".
            7 -> return (state.value as List<*>).filter {
                (it as NavBackStackEntry).destination.navigatorName == "composable"
            }
            10 -> state.value = !(state.value as Boolean)
            11 -> state.value = false
            13 -> state.value = ""
            16 -> state.value = false
            // Kinds not listed here, such as 9, fall to the else branch and set false.
            18, 19, 24, 26, 28 -> state.value = true
            6 -> return (state.value as q_2?) ?: error("Required value was null.")
            else -> state.value = false
        }

        return Unit
    }
}
