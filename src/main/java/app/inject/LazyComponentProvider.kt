/*
 * Supplies an activity's generated component, built on first request and cached in a volatile
 * field. An id-0 instance builds it in createComponent from an entry point on a nested id-1
 * provider. An id-1 instance instead fetches BaseViewModelFragment from the activity's
 * ViewModelStore and returns its viewModelInjector. The init block sets up this pairing, and the
 * casts in both paths depend on it.
 */
package app.inject

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import entry.ViewModelEntryPoint
import app.viewmodel.LazyViewModelFactory
import com.dordarix.vpn.ui.ViewModelBindings
import com.dordarix.vpn.ui.ViewModelInjector
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Lazily creates the activity component (id 0) or the retained component (id 1),
 * guarded by double-checked locking.
 */
public class LazyComponentProvider( public val activity: ComponentActivity, public val id: Int) :
    GeneratedComponentManager<Any> {
    /**
     * Volatile, so the unlocked first null check sees a component that another thread has fully
     * published.
     */
    @Volatile
    public var component: Any? = null
    public val lock: Any
    /**
     * Holds the activity when id is 1 and a nested provider with id 1 otherwise; each branch of
     * generatedComponent casts it to match.
     */
    public val provider: Any

    override fun generatedComponent(): Any {
        if (id == 0) {
            if (component == null) {
                synchronized(lock) {
                    // Checked again under the lock, so two threads that both saw null create only
                    // one component.
                    if (component == null) {
                        component = this.createComponent()
                    }
                }
            }

            return component!!
        } else {
            if (component == null) {
                synchronized(lock) {
                    if (component == null) {
                        // The object lives in the activity's ViewModelStore, so the injector it
                        // holds survives configuration changes.
                        component =
                            (createViewModelProvider(activity, provider as ComponentActivity)[BaseViewModelFragment::class] as BaseViewModelFragment).viewModelInjector
                    }
                }
            }

            return component!!
        }
    }

    public fun createComponent(): ViewModelBindings {
        if (activity.application is GeneratedComponentManager<*>) {
            val creator = EntryPoints.get(
                provider as LazyComponentProvider, ViewModelEntryPoint::class.java
            ) as ViewModelEntryPoint
            val injector = creator as ViewModelInjector
            return ViewModelBindings(injector.component, injector.self)
        } else {
            // Thrown when the application is not a generated component manager; the message points
            // to the manifest when the application is the plain Application class.
            throw IllegalStateException(
                "Hilt Activity must be attached to an @HiltAndroidApp Application. " + (
                        if (Application::class.java == activity.application.javaClass) "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" else "Found: " + activity.application.javaClass
                        )
            )
        }
    }

    companion object {
        public fun createViewModelProvider(
            owner: ComponentActivity,
            factoryOwner: ComponentActivity
        ): ViewModelProvider {
            // The owner's store decides how long the ViewModel lives, while factoryOwner is passed
            // only to the factory.
            return ViewModelProvider(
                owner.viewModelStore,
                LazyViewModelFactory(1, factoryOwner),
                owner.defaultViewModelCreationExtras
            )
        }
    }

    init {
        lock = Any()
        provider = if (id == 1) activity else LazyComponentProvider(activity, 1)
    }
}
