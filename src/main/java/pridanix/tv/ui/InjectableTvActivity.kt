/*
 * Supplies the TV activity with a lazily built injection component, a Hilt view model factory and
 * a saved-state holder tied to this activity instance. The constructor registers a
 * context-available listener, which ComponentActivity runs inside onCreate before subclasses
 * continue. onCreate creates the holder only when the application is itself a component manager,
 * and onDestroy clears it.
 */
package pridanix.tv.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.internal.managers.SavedStateHandleHolder as DecorViewHolder
import app.inject.LazyComponentProvider

import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class InjectableTvActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    var decorHolder: DecorViewHolder? = null
        private set

    @Volatile
    private var componentProvider: LazyComponentProvider? = null
    private val componentLock = Any()
    @JvmField var injected = false

    init {
        // The cast means only a TvActivity can extend this class; any other subclass fails with
        // ClassCastException at construction.
        addOnContextAvailableListener(ActivityInjector(this as TvActivity, 0))
    }

    override fun generatedComponent(): Any = getComponentProvider().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val superDefault = super.defaultViewModelProviderFactory
            // Hilt's activity factory: the component's view model keys over the platform default.
            return DefaultViewModelFactories.getActivityFactory(this, superDefault)
        }

    fun getComponentProvider(): LazyComponentProvider {
        // Double-checked locking: the volatile field makes a finished provider visible to other
        // threads, and the second check inside the lock stops two racing threads from each
        // building one.
        if (componentProvider == null) {
            synchronized(componentLock) {
                if (componentProvider == null) {
                    componentProvider = LazyComponentProvider(this, 0)
                }
            }
        }
        return componentProvider!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            // The retained ViewModel (app.inject.BaseViewModelFragment) holds only the injector, so the
            // saved-state holder is kept by this activity instance.
            decorHolder = DecorViewHolder(defaultViewModelCreationExtras)
            if (decorHolder!!.isInvalid) {
                decorHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // decorHolder stays null when the application is not a component manager, so the safe call
        // skips clearing in that case.
        decorHolder?.clear()
    }
}
