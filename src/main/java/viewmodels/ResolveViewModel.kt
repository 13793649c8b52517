package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Returns the view model of [modelClass] kept in [owner]'s store, creating it on first use with
 * the owner's default factory (for the TV activity: the app's view-model factory). A non-null [key]
 * keeps a separate instance under that key. Screens pass the activity as owner, so all of them
 * share one instance.
 */
fun <VM : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    extras: CreationExtras,
): VM {
    val provider = ViewModelProvider.create(owner, extras = extras)
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
