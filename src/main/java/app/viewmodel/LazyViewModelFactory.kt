package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.inject.BaseViewModelFragment
import com.dordarix.vpn.ui.AppContainer
import com.dordarix.vpn.ui.ViewModelInjector
import dagger.hilt.EntryPoints

/**
 * Builds the ViewModel that holds an activity's retained component (kind 1): a new
 * ViewModelInjector over the application's AppContainer, reached through [owner]'s application.
 */
class LazyViewModelFactory(@JvmField val kind: Int, private val owner: ComponentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val container = EntryPoints.get(owner.application, AppContainer::class.java)
        return BaseViewModelFragment(ViewModelInjector(container)) as T
    }
}
