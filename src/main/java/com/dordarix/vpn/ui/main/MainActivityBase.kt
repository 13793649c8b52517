/*
 * Base activity that wires MainActivity into Hilt. It registers an injector for when the context
 * becomes available, creates a single ActivityComponentManager lazily for component lookups, and
 * sends view model creation through Hilt's activity factory. It also ties a SavedStateHandleHolder
 * to the activity's create and destroy.
 */
package com.dordarix.vpn.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import pridanix.tv.ui.ActivityInjector

abstract class Hilt_MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private var viewModelHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()
    @JvmField var injected = false

    init {
        // The injector is registered in the constructor, so it is attached before the
        // context-available callbacks run during creation.
        addOnContextAvailableListener(ActivityInjector(this as MainActivity, 1))
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
        }

    /**
     * Uses double-checked locking: the volatile field lets later calls skip the lock, and the
     * second check inside the lock means only one manager is created when threads race.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application

        // The holder is set up only when the application also exposes a component; otherwise it
        // stays null and onDestroy does nothing with it.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            viewModelHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }
}
