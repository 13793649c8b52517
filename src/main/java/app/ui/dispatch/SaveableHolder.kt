package app.ui.dispatch

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** The saver a saveable value is stored with (StateUpdate's mode). */
typealias UserRepository = Saver<Any?, out Any>

/** The registry a saveable value is registered with (StateUpdate's data). */
typealias LabelPair = SaveableStateRegistry

/**
 * Holds one saveable value and its registration: the registry, the key, the saver, the value
 * and the inputs it was remembered with. register() registers a provider that saves the current
 * value with the saver; StateUpdate re-registers when the registry or the key changes.
 */
class BaseFragment(
    var mode: UserRepository,
    var data: LabelPair?,
    var key: String,
    var value: Any?,
    var args: Array<Any?>,
) : SaverScope {

    var entry: SaveableStateRegistry.Entry? = null

    fun register() {
        val registry = data
        check(entry == null) { "entry($entry) is not null" }
        if (registry != null) {
            entry = registry.registerProvider(key) { with(mode) { this@BaseFragment.save(value) } }
        }
    }

    override fun canBeSaved(value: Any): Boolean = data?.canBeSaved(value) ?: true
}
