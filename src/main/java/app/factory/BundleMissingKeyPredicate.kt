/*
 * Callback that returns true when the given key name is absent from the wrapped Bundle.
 */
package app.factory

import android.os.Bundle

import functions.ActionCallback

class BundleMissingKeyPredicate(
    val kind: Int,
    val bundle: Bundle,
) : ActionCallback {

    override fun invoke(name: Any?): Any? {
        // A null or non-String name throws.
        val key = name as String
        return when (kind) {
            0 -> !bundle.containsKey(key)
            else -> !bundle.containsKey(key)
        }
    }
}
