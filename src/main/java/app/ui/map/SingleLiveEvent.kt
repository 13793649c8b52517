package app.ui.map

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import pridanix.tv.ui.screens.settings.SettingsTvLambda

/**
 * A LiveData whose value is delivered once: each set value reaches the observers only the first
 * time it is dispatched, so a navigation or one-shot UI event is not replayed after a
 * configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    // The observer that passes each value on once is SettingsTvLambda kind 1.
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value -> SettingsTvLambda(this, 1, observer)(value) })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
