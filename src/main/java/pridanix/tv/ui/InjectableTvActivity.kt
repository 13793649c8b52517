package pridanix.tv.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import app.inject.DecorHolderViewModel
import app.inject.DecorViewHolder
import app.inject.LazyComponentProvider

import component.ComponentOwner

import com.dordarix.vpn.ui.ViewModelBindings

import app.ui.util2.UiHelpers

import factory.EntryPointComponent
import viewmodel.ViewModelFactoryProvider
import factory.ViewModelFactoryWrapper

/**
 * Supplies the dependency component and a view model factory built from its bindings.
 */
abstract class InjectableTvActivity : ComponentActivity(), ComponentOwner {
    var decorHolder: DecorViewHolder? = null
        private set

    @Volatile
    private var componentProvider: LazyComponentProvider? = null
    private val componentLock = Any()
    @JvmField var injected = false

    /**
     * Registered in init so it runs before onCreate. The cast fails for any subclass other than
     * TvActivity.
     */
    init {
        addOnContextAvailableListener(ContextReadyListener(this as TvActivity, 0))
    }

    override fun getComponent(): Any = getComponentProvider().getComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Rebuilt on every access, wrapping the platform default factory with the component's
            // view model keys.
            val superDefault = super.defaultViewModelProviderFactory
            val bindings = UiHelpers.unwrapComponent<ViewModelBindings>(EntryPointComponent::class.java, this)
            val keys = bindings.provideViewModelKeys()
            return ViewModelFactoryWrapper(
                keys = keys,
                delegate = superDefault,
                labelResolver = ViewModelFactoryProvider(bindings.module, bindings.getComponent)
            )
        }

    /**
     * Double-checked locking with a volatile field creates exactly one provider per activity.
     */
    fun getComponentProvider(): LazyComponentProvider {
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
        // decorHolder stays null when the application is not a ComponentOwner.
        if (application is ComponentOwner) {
            val retainedProvider = getComponentProvider().eventManager as LazyComponentProvider
            decorHolder = (LazyComponentProvider.createViewModelProvider(retainedProvider.storeOwner, retainedProvider.eventManager as ComponentActivity)
                .get(DecorHolderViewModel::class) as DecorHolderViewModel).decorHolder
            // Set only when empty, so an existing value is kept. onDestroy clears it.
            if (decorHolder!!.creationExtras == null) {
                decorHolder!!.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        decorHolder?.creationExtras = null
    }
}
