package app.factory

import app.functions.ActionCallback
import app.navigation.NavDeepLink

class MissingKeyFilter(
    val store: NavDeepLink,
    val kind: Int,
) : ActionCallback {

    /**
     * True when the key is absent from store.c(); every kind gives the same answer.
     */
    override fun invoke(name: Any?): Any? {
        val key = name as String
        return when (kind) {
            0 -> !store.c().contains(key)
            else -> !store.c().contains(key)
        }
    }
}
