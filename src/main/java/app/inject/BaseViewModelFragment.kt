package app.inject

import androidx.lifecycle.ViewModel
import com.dordarix.vpn.ui.ViewModelInjector

/**
 * Keeps the activity-retained component in the activity's ViewModelStore, so the same component
 * survives configuration changes and goes away with the activity for good.
 */
class BaseViewModelFragment(@JvmField val viewModelInjector: ViewModelInjector) : ViewModel()
