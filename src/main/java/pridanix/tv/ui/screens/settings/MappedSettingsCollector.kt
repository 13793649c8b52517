package pridanix.tv.ui.screens.settings

import app.holder.FeatureMapper
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value with the settings mapper before passing it on to the downstream collector. */
class MappedSettingsCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: FeatureMapper
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit(mapper.map(value))
    }
}
