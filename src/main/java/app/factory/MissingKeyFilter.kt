/*
 * Callback that returns true when the given name is not among the NavDeepLink's argument names;
 * every kind gives the same answer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.factory

import functions.ActionCallback
import androidx.navigation.NavDeepLink

class MissingKeyFilter(
    val store: NavDeepLink,
    val kind: Int,
) : ActionCallback {

    override fun invoke(name: Any?): Any? {
        val key = name as String
        return when (kind) {
            0 -> !store.argumentsNames.contains(key)
            else -> !store.argumentsNames.contains(key)
        }
    }
}
