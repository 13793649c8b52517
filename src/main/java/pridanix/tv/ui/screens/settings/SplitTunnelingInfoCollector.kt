package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.domain.model.settings.SplitTunnelingInfoDomain
import kotlinx.coroutines.flow.FlowCollector
import app.holder.FeatureMapper as SplitTunnelingMapper
import app.ui.state.SplitTunnelingState

/** Maps each split tunneling domain value to its settings state before passing it on. */
class SplitTunnelingInfoCollector(
    val downstream: FlowCollector<SplitTunnelingState>,
    val mapper: SplitTunnelingMapper
) : FlowCollector<SplitTunnelingInfoDomain> {
    /**
     * Values are mapped and passed on in arrival order. If the mapper throws, collection ends
     * before anything is emitted.
     */
    override suspend fun emit(value: SplitTunnelingInfoDomain) {
        val mapped = mapper.map(value) as SplitTunnelingState
        downstream.emit(mapped)
    }
}
